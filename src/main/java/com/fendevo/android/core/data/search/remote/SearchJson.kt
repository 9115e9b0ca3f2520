package com.fendevo.android.core.data.search.remote

import com.fendevo.android.core.data.saved.remote.SavedJson

/**
 * A search result as the API sends it: the same item as a saved one; isa names its type (message,
 * calendar, contacts, ...).
 */
internal typealias SearchJson = SavedJson

package com.fendevo.android.core.domain.timeline

import com.fendevo.android.core.domain.Id

/**
 * Id of a timeline entry: the id of the item it shows.
 */
typealias TimelineId = Id

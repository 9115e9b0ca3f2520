package com.fendevo.android.core.api.responsemodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Base of the objects the API sends; fields it adds later are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class BaseJson

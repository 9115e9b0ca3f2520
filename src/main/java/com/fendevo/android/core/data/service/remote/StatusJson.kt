/*
 * Jackson model of a status reply: unknown JSON fields are ignored, and any missing field stays
 * null.
 */
package com.fendevo.android.core.data.service.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.api.responsemodels.BaseJson

@JsonIgnoreProperties(ignoreUnknown = true)
class StatusJson : BaseJson() {

  enum class Severity {
    NOTICE,
    WARNING,
    CRITICAL
  }

  /**
   * Kept as a String rather than Severity, so any text parses.
   */
  var severity: String? = null
  var message: String? = null
  var blocking: Boolean? = null
  var link: StatusLinkJson? = null

}

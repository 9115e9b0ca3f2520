/*
 * Turns a parsed status reply into a StatusEntity, so a partial reply still yields a full entity.
 */
package com.fendevo.android.core.data.service.remote

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.service.StatusEntity

class StatusRemoteResponseMapper : Mapper<StatusJson, StatusEntity> {

  override fun mapTo(from: StatusJson): StatusEntity {
    // Missing severity becomes "notice", message an empty string, blocking false; link passes
    // through, possibly null.
    return StatusEntity(
        severity = from.severity ?: "notice",
        message = from.message ?: "",
        blocking = from.blocking ?: false,
        link = from.link
    )
  }

}

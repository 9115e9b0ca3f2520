/*
 * Fetches the status through the Retrofit service wrapped by deliverErrorCall, returning the
 * mapped entity when a message arrived and otherwise throwing an IncrowdException built from the
 * result's error.
 */
package com.fendevo.android.core.data.service.remote

import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.service.StatusRemoteDataSource
import com.fendevo.android.core.domain.service.StatusEntity

class StatusRetrofitRemote constructor(
  val service: StatusRetrofitService,
  val mapper: StatusRemoteResponseMapper

) : BaseRemote(), StatusRemoteDataSource {

  override suspend fun loadStatusMessage(): StatusEntity {
    val result = deliverErrorCall { service.getStatusMessage() }

    // mapTo never returns null, so any present message returns here.
    result.message?.let {
      mapper.mapTo(it)
    }?.let {
      return it
    }

    // No status message. Try to map the error.
    val error = result.error ?: throw IncrowdException(10, "No error")
    // An error without a code is reported as 404.
    throw IncrowdException(error.code ?: 404, error.message)
  }

}

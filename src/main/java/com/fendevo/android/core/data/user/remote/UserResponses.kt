package com.fendevo.android.core.data.user.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.data.common.remote.BaseResponse

/**
 * An answer holding a user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserGetResponse : BaseResponse() {
    var user: UserJson? = null
}

/**
 * The answer to a new profile picture: its thumbnail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserPicturePostResponse : BaseResponse() {
    var thumbnail: FilesJson.ThumbnailJson? = null
}

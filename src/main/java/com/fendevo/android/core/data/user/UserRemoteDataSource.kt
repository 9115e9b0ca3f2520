/*
 * Declares the suspend calls a remote user store offers, each keyed by Id: load a user, update
 * extras or password, and post or delete a profile picture.
 */
package com.fendevo.android.core.data.user

import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.user.UserEntity
import okhttp3.MultipartBody

interface UserRemoteDataSource {

    suspend fun loadUser(userId: Id) : UserEntity
    suspend fun updateUser(userId: Id, extrasMap: Map<String, String?>) : UserEntity
    suspend fun updateUserPassword(userId: Id, oldPassword: String, newPassword: String) : UserEntity
    suspend fun postPicture(userId: Id, profPic: MultipartBody.Part) : FilesJson.ThumbnailJson?
    suspend fun deletePicture(userId: Id) : Boolean

}

package com.fendevo.android.core.data.user.remote

import com.fendevo.android.core.api.responsemodels.FilesJson
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.user.UserRemoteDataSource
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.user.UserEntity
import okhttp3.MultipartBody

class UserRetrofitRemote(
    private val service: UserRetrofitService,
    private val mapper: UserRemoteResponseMapper
) : BaseRemote(), UserRemoteDataSource {

    override suspend fun loadUser(userId: Id): UserEntity =
        mapUser(deliverErrorCall { service.getUser(userId.value) })

    override suspend fun updateUser(userId: Id, extrasMap: Map<String, String?>): UserEntity =
        mapUser(deliverErrorCall { service.putUser(userId.value, extrasMap) })

    override suspend fun updateUserPassword(userId: Id, oldPassword: String, newPassword: String): UserEntity =
        mapUser(deliverErrorCall { service.putPassword(userId.value, UserPasswordPutBody(oldPassword, newPassword)) })

    override suspend fun postPicture(userId: Id, profPic: MultipartBody.Part): FilesJson.ThumbnailJson? =
        deliverErrorCall { service.postPicture(userId.value, profPic) }.thumbnail

    override suspend fun deletePicture(userId: Id): Boolean =
        deliverErrorCall { service.deletePicture(userId.value) }.isSuccessful()

    private fun mapUser(response: UserGetResponse): UserEntity =
        mapper.mapTo(response.user ?: throw IncrowdException(-4008, "No user"))
}

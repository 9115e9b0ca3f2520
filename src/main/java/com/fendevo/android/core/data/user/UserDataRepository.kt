package com.fendevo.android.core.data.user

import android.net.Uri
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.domain.user.UserEntity
import com.fendevo.android.core.domain.user.UserRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds the logged in user (set at login) and changes it at the API; every call returns null when
 * nobody is logged in.
 */
class UserDataRepository(private val remote: UserRemoteDataSource) : BaseDataRepository(), UserRepository {

    override var user: UserEntity? = null

    override suspend fun preloadUserInfo(): Unit? {
        val id = user?.id ?: return null
        user = remote.loadUser(id)
        return Unit
    }

    override suspend fun deletePicture(): Unit? {
        val id = user?.id ?: return null
        remote.deletePicture(id)
        user = remote.loadUser(id)
        return Unit
    }

    override suspend fun postPicture(imgUri: Uri): Unit? {
        val id = user?.id ?: return null
        val resolver = LibraryApp.getCurrent().contentResolver
        val bytes = resolver.openInputStream(imgUri)?.use { it.readBytes() } ?: return null
        val body = bytes.toRequestBody((resolver.getType(imgUri) ?: "image/jpeg").toMediaTypeOrNull())
        remote.postPicture(id, MultipartBody.Part.createFormData("picture", imgUri.lastPathSegment ?: "picture", body))
        user = remote.loadUser(id)
        return Unit
    }

    override suspend fun updateUser(extrasMap: Map<String, String?>): Unit? {
        val id = user?.id ?: return null
        user = remote.updateUser(id, extrasMap)
        return Unit
    }

    override suspend fun updateUserPassword(oldPassword: String, newPassword: String): Unit? {
        val id = user?.id ?: return null
        user = remote.updateUserPassword(id, oldPassword, newPassword)
        return Unit
    }
}

/*
 * Declares the user data operations: a held current user plus suspend calls that load it, update
 * extras or password, and post or delete the picture.
 */
package com.fendevo.android.core.domain.user

import android.net.Uri
import com.fendevo.android.core.data.BaseRepository

interface UserRepository : BaseRepository {


    var user : UserEntity?
    suspend fun preloadUserInfo(): Unit?
    suspend fun deletePicture(): Unit?
    suspend fun postPicture(imgUri: Uri): Unit?

    suspend fun updateUser(extrasMap: Map<String, String?>): Unit?
    suspend fun updateUserPassword(oldPassword: String, newPassword: String): Unit?
}

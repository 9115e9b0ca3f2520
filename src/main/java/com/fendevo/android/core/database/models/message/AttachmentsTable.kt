/*
 * Holds one attachment's hash, offline flag, id, MIME type, file name and two nullable URIs.
 */
package com.fendevo.android.core.database.models.message

data class AttachmentsTable(
    val hash: String,
    val isOfflineAvailable: Boolean,
    val id: Int,
    val uriThumbnail: String?,
    val uri: String?,
    val mimetype: String,
    val filename: String
)

package com.fendevo.android.core.data

import com.fendevo.android.core.database.models.message.AttachmentsTable
import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.ReverseMapper
import com.fendevo.android.core.model.Attachment

/**
 * Converts between a stored attachment row and the attachment model. The row's id is the id of
 * the item the file is attached to.
 */
class AttachmentsLocalResponseMapper : Mapper<AttachmentsTable, Attachment>, ReverseMapper<AttachmentsTable, Attachment> {

    override fun mapTo(from: AttachmentsTable): Attachment = Attachment().apply {
        itemId = from.id
        hash = from.hash
        filename = from.filename
        mimeTypeValue = from.mimetype
        uri = from.uri
        uriThumbnail = from.uriThumbnail
        isOfflineAvailable = from.isOfflineAvailable
    }

    override fun mapFrom(to: Attachment) = AttachmentsTable(
        hash = to.hash ?: "",
        isOfflineAvailable = to.isOfflineAvailable,
        id = to.itemId,
        uriThumbnail = to.uriThumbnail,
        uri = to.uri,
        mimetype = to.mimeTypeValue ?: "",
        filename = to.filename ?: ""
    )
}

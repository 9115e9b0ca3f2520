/*
 * Maps a stored message entity to its display row through the entity's row extension, adding
 * nothing of its own.
 */
package com.fendevo.android.core.ui.fragment.item.message

import com.fendevo.android.core.domain.Mapper
import com.fendevo.android.core.domain.message.MessageEntity
import com.fendevo.android.core.domain.message.row

class MessageRowMapper : Mapper<MessageEntity, MessageRow> {
    override fun mapTo(from: MessageEntity) = from.row
}

package com.fendevo.android.core.data.message.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.remote.BaseResponse
import com.fendevo.android.core.domain.Id
import java.util.Date

/**
 * The flags of an item after an update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal class UpdateItemFlagsResponse : BaseResponse() {
    var item: ItemFlagsJson? = null

    /**
     * The flags as domain value; a response without an item fails with code 12.
     */
    fun toItemFlags(): ItemFlags {
        val data = item ?: throw IncrowdException(12, "Unable to parse/retrieve item from api")
        return ItemFlags(
            Id(data.item_id ?: -1),
            data.flags?.opened ?: false,
            data.flags?.marked_as_read ?: false,
            data.flags?.marked_as_favourite ?: false,
            data.flags?.modified ?: Date()
        )
    }
}

/*
 * Immutable value describing one timeline entry: its id and menu, display texts, image hashes,
 * timestamps, and flags for read state, push origin and see-more.
 */
package com.fendevo.android.core.domain.timeline

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId

import java.util.Date

data class TimelineEntity(
    val id: Id,
    val menuId: MenuId,
    val isa: String,
    val title: String,
    val subtitle: String,
    val parentTitle: String,
    val author: String,

    val thumbnailHash: String,
    val featureHash: String,
    val isFeatureVideo: Boolean,

    val modified: Date,
    val date: Date,

    val markedAsRead: Boolean,
    val wasPush: Boolean,
    val isSeeMore: Boolean,
)

package com.fendevo.android.core.ui.fragment.timeline

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId

import java.util.Date

/**
 * UI model for one timeline cell; TimelineRowMapper fills every field straight from a
 * TimelineEntity.
 */
data class TimelineRow(
    val id: Id,
    val menuId: MenuId,
    val isa: String,
    val title: String,
    val subtitle: String,
    val author: String,
    val thumbnailHash: String,
    val featureHash: String,
    val isFeatureVideo: Boolean,
    val modified: Date,
    val date: Date,
    val markedAsRead: Boolean,
    val isSeeMore: Boolean
)

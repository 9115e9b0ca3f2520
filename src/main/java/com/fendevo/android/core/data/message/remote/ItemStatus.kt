/*
 * Maps status strings to six fixed item states and back again; toString gives the same upper-case
 * names that from accepts, so every state survives the round trip.
 */
package com.fendevo.android.core.data.message.remote

import java.util.Locale

sealed class ItemStatus {
    object Draft : ItemStatus()
    object Scheduled : ItemStatus()
    object Published : ItemStatus()
    object Unpublished : ItemStatus()
    object Deleted : ItemStatus()
    object Unknown : ItemStatus()

    override fun toString(): String = when (this) {
        Draft -> "STATUS_DRAFT"
        Scheduled -> "STATUS_SCHEDULED"
        Published -> "STATUS_PUBLISHED"
        Unpublished -> "STATUS_UNPUBLISHED"
        Deleted -> "STATUS_DELETED"
        Unknown -> "STATUS_UNKNOWN"
    }

    companion object {
        /**
         * Case is ignored using the default locale, so "status_draft" gives Draft; null or any
         * unknown text gives Unknown.
         */
        fun from(value: String?) = when (value?.uppercase(Locale.getDefault())) {
            "STATUS_DRAFT" -> Draft
            "STATUS_SCHEDULED" -> Scheduled
            "STATUS_PUBLISHED" -> Published
            "STATUS_UNPUBLISHED" -> Unpublished
            "STATUS_DELETED" -> Deleted
            else -> Unknown
        }
    }
}

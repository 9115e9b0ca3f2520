package com.fendevo.android.core.domain

import java.io.Serializable

/**
 * Id of an item, as the API gives it.
 */
@JvmInline
value class Id(val value: Int) : Serializable {
    companion object {
        val UNKNOWN = Id(-1)

        fun parse(value: Int) = Id(value)

        /** @return the id, or [UNKNOWN] when the API gave none */
        fun parse(value: Int?) = if (value == null) UNKNOWN else Id(value)
    }
}

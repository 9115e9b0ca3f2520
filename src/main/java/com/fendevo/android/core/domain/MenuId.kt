package com.fendevo.android.core.domain

import java.io.Serializable

/**
 * Id of a menu, as the API gives it.
 */
@JvmInline
value class MenuId(val value: Int) : Serializable {
    companion object {
        val UNKNOWN = MenuId(-1)

        fun parse(value: Int) = MenuId(value)

        /** @return the id, or [UNKNOWN] when the API gave none */
        fun parse(value: Int?) = if (value == null) UNKNOWN else MenuId(value)
    }
}

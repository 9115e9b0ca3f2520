/*
 * Says whether a social thread hangs off a menu or an item.
 */
package com.fendevo.android.core.data.social.remote

import com.fendevo.android.core.domain.MenuId

enum class SocialType {

    Menu,
    Item;

    companion object {
        /**
         * A value above zero gives Menu; zero or a negative value gives Item.
         */
        fun parse(menuId: MenuId): SocialType {
            return when (menuId.value > 0) {
                true -> Menu
                else -> Item
            }
        }
    }

}

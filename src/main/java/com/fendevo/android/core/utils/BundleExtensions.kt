package com.fendevo.android.core.utils

import android.os.Bundle
import com.welvodex.incrowd.android.framework.Defines
import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import java.io.Serializable

/**
 * The menu passed under Defines.EXTRA_MENU; null without arguments or extra.
 */
@Suppress("DEPRECATION")
fun Bundle?.getMenuSerializable(): Serializable? = this?.getSerializable(Defines.EXTRA_MENU)

/**
 * This value as a MenuRow; null when it is none.
 */
fun Serializable?.getMenuRow(): MenuRow? = this as? MenuRow

/**
 * Menu id under Defines.EXTRA_MENU_ID, MenuId.UNKNOWN when absent.
 */
fun Bundle?.getMenuId(): MenuId = MenuId(this?.getInt(Defines.EXTRA_MENU_ID, Defines.UNKOWN_ID) ?: Defines.UNKOWN_ID)

/**
 * Item id under Defines.EXTRA_ITEM_ID, Id.UNKNOWN when absent.
 */
fun Bundle?.getItemId(): Id = Id(this?.getInt(Defines.EXTRA_ITEM_ID, Defines.UNKOWN_ID) ?: Defines.UNKOWN_ID)

/**
 * Social post id under Defines.EXTRA_SOCIAL_ID, Id.UNKNOWN when absent.
 */
fun Bundle?.getSocialId(): Id = Id(this?.getInt(Defines.EXTRA_SOCIAL_ID, Defines.UNKOWN_ID) ?: Defines.UNKOWN_ID)

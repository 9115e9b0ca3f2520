package com.fendevo.android.core.utils

import android.view.Menu
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import com.welvodex.incrowd.android.framework.app.LibraryApp

/**
 * Tints the icon of menu item [itemId] with the dynamic style named like [styleRes].
 */
fun Menu.tintIcon(@IdRes itemId: Int, @StyleRes styleRes: Int) {
    val icon = findItem(itemId)?.icon ?: return
    LibraryApp.styler.tintDrawable(icon, LibraryApp.getCurrent().resources.getResourceEntryName(styleRes))
}

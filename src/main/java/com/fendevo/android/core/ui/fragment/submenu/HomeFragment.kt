/*
 * A content screen that inflates the empty fragment layout and shows a blank title.
 */
package com.fendevo.android.core.ui.fragment.submenu

import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R

class HomeFragment : ContentFragment(R.layout.fragment_empty) {

    override fun getTitle() = ""
}

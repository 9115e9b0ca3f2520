/*
 * Shows one line of placeholder text, built in code and centred in a RelativeLayout, for a menu
 * entry with nothing else to display. The title shown for the screen comes from the MenuRow passed
 * under Defines.EXTRA_MENU in the arguments bundle.
 */
package com.fendevo.android.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.ui.fragment.submenu.MenuRow

class NotAvailableFragment : ContentFragment() {

    /**
     * Null when there are no arguments, or when the extra is missing or is not a MenuRow; it is
     * read on first access and then cached.
     */
    private val currentMenu by lazy {
        (arguments?.getSerializable(Defines.EXTRA_MENU) as? MenuRow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DLog.d("FragmentResolver", "${javaClass.simpleName}.onCreateView() mContent:$arguments")

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = RelativeLayout(activity)

        val noteText = TextView(activity)
        // The style resource is applied before the app styler, so any attribute the styler sets
        // for "Text" overrides the one from R.style.Text.
        noteText.setTextAppearance(R.style.Text)
        LibraryApp.styler.styleView(noteText, "Text")
        noteText.setText((R.string.fragment_not_available))
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // WRAP_CONTENT together with CENTER_IN_PARENT puts the text in the middle of the layout
        // both horizontally and vertically.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        noteText.layoutParams = params
        layout.addView(noteText)

        return layout
    }

    /**
     * Prefers the long title and falls back to the short one; empty without a menu row.
     */
    override fun getTitle() =
        currentMenu?.displayTitle.orEmpty()
}

package com.welvodex.incrowd.android.framework.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.fendevo.android.core.app.IncrowdException

/**
 * An activity that shows [ContentFragment]s: it turns intents into fragments and keeps the back
 * stack, the title and the error display.
 */
interface ContentFragmentHost {
    fun startFragment(intent: Intent)
    fun startFragments(intents: List<Intent>)
    fun startFragment(fragment: Fragment)
    fun setFragmentTitle(fragment: Fragment, title: String)
    fun onError(exception: IncrowdException)
}

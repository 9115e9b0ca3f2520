package com.welvodex.incrowd.android.framework.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvodex.incrowd.android.framework.Defines
import com.welvodex.incrowd.android.framework.app.LibraryApp

/**
 *  Parent for most of the fragments which can be added to an activity which implements [ContentFragmentHost]
 *
 *  @function getTitle fragment title
 *  @property isToolbarHideEnabled true when the main toolbar may be hidden while this fragment is showing
 *  @function onBackPressed if fragment handles back press itself, return true to tell hosting activity to ignore default behaviour
 */
abstract class ContentFragment(private val layoutRes : Int? = null) : Fragment() {
    abstract fun getTitle(): String

    //call host actions
    protected fun startFragment(intent: Intent) {
        hostActivity.startFragment(intent)
    }

    protected fun startFragments(intents: List<Intent>) {
        hostActivity.startFragments(intents)
    }

    protected fun startFragment(fragment: Fragment) {
        hostActivity.startFragment(fragment)
    }

    protected fun setFragmentTitle(title: String) {
        hostActivity.setFragmentTitle(this, title)
    }

    open val isToolbarHideEnabled: Boolean
        get() = false

    //check whether we've implemented back pressed behaviour (if so, return true and let parent know we've got it)
    open fun onBackPressed(): Boolean {
        return false
    }

    //select back arrow item in toolbar (if it is displayed)
    open fun onBackItemSelected() : Boolean {
        return false
    }

    /**
     * Null until onAttach has run.
     */
    private var host: ContentFragmentHost? = null

    protected val layoutExtra: String
        // Falls back to "default" when there are no arguments or the key is absent.
        get() = arguments?.getString(Defines.EXTRA_LAYOUT, Defines.LAYOUT_DEFAULT)?: Defines.LAYOUT_DEFAULT
    protected fun getTypeExtra(): String {
        // Empty when there are no arguments or the key is absent.
        return arguments?.getString(Defines.EXTRA_TYPE, "")?: ""
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the activity rather than the context argument and fails at attach time, so a
        // wrong host surfaces immediately instead of at the first host call.
        if (activity is ContentFragmentHost) {
            host = activity as ContentFragmentHost
        } else {
            throw IllegalStateException("${javaClass.simpleName} must be attached to an activity that implements ContentFragmentHost!")
        }
    }

    protected val hostActivity: ContentFragmentHost
        // Throws rather than returning null when called before onAttach.
        get() = host ?: throw IllegalStateException("${javaClass.simpleName} not attached to an ContentFragmentHost")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a layout resource this defers to Fragment, which returns a null view here
        // because no layout id is passed to its constructor.
        val resLayout = layoutRes
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return if (resLayout != null) inflater.inflate(resLayout, container, false) else
            super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclasses overriding onViewCreated must call super, or their container views are not
        // styled.
        super.onViewCreated(view, savedInstanceState)

        //style the container view(s) through the styler
        LibraryApp.styler.styleContainerViews(view)
    }
}

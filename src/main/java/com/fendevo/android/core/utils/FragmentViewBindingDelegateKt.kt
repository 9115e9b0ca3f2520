package com.fendevo.android.core.utils

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Convenience method to call in Fragment constructor, for viewBinding
 *
 * Converts methodRef like YourBinding::bind to a callback bind view (ViewBinding binding)
 * and passes that callback to the FragmentViewBindingDelegate
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Unsynchronized lazy: first access must be on the main thread, from onCreate onwards, when
 * layoutInflater is usable.
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) {
        // This only inflates. The caller still passes binding.root to setContentView.
        bindingInflater.invoke(layoutInflater)
    }
}

/*
 * Shows the about screen from its layout and fills in one value at runtime: the installed version
 * name, read from the package manager once the view exists.
 */
package com.fendevo.android.core.ui.fragment.settings

import android.os.Bundle
import android.view.View
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentAboutBinding
import com.fendevo.android.core.utils.viewBinding

/**
 * About: the app's version, the disclaimer and the licences.
 */
class AboutFragment : ContentFragment(R.layout.fragment_about) {

    private val binding by viewBinding(FragmentAboutBinding::bind)

    override fun getTitle(): String = getString(R.string.text_about_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // orEmpty turns a missing version name into an empty subtitle.
        binding.sectionVesrion.subtitle =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}

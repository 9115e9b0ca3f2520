/*
 * Shows a screen that either loads styling for a workspace straight away or lets the user choose
 * one, by typing a name or tapping the demo option, using a view model shared with the host
 * activity. onViewCreated picks the starting path from two view model flags, and errors from the
 * view model come back through handleException. That method either shows an inline error, retries
 * styling, or shows a toast. Three flags with custom setters (isLoading, isError,
 * isSubmitAvailable) keep view visibility, the submit button's alpha and the error animation in
 * step with the state.
 */
package com.fendevo.android.core.ui.activities.themeLoading

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.fendevo.android.core.R
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.databinding.FragmentThemeLoadingBinding
import com.fendevo.android.core.utils.AnimationHelper
import com.fendevo.android.core.utils.hideKeyboard
import com.fendevo.android.core.utils.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ThemeLoadingFragment : Fragment(R.layout.fragment_theme_loading),
    ValueAnimator.AnimatorUpdateListener, TextWatcher {

    /*****************************************************************************************
     *
     * PROPERTIES
     *
     ******************************************************************************************/

    private val distance: Float by lazy {
        // The error slide runs from 0 to this distance, and onAnimationUpdate divides by it, so
        // the error fades from alpha 0 to 1 as it slides down.
        resources.getDimension(R.dimen.Size_Workspace_Height) -
                resources.getDimension(R.dimen.Size_Workspace_Corners)
    }

    private val binding: FragmentThemeLoadingBinding by viewBinding(FragmentThemeLoadingBinding::bind)
    private val viewModel: ThemeViewModel by sharedViewModel()

    private var isLoading = false
        set(value) {
            binding.progressFrame.isVisible = value
            binding.whitelabelContainer.isVisible = !value && viewModel.isWhitelabelSingleApp
            binding.whitelabelSpecificContainer.isVisible = !value && !viewModel.isWhitelabelSingleApp
            field = value
        }

    private var isError = false
        set(value) {
            // Returning early on an unchanged value keeps the error animation from being restarted
            // or reversed for nothing.
            if (value == field) return
            field = value
            binding.workspaceEdit.isSelected = value
            animateError(value)
        }

    private var isSubmitAvailable = false
        set(value) {
            // The error is cleared on every call, even when the value is unchanged, so any edit to
            // the text hides the inline error.
            isError = false
            if (value == field) return
            // A dimmed button still receives clicks, so the submit handler does its own check for
            // empty text.
            binding.submit.alpha = if (value) 1F else 0.5F
            field = value
        }

    /**
     * Created lazily, so distance is read only when the first error is shown. Each frame goes to
     * onAnimationUpdate.
     */
    private val errorAnimator by lazy {
        ValueAnimator.ofFloat(0F, distance).apply {
            addUpdateListener(this@ThemeLoadingFragment)
        }
    }

    /*****************************************************************************************
     *
     * LIFE CYCLE
     *
     ******************************************************************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typeface = Typeface.createFromAsset(resources.assets, "Poppins.ttf")
        binding.workspaceTitle.typeface = typeface

        isLoading = false
        setClicks()
        observeValues()

        // Not single app: always show loading, then load styling if signed in, otherwise the
        // workspace list. Single app: load styling if signed in, otherwise show the logo, then the
        // selection.
        if (!viewModel.isWhitelabelSingleApp) {
            isLoading = true
            if (viewModel.isWhitelabelSignedIn) {
                viewModel.loadStyling()
            } else {
                viewModel.loadNotSingleApp()
            }
        } else {
            if (viewModel.isWhitelabelSignedIn) {
                isLoading = true
                viewModel.loadStyling()
            } else {
                viewModel.setStageSelection()
                binding.appLogo.isVisible = true
                binding.selectContainer.isVisible = false

                // Fade the logo out after a short delay, then fade in the selection. The delay ends
                // with the view, so a screen left before then does nothing.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1500)
                    AnimationHelper.showFade(requireContext(), binding.appLogo, false) {
                        binding.appLogo.isVisible = false
                        AnimationHelper.showFade(requireContext(), binding.selectContainer, true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The watcher is added here and removed in onPause, so it is attached only once while the
        // fragment is resumed.
        binding.workspaceEdit.addTextChangedListener(this)
    }

    override fun onPause() {
        binding.workspaceEdit.removeTextChangedListener(this)
        super.onPause()
    }

    /*****************************************************************************************
     *
     * ON VALUES
     *
     ******************************************************************************************/

    private fun observeValues() {
        viewModel.incrowdError.observe(viewLifecycleOwner, Observer { handleException(it) })
    }

    internal fun handleException(exception: IncrowdException?) {
        // A null value from the observer is ignored.
        exception ?: return
        when (exception.code) {
            -4008,
            30 -> {
                viewModel.setStageSelection()
                isLoading = false
                isError = true
            }
            60 -> {
                // Loading stays visible while styling is retried with the flag set.
                viewModel.loadStyling(true)
            }
            else -> {
                isLoading = false
                Toast.makeText(context, getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
            }
        }
    }

    /*****************************************************************************************
     *
     * ACTIONS
     *
     ******************************************************************************************/

    private fun setClicks() {
        binding.demo.setOnClickListener {
            isLoading = true
            // The demo option loads the fixed workspace name "demo".
            viewModel.loadWhitelabel("demo")
        }

        binding.retry.setOnClickListener {
            isLoading = true
            viewModel.loadNotSingleApp()
        }

        binding.submit.setOnClickListener {
            if (binding.workspaceEdit.text.isNullOrEmpty()) return@setOnClickListener
            binding.workspaceEdit.hideKeyboard()
            isLoading = true
            viewModel.loadWhitelabel(binding.workspaceEdit.text.toString())
        }

        binding.workspaceEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    // The Go key reuses the submit handler, so the empty-text check and keyboard
                    // hiding apply the same way.
                    binding.submit.callOnClick()
                    true
                }
                else -> false
            }
        }
    }

    /*****************************************************************************************
     *
     * ANIMATIONS
     *
     ******************************************************************************************/

    private fun animateError(isError: Boolean) {
        // A request that arrives while the animator is running is dropped rather than queued.
        if (errorAnimator.isRunning) return
        if (isError) {
            errorAnimator.start()
        } else {
            errorAnimator.reverse()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // The fade tracks the slide. For example, with distance 40 and value 20, the alpha is 0.5
        // and both views are shifted down by 20.
        binding.workspaceError.alpha = try {
            value / distance
        } catch (e: Exception) {
            0F
        }
        binding.workspaceError.translationY = value
        binding.submit.translationY = value
    }

    /*****************************************************************************************
     *
     * TEXT WATCHER
     *
     ******************************************************************************************/

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as length 0, so an empty field makes submit unavailable.
        isSubmitAvailable = (s?.length ?: 0) > 0
    }

}

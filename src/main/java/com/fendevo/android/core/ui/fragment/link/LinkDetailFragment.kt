/*
 * Shows the url that LinkDetailsViewModel produces for a link, in a web view with JavaScript
 * enabled. The menu and item ids from the arguments key the view model. The menu row is handed
 * over in onCreate, so the title can fall back to it before the link loads. The web view's clients
 * drive a progress bar while a page loads, and a LoadingUiHelper covers the screen until the url
 * arrives or shows failure text on error.
 */
package com.fendevo.android.core.ui.fragment.link

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.welvodex.incrowd.android.framework.utils.LoadingUiHelper
import com.fendevo.android.core.R
import com.fendevo.android.core.databinding.FragmentLinkDetailBinding
import com.fendevo.android.core.utils.getItemId
import com.fendevo.android.core.utils.getMenuId
import com.fendevo.android.core.utils.getMenuRow
import com.fendevo.android.core.utils.getMenuSerializable
import com.fendevo.android.core.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A link of a menu: the url the server resolves for it, shown in the web view.
 */
class LinkDetailFragment : ContentFragment(R.layout.fragment_link_detail) {

    private val binding by viewBinding(FragmentLinkDetailBinding::bind)
    private val viewModel: LinkDetailsViewModel by viewModel { parametersOf(arguments.getMenuId(), arguments.getItemId()) }
    /**
     * Created for each view and cleared in onDestroyView so no helper outlives the view it wraps,
     * which is why every use is null-safe.
     */
    private var loadingUiHelper: LoadingUiHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so getTitle can use the menu title while the link is still
        // loading. If the arguments hold no menu, it stays null.
        viewModel.setPassedData(arguments.getMenuSerializable().getMenuRow())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingUiHelper = LoadingUiHelper(binding.viewLce).apply { setLoadingText(R.string.loading_text) }
        initWebView()
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingUiHelper = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // onPageStarted shows the bar and onPageFinished hides it, and the chrome client below
        // sets its progress in between.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.webviewProgress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.webviewProgress.visibility = View.GONE
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.webviewProgress.progress = newProgress
            }
        }
    }

    private fun bindViewModel() {
        viewModel.url.observe(viewLifecycleOwner) { url ->
            setFragmentTitle(getTitle())
            loadingUiHelper?.show(false, true)
            // Loads only when the url differs from what the web view currently reports, so the
            // same value does not reload the page.
            if (binding.webview.url != url) binding.webview.loadUrl(url)
        }
        viewModel.incrowdError.observe(viewLifecycleOwner) {
            // On error the progress stops, the failure text is shown, the host activity is told,
            // and handledError is then called.
            DLog.e(TAG, "load failed", it)
            loadingUiHelper?.showProgress(false)
            loadingUiHelper?.setLoadingText(R.string.load_failed_link_detail)
            hostActivity.onError(it)
            viewModel.handledError()
        }
    }

    /**
     * Uses the loaded link's title first, then the passed menu's display title, and otherwise an
     * empty string.
     */
    override fun getTitle(): String = viewModel.item?.title ?: viewModel.menu?.displayTitle ?: ""

    companion object {
        private const val TAG = "LinkDetailFragment"
    }
}

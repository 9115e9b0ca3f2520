/*
 * Shows the whitelabel registration page in a JavaScript-enabled WebView. Back steps through the
 * page's history before the activity closes. onCreate wires the on-screen button, sets up the
 * WebView, loads the URL and registers the back callback.
 */
package com.fendevo.android.core.ui.activities

import android.os.Bundle
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.databinding.ActivityRegistrationBinding

class RegistrationActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "RegistrationActivity"
    }

    /**
     * NONE skips locking; every shown read happens on the main thread, in onCreate, the click
     * listener and the back callback.
     */
    private val binding: ActivityRegistrationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegistrationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DLog.v(TAG, "${this.javaClass.simpleName}.onCreate() intent: $intent")

        setClicks()
        initWebView()
        val regUrl = LibraryApp.getCurrent().whitelabelRegUrl
        // A null registration URL throws NullPointerException here and ends onCreate.
        binding.webview.loadUrl(regUrl!!)
        DLog.i(TAG, this.javaClass.simpleName + "loadUrl() started loading: $regUrl")

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webview.canGoBack())
                    binding.webview.goBack()
                else {
                    finish()
                }
            }
        })
    }

    private fun setClicks() {
        // Going through the dispatcher sends this button to the same callback, so it also steps
        // back in the WebView first.
        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initWebView() {
        binding.webview.settings?.let {
            it.javaScriptEnabled = true
        }
        // With a client set, links the page follows load inside this WebView instead of being
        // handed to another app.
        binding.webview.webViewClient = WebViewClient()
    }
}

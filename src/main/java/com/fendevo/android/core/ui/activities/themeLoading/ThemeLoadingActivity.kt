/*
 * Shows the loading fragment once on a fresh start, then waits for the view model to report the
 * styling as loaded and replaces itself with the login screen.
 */
package com.fendevo.android.core.ui.activities.themeLoading

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fendevo.android.core.R
import com.fendevo.android.core.ui.activities.LoginActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: shows [ThemeLoadingFragment] until the workspace's styling is loaded, then the
 * login.
 */
class ThemeLoadingActivity : AppCompatActivity(R.layout.activity_theme_loading) {

    private val viewModel: ThemeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, ThemeLoadingFragment())
                .commit()
        }
        // Observed again after recreation; because LiveData hands its last value to a new
        // observer, styling loaded before a rotation still opens the login.
        viewModel.isStylingLoaded.observe(this) { loaded ->
            if (loaded == true) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
    }
}

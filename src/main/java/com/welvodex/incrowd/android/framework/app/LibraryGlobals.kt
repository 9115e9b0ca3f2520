package com.welvodex.incrowd.android.framework.app

import android.content.Context
import android.os.Build
import android.util.Base64
import com.fendevo.android.core.R

/**
 * The build's settings, read from resources (res/values/settings.xml).
 */
class LibraryGlobals(context: Context) {

    /** Stages of a build, from development to production. */
    enum class Stage { DEV, STAGE, PROD }

    private val res = context.resources

    val APP_DEBUG: Boolean = res.getBoolean(R.bool.app_debug)
    val APP_ID: String = res.getString(R.string.app_id)
    val API_URL: String = res.getString(R.string.api_url)
    val API_STATUS_URL: String = res.getString(R.string.api_status_url)
    val API_PATH_FORGOT_PASS: String = res.getString(R.string.api_path_forgot_pass)
    val SCREENSHOT_ENABLED: Boolean = res.getBoolean(R.bool.screenshot_enabled)
    @JvmField
    val DISK_CACHE_MAX_AGE_SECONDS: Int = res.getInteger(R.integer.disk_cache_max_age_seconds)
    val fileProvider: String = res.getString(R.string.file_provider_authority)
    val WHITELABEL_STRING_ID: String = res.getString(R.string.whitelabel_string_id)
    val SINGLE_APP_ID: String = res.getString(R.string.single_app_id)

    private val stage: Stage = Stage.valueOf(res.getString(R.string.build_stage))
    private val versionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * @return true when this build is of the given stage, or with [orLower] of that stage or an
     * earlier one
     */
    fun checkBuild(stage: Stage, orLower: Boolean): Boolean =
        if (orLower) this.stage <= stage else this.stage == stage

    /** @return the X-ICP-Client header value: platform, app id, app version and OS version */
    fun buildHeaderXICPClient(): String =
        "android;$APP_ID;$versionName;${Build.VERSION.SDK_INT}"

    /** @return a basic Authorization header value for the white label, used before any session exists */
    fun buildBasicAuthHeaderValue(whitelabel: String?): String =
        "Basic " + Base64.encodeToString("$whitelabel:$APP_ID".toByteArray(), Base64.NO_WRAP)
}

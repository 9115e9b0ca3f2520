package com.welvodex.incrowd.android.framework.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks how long the app was in the background: when the user comes back after the threshold,
 * the app asks for the login again instead of opening content directly.
 */
class MultitaskingTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        /** Time in the background after which the login is asked for again. */
        private const val MULTITASK_THRESHOLD_MILLIS = 5 * 60 * 1000L

        private val instance = MultitaskingTracker()

        @JvmStatic
        fun getInstance() = instance
    }

    private var startedActivities = 0
    private var backgroundSince = 0L

    /**
     * @return true when the app has been in the background for longer than the threshold
     */
    fun multitaskThresholdExpired(): Boolean =
        backgroundSince != 0L && System.currentTimeMillis() - backgroundSince > MULTITASK_THRESHOLD_MILLIS

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) backgroundSince = 0L
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) backgroundSince = System.currentTimeMillis()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

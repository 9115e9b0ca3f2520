package com.welvodex.incrowd.android.framework.app

import com.welvodex.android.cdac.utils.DLog

/**
 * Stand-in for the analytics service (not part of this project): screens and events are only
 * logged.
 */
class AnalyticsController private constructor() {

    companion object {
        private const val TAG = "Analytics"

        private val instance = AnalyticsController()

        @JvmStatic
        fun getInstance() = instance
    }

    fun trackScreen(name: String) {
        DLog.d(TAG, "screen $name")
    }

    fun trackEvent(category: String, action: String, label: String?, value: Long?) {
        DLog.d(TAG, "event $category/$action label:$label value:$value")
    }
}

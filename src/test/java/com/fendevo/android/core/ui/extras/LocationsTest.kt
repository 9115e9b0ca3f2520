/*
 * Logs in through LoggedInUser against the server that is started once for the class, and opens
 * the demo workspace's locations list. It checks the list's first row, then opens the first
 * location and compares its three detail rows. Koin is stopped after each test.
 */
package com.fendevo.android.core.ui.extras

import com.fendevo.android.core.app.StandInServer
import com.fendevo.android.core.ui.fragment.extras.location.LocationDetailsFragment
import com.fendevo.android.core.ui.fragment.extras.location.LocationListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Locations: the list of the demo workspace's locations menu, and a location's extras.
 */
@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listOpensALocationWithItsExtras() {
        val user = LoggedInUser()
        assertTrue(user.tap(2, 2) is LocationListFragment)
        assertEquals("H Head office", user.rows(4)[0])
        assertTrue(user.tap(0) is LocationDetailsFragment)
        // The rows come in the order of the extras, each as a label and its value, and the boolean
        // extra is shown as Yes.
        assertEquals(listOf("Address Damrak 1, Amsterdam", "Map 52.3702,4.8952", "Parking Yes"), user.rows(3))
    }
}

package com.fendevo.android.core.app

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fendevo.android.core.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: the manifest's launcher activity under Robolectric, with the main looper
 * running, against the stand-in server. A user picks the workspace, logs in and taps down a path of
 * list positions (system properties workspace, username, password, entry such as 2/0/1); each screen goes to target/screens as
 * a PNG. Run with: mvn -B test -Dtest=AppMain
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppMain {

    @Test
    fun run() {
        StandInServer.start()
        val user = AppUser(File("target/screens"))
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcherType = Class.forName(launch.component!!.className) as Class<AppCompatActivity>

        val launcher = user.start(launcherType, launch)
        user.capture(launcher, "workspace")
        user.pickWorkspace(launcher, System.getProperty("workspace", "demo"))
        val loginIntent = user.nextActivity(launcher)
        val login = user.start(typeOf(loginIntent), loginIntent)
        user.logIn(login, System.getProperty("username", "anna"), System.getProperty("password", "demo1234"))
        user.declineFastLogin(login)
        val contentIntent = user.nextActivity(login)
        val content = user.start(typeOf(contentIntent), contentIntent)
        user.menuList(content)
        user.capture(content, "menus")
        // entry: the list positions tapped one screen after another, such as 2/0/1
        for (position in System.getProperty("entry", "1").split("/").map { it.trim().toInt() }) {
            val shown = content.supportFragmentManager.findFragmentById(R.id.content_container)
            user.openEntry(user.menuList(content), position)
            waitUntil { content.supportFragmentManager.findFragmentById(R.id.content_container).let { it != null && it !== shown } }
            // lets the screen's data arrive from the server before the picture
            val settled = System.currentTimeMillis() + 1500
            waitUntil { System.currentTimeMillis() > settled }
            user.capture(content, "entry-$position")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun typeOf(intent: Intent) = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
}

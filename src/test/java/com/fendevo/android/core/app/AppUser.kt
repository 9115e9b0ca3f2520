package com.fendevo.android.core.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fendevo.android.core.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Uses the app as a user does: starts the activities the app starts, types into its fields and
 * taps its buttons; with [screens] set, writes a PNG of each screen it sees there.
 */
class AppUser(private val screens: File? = null) {
    private var shot = 0

    /** Starts the activity of [intent] (or of class [type]) and waits until it is resumed. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { capture(it, type.simpleName) }

    /** The next activity [from] started, once it has started one. */
    fun nextActivity(from: Activity): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /** Types [name] as the workspace and submits it. */
    fun pickWorkspace(launcher: Activity, name: String) {
        launcher.requireViewById<EditText>(R.id.workspace_edit).setText(name)
        launcher.requireViewById<Button>(R.id.submit).performClick()
    }

    /** Types the credentials and submits them. */
    fun logIn(login: Activity, username: String, password: String) {
        login.requireViewById<EditText>(R.id.username).setText(username)
        login.requireViewById<EditText>(R.id.password).setText(password)
        capture(login, "login")
        login.requireViewById<Button>(R.id.submit).performClick()
    }

    /** Declines the fast login that a first login offers (its first entry keeps the password). */
    fun declineFastLogin(login: AppCompatActivity) {
        var offer: DialogFragment? = null
        waitUntil { offer = login.supportFragmentManager.findFragmentByTag("OfferAuthModules") as? DialogFragment; offer?.dialog?.isShowing == true }
        val choices = offer!!.dialog!!.window!!.decorView.allViews().filterIsInstance<RecyclerView>().first()
        waitUntil { choices.findViewHolderForAdapterPosition(0) != null }
        choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** The list of the screen's top menu once it shows entries. */
    fun menuList(activity: Activity): RecyclerView {
        waitUntil { activity.window.decorView.allViews().filterIsInstance<RecyclerView>().any { (it.adapter?.itemCount ?: 0) > 0 } }
        return activity.window.decorView.allViews().filterIsInstance<RecyclerView>().last { (it.adapter?.itemCount ?: 0) > 0 }
    }

    /** Taps the menu entry at [position] of [list]. */
    fun openEntry(list: RecyclerView, position: Int) {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        // A grid cell takes taps on its image only
        (item.takeIf { it.hasOnClickListeners() } ?: item.allViews().first { it.hasOnClickListeners() }).performClick()
    }

    /** Writes the activity's screen to the next PNG, named after [step]. */
    fun capture(activity: Activity, step: String) {
        val dir = screens ?: return
        // Lets delayed work and animations of the screen finish first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        dir.mkdirs()
        File(dir, "%02d-%s.png".format(++shot, step)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

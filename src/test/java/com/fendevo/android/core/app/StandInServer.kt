package com.fendevo.android.core.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket

/**
 * Starts the stand-in server (stubs/server) on the port the app's settings name, once per test
 * run, unless one already listens there.
 */
object StandInServer {
    private const val PORT = 8765
    private var process: Process? = null

    fun start() {
        if (process != null || isListening()) return
        process = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "$PORT")
            .redirectErrorStream(true).redirectOutput(File("target/stand-in-server.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        val end = System.currentTimeMillis() + 10_000
        while (!isListening()) {
            check(System.currentTimeMillis() < end) { "stand-in server did not start" }
            Thread.sleep(50)
        }
    }

    private fun isListening() = try { Socket("127.0.0.1", PORT).close(); true } catch (e: Exception) { false }
}

/**
 * Runs the main looper until [condition] holds, while the app's background work goes on.
 */
fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** This view and the views in its tree, depth first. */
fun View.allViews(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

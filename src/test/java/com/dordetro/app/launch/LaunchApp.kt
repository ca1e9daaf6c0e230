package com.dordetro.app.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of the start command (not a *Test: surefire skips it): Robolectric creates the Application
 * that the manifest names, the launcher activity starts (or the activity whose filter takes -Dlaunch.link),
 * each activity the app starts is started in turn, the texts in -Dlaunch.click (separated by '|') are clicked
 * in turn, then the visible texts of the activity on top are printed and its window is saved as a PNG.
 * The stand-in server for the club's APIs runs on 127.0.0.1 at -Dlaunch.port (8089) meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // the stand-in for the club's servers, where the "ci" environment (resource ci_server_url) looks for it
        val port = System.getProperty("launch.port", "8089").toInt()
        try {
            stub.server.ClubServer.start(port)
        } catch (e: java.net.BindException) {
            println("port $port is taken: using the server already there")
        }
        val link = System.getProperty("launch.link").orEmpty()
        val intent = if (link.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest in the build has no MAIN/LAUNCHER activity yet")
        }
        val resolved = app.packageManager.resolveActivity(intent, 0)
            ?: error("no activity in the manifest takes $intent")
        intent.setClassName(app, resolved.activityInfo.name)
        start(intent)
        handOn()
        for (text in System.getProperty("launch.click").orEmpty().split('|').filter { it.isNotBlank() }) {
            val root = top().window.decorView
            val view = find(root, text.trim()) ?: error("no visible text \"$text\" on ${top().javaClass.name}")
            println("click \"$text\"")
            clickable(view).performClick()
            handOn()
        }
        report(top())
    }

    private fun top(): Activity = started.map { it.get() }.last { !it.isFinishing && !it.isDestroyed }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        println("start ${cls.name}" + (intent.data?.let { " <$it>" } ?: ""))
        started += Robolectric.buildActivity(cls, intent).setup().visible()
    }

    /** Runs the main looper (delayed work included) and starts each activity that the app starts. */
    private fun handOn() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val next = app.nextStartedActivity ?: started.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
                ?: return
            if (next.component == null) {
                val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0)
                if (info == null) { println("not handled here: $next"); return }
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name)
            }
            start(next)
        }
    }

    private fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text?.toString()?.trim() == text) return v
        if (v.contentDescription?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    private fun report(activity: Activity) {
        val root = activity.window.decorView
        println("on top: ${activity.javaClass.name}")
        texts(root)
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("launch.screenshot", "target/screenshot.png"))
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${root.width}x${root.height} -> ${out.absolutePath}")
    }

    private fun texts(v: View) {
        if (!v.isShown) return
        val text = (v as? TextView)?.text?.toString()?.trim()
        if (!text.isNullOrEmpty()) println("  text: $text")
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i))
    }
}

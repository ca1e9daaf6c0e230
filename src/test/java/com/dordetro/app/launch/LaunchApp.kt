package com.dordetro.app.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dordetro.app.testing.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The host's part of the start command (not a *Test: surefire skips it), doing what the system and a user do.
 * As the process starts, the merged manifest's content providers are created and the device is on line
 * ([Screens.startProcess]); the launcher activity starts (or the activity whose filter takes -Dlaunch.link). The
 * activities that the app starts are started in turn, those started together in their order (the last on top), and a
 * finished activity's result goes to the activity that started it for result. After each start and click, it waits in
 * real time until the app's answers have come (its windows stop changing, up to a limit). Before each click, the fields
 * of -Dlaunch.type ("Label=value|Label=value") are filled once shown, found by their label or hint; the texts in
 * -Dlaunch.click (separated by '|') are clicked in turn, in the topmost window that shows them (dialogs and bottom
 * sheets too). Then the texts of every window are printed and the top one is saved as a PNG.
 * The stand-in server for the club's APIs runs on 127.0.0.1 at -Dlaunch.port (8089) meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    private val started = mutableListOf<ActivityController<out Activity>>()
    /** For an activity started for result: the activity that started it, and the intent it started it with. */
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()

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
        Screens.startProcess()
        val link = System.getProperty("launch.link").orEmpty()
        val intent = if (link.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest in the build has no MAIN/LAUNCHER activity yet")
        }
        if (!start(intent, null)) error("no activity in the manifest takes $intent")
        settle()
        val typing = System.getProperty("launch.type").orEmpty().split('|').filter { '=' in it }
            .map { it.substringBefore('=').trim() to it.substringAfter('=') }.toMutableList()
        for (text in System.getProperty("launch.click").orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }) {
            type(typing)
            println("click \"$text\"")
            if (!click(text)) error("no visible text \"$text\" in any window of ${top().javaClass.name}")
            settle()
        }
        type(typing)
        for ((label, _) in typing) println("no field \"$label\" shown")
        report()
    }

    private fun top(): Activity = started.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: started.last().get()

    /** Starts the activity that takes [intent], for the result that [caller] asked for if any; false when none takes it. */
    private fun start(intent: Intent, caller: Activity?): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        @Suppress("UNCHECKED_CAST")
        val cls = name?.let { runCatching { Class.forName(it) as Class<Activity> }.getOrNull() }
        if (cls == null) {
            println("not handled here: $intent")
            return false
        }
        intent.setClassName(app, cls.name)
        println("start ${cls.name}" + (intent.data?.let { " <$it>" } ?: "") + (caller?.let { " for result" } ?: ""))
        val controller = Robolectric.buildActivity(cls, intent).setup().visible()
        started += controller
        if (caller != null) callers[controller.get()] = caller to intent
        startStarted(controller.get()) // what it started as it was created
        return true
    }

    /**
     * Starts what the app has started since, [caller] having asked: Robolectric hands back the latest start first, so
     * those started together (a task stack) start in their order, the last on top.
     */
    private fun startStarted(caller: Activity) {
        val starts = generateSequence { shadowOf(caller).nextStartedActivityForResult }.toList().asReversed()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        for (next in starts) start(next.intent, caller.takeIf { next.requestCode >= 0 })
    }

    /**
     * Runs the app in real time, starting what it starts and handing back results, until its windows have not changed
     * for 3 seconds (its answers have come), or 30 seconds have passed.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 30_000
        var last = ""
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            handOn()
            val now = windows().joinToString("\n") { shape(it) + Screens.composeTexts(it) }
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since >= 3_000) return
            Thread.sleep(200)
        }
    }

    /** Destroys each finished activity, handing its result to the activity that started it for result, and starts what the app started. */
    private fun handOn() {
        for (controller in started.toList()) {
            val activity = controller.get()
            if (!activity.isFinishing || activity.isDestroyed) continue
            controller.pause().stop().destroy()
            val (caller, asked) = callers.remove(activity) ?: continue
            println("result ${shadowOf(activity).resultCode} of ${activity.javaClass.simpleName} to ${caller.javaClass.simpleName}")
            shadowOf(caller).receiveResult(asked, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        }
        startStarted(top())
    }

    /** The shown windows' root views, the topmost first (dialogs, bottom sheets, popups), down to the top activity's. */
    private fun windows(): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val roots = ReflectionHelpers.getField<List<View>>(global, "mViews").filter { it.isShown }.asReversed()
        val activity = roots.indexOf(top().window.decorView)
        return if (activity < 0) roots else roots.subList(0, activity + 1)
    }

    /** What a window shows: its shown views' kinds and texts, in layout order. */
    private fun shape(v: View): String = when {
        !v.isShown -> ""
        v is ViewGroup -> v.javaClass.simpleName + (0 until v.childCount).joinToString(",", "(", ")") { shape(v.getChildAt(it)) }
        v is TextView -> "${v.javaClass.simpleName}\"${v.text}\""
        else -> v.javaClass.simpleName
    }

    /** Taps the view or Compose node showing [text] in the topmost window that has one (on the screen first). */
    private fun click(text: String): Boolean {
        for (root in windows()) {
            val view = find(root, text, onScreen = true) ?: find(root, text, onScreen = false)
            if (view != null) {
                clickable(view).performClick()
                return true
            }
            if (Screens.clickComposeText(root, text)) return true
        }
        return false
    }

    private fun find(v: View, text: String, onScreen: Boolean): View? {
        if (!v.isShown || (onScreen && !v.getGlobalVisibleRect(android.graphics.Rect()))) return null
        if (v is TextView && v.text?.toString()?.trim() == text) return v
        if (v.contentDescription?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text, onScreen)?.let { return it }
        return null
    }

    private fun clickable(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    /** Types each value of [typing] into its field once a window shows it (by its label, hint or description). */
    private fun type(typing: MutableList<Pair<String, String>>) {
        typing.removeAll { (label, value) ->
            val typed = windows().any { root ->
                val field = field(root, label)
                field?.setText(value)
                field != null || Screens.typeComposeText(root, label, value)
            }
            if (typed) println("type \"$label\"")
            typed
        }
    }

    /** The shown field whose hint or description is [label], or the field beside a text that shows [label]. */
    private fun field(v: View, label: String): EditText? {
        if (!v.isShown) return null
        if (v is EditText && (v.hint?.toString() == label || v.contentDescription?.toString() == label)) return v
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) field(v.getChildAt(i), label)?.let { return it }
            val children = (0 until v.childCount).map { v.getChildAt(it) }
            if (children.any { it is TextView && it !is EditText && it.isShown && it.text.toString().trim() == label }) {
                children.firstNotNullOfOrNull { it as? EditText }?.let { return it }
            }
        }
        return null
    }

    private fun report() {
        val activity = top()
        println("on top: ${activity.javaClass.name}")
        val windows = windows()
        for (window in windows) {
            println("window ${window.context.javaClass.simpleName}")
            (Screens.texts(window) + Screens.composeTexts(window)).forEach { println("  text: $it") }
        }
        val root = windows.firstOrNull() ?: activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("launch.screenshot", "target/screenshot.png"))
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${root.width}x${root.height} -> ${out.absolutePath}")
    }
}

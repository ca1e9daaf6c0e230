package com.dordetro.app.testing

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsEventTrigger
import app.databinding.FormBinding
import app.remote.RemoteService
import app.resources.AppScope
import app.sso.BaseAuthenticationState
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.notifications.DeepLinkRouterActivity
import org.robolectric.android.controller.ActivityController
import ticketing2.TicketProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * What the screen tests share: the stand-in server on the "ci" environment's port, the app's process started as Android
 * starts it, and the texts a window shows.
 */
object Screens {

    /**
     * The tests' set-up: starts the stand-in for the club's servers where resource ci_server_url looks
     * (stubs/club-data.json's seed, or a test's own [data]), then the app's process as Android starts it ([startProcess]).
     */
    @JvmStatic
    @JvmOverloads
    fun serveSeed(data: java.nio.file.Path? = null) {
        try {
            if (data == null) stub.server.ClubServer.start(8089) else stub.server.ClubServer.start(8089, data)
        } catch (e: java.net.BindException) {
            // another test class of this run already serves it
        }
        startProcess()
    }

    private var process: Application? = null

    /**
     * The system's part as the app's process starts, which Robolectric leaves out: the merged manifest's content providers
     * are created (the highest initOrder first) and the
     * device is on line (its active network reaches the internet). Once for each Application, as Robolectric makes one a test.
     */
    @JvmStatic
    fun startProcess() {
        val app = RuntimeEnvironment.getApplication()
        if (app === process) return
        process = app
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (provider in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /**
     * Signs in through the app's own login screen, started with the intent MainActivity.openScreen builds: types both
     * fields, presses the button and waits for the answer (the screen closes, or its form shows an error).
     * The default is the seeded Club 1909 account.
     */
    @JvmStatic
    @JvmOverloads
    fun signIn(email: String = "fan@club1909.example", password: String = "Bleu-Blanc-Rouge1909"):
            Pair<ActivityController<Club1909LoginActivity>, FormBinding> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, Club1909LoginActivity::class.java)
            .putExtra("route", AnalyticsEventTrigger.emptyRoute().persistableString)
        val controller = Robolectric.buildActivity(Club1909LoginActivity::class.java, intent).setup().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val form = form(controller.get().window.decorView) ?: error("the login screen shows no form")
        form.emailField.value.setText(email)
        form.passwordField!!.value.setText(password)
        clickable(form.submitButton).performClick()
        val deadline = System.currentTimeMillis() + 30_000 // the request runs off the main thread; its answer comes back through the main looper
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (controller.get().isFinishing || form.titleText.isShown) break
            Thread.sleep(50)
        }
        return controller to form
    }

    /**
     * Plays the browser on the ticketing sign-in page: starts the SDK's login screen with [login] (the intent the app
     * started it with), posts the account's email and password at the stand-in's page, hands the page's redirect back to
     * the screen as the system does, and waits until the screen closes. The default is the seeded account.
     */
    @JvmStatic
    @JvmOverloads
    fun answerSignInPage(login: Intent, email: String = "fan@club1909.example", password: String = "Bleu-Blanc-Rouge1909"): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(login.component!!.className) as Class<Activity>, login).setup().visible()
        val page = Uri.parse(shadowOf(webView(screen.get().window.decorView) ?: error("the login screen shows no page")).lastLoadedUrl)
        val redirect = signInAt(page, email, password)
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        val deadline = System.currentTimeMillis() + 30_000 // the code is exchanged for tokens off the main thread
        while (!screen.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        return screen.get()
    }

    /** The login page's form at the stand-in: the account's email and password; answers the redirect with its code. */
    fun signInAt(page: Uri, email: String, password: String): String {
        val http = URL("http://127.0.0.1:8089" + page.path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        val form = "email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}" +
            "&redirect_uri=${URLEncoder.encode(page.getQueryParameter("redirect_uri"), "UTF-8")}"
        http.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(http.inputStream.use { String(it.readBytes()) }).asJsonObject.get("redirect").asString
    }

    /** The first WebView in [v]'s tree, or null. */
    @JvmStatic
    fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    private fun form(v: View): FormBinding? {
        (DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(v) as? FormBinding)?.let { return it }
        if (v is ViewGroup) for (i in 0 until v.childCount) form(v.getChildAt(i))?.let { return it }
        return null
    }

    /** [v] or the first clickable view under it (a button's click handler sits on the clickable one). */
    @JvmStatic
    fun clickable(v: View): View {
        if (v.isClickable) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) clickable(v.getChildAt(i)).let { if (it.isClickable) return it }
        return v
    }

    /** Hands [link] to the app as the system would (its router activity takes it); returns the intent the router starts. */
    @JvmStatic
    fun route(link: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(router.get()).nextStartedActivity ?: error("$link started nothing")
    }

    /** Runs the main looper until [shown] holds for the activity's visible texts (the app's HTTP calls run on its own threads). */
    @JvmStatic
    @JvmOverloads
    fun waitForTexts(activity: Activity, seconds: Int = 30, shown: (List<String>) -> Boolean): List<String> {
        var texts = texts(activity.window.decorView)
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!shown(texts) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            texts = texts(activity.window.decorView)
        }
        return texts
    }

    /** The trimmed, non-empty texts of the shown TextViews under [v], in layout order. */
    @JvmStatic
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString().trim()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown TextView under [v] whose text is [text], if any. */
    @JvmStatic
    fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString().trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The club account's current state, as the app's session holds it. */
    @JvmStatic
    fun clubState(): BaseAuthenticationState {
        var state: BaseAuthenticationState? = null
        val session = AppScope.getInstance().get(RemoteService::class.java) as RemoteService
        session.fetch(TicketProvider.CLUB_1909_AX2).first().subscribe { _, value -> state = value as BaseAuthenticationState }
        return state!!
    }

    /** The texts of the Compose screens under [v] (a window's decor view). */
    @JvmStatic
    fun composeTexts(v: View): List<String> = semanticsNodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the main looper until [shown] holds for the Compose texts under [root]. */
    @JvmStatic
    @JvmOverloads
    fun waitForComposeTexts(root: View, seconds: Int = 20, shown: (List<String>) -> Boolean): List<String> {
        var texts = composeTexts(root)
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!shown(texts) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            texts = composeTexts(root)
        }
        return texts
    }

    /** Taps the Compose node under [root] that shows [text] (its nearest clickable node, as a finger would); false when none. */
    @JvmStatic
    fun clickComposeText(root: View, text: String): Boolean {
        var node = semanticsNodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val clicked = node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return clicked
    }

    /** Types [value] into the Compose text field under [root] that shows [text] (its label or placeholder); false when none. */
    @JvmStatic
    fun typeComposeText(root: View, text: String, value: String): Boolean {
        var node = semanticsNodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        val typed = node?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(androidx.compose.ui.text.AnnotatedString(value)) == true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return typed
    }

    /**
     * The semantics nodes of the Compose roots under [v], laid out first: Compose lays out as it draws, which Robolectric's
     * windows do not, and a lazy list composes its rows only when laid out.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun semanticsNodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> { v.measureAndLayoutForTest(); withChildren(v.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until v.childCount).flatMap { semanticsNodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withChildren(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { withChildren(it) }
}

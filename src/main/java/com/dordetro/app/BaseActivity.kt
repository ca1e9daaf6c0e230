/*
 * Base screen that ties a presenter and a data binding to the Android activity lifecycle and
 * carries out ResultHandler navigation, building on BaseTicketmasterActivity. attachBaseContext
 * applies the app locale first, and onCreate sets orientation and inset handling. onStart builds a
 * fresh subscription group, runs onStartSubscriptions and starts the presenter; onStop cancels
 * that group and stops the presenter. Routes travel as a "route" string extra: child screens are
 * started for result, finishWithRoute returns a route, and onActivityResult hands it back through
 * handleRoute to the presenter. The lateinit services must be assigned before the lifecycle
 * callbacks that use them.
 */
package com.dordetro.app

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.WindowInsets
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsEventTrigger
import com.dordetro.app.common.WebViewActivity
import com.dordetro.app.common.dialog.AppRatingDialogFragment
import com.dordetro.app.common.dialog.ConfirmationDialogFragment
import com.dralanor.scratch.core.connectivity.ConnectivityServiceImpl
import com.dralanor.scratch.core.event.GroupObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.resources.AppModule
import app.resources.ResourceIds
import app.deeplink2.LocaleUtils
import te.ComponentFactory
import app.ui2.ActivityExtensionsKt
import app.ui2.RouteBundleKt
import localization.LocalizedStringSource
import app.operation.MainThreadOperationQueue
import app.button.ObservableView
import app.button.Outcome
import app.button.ResultHandler
import app.rating.AppRatingListener
import app.route.Route
import app.snackbar.MessageSnackbar
import app.tracking3.AnalyticsTracker
import ui.statusbar.StatusBarHelper
import ui.isResourceTrue
import app.viewmodel2.NamedFieldKey
import app.viewmodel2.ViewModel2
import java.io.Serializable
import java.util.Locale

abstract class BaseActivity<T_ResultHandler : ResultHandler> : BaseTicketmasterActivity(),
    ResultHandler {

    companion object

    /**
     * Receives routes, back presses and the start, stop and detach calls from this class, so it
     * must exist before onStart.
     */
    protected abstract val presenter: ObservableView<*>
    /**
     * Unbound in onDestroy; subclasses supply the instance.
     */
    protected abstract val viewBinding: ViewDataBinding
    /**
     * Feeds the orientation choice in onCreate: true, like a true tablet resource, selects
     * sensor-driven orientation, while false with the resource also false keeps portrait.
     */
    open fun isPortraitLocked() = false

    /*
     * System services
     */
    private lateinit var startStopSubscriptionManager: SubscriptionGroup

    /**
     * Must be set before observeViewModel runs, since every view-model value is delivered through
     * it.
     */
    lateinit var uiThreadDispatchQueue: MainThreadOperationQueue
    /**
     * Must be set before onStart: it gets a listener in onStart and null in onStop, so rating
     * prompts only appear while the activity is started.
     */
    lateinit var appRatingService : AppRatingListener
    /**
     * Registered as a broadcast receiver for connectivity changes from onResume to onPause, so it
     * must be set before the first onResume.
     */
    lateinit var connectivityService : ConnectivityServiceImpl
    lateinit var viewModelFactory : ComponentFactory
    lateinit var analytics : AnalyticsTracker

    /**
     * Long-lived group, cancelled only in onDestroy, unlike the group rebuilt in each onStart.
     */
    val subscriptionManager: SubscriptionGroup = SubscriptionGroup()

    /**
     * Adapts a plain lambda to GroupObserver, so a subscription can be created against whichever
     * SubscriptionGroup the caller passes.
     */
    private inner class FunctionSubscriber(private val function: (value: Any?) -> Unit, subscriptionManager: SubscriptionGroup) : GroupObserver<Any?>(
        subscriptionManager
    ) {
        override fun onEvent(value: Any?) {
            function(value)
        }
    }

    private fun bindAndSubscribe(
        vm: ViewModel2,
        propertyField: NamedFieldKey<*>,
        subscriptionManager: SubscriptionGroup,
        function: (value: Any?) -> Unit
    ) {
        // observeOn moves delivery onto uiThreadDispatchQueue before the callback runs, so the
        // lambda can touch views.
        vm.observe(propertyField).observeOn(uiThreadDispatchQueue)
            .subscribe(FunctionSubscriber(function, subscriptionManager))
    }

    /**
     * Pass subscriptionManager for bindings that should last until onDestroy, or the group given
     * to onStartSubscriptions for bindings that end at onStop.
     */
    protected fun observeViewModel(vm: ViewModel2,
                    propertyField: NamedFieldKey<*>,
                    subscriptionManager: SubscriptionGroup,
                    function: (value: Any?) -> Unit
                    ) {
        bindAndSubscribe(vm, propertyField, subscriptionManager, function)
    }

    /**
     * Called from onStart with a new group each time; anything subscribed here is cancelled at the
     * next onStop, so it is subscribed again on every start.
     */
    protected open fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) = Unit

    /**
     * The locale is fixed here, before super, so every resource lookup of the activity uses the
     * locale derived from LocalizedStringSource.
     */
    override fun attachBaseContext(newBase: Context?) {
        val acs = AppModule.getInstance().get(LocalizedStringSource::class.java)
        val locale = LocaleUtils.getLocale(acs)
        super.attachBaseContext(createLocalizedContext(newBase, locale))
    }

    private fun createLocalizedContext(
        base: Context?,
        locale: Locale
    ): ContextWrapper {
        // With no base context there is no configuration to adjust, so the null is wrapped as it
        // is.
        if (base == null) return ContextWrapper(base)
        val config = base.resources.configuration
        config.setLocale(locale)
        val localeList = LocaleList(locale)
        // This sets the process-wide default locale list, not just this context's configuration.
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        return ContextWrapper(base.createConfigurationContext(config))
    }

    /**
     * The !! throws if the window has no content view, so showMessage must only run after the
     * layout is set.
     */
    private fun contentView(): View =
        findViewById<View>(android.R.id.content)!!

    private fun parseRouteFromIntent(data: Intent?): Route? {
        // A missing intent or extra yields null; the key matches the one finishWithRoute writes.
        val routeString = data?.getStringExtra("route")
        return routeString?.let { Route(it) }
    }

    protected open fun onWindowInsetsApplied(insets: WindowInsets) {
        // No need by default.
    }

    /**
     * Forwards a route, for instance one returned by a finished activity, to the presenter.
     */
    override fun handleRoute(route: Route) {
        presenter.handleRoute(route)
    }

    /*
     * ResultHandler methods
     */
    override fun openWebView(route: Route) =
        startActivityWithRoute(WebViewActivity::class.java, route)

    override fun finishWithRoute(route: Route) {
        // Stores the route in its persistable string form under "route", and parseRouteFromIntent
        // in the calling activity turns it back into a Route.
        val data = Intent().apply { putExtra("route", route.persistableString) }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun openUrl(url: String) {
        ActivityExtensionsKt.openUrlInCustomTab(this, url)
    }

    override fun showMessage(messageType: Outcome, title: String?, message: String) {
        val messageSnackbar =
            MessageSnackbar.make(
                contentView(),
                messageType, title, message
            )
        messageSnackbar.show()
    }

    override fun showConfirmationDialog(route: Route) {
        val dialog = ConfirmationDialogFragment()
        dialog.arguments = RouteBundleKt.toBundle(route)
        dialog.show(supportFragmentManager, "confirmationDialog")
    }

    /*
     * Activity methods overriding
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: tablet resource false and isPortraitLocked() false gives
        // SCREEN_ORIENTATION_PORTRAIT; if either is true the result is SCREEN_ORIENTATION_SENSOR.
        requestedOrientation =
            if (isResourceTrue(ResourceIds.TABLET_ENABLED) || isPortraitLocked()) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        window.let { win ->
            StatusBarHelper.applyStatusBarStyle(win, false)

            // This listener replaces the view's own inset handling, so it calls
            // onApplyWindowInsets itself after notifying subclasses; onDestroy clears it.
            win.decorView.setOnApplyWindowInsetsListener { _, insets ->
                onWindowInsetsApplied(insets)
                win.decorView.onApplyWindowInsets(insets)
                insets
            }
        }
    }

    /**
     * Final so the start order stays fixed: the group is created before onStartSubscriptions uses
     * it and before the presenter starts.
     */
    final override fun onStart() {
        super.onStart()

        // A fresh group is needed on each start because the previous one was cancelled in onStop.
        startStopSubscriptionManager = SubscriptionGroup()

        // Default call to the subscriptions so that sub-classes don't have to call it.
        onStartSubscriptions(startStopSubscriptionManager)

        presenter.start()
        appRatingService.attachListener { showAppRatingDialog(it) }
    }

    override fun onStop() {
        super.onStop()

        // Ends everything subscribed in onStartSubscriptions during this start.
        startStopSubscriptionManager.cancel()

        presenter.stop()
        appRatingService.attachListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed; the matching unregisterReceiver in onPause keeps
        // registration and removal paired.
        registerReceiver(connectivityService, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(connectivityService)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cancelled first, so no view-model callback arrives after the presenter
        // is detached and the binding unbound.
        subscriptionManager.cancel()
        presenter.detachView()
        viewBinding.unbind()
        window.decorView.setOnApplyWindowInsetsListener(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent with a "route" extra goes to handleRoute, whatever the request or
        // result code; other results are ignored.
        parseRouteFromIntent(data)?.let(::handleRoute)
    }

    override fun onBackPressed() {
        // The presenter reports whether it consumed the press, and the default back handling runs
        // only when it did not.
        if (!presenter.consumeBackPress()) {
            super.onBackPressed()
        }
    }

    /*
     * Common functionality
     */
    private fun requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0x69)
    }

    /**
     * Runs the block at once when the OS is below API 33 or the permission is already granted;
     * otherwise it only starts the permission request and does not run the block.
     */
    fun requestNotificationPermissionThen(permissionGrantedBlock: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionGrantedBlock()
        } else if (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            permissionGrantedBlock()
        } else {
            requestNotificationPermission()
        }
    }

    private fun showAppRatingDialog(route : String) {
        val dialog = AppRatingDialogFragment(route)
        dialog.show(supportFragmentManager, "appRatingDialog")
    }

    private fun startActivityWithOptions(intent: Intent, options: ActivityOptions?) {
        if (options != null) {
            // Marks the launched screen as opened with a transition. Every launch here goes
            // through startActivityForResult with request code 0, so returned routes reach
            // onActivityResult.
            intent.putExtra("hasTransition", true)
            startActivityForResult(intent, 0, options.toBundle())
        } else {
            startActivityForResult(intent, 0)
        }
    }

    fun startActivityWithData(
        activityClass: Class<out Activity>,
        navigationData : Serializable,
        isObject: Boolean = false,
        options: ActivityOptions? = null
    ) {
        startActivityWithOptions(
            ActivityExtensionsKt.startWithNavigationData(
                this,
                activityClass,
                navigationData,
                isObject
            ), options
        )
    }

    /**
     * Defaults to an empty route and no options; forResult is passed to startWithRoute when the
     * intent is built.
     */
    fun startActivityWithRoute(
        activityClass: Class<out Activity>,
        route: Route = AnalyticsEventTrigger.emptyRoute(),
        forResult: Boolean = false,
        options: ActivityOptions? = null
    ) {
        startActivityWithOptions(
            ActivityExtensionsKt.startWithRoute(this, activityClass, route, forResult),
            options
        )
    }

    /**
     * Same as handleRoute: the route goes to the presenter.
     */
    fun navigateToRoute2(route: Route) {
        handleRoute(route)
    }
}

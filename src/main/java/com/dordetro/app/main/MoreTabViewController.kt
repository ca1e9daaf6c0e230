/*
 * Hosts the More tab inside MainActivity. It inflates the tab layout, binds the MoreTabModel to it
 * and registers itself as the model's view, so the model's callbacks become screen launches.
 * bindViewModel must run before onViewBound and onDestroy, because both use the lateinit viewModel
 * that it sets; it also sets up the item list, the logo tap and the text views. Most navigation
 * callbacks call mainActivity.openScreen with a destination activity class and the given Route,
 * while openRoute uses the MainTabViewController behaviour.
 */
package com.dordetro.app.main

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordetro.app.challenges.ChallengesActivity
import adapter.GenericViewModelAdapter
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.connections.MyConnectionsActivity
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.debug.DebugActivity
import com.dordetro.app.news.NewsActivity
import com.dordetro.app.settings.SettingsActivity
import com.dordetro.app.staticpage.StaticPageActivity
import com.dordetro.app.videos.VideosActivity
import com.montrealcanadiens.Dordetro.R
import app.databinding.AdDetailBinding
import app.ui.spacing.SpacingItemDecoration
import app.resources.AppModule
import helpers.TextViewHelper
import javax.inject.Inject
import android.view.View.OnClickListener as ClickListener
import analytics.AnalyticsEventTrigger
import app.moretab.MoreTabListener
import app.moretab.MoreTabModel as MoreViewModel
import app.route.Route
import app.ui2.ActivityExtensionsKt
import ui.statusbar.DimensionUtils
import ui.statusbar.setMarginTop
import app.audio.AudioFocusManager as VideoStateCache

class MoreTabViewController(
    activity: MainActivity
) : MainTabViewController<MoreViewModel>(activity), MoreTabListener {

    /**
     * Filled by the injectMembers call in init, so it is set before any tap can reach
     * onVideosTapped.
     */
    @Inject
    lateinit var videoStateCache: VideoStateCache

    private lateinit var viewModel: MoreViewModel

    private var mainActivity: MainActivity = activity

    /**
     * Inflated once at construction with the activity's layout inflater; view returns its root, so
     * every binding reuses the same view tree.
     */
    override val binding: AdDetailBinding = AdDetailBinding.inflate(activity.layoutInflater)

    override val view: View
        get() = binding.root

    init {
        // Runs during construction, after the property initializers declared above it, so injected
        // fields are ready before bindViewModel or any callback.
        AppModule.getInstance().injectMembers(this)
    }

    private fun setupViews() {
        with(binding.itemsList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Every row uses the single more_section_item layout, whatever the item.
            setAdapter(GenericViewModelAdapter<Any>(R.layout.more_section_item))
            addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(10), true))
        }

        // Tapping the logo opens DebugActivity with the empty route from AnalyticsEventTrigger.
        binding.logoImage.setOnClickListener(ClickListener {
            mainActivity.openScreen(DebugActivity::class.java, AnalyticsEventTrigger.emptyRoute())
        })

        TextViewHelper.applyFlags(binding.infoText, 8)
        TextViewHelper.applyFlags(binding.footerText, 8)
    }

    override fun onViewBound() {
        super.onViewBound()
        // Starts the model only once the view is bound, which relies on bindViewModel having
        // already set viewModel.
        viewModel.start()
    }

    override fun bindViewModel(viewModel: MoreViewModel) {
        this.viewModel = viewModel
        // The model goes to the layout binding first and then gets this controller as its view,
        // which is how the tap callbacks below are reached.
        binding.setViewModel(viewModel)
        viewModel.setView(this)

        // setupViews runs on each binding, after the model is in place.
        setupViews()
    }

    override fun openLoginPage(route: Route) {
        mainActivity.openScreen(Club1909LoginActivity::class.java, route)
    }

    override fun onSettingsTapped(route: Route) {
        mainActivity.openScreen(SettingsActivity::class.java, route)
    }

    override fun onVideosTapped(route: Route) {
        // Resets videoStateCache before VideosActivity opens, so the videos screen starts from a
        // reset state.
        videoStateCache.reset()
        mainActivity.openScreen(VideosActivity::class.java, route)
    }

    override fun onNewsTapped(route: Route) {
        mainActivity.openScreen(NewsActivity::class.java, route)
    }

    override fun onChallengesTapped(route: Route) {
        mainActivity.openScreen(ChallengesActivity::class.java, route)
    }

    override fun onConnectionsTapped(route: Route) {
        mainActivity.openScreen(MyConnectionsActivity::class.java, route)
    }

    override fun onNhlTapped(route: Route) {
        mainActivity.openScreen(StaticPageActivity::class.java, route)
    }

    override fun pushRoute(route: Route) {
        mainActivity.openScreen(CustomContentDetailsActivity::class.java, route)
    }

    /**
     * popToRoute does not pop anything here; it forwards the route to openClubLogin.
     */
    override fun popToRoute(route: Route) = openClubLogin(route)

    /**
     * Shows the club login as a dialog over mainActivity, unlike openLoginPage, which opens a new
     * screen.
     */
    override fun presentRoute(route: Route) = ActivityExtensionsKt.showClub1909LoginDialog(mainActivity, route)

    /**
     * The qualified super call chooses the MainTabViewController implementation of openRoute among
     * the supertypes.
     */
    override fun openRoute(route: Route) = super<MainTabViewController>.openRoute(route)

    override fun applyWindowInsets(insets: WindowInsets) {
        super.applyWindowInsets(insets)
        // Moves the included header down by the stable top inset so that it clears the status bar
        // area.
        binding.includedHeader.root.setMarginTop(insets.stableInsetTop)
    }

    /**
     * loadUrl and openWebUrl both end in mainActivity.openWebUrl.
     */
    override fun loadUrl(url: String) = openWebUrl(url)

    override fun openWebUrl(url: String) {
        mainActivity.openWebUrl(url)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops the model after the base class handles destruction; viewModel must have been bound
        // by then.
        viewModel.stop()
    }
}

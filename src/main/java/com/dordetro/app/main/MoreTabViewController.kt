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
import databinding.MoreTabBinding
import decorations.SpacingItemDecoration
import app.resources.AppModule
import helpers.TextViewHelper
import javax.inject.Inject
import listeners.ClickListener
import more.MoreTabListener
import more.MoreViewModel
import navigation.Route
import routing.RouteFactory
import ui.statusbar.DimensionUtils
import app.audio.AudioFocusManager as VideoStateCache

/**
 * Hosts the More tab and turns each MoreTabListener callback into a screen launch or URL open on
 * the owning MainActivity.
 */
class MoreTabViewController(
    activity: MainActivity
) : MainTabViewController<MoreViewModel>(activity), MoreTabListener {

    @Inject
    lateinit var videoStateCache: VideoStateCache

    private lateinit var viewModel: MoreViewModel

    private var activity0: MainActivity = activity

    override val binding: MoreTabBinding = MoreTabBinding.inflate(activity.layoutInflater)

    override val view: View
        get() = binding.root

    /**
     * Injection runs at construction, so videoStateCache is set before bindViewModel registers
     * this as listener and openVideos2 can be called.
     */
    init {
        AppModule.getInstance().injectMembers(this)
    }

    /**
     * Called only from bindViewModel, after the binding has received its view model.
     */
    private fun setupViews() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setAdapter(GenericViewModelAdapter(R.layout.more_section_item))
            // Spaces list items 10dp apart.
            addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(10), true))
        }

        binding.debugButton.setOnClickListener(ClickListener {
            activity0.startActivity(DebugActivity::class.java, RouteFactory.emptyRoute())
        })

        TextViewHelper.applyFlags(binding.termsAndConditions, 8)
        TextViewHelper.applyFlags(binding.privacyPoliciy, 8)
    }

    /**
     * viewModel is lateinit, so bindViewModel must run before this or the access throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewBound() {
        super.onViewBound()
        viewModel.onAppear()
    }

    override fun bindViewModel(viewModel: MoreViewModel) {
        this.viewModel = viewModel
        binding.setViewModel(viewModel)
        viewModel.setListener(this)

        setupViews()
    }

    override fun openClubLogin(route: Route) {
        activity0.startActivity(Club1909LoginActivity::class.java, route)
    }

    override fun openSettings(route: Route) {
        activity0.startActivity(SettingsActivity::class.java, route)
    }

    override fun openVideos2(route: Route) {
        // The video state cache is reset before the videos screen starts, so that screen does not
        // begin from state left by an earlier visit.
        videoStateCache.reset()
        activity0.startActivity(VideosActivity::class.java, route)
    }

    override fun openNews(route: Route) {
        activity0.startActivity(NewsActivity::class.java, route)
    }

    override fun openChallenges(route: Route) {
        activity0.startActivity(ChallengesActivity::class.java, route)
    }

    override fun openMyConnections2(route: Route) {
        activity0.startActivity(MyConnectionsActivity::class.java, route)
    }

    override fun openStaticPage(route: Route) {
        activity0.startActivity(StaticPageActivity::class.java, route)
    }

    override fun openCustomContentDetail(route: Route) {
        activity0.startActivity(CustomContentDetailsActivity::class.java, route)
    }

    override fun applyWindowInsets(insets: WindowInsets) {
        super.applyWindowInsets(insets)
        com.dralanor.coffeeshop.extensions.b.y(binding.header.root, insets.stableInsetTop)
    }

    override fun openWebUrl(url: String) {
        activity0.openWebUrl(url)
    }

    /**
     * Relies on bindViewModel having run, since viewModel is lateinit.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewModel.onDisappear()
    }
}

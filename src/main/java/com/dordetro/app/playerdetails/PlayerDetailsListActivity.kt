/*
 * Shows a horizontal, snapping pager of player pages, each backed by its own PlayerProfile built
 * from a route in the contract's route list. On create, only the profile of the current page is
 * built and refreshed, then the full list replaces it 500 ms later, with the loaded profile kept
 * at its index. A snap listener keeps currentPage in step with the pager, tells the contract about
 * left or right moves, and refreshes and rebinds the page that was snapped to. Routes and
 * destruction are forwarded to the profiles so they can act on the shown page or drop their view
 * reference.
 */
package com.dordetro.app.playerdetails

import adapters.PlayerDetailsListAdapter
import android.os.Bundle
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.databinding.PlayerPagerBinding
import util.strings.BrowserLauncher
import com.dordetro.app.BaseActivity
import com.dordetro.app.common.ExtraLayoutSpaceLinearLayoutManager
import app.resources.AppModule
import core.R
import ui.statusbar.StatusBarHelper
import ui.statusbar.setMarginTop
import navigation.getRoute
import app.route.Route
import app.buttonlist.PlayerNoteView
import app.buttonlist.PlayerProfile
import app.playerdetails.PlayerDetailsContract
import app.playerdetails.PlayerDetailsRouter
import app.ui.SnapPositionListener
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

/**
 * Pager activity showing a [PlayerDetailsRecyclerViewPager] whose pages are [PlayerDetailsItemView]s.
 */
class PlayerDetailsListActivity: BaseActivity<PlayerDetailsRouter>(), PlayerDetailsRouter,
  PlayerNoteView {

  private lateinit var binding: PlayerPagerBinding
  private lateinit var viewModel: PlayerDetailsContract
  private var pagerScrollListener: RecyclerView.OnScrollListener? = null
  /**
   * Index into playerDetailsRouteList and into the adapter; saved across recreation.
   */
  private var currentPage = 0

  override val viewBinding: PlayerPagerBinding get() = binding

  override val presenter: PlayerDetailsContract get() = viewModel

  override fun showNote(twitterUrl: String) {
    // Every '@' is removed before launching, so a value such as "@name" becomes "name".
    BrowserLauncher.launch(this, twitterUrl.replace("@", ""))
  }

  override fun onWindowInsetsApplied(insets: WindowInsets) {
    // Pushes the image below the status bar by the top inset, for example 24 px of margin for a 24
    // px bar.
    binding.imageView.setMarginTop(insets.systemWindowInsetTop)
  }

  override fun handleRoute(route: Route) {
    // The base handling runs first; the current page gets the route only if its view is laid out.
    super<BaseActivity>.handleRoute(route)
    // Forward route to current displayed page
    findItemView(currentPage)?.viewModel?.handleRoute(route)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate and before viewModelFactory is used below.
    AppModule.getInstance().injectMembers(this)
    super.onCreate(savedInstanceState)
    StatusBarHelper.applyStatusBarStyle(window, true)
    binding = DataBindingUtil.setContentView<PlayerPagerBinding>(this, R.layout.player_pager)

    viewModel = ViewModelProvider(this,
        ViewModelFactory(viewModelFactory, PlayerDetailsContract::class.java, lifecycle, getRoute()))
        .run {
          // Both branches look up the contract under its class's canonical name; the second also
          // binds it to this lifecycle.
          if (lifecycle == null) {
            get(PlayerDetailsContract::class.java.canonicalName ?: "",
                ViewModelKeyedProvider::class.java).viewModel as PlayerDetailsContract
          } else {
            val lifecycleViewModel = get(PlayerDetailsContract::class.java.canonicalName ?: "",
                LifecycleViewModelProvider::class.java)
            lifecycleViewModel.bindLifecycle(lifecycle)
            lifecycleViewModel.viewModel as PlayerDetailsContract
          }
        }.also {
          // Gives the contract this activity as its view so it can call back into routing and
          // notes.
          it.setView(this)
        }

    binding.setViewModel(viewModel)

    // A saved page wins over the contract's selectedIndex, so after rotation on page 3 the pager
    // returns to page 3.
    currentPage = savedInstanceState?.getInt(KEY_CURRENT_PAGE) ?: viewModel.selectedIndex

    // build the view model of the current page first
    val fvm = viewModelFactory.create(PlayerProfile::class.java,
        viewModel.playerDetailsRouteList[currentPage])

    // load its data
    fvm.refresh()

    // The adapter starts with this single profile so one page can show before the rest are built.
    bindPagerItems(listOf(fvm))

    // The full list is built later, off the first frame; updateViewModelList checks that the
    // activity is still alive.
    binding.root.postDelayed({ updateViewModelList(fvm) }, 500)
  }

  override fun onDestroy() {
    super.onDestroy()
    // detach this activity from the cached view models
    (binding.pager.adapter as? PlayerDetailsListAdapter)?.currentList?.forEach {
      it.setView(null)
    }
    pagerScrollListener = null
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(KEY_CURRENT_PAGE, currentPage)
  }

  private fun refreshItemAt(page: Int) {
    findItemView(page)?.rebind()
  }

  // build view models for all routes, keeping the already loaded one at the current page
  private fun updateViewModelList(oriViewModel: PlayerProfile) {
    // The delayed post can run after destruction, when the binding and pager must not be touched.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
      return
    }

    val viewModels = viewModel.playerDetailsRouteList.map { pid ->
      viewModelFactory.create(PlayerProfile::class.java, pid)
    }.toMutableList().apply {
      // Swaps in the already refreshed profile, e.g. with five routes and currentPage 2, entries
      // 0, 1, 3 and 4 are new and entry 2 is the original; currentPage must be a valid index or
      // removeAt throws.
      removeAt(currentPage)
      add(currentPage, oriViewModel)
    }

    (binding.pager.adapter as PlayerDetailsListAdapter).submitList(viewModels)

    viewModels.forEach {
      it.setView(this)
    }
  }

  private fun setupSnapHelper(pager: PlayerDetailsRecyclerViewPager) {
    val helper: SnapHelper = PagerSnapHelper()
    helper.attachToRecyclerView(pager)
    pager.snapHelper = helper
    // The position is compared with currentPage before it is updated, so a snap from 2 to 3 calls
    // onRightClicked; a snap back to the same page calls neither but still refreshes.
    val listener = SnapPositionListener(helper) { position: Int ->
      if (position > currentPage) {
        viewModel.onRightClicked()
      } else if (position < currentPage) {
        viewModel.onLeftClicked()
      }
      findItemView(position)?.viewModel?.refresh()
      currentPage = position
      // Rebinding copies the page's profile into its async binding, which a new list may have left
      // without one.
      refreshItemAt(position)
    }
    pager.addOnScrollListener(listener)
    pagerScrollListener = listener
  }

  private fun bindPagerItems(items: List<PlayerProfile>) {
    binding.pager.apply {
      // Horizontal and not reversed, matching the snap helper's page-by-page scrolling.
      layoutManager = ExtraLayoutSpaceLinearLayoutManager(this@PlayerDetailsListActivity,
          LinearLayout.HORIZONTAL,
          false,
          1)
      adapter = PlayerDetailsListAdapter().apply {
        submitList(items)
      }
      setupSnapHelper(this)
    }
  }

  private fun findItemView(page: Int): PlayerDetailsItemView? {
    // Null when the page is not laid out or is not a player page view.
    return binding.pager.layoutManager?.findViewByPosition(page) as? PlayerDetailsItemView
  }

  companion object {
    private const val KEY_CURRENT_PAGE: String = "currentPage"
  }
}

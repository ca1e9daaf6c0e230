/*
 * Hosts one player page inside an ad-aware scroll view: the container binding is inflated at once,
 * and the bottom layout is inflated off the main thread and added to the item container once
 * ready. When that layout arrives it gets its own data binding, and the profile held by the
 * container binding is copied into it, then and on every rebind call. Scroll changes report which
 * sections of the bound layout are on screen to the profile, and the stats table bounds are
 * exposed for touch handling by the pager.
 */
package com.dordetro.app.playerdetails

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AdBannerBinding6 as AdBannerBinding
import app.databinding.ListContainerBinding
import com.dordetro.app.common.view.AdNestedScrollView
import core.R
import ui.statusbar.letBoth
import ui.statusbar.resDimen
import ui.statusbar.setHeight
import app.buttonlist.PlayerProfile
import app.buttonlist.PlayerSection

class PlayerDetailsItemView(context: Context, attrs: AttributeSet? = null)
  : AdNestedScrollView(context, attrs) {

  /**
   * Attached to this view at construction, so it exists before any profile is set.
   */
  private val layoutBinding: ListContainerBinding =
    ListContainerBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Stays null until the async inflation finishes, so every method that reads it returns early or
   * does nothing before then.
   */
  private var binding: AdBannerBinding? = null

  init {
    // Runs once before the first draw, when measuredHeight is known, so the header fills the view
    // height minus one margin.
    OneShotPreDrawListener.add(this) {
      layoutBinding.headerInclude.root.setHeight(measuredHeight - resDimen(R.dimen.margin_two))
    }

    AsyncLayoutInflater(context).inflate(R.layout.player_details_item_bottom, this,
        ::onInflated)
  }

  /**
   * Called on the main thread by AsyncLayoutInflater; the binding must be created before
   * bindViewModel can copy the profile into it.
   */
  private fun onInflated(view: View, rid: Int, parent: ViewGroup?) {
    layoutBinding.itemContainer.addView(view)

    // bind view and view model further.
    binding = DataBindingUtil.bind(view)
    bindViewModel()
    findBannerViews()
  }

  private fun bindViewModel() {
    // The lambda takes non-null types, so the profile is copied only once both the async binding
    // and the container's profile exist.
    letBoth(binding, layoutBinding.listViewModel) { vb: AdBannerBinding, vm: PlayerProfile ->
      vb.setViewModel(vm)
    }
  }

  fun rebind() {
    bindViewModel()
  }

  /**
   * Setting a profile only updates the container binding; the inflated bottom layout sees it after
   * the next rebind or inflation.
   */
  var viewModel: PlayerProfile?
    get() = layoutBinding.listViewModel
    set(profile) {
      layoutBinding.listViewModel = profile
    }

  /**
   * Gives screen coordinates of whichever stats table is shown, preferring the away table; an
   * empty Rect comes back before inflation.
   */
  fun getVisibleChildBounds(): Rect {
    val b = binding ?: return Rect()
    val v = if (b.details.awayStatsTable.visibility == View.VISIBLE) {
      b.details.awayStatsTable
    } else {
      b.details.homeStatsTable
    }
    val loc = IntArray(2)
    v.getLocationOnScreen(loc)
    return Rect(loc[0], loc[1], loc[0] + v.width, loc[1] + v.height)
  }

  private fun reportVisibleSections(visibleRect: Rect) {
    val b = binding ?: return

    reportSectionVisibility(b.body, visibleRect, b, PlayerSection.MAIN_ATTRIBUTES)
    reportSectionVisibility(b.footer, visibleRect, b, PlayerSection.SECONDARY_ATTRIBUTES)
    reportSectionVisibility(b.details, visibleRect, b, PlayerSection.CAREER_STATS)
    reportSectionVisibility(b.header, visibleRect, b, PlayerSection.BIO)
  }

  private fun reportSectionVisibility(
    visibleItem: ViewDataBinding,
    visibleRect: Rect,
    parentItem: AdBannerBinding,
    section: PlayerSection
  ) {
    // A section counts as seen when any part of its root is visible, and its attachSection is then
    // called on each scroll change.
    if (visibleItem.root.getLocalVisibleRect(visibleRect)) {
      parentItem.viewModel?.attachSection(section)
    }
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    val viewRect = Rect()
    // The hit rect is this view's frame in its parent's coordinates.
    this.getHitRect(viewRect)

    reportVisibleSections(viewRect)
  }
}

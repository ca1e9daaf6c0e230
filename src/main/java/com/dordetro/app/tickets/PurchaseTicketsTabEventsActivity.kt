package com.dordetro.app.tickets

import app.ui.tickets.PurchaseTicketsTabAdapter
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.AppModule
import app.R
import com.dordetro.app.BaseDeeplinkActivity
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.BaseScheduleBinding
import app.route.Route
import app.ui2.AdapterExtensionsKt
import navigation.getRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.eventcard.EventCardModel as PurchaseTicketsTabEventsView
import app.eventcard.EventListItem as PurchaseTicketsTabEventsViewModel
import app.scroll.RecyclerScrollHelper
import ui.statusbar.StatusBarHelper
import ui.statusbar.dp
import ui.statusbar.setHeight
import ui.statusbar.setPaddingTop
import tabs.TabsPropertyFields
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import kotlin.time.Duration.Companion.milliseconds

class PurchaseTicketsTabEventsActivity :
    BaseDeeplinkActivity<PurchaseTicketsTabEventsView>(), PurchaseTicketsTabEventsView {

    /**
     * Assigned in onCreate right after setContentView; viewBinding and the insets handler read it
     * through lateinit, so they must not run before that point.
     */
    private lateinit var binding: BaseScheduleBinding
    private lateinit var viewModel: PurchaseTicketsTabEventsViewModel
    /**
     * Holds the subscription to the first selected index and the subscription to the picker's
     * isHidden changes.
     */
    private val subscriptions = SubscriptionGroup()

    override val viewBinding get() = binding
    override val presenter get() = viewModel

    /**
     * The toolbar's height is set to the stable top inset, and the included toolbar content is
     * padded by that inset plus 16.dp so it sits below the status bar area.
     */
    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)
        binding.toolbar.setHeight(insets.stableInsetTop)
        binding.toolbarInclude.root.setPaddingTop(insets.stableInsetTop + 16.dp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Members are injected before super.onCreate runs, so the base class and the steps below
        // find them set.
        AppModule.getInstance().injectMembers(this)

        super.onCreate(savedInstanceState)

        StatusBarHelper.applyStatusBarStyle(window, false)

        // The view model, the toolbar binding and the list below are all wired to this binding, so
        // it must be inflated first.
        binding = DataBindingUtil.setContentView(this, R.layout.base_schedule)

        val component = viewModelFactory
        val data = getRoute()
        val viewModelLifecycle: Lifecycle? = lifecycle
        // The factory receives the component, the view model class, the activity lifecycle and the
        // route from getRoute(), so the view model is built for the route this activity was opened
        // with.
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(component, PurchaseTicketsTabEventsViewModel::class.java, viewModelLifecycle, data)
        )
        // The class's canonical name is the key, so a recreated activity gets the same holder back
        // from this activity's ViewModelStore.
        val key = PurchaseTicketsTabEventsViewModel::class.java.canonicalName ?: ""
        // With a lifecycle, the holder is bound to it before its view model is taken; without one,
        // a keyed holder supplies the view model.
        viewModel = if (viewModelLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as PurchaseTicketsTabEventsViewModel
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(viewModelLifecycle)
            holder.viewModel as PurchaseTicketsTabEventsViewModel
        }

        // The view is attached before the toolbar binding and setupEventsList, which read the view
        // model's picker and observable.
        viewModel.attachView(this)
        binding.setToolbarModel(viewModel)

        setupEventsList()
    }

    /** A promotional night's card (TicketsListPresenter.onPromotionAction) opens its page, as its link does. */
    override fun navigate(route: Route) = navigateToRoute(route)

    private fun setupEventsList() {

        val adapter = PurchaseTicketsTabAdapter(viewModel.promotionCategoriesPicker)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Once items are inserted, wait for the first selected index
        AdapterExtensionsKt.runOnNextItemInserted(adapter) {
            // first() takes a single value, so the scroll runs only once. Unless the picker
            // reports isHidden as true, the index is shifted by one for the row above the events,
            // e.g. index 3 becomes adapter position 4.
            viewModel.observable.first().subscribe(subscriptions) {

                // Scroll to the selected event on the first update
                val position = if (viewModel.promotionCategoriesPicker.isHidden() != true) (it as Int) + 1 else it as Int

                // The scroll waits for the next layout so the inserted items have positions, and
                // the listener removes itself at once so later layouts don't scroll again.
                binding.recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        // lifecycleScope cancels the delay and highlight if the activity is
                        // destroyed; the highlight starts 500 ms after scrollToItem returns.
                        lifecycleScope.launch {
                            RecyclerScrollHelper.scrollToItem(binding.recyclerView, position)
                            delay(500.milliseconds)
                            animateItemAt(position)
                        }
                    }
                })
            }

        }
        subscribeToHidden(adapter)
    }

    /**
     * Only a bound item has a view holder, so an item that isn't laid out isn't animated. With 100
     * ms runs, repeatCount 2 and REVERSE, alpha goes 1→0.2, 0.2→1, 1→0.2 over 300 ms, then the
     * view shows its own alpha again since fillAfter isn't set.
     */
    private fun animateItemAt(position: Int) {
        binding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
            val anim = AlphaAnimation(1.0f, 0.2f)
            anim.duration = 100L
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = 2
            anim.repeatMode = Animation.REVERSE
            it.startAnimation(anim)
        }
    }

    /**
     * Each isHidden change is delivered on the UI dispatch queue and re-submits the list to the
     * adapter.
     */
    private fun subscribeToHidden(adapter: PurchaseTicketsTabAdapter) {
        // Subscribe to when promotion categories get shown or hidden
        subscriptions.addSubscription(
            viewModel.promotionCategoriesPicker.observe(TabsPropertyFields.isHidden)
                .observeOn(uiThreadDispatchQueue)
                .subscribe { token, isHidden ->
                    updateEventsList(adapter, token, isHidden as Boolean)
                }
        )
    }

    /**
     * The view model's events are submitted only when they are a MutableList; otherwise null is
     * submitted.
     */
    private fun updateEventsList(
        adapter: PurchaseTicketsTabAdapter,
        cancellable: SCRATCHObservable.CancellableToken,
        isPromotionsHidden: Boolean
    ) {
        adapter.submitList(
            viewModel.events?.takeIf { it is MutableList<*> }
        )
    }
}

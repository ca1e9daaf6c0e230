package com.dordetro.app.gamedetails.seldeza

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.ListViewModel
import app.scoreboard2.GameCardsHolder
import app.databinding.SeldeZaBinding3
import app.model.state.TextModel
import app.resources.ResourceIdTable
import app.scoreboard2.GoalEvent
import app.scoreboard2.PlayerDetailCard
import app.seldeza.CardBackgroundDecoration
import app.seldeza.CardItemAnimator
import app.seldeza.GameDetailsSeldeZaAdapter
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import ui.tabs.PageAnimator
import ui.tabs.TabItem
import util.StringUtils

/**
 * Play-by-play tab: the card list with its fast scroller. Scrubbing the scroller to the bottom
 * asks the screen to collapse its app bar.
 */
class SeldeZaBindings(
    context: Context,
    private val tabViewModel: ListViewModel,
    private val collapseAppBar: () -> Unit
) : TabItem(), AppBarLayout.OnOffsetChangedListener {

    private val binding = DataBindingUtil.inflate<SeldeZaBinding3>(
        LayoutInflater.from(context), ResourceIdTable.GAME_DETAILS_PLAY_BY_PLAY_TAB, null, false
    )
    private val layoutManager = LinearLayoutManager(context)

    init {
        binding.setModel(tabViewModel)
        with(binding.recyclerView) {
            layoutManager = this@SeldeZaBindings.layoutManager
            adapter = GameDetailsSeldeZaAdapter()
            addItemDecoration(CardBackgroundDecoration(context))
            itemAnimator = CardItemAnimator(this)
            // The tab's view model hears of each card shown and hidden (question cards then follow the login state).
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                private val shownCards = HashMap<View, GameCardsHolder>()

                override fun onChildViewAttachedToWindow(view: View) {
                    row(view)?.let { shownCards[view] = it; tabViewModel.addCard(it) }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    shownCards.remove(view)?.let { tabViewModel.removeCard(it) }
                }
            })
            // The scroller's indicator follows the list's scroll position, from 0 at the top to 1
            // at the bottom.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
                    if (range > 0) {
                        binding.fastScrollerView.setIndicatorBias(recyclerView.computeVerticalScrollOffset().toFloat() / range)
                    }
                }
            })
        }
        binding.refreshLayout.setOnRefreshListener(RecyclerRefreshLayout.OnRefreshListener { tabViewModel.refresh() })
        binding.fastScrollerView.listener = object : GameDetailsSeldeZaFastScroller.ScrubListener {
            override fun onScrub(value: Float, coordinateY: Float) {
                scrollTo(value)
            }

            override fun onScrubEnd(value: Float) {
                scrollTo(value)
            }
        }
    }

    private fun row(view: View): GameCardsHolder? {
        val position = binding.recyclerView.getChildAdapterPosition(view)
        val adapter = binding.recyclerView.adapter as GameDetailsSeldeZaAdapter
        return if (position in 0 until adapter.itemCount) adapter.currentList[position] else null
    }

    /** Scrolls the list to the row at the given fraction of its length. */
    private fun scrollTo(value: Float) {
        val count = binding.recyclerView.adapter?.itemCount ?: 0
        if (count == 0) return
        layoutManager.scrollToPositionWithOffset(((count - 1) * value.coerceIn(0f, 1f)).toInt(), 0)
        if (value >= 1f) {
            collapseAppBar()
        }
    }

    /**
     * While the app bar is expanded the tab's bottom lies below the screen, so the scroller keeps
     * its track above it by that distance.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        with(binding.fastScrollerView) {
            setPadding(paddingLeft, paddingTop, paddingRight, appBarLayout.totalScrollRange + verticalOffset)
        }
    }

    override fun createView(): View = binding.root
    override fun getPageAnimator(): PageAnimator? = null
    override fun getTitle2(): String = StringUtils.nullToEmpty(tabViewModel.title.text)

    override fun refresh() {
        tabViewModel.refresh()
    }

    /**
     * Binding adapters for the play-by-play cards.
     */
    companion object {
        /**
         * Shows a player card's duration and description on one line, e.g. "2 MIN TRIPPING".
         */
        @JvmStatic
        fun bindItemLabel(view: TextView, item: PlayerDetailCard?) {
            view.text = if (item == null) "" else join(item.duration, item.description)
        }

        /**
         * Shows a goal's period time and play strength on one line; a null goal clears the text.
         */
        @JvmStatic
        fun bindEvent(view: TextView, event: GoalEvent?) {
            view.text = if (event == null) "" else join(event.periodTime, event.playStrength)
        }

        private fun join(vararg parts: TextModel?): String =
            parts.mapNotNull { it?.text }.filter { it.isNotBlank() }.joinToString(" ")
    }
}

/*
 * Turns a list of GameCardsHolder rows into play-by-play cards, choosing each layout from the
 * row's PlayEventType. The view type is the enum ordinal, which is mapped back to a layout when a
 * holder is created. Binding then puts the card of that same type into the layout's viewModel
 * variable. ListAdapter compares submitted lists through CardDiff, so only changed rows are
 * rebound. Each holder keeps its current row and a vertical slide offset, so the row's drawn
 * position can be read while it animates.
 */
package app.seldeza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.scoreboard2.GameCardsHolder
import app.scoreboard2.PlayEventType

/**
 * Play-by-play rows: one layout per PlayEventType, bound to the card of that type. The holders
 * tell CardBackgroundDecoration and CardItemAnimator the row's type, card and bounds.
 */
class GameDetailsSeldeZaAdapter : ListAdapter<GameCardsHolder, GameDetailsSeldeZaAdapter.SeldeZaViewHolder>(CardDiff) {

    /**
     * The ordinal is the view type, so rows of the same PlayEventType reuse each other's holders;
     * onCreateViewHolder reads it back with values()[viewType].
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeldeZaViewHolder {
        // Both this when and viewModel() are expressions over PlayEventType, so the compiler
        // requires a branch for every constant; a new type needs a layout here and a card there.
        val layout = when (PlayEventType.values()[viewType]) {
            PlayEventType.ACTION -> R.layout.game_details_play_by_play_action_item
            PlayEventType.PENALTY -> R.layout.game_details_play_by_play_penalty_item
            PlayEventType.GOAL -> R.layout.game_details_play_by_play_goal_item
            PlayEventType.SHOOTOUT -> R.layout.game_details_play_by_play_shootout_item
            PlayEventType.STOPPAGE -> R.layout.game_details_play_by_play_stoppage_item
            PlayEventType.PERIOD_START -> R.layout.game_details_play_by_play_period_start_item
            PlayEventType.CUSTOM -> R.layout.game_details_play_by_play_custom_item
            PlayEventType.QUESTION -> R.layout.game_details_play_by_play_question_item
            PlayEventType.EMPTY -> R.layout.game_details_play_by_play_empty_item
            PlayEventType.AD -> R.layout.game_details_play_by_play_ad
            PlayEventType.PREDICTOR_STATS -> R.layout.game_details_play_by_play_predictor_stats_item
            PlayEventType.POST_GAME_QUIZ -> R.layout.feed_post_game_quiz_item
            PlayEventType.ON_THE_FLY -> R.layout.on_the_fly_challenge_card
        }
        // attachToParent is false because the RecyclerView adds the item view itself; the generic
        // ViewDataBinding is used since each layout has its own generated binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)
        return SeldeZaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeldeZaViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class SeldeZaViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind; calling cardType or viewModel before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var row: GameCardsHolder
        private var animationOffset = 0

        fun bind(item: GameCardsHolder) {
            row = item
            // Every layout names its variable viewModel, so one BR id serves all types; a null
            // card for the row's type is set as null.
            binding.setVariable(app.databinding.BR.viewModel, viewModel())
            // Applies the bindings now rather than on the next frame, so the row is measured with
            // its new content.
            binding.executePendingBindings()
        }

        fun cardType(): PlayEventType = row.type

        /** The card of the row's type, the one its layout binds. */
        fun viewModel(): Any? = when (row.type) {
            PlayEventType.ACTION -> row.actionCard
            PlayEventType.PENALTY -> row.penaltyCard
            PlayEventType.GOAL -> row.goalCard
            PlayEventType.SHOOTOUT -> row.shootoutCard
            PlayEventType.STOPPAGE -> row.stoppageCard
            PlayEventType.PERIOD_START -> row.periodStartCard
            PlayEventType.CUSTOM -> row.customCard
            PlayEventType.QUESTION -> row.questionCard
            PlayEventType.EMPTY -> row.emptyCard
            PlayEventType.AD -> row.ad
            PlayEventType.PREDICTOR_STATS -> row.predictorStats
            PlayEventType.POST_GAME_QUIZ -> row.postGameCard
            PlayEventType.ON_THE_FLY -> row.onTheFlyChallengeCard
        }

        /** Moves the row down by the given pixels while it slides in. */
        fun setAnimationOffset(offset: Int) {
            animationOffset = offset
            itemView.translationY = offset.toFloat()
        }

        /**
         * translationY moves the drawing without changing top or bottom, so the offset is added
         * back: top 100 with offset 40 gives 140.
         */
        fun topY(): Int = itemView.top + animationOffset

        fun bottomY(): Int = itemView.bottom + animationOffset
    }

    private object CardDiff : DiffUtil.ItemCallback<GameCardsHolder>() {
        /**
         * isSameAs decides identity, so a row whose contents changed is rebound in place rather
         * than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: GameCardsHolder, newItem: GameCardsHolder) = oldItem.isSameAs(newItem)

        /**
         * Contents are compared with equals, so a row is rebound only when its holder's equals
         * reports a difference.
         */
        override fun areContentsTheSame(oldItem: GameCardsHolder, newItem: GameCardsHolder) = oldItem == newItem
    }
}

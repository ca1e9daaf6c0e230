/*
 * Turns a list of FeedItem values into RecyclerView rows for a feed tab, with one view holder
 * class for each kind of card. getItemViewType maps each item to an integer, and
 * onCreateViewHolder maps that same integer back to a factory that inflates the matching binding.
 * onBindViewHolder then picks which field of the item to bind by checking the holder's class.
 * Video playback comes from BaseVideoAdapter, and this class forwards its prepare and release
 * hooks to the two callbacks given to the constructor. Attaching a row reports its item to
 * FeedTabViewModel, and custom cards follow changes to the item's properties through the shared
 * SubscriptionManager.
 */
package com.dordetro.app.feed

import schedulers.AppSchedulers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.challenges.predictor.PredictorStatsProgress
import com.dordetro.app.common.video.BaseVideoAdapter
import com.dordetro.app.common.view.CommonAdBannerView
import com.google.android.exoplayer2.ui.PlayerView
import com.dralanor.coffeeshop.extensions.marginStart
import com.dralanor.coffeeshop.extensions.marginTop
import com.dralanor.scratch.core.event.EventCallback
import com.dralanor.scratch.core.event.SubscriptionManager
import com.montrealcanadiens.Dordetro.R
import util.DimenUtils
import util.DpUtils
import videoplayer.BaseVideoViewHolder
import app.audio.AudioFocusManager as VideoStateCache
import feedmodel.FeedItem
import feedmodel.FeedItemType
import feedmodel.FeedTabViewModel
import databinding.ArticleBinding
import databinding.BellCentreLinksBinding
import databinding.BingoBinding
import databinding.CollapsedGameBinding
import databinding.CustomBinding
import databinding.DailyQuizBinding
import databinding.DailyViewingBinding
import databinding.DossierBinding
import databinding.GameBinding
import databinding.OnTheFlyBinding
import databinding.PostGameQuizBinding
import databinding.PredictorBinding
import databinding.RendezVousQuizBinding
import databinding.SmallCustomBinding
import databinding.SponsorBinding
import databinding.SurpriseQuizBinding
import databinding.SurveyQuizBinding
import databinding.VideoBinding
import adbanner.AdBannerViewHolder
import videomodel.VideoPlayable
import articles.Article
import custommodel.CustomItem
import custommodel.CustomType
import custommodel.CustomProperties
import sponsors.Sponsor
import dailyquiz.DailyQuiz
import postgamequiz.PostGameQuiz
import punctualquiz.PunctualQuizType
import punctualquiz.SurpriseQuiz
import punctualquiz.SurveyQuiz
import punctualquiz.RendezVousQuiz
import onthefly.OnTheFlyChallenge
import predictor.PredictorChallenge
import collapsedgame.CollapsedGame
import games.Game
import bingo.Bingo
import quickactions.BellCentreQuickActions
import dossier.DossierViewHolder
import images.Properties

/**
 * The RecyclerView, SubscriptionManager and video state cache go straight to BaseVideoAdapter,
 * together with the view model's videoPlaybackConfig. The SubscriptionManager is also kept here so
 * that CustomViewHolder can register its own subscriptions with it.
 */
class FeedAdapter
    (
    recyclerView: RecyclerView,
    private val subscriptionManager: SubscriptionManager,
    private val feedTabViewModel: FeedTabViewModel,
    videoStateCache: VideoStateCache,
    private val onVideoStarted: () -> Unit,
    private val onVideoStopped: () -> Unit
) : BaseVideoAdapter<FeedItem>(
    recyclerView,
    subscriptionManager,
    feedTabViewModel.videoPlaybackConfig,
    videoStateCache
) {

    // Runs once at construction, before any holder exists. It turns off autoplay, sound and
    // visible controls in the base adapter, so every feed video starts in that state.
    init {
        setAutoPlayEnabled(false)
        setSoundEnabled(false)
        setControlsVisible(false)
    }

    // The banner view is built in code rather than inflated. Delayed loading is switched on at
    // creation, so each recycled holder keeps the setting.
    private fun createAdBannerViewHolder(parent: ViewGroup): AdBannerViewHolder {
        val view = CommonAdBannerView(parent.context)
        view.setDelayLoading(true)
        return AdBannerViewHolder(view)
    }

    private fun createArticleViewHolder(parent: ViewGroup): ArticleViewHolder {
        val binding = ArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    // The start margin is applied once when the holder is created, not on every bind, so it holds
    // for every item this holder later shows.
    private fun createBellCentreLinksViewHolder(parent: ViewGroup): BellCentreLinksViewHolder {
        val binding = BellCentreLinksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.apply {
            marginStart = DimenUtils.getPixels(parent.context, R.dimen.news_feed_card_margin)
        }
        return BellCentreLinksViewHolder(binding)
    }

    private fun createBingoViewHolder(parent: ViewGroup): BingoViewHolder {
        val binding = BingoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BingoViewHolder(binding)
    }

    private fun createCollapsedGameViewHolder(parent: ViewGroup): CollapsedGameViewHolder {
        val binding = CollapsedGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollapsedGameViewHolder(binding)
    }

    private fun createDailyQuizViewHolder(parent: ViewGroup): DailyQuizViewHolder {
        val binding = DailyQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyQuizViewHolder(binding)
    }

    private fun createCustomViewHolder(parent: ViewGroup): CustomViewHolder {
        val binding = CustomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding)
    }

    private fun createGameViewHolder(parent: ViewGroup): GameViewHolder {
        val binding = GameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameViewHolder(binding)
    }

    // Uses the same one-time start margin as the Bell Centre links card.
    private fun createOnTheFlyViewHolder(parent: ViewGroup): OnTheFlyViewHolder {
        val binding = OnTheFlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.apply {
            marginStart = DimenUtils.getPixels(parent.context, R.dimen.news_feed_card_margin)
        }
        return OnTheFlyViewHolder(binding)
    }

    private fun createPostGameQuizViewHolder(parent: ViewGroup): PostGameQuizViewHolder {
        val binding = PostGameQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostGameQuizViewHolder(binding)
    }

    // Connects the progress view to the away and home team views inside the same layout. The safe
    // call skips the wiring when the layout has no view with the progress id.
    private fun createPredictorViewHolder(parent: ViewGroup): PredictorViewHolder {
        val binding = PredictorBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.root.findViewById<PredictorStatsProgress>(R.id.progress)?.apply {
            setAwayTeamProgressListener(binding.root.findViewById(R.id.awayTeam))
            setHomeTeamProgressListener(binding.root.findViewById(R.id.homeTeam))
        }

        return PredictorViewHolder(binding)
    }

    private fun createRendezVousQuizViewHolder(parent: ViewGroup): RendezVousQuizViewHolder {
        val binding = RendezVousQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RendezVousQuizViewHolder(binding)
    }

    private fun createSmallCustomViewHolder(parent: ViewGroup): SmallCustomViewHolder {
        val binding = SmallCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmallCustomViewHolder(binding)
    }

    private fun createSponsorViewHolder(parent: ViewGroup): SponsorViewHolder {
        val binding = SponsorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SponsorViewHolder(binding)
    }

    private fun createSurpriseQuizViewHolder(parent: ViewGroup): SurpriseQuizViewHolder {
        val binding = SurpriseQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurpriseQuizViewHolder(binding)
    }

    private fun createSurveyQuizViewHolder(parent: ViewGroup): SurveyQuizViewHolder {
        val binding = SurveyQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurveyQuizViewHolder(binding)
    }

    private fun createDossierViewHolder(parent: ViewGroup): DossierViewHolder {
        val binding = DossierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DossierViewHolder(binding)
    }

    // DAILY_VIEWING items use the DailyViewingBinding layout but are wrapped in EvneRexViewHolder,
    // and onBindViewHolder feeds them the item's evneRex field.
    private fun createEvneRexViewHolder(parent: ViewGroup): EvneRexViewHolder {
        val binding = DailyViewingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EvneRexViewHolder(binding)
    }

    // initPlayer runs once per created holder, so a holder that is recycled for another video
    // reuses the player set up here.
    private fun createVideoViewHolder(parent: ViewGroup): VideoViewHolder {
        val binding = VideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding).apply {
            initPlayer()
        }
    }

    // Calls super first, so the base adapter has prepared playback before the host hears that a
    // video started.
    override fun onPrepare() {
        super.onPrepare()
        onVideoStarted()
    }

    // Same order as onPrepare: the base adapter releases first, and only then does the host hear
    // that the video stopped.
    override fun onRelease() {
        super.onRelease()
        onVideoStopped()
    }

    // The number returned here is the same key onCreateViewHolder switches on. A new kind of card
    // needs matching entries in this method, in onCreateViewHolder and in onBindViewHolder.
    override fun getItemViewType(position: Int): Int {
        // A NO_POSITION request is returned unchanged, without reading the list.
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        val feedItem = getItem(position)

        // Punctual quizzes and small custom items use view types outside the FeedItemType ordinals
        return if (feedItem.type == FeedItemType.PUNCTUAL) {
            // The when is used as a value over an enum, so it must cover every PunctualQuizType.
            // Adding a constant to that enum will not compile until it gets a view type here. For
            // example, a SURPRISE quiz yields 1001, which onCreateViewHolder turns into a
            // SurpriseQuizViewHolder.
            when (feedItem.punctualQuiz.type) {
                PunctualQuizType.SURPRISE -> 1001
                PunctualQuizType.RENDEZ_VOUS -> 1000
                PunctualQuizType.SURVEY -> 1002
            }
        } else if (feedItem.type == FeedItemType.CUSTOM) {
            // Only SMALL custom items get their own type, 1003, which leads to
            // SmallCustomViewHolder. Every other custom type keeps the CUSTOM ordinal and shares
            // CustomViewHolder, which adjusts its layout by type.
            when (feedItem.custom.type) {
                CustomType.SMALL -> 1003
                else -> feedItem.type.ordinal
            }
        } else {
            feedItem.type.ordinal
        }
    }

    // The branch is chosen by the holder's class, not by the view type. Each holder therefore
    // reads only the item field that matches its kind, such as article for ArticleViewHolder or
    // punctualQuiz.survey for SurveyQuizViewHolder. Video items are bound only when their video is
    // a VideoPlayable, and ad items only when adData is not null. Otherwise nothing is bound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).also {
            when (holder) {
                is ArticleViewHolder -> holder.bindArticle(it.article)
                is VideoViewHolder -> (it.video as? VideoPlayable)?.let { videoPlayable ->
                    holder.bindVideo(videoPlayable)
                }
                is CustomViewHolder -> holder.bindCustom(it.custom)
                is SmallCustomViewHolder -> holder.bindCustom(it.custom)
                is DossierViewHolder -> holder.bindDossier(it.dossier)
                is SponsorViewHolder -> holder.bindSponsor(it.sponsor)
                is AdBannerViewHolder -> it.adData?.let { adData ->
                    holder.bindAd(adData)
                }
                is GameViewHolder -> holder.bindGame(it.game)
                is CollapsedGameViewHolder -> holder.bindCollapsedGame(it.collapsedGame)
                is DailyQuizViewHolder -> holder.bindDailyQuiz(it.dailyQuiz)
                is PostGameQuizViewHolder -> holder.bindChallengeCard(it.postGameQuiz)
                is BingoViewHolder -> holder.bindBingo(it.bingo)
                is PredictorViewHolder -> holder.bindChallengeCard(it.predictor)
                is SurpriseQuizViewHolder -> holder.bindSurpriseQuiz(it.punctualQuiz.surprise)
                is SurveyQuizPlaceholderViewHolder -> holder.bindSurveyQuiz(it.punctualQuiz.survey)
                is RendezVousQuizViewHolder -> holder.bindRendezVousQuiz(it.punctualQuiz.rendezVous)
                is SurveyQuizViewHolder -> holder.bindSurvey(it.punctualQuiz.survey)
                is EvneRexViewHolder -> holder.bindEvneRex(it.evneRex)
                is OnTheFlyViewHolder -> holder.bindOnTheFlyChallenge(it.onTheFlyChallenge)
                is BellCentreLinksViewHolder -> holder.bindQuickActions(it.bellCenterQuickActions)
            }
        }
    }

    // Every integer that getItemViewType can return has a branch here. Ordinals and the constants
    // 1000 to 1003 both appear, so the constants must never equal an ordinal in use. Any other
    // value throws a RuntimeException, and so does the NO_POSITION value passed through by
    // getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FeedItemType.ARTICLE.ordinal -> createArticleViewHolder(parent)
            FeedItemType.VIDEO.ordinal -> createVideoViewHolder(parent)
            FeedItemType.CUSTOM.ordinal -> createCustomViewHolder(parent)
            1003 -> createSmallCustomViewHolder(parent)
            FeedItemType.SPONSOR.ordinal -> createSponsorViewHolder(parent)
            FeedItemType.AD.ordinal -> createAdBannerViewHolder(parent)
            FeedItemType.DOSSIER.ordinal -> createDossierViewHolder(parent)
            FeedItemType.GAME.ordinal -> createGameViewHolder(parent)
            FeedItemType.COLLAPSED_GAME.ordinal -> createCollapsedGameViewHolder(parent)
            FeedItemType.DAILY_QUIZ.ordinal -> createDailyQuizViewHolder(parent)
            FeedItemType.BINGO.ordinal -> createBingoViewHolder(parent)
            FeedItemType.PREDICTOR.ordinal -> createPredictorViewHolder(parent)
            FeedItemType.POST_GAME_QUIZ.ordinal -> createPostGameQuizViewHolder(parent)
            FeedItemType.DAILY_VIEWING.ordinal -> createEvneRexViewHolder(parent)
            FeedItemType.ON_THE_FLY.ordinal -> createOnTheFlyViewHolder(parent)
            FeedItemType.BELL_CENTRE_LINKS.ordinal -> createBellCentreLinksViewHolder(parent)
            1000 -> createRendezVousQuizViewHolder(parent)
            1001 -> createSurpriseQuizViewHolder(parent)
            1002 -> createSurveyQuizViewHolder(parent)
            else -> throw RuntimeException("FeedAdapter onCreateViewHolder invalid view type")
        }
    }

    // The base class handles attachment first. After that, the view model is told which item
    // became visible.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be NO_POSITION (-1) while the adapter's data is changing. The bounds
        // check keeps getItem from being called with -1 or with an index past the end of
        // currentList.
        if (holder.adapterPosition >= 0 && holder.adapterPosition < currentList.size) {
            val feedItem = getItem(holder.adapterPosition)
            feedTabViewModel.onItemAttached(feedItem)
        }
    }

    // Like the other simple holders below, it passes the model to the binding and then calls
    // executePendingBindings. Calling executePendingBindings makes the views show the new item at
    // once, not on the next frame, so a recycled row never shows the previous item's values.
    inner class SurveyQuizViewHolder(private val binding: SurveyQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindSurvey(survey: SurveyQuiz) {
            binding.setVariable(5, survey)
            binding.executePendingBindings()
        }
    }

    inner class RendezVousQuizViewHolder(private val binding: RendezVousQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindRendezVousQuiz(rendezvousQuiz: RendezVousQuiz) {
            binding.setVariable(5, rendezvousQuiz)
            binding.executePendingBindings()
        }
    }

    inner class SurveyQuizPlaceholderViewHolder protected constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private lateinit var binding: SurveyQuizBinding
        fun bindSurveyQuiz(surveyQuiz: SurveyQuiz) {
            binding.setVariable(5, surveyQuiz)
            binding.executePendingBindings()
        }
    }

    inner class SurpriseQuizViewHolder(private val binding: SurpriseQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindSurpriseQuiz(surpriseQuiz: SurpriseQuiz) {
            binding.setVariable(5, surpriseQuiz)
            binding.executePendingBindings()
        }
    }

    inner class ArticleViewHolder(private val binding: ArticleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindArticle(article: Article) {
            binding.setVariable(5, article)
            binding.executePendingBindings()
        }
    }

    // Hands the base video holder the views it drives from this layout: the player view, the play
    // and mute buttons, and the VideoPlayable held by the binding. Those values are read from the
    // binding each time, so they always match the last bind.
    inner class VideoViewHolder(private val binding: VideoBinding) : BaseVideoViewHolder(binding, this@FeedAdapter) {
        override val videoPlayable: VideoPlayable?
            get() = binding.videoPlayable
        override val playerView: PlayerView
            get() = binding.videoPlayer
        override val playButton: ImageView
            get() = binding.feedPlayButton
        override val muteButton: ImageView
            get() = binding.feedMuteButton
    }

    // Besides the plain data binding, this holder reshapes its layout from the item's image
    // visibility and custom type. It does so through subscriptions that outlive a single bind.
    inner class CustomViewHolder(private val binding: CustomBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the item this holder currently shows. The subscription callbacks compare against
         * it so they can ignore events from items this holder showed before it was recycled.
         */
        private var boundCustom: CustomItem? = null
        fun bindCustom(custom: CustomItem) {
            binding.setVariable(5, custom)
            binding.executePendingBindings()

            // Uses an identity check, so binding the same CustomItem instance again does not add a
            // second pair of subscriptions. A different instance, even one that is equal,
            // subscribes again.
            if (boundCustom !== custom) {
                boundCustom = custom
                bindImageLayout(custom, binding)
            }
        }

        private fun bindImageLayout(custom: CustomItem, binding: CustomBinding) {
            // Each event comes back on the main thread, so the callback can change views directly.
            // The subscription is registered with the adapter-wide SubscriptionManager, not with
            // this holder.
            custom.image.observe(Properties.isHidden)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(subscriptionManager, object : EventCallback<Boolean?>() {
                    override fun onEvent(isHidden: Boolean?) {
                        // Suppose a holder first shows item A and is then rebound to item B.
                        // Events from A's subscription still arrive, but boundCustom is now B, so
                        // they return here without touching the views.
                        if (boundCustom !== custom) return
                        isHidden?.let {
                            binding.topSpace.apply {
                                // A hidden image removes the top spacing entirely; otherwise the
                                // spacer gets a 16 dp top margin. A null event leaves the margin
                                // as it was.
                                marginTop = if (it) 0 else DpUtils.toPx(16)
                            }
                        }
                    }
                })

            // This reacts to the custom type both now and whenever it changes later. The same
            // stale-item guard applies as in the image callback.
            custom.observe(CustomProperties.type)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(subscriptionManager, object : EventCallback<CustomType>() {
                    override fun onEvent(type: CustomType?) {
                        if (boundCustom !== custom) return
                        type?.let { customType ->
                            if (customType != CustomType.SMALL) {
                                // The cast is a safe cast, so the aspect ratio changes only when
                                // the image container sits in a ConstraintLayout. A LARGE item
                                // gets 100:85, and every other non-SMALL type gets 9:5.
                                binding.imageContainer.updateLayoutParams {
                                    (this as? ConstraintLayout.LayoutParams)?.apply {
                                        dimensionRatio = when (customType) {
                                            CustomType.LARGE -> "100:85"
                                            else -> "9:5"
                                        }
                                    }
                                }

                                binding.logo.apply {
                                    // The logo is square. A LARGE item uses 100 dp per side, and
                                    // any other non-SMALL type uses 85 dp, converted to pixels for
                                    // the layout params.
                                    val size = when (customType) {
                                        CustomType.LARGE -> 100
                                        else -> 85
                                    }

                                    updateLayoutParams {
                                        width = DpUtils.toPx(size)
                                        height = DpUtils.toPx(size)
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    // Reached through view type 1003. It only binds data and does none of the image or type-driven
    // layout work that CustomViewHolder does.
    inner class SmallCustomViewHolder(private val binding: SmallCustomBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCustom(custom: CustomItem) {
            binding.setVariable(5, custom)
            binding.executePendingBindings()
        }
    }

    // Binds the item's game field for full GAME cards. COLLAPSED_GAME items come from a separate
    // field and use CollapsedGameViewHolder below.
    inner class GameViewHolder(private val binding: GameBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindGame(game: Game) {
            binding.setVariable(5, game)
            binding.executePendingBindings()
        }
    }

    inner class CollapsedGameViewHolder(private val binding: CollapsedGameBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCollapsedGame(game: CollapsedGame) {
            binding.setVariable(5, game)
            binding.executePendingBindings()
        }
    }

    inner class SponsorViewHolder(private val binding: SponsorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindSponsor(sponsor: Sponsor) {
            binding.setVariable(5, sponsor)
            binding.executePendingBindings()
        }
    }

    inner class DailyQuizViewHolder(private val binding: DailyQuizBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindDailyQuiz(dailyQuiz: DailyQuiz) {
            binding.setVariable(5, dailyQuiz)
            binding.executePendingBindings()
        }
    }

    // Reached through the POST_GAME_QUIZ ordinal. It is bound from the item's postGameQuiz field
    // through bindChallengeCard, the same method name PredictorViewHolder uses.
    inner class PostGameQuizViewHolder(private val binding: PostGameQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindChallengeCard(challengeCard: PostGameQuiz) {
            binding.setVariable(5, challengeCard)
            binding.executePendingBindings()
        }
    }

    inner class BingoViewHolder(private val binding: BingoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBingo(bingo: Bingo) {
            binding.setVariable(5, bingo)
            binding.executePendingBindings()
        }
    }

    // Gets its view from createPredictorViewHolder, where the progress view was already wired to
    // the team views. Binding here only supplies the challenge data.
    inner class PredictorViewHolder(private val binding: PredictorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindChallengeCard(challengeCard: PredictorChallenge) {
            binding.setVariable(5, challengeCard)
            binding.executePendingBindings()
        }
    }

    // Bound from the item's onTheFlyChallenge field. Its root view carries the start margin set in
    // createOnTheFlyViewHolder.
    inner class OnTheFlyViewHolder(private val binding: OnTheFlyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindOnTheFlyChallenge(bingo: OnTheFlyChallenge) {
            binding.setVariable(5, bingo)
            binding.executePendingBindings()
        }
    }

    // Bound from the item's bellCenterQuickActions field. Like the on-the-fly card, its root view
    // got its start margin once, at creation.
    inner class BellCentreLinksViewHolder(private val binding: BellCentreLinksBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindQuickActions(bingo: BellCentreQuickActions) {
            binding.setVariable(5, bingo)
            binding.executePendingBindings()
        }
    }
}

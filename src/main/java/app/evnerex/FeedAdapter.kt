/*
 * Feeds a RecyclerView of mixed feed cards. Each FeedItem is mapped to an integer view type from
 * its type and, for some types, its sub-kind. A data-binding view holder is built for that view
 * type, and on bind the matching part of the item is handed to the holder. Plain FeedItemType
 * ordinals serve most types, while codes 1000 to 1005 stand for sub-kinds that need their own
 * layout, so getItemViewType and onCreateViewHolder must stay in step. Video playback comes from
 * the VideoListAdapter base, every submitted list is also pushed to itemsObservable, and custom
 * cards keep per-item image subscriptions inside the shared subscriptionManager.
 */
package app.evnerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewHolder
import app.audio.AudioFocusManager
import app.audio.BaseVideoViewHolder
import app.audio.VideoListAdapter
import app.detail.QuickActionsCard
import app.feed.game.GameFeedItem
import app.feed2.FeedKind
import app.feed2.Jumbotron
import app.feed2.QuizState
import app.feed2.RendezvousViewModel
import app.feed3.FeedItem
import app.feed3.FeedItemType
import app.feed3.FeedViewState
import app.model.CardContent
import app.model.game.GameFeedCard
import model.item.ImageItem
import app.model.quiz.BlurViewModel
import app.model.quiz.ChallengeSize
import app.databinding.FourImageBinding
import app.databinding.FrameBinding
import app.databinding.HeaderBinding
import app.databinding.HeaderFooterBinding
import app.databinding.InflatedBinding2
import app.databinding.ItemContentBinding2
import app.databinding.ItemLayoutBinding
import app.databinding.LinearLayoutBinding
import app.databinding.ListBinding
import app.databinding.BlurredImageBinding
import app.databinding.LoadingButtonLayoutBinding
import app.databinding.SeldeZaItemBinding2
import app.databinding.PlayerControlsBinding
import app.databinding.PlayerOverlayBinding
import app.databinding.PredictorLayoutBinding
import app.databinding.SimpleFragmentBinding
import app.databinding.TextImageBinding
import app.databinding.TitleBinding
import app.resources.ResourceIdGroupFive
import app.resources.ResourceIdGroupSix
import app.resources.ResourceIdGroupTwo
import app.video.VideoFeedView
import article.ArticleItem
import bindable.get
import eightbitlab.com.blurview.RenderScriptBlur
import content.ContentKeys
import app.graph.GraphSize as ContentSize
import content.ContentViewModel
import com.dordetro.app.challenges.predictor.PredictorStatsProgress
import com.dordetro.app.challenges.predictor.PredictorWinnerTeam
import com.dordetro.app.common.view.CommonAdBannerView
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.Observables
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import eightbitlab.com.blurview.BlurView
import feed.gamecard.GameFeedItemModel
import predictor.PredictorItem
import feed.FeedItem as SponsorItem
import app.operation.MainThreadOperationQueue
import ui.statusbar.ContextUtils
import ui.statusbar.dp
import ui.statusbar.setMarginTop
import ui.statusbar.setMarginsHorizontal

/**
 * The RecyclerView, the view state's playback config and videoStateCache go straight to the
 * VideoListAdapter base. subscriptionManager is also kept here because CustomViewHolder registers
 * its image subscriptions in it. feedTabViewModel receives each item whose view gets attached.
 */
class FeedAdapter(
        recyclerView: RecyclerView,
        private val subscriptionManager: SubscriptionGroup,
        private val feedTabViewModel: FeedViewState,
        videoStateCache: AudioFocusManager,
        private val onVideoStarted: () -> Unit,
        private val onVideoStopped: () -> Unit)
    : VideoListAdapter<FeedItem?>(recyclerView, subscriptionManager, feedTabViewModel.videoPlaybackConfig, videoStateCache) {

    private companion object

    /**
     * Emits every list passed to submitList, including null, and only this class writes to it.
     */
    private val itemsSubject = Observables.newSubject<List<FeedItem?>?>()

    /**
     * Read-only view of itemsSubject for outside subscribers.
     */
    val itemsObservable: SCRATCHObservable<List<FeedItem?>?> = itemsSubject

    /**
     * Runs after the base constructor, so these three base features are already off before any
     * holder is created or bound.
     */
    init {
        setAutoFocusEnabled(false)
        setAutoPlayEnabled(false)
        setTrackingEnabled(false)
    }

    /**
     * The base class handles the release first, and only then is the onVideoStarted callback given
     * to the constructor invoked.
     */
    override fun onVideoReleased() {
        super.onVideoReleased()
        onVideoStarted()
    }

    /**
     * The base class reacts to the loss of focus first, and only then does the onVideoStopped
     * callback run.
     */
    override fun onFocusLost() {
        super.onFocusLost()
        onVideoStopped()
    }

    /**
     * Worked example: a DAILY_QUIZ item of ChallengeSize.LARGE returns 1005, which
     * onCreateViewHolder turns into a daily quiz holder on LoadingButtonLayoutBinding. A CUSTOM
     * item of any size but SMALL returns CUSTOM.ordinal. The codes 1000 to 1005 stay distinct from
     * ordinals only while FeedItemType has fewer than 1000 entries.
     */
    override fun getItemViewType(position: Int): Int {
        // NO_POSITION yields -1, which matches no branch of onCreateViewHolder.
        if (position == RecyclerView.NO_POSITION) return -1
        // The cast is non-nullable, so the item at a real position must not be null.
        val feedItem: FeedItem = getItem(position) as FeedItem
        return when (feedItem.getType()) {
            // Punctual items never return PUNCTUAL.ordinal; each FeedKind gets its own code, and
            // since this when has no else it must cover every FeedKind.
            FeedItemType.PUNCTUAL -> when (feedItem.getPunctualQuiz().getType()) {
                FeedKind.SURPRISE -> 1001
                FeedKind.RENDEZ_VOUS -> 1000
                FeedKind.SURVEY -> 1002
            }
            // Only SMALL custom content gets its own code, 1003; every other size shares
            // CUSTOM.ordinal and the larger custom layout.
            FeedItemType.CUSTOM -> when (feedItem.getCustom().getType()) {
                ContentSize.SMALL -> 1003
                else -> feedItem.getType().ordinal
            }
            // Both sizes have codes of their own, so DAILY_QUIZ.ordinal is never returned, and
            // onCreateViewHolder has no branch for it.
            FeedItemType.DAILY_QUIZ -> when (feedItem.getDailyQuiz().getType()) {
                ChallengeSize.SMALL -> 1004
                ChallengeSize.LARGE -> 1005
            }
            else -> feedItem.getType().ordinal
        }
    }

    /**
     * Dispatch goes by holder class rather than by view type, and each holder reads only its own
     * part of the item. The when has no else, so a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: FeedItem = getItem(position) as FeedItem
        when {
            holder is ArticleViewHolder -> holder.bind(item.getArticle())
            // If the video is null or not a VideoFeedView, bind is not called for this position.
            holder is VideoViewHolder -> (item.getVideo() as? VideoFeedView)?.let { holder.bind(it) }
            holder is CustomViewHolder -> holder.bind(item.getCustom())
            holder is CustomSmallViewHolder -> holder.bind(item.getCustom())
            holder is DossierViewHolder -> holder.bind(item.getDossier())
            holder is SponsorViewHolder -> holder.bind(item.getSponsor())
            // A null ad skips binding.
            holder is AdViewHolder -> item.getAd()?.let { holder.bind(it) }
            holder is GameViewHolder -> holder.bind(item.getGame())
            holder is CollapsedGameViewHolder -> holder.bind(item.getCollapsedGame())
            holder is DailyQuizViewHolder -> holder.bind(item.getDailyQuiz())
            holder is PostGameQuizViewHolder -> holder.bind(item.getPostGameQuiz())
            holder is PredictorViewHolder -> holder.bind(item.getPredictor())
            // The three punctual holders read different members of the same punctual quiz; which
            // one runs follows the FeedKind chosen in getItemViewType.
            holder is SurpriseViewHolder -> holder.bind(item.getPunctualQuiz().getSurprise())
            holder is RendezVousViewHolder -> holder.bind(item.getPunctualQuiz().getRendezVous())
            holder is SurveyViewHolder -> holder.bind(item.getPunctualQuiz().getSurvey())
            holder is EvneRexViewHolder -> holder.bind(item.getEvneRex())
            holder is OnTheFlyViewHolder -> holder.bind(item.getOnTheFlyChallenge())
            holder is BellCentreViewHolder -> holder.bind(item.getBellCenterQuickActions())
        }
    }

    /**
     * Needs a branch for every value getItemViewType can return. Any other value, including -1,
     * throws RuntimeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == FeedItemType.ARTICLE.ordinal -> createArticleViewHolder(parent)
            viewType == FeedItemType.VIDEO.ordinal -> createVideoViewHolder(parent)
            viewType == FeedItemType.CUSTOM.ordinal ->
                createCustomViewHolder(parent)
            // 1003 is the SMALL custom code set in getItemViewType.
            viewType == 1003 -> createCustomSmallViewHolder(parent)
            viewType == FeedItemType.SPONSOR.ordinal -> createSponsorViewHolder(parent)
            viewType == FeedItemType.AD.ordinal -> createAdViewHolder(parent)
            viewType == FeedItemType.DOSSIER.ordinal -> createDossierViewHolder(parent)
            viewType == FeedItemType.GAME.ordinal -> createGameViewHolder(parent)
            viewType == FeedItemType.COLLAPSED_GAME.ordinal -> createCollapsedGameViewHolder(parent)
            viewType == FeedItemType.PREDICTOR.ordinal -> createPredictorViewHolder(parent)
            viewType == FeedItemType.POST_GAME_QUIZ.ordinal -> createPostGameQuizViewHolder(parent)
            viewType == FeedItemType.DAILY_VIEWING.ordinal -> createEvneRexViewHolder(parent)
            viewType == FeedItemType.ON_THE_FLY.ordinal -> createOnTheFlyViewHolder(parent)
            viewType == FeedItemType.BELL_CENTRE_LINKS.ordinal -> createBellCentreViewHolder(parent)
            viewType == 1000 -> createRendezVousViewHolder(parent)
            viewType == 1001 -> createSurpriseViewHolder(parent)
            viewType == 1002 -> createSurveyViewHolder(parent)
            // Both daily quiz codes share one holder class, and the size only picks which layout
            // is inflated.
            viewType == 1004 -> createDailyQuizViewHolder(parent, ChallengeSize.SMALL)
            viewType == 1005 -> createDailyQuizViewHolder(parent, ChallengeSize.LARGE)
            else -> throw RuntimeException("FeedAdapter onCreateViewHolder invalid view type")
        }
    }

    /**
     * adapterPosition is -1 when the holder has no position, and the upper check guards against a
     * list that has since shrunk. In either case the view state is not updated.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.adapterPosition >= 0 && holder.adapterPosition < currentList.size) {
            feedTabViewModel.updateViewState(getItem(holder.adapterPosition) as FeedItem?)
        }
    }

    /**
     * The base class gets the list first. The subject then emits the same list object on the
     * calling thread, without waiting for commitCallback.
     */
    override fun submitList(list: MutableList<FeedItem?>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
        itemsSubject.notifyEvent(list)
    }

    /**
     * delayLoading is set before the view is wrapped, so it is already in effect when the holder
     * is first bound.
     */
    private fun createAdViewHolder(parent: ViewGroup): AdViewHolder {
        val view = CommonAdBannerView(parent.context).also {
            it.delayLoading = true
        }
        return AdViewHolder(view)
    }

    private fun createArticleViewHolder(parent: ViewGroup): ArticleViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        val binding: TitleBinding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    private fun createBellCentreViewHolder(parent: ViewGroup): BellCentreViewHolder {
        val binding: FourImageBinding = FourImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the bell centre, on-the-fly and large daily quiz cards get the card horizontal
        // margin in code; the other layouts keep whatever margins they declare.
        binding.root.setMarginsHorizontal(ContextUtils.getDimen(parent.context, ResourceIdGroupTwo.cardHorizontalMargin))
        return BellCentreViewHolder(binding)
    }

    private fun createCollapsedGameViewHolder(parent: ViewGroup): CollapsedGameViewHolder {
        val binding: HeaderBinding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollapsedGameViewHolder(binding)
    }

    private fun createCustomViewHolder(parent: ViewGroup): CustomViewHolder {
        val binding: ItemLayoutBinding = ItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding)
    }

    /**
     * Both layouts expose a blurView and get the same blur setup; only LARGE also gets the
     * horizontal card margin.
     */
    private fun createDailyQuizViewHolder(parent: ViewGroup, size: ChallengeSize): DailyQuizViewHolder {
        val binding: ViewDataBinding = when (size) {
            ChallengeSize.SMALL -> BlurredImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                // The inflated root serves as the blur's source container.
                bindBlurView(it.root as ViewGroup, it.blurView)
            }
            ChallengeSize.LARGE -> LoadingButtonLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                bindBlurView(it.root as ViewGroup, it.blurView)
                it.root.setMarginsHorizontal(ContextUtils.getDimen(parent.context, ResourceIdGroupTwo.cardHorizontalMargin))
            }
        }
        return DailyQuizViewHolder(binding)
    }

    private fun createEvneRexViewHolder(parent: ViewGroup): EvneRexViewHolder {
        val binding = HeaderFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EvneRexViewHolder(binding)
    }

    private fun createDossierViewHolder(parent: ViewGroup): DossierViewHolder {
        val binding: ListBinding = ListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DossierViewHolder(binding)
    }

    private fun createGameViewHolder(parent: ViewGroup): GameViewHolder {
        val binding: PlayerControlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameViewHolder(binding)
    }

    private fun createOnTheFlyViewHolder(parent: ViewGroup): OnTheFlyViewHolder {
        val binding: LinearLayoutBinding = LinearLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setMarginsHorizontal(ContextUtils.getDimen(parent.context, ResourceIdGroupTwo.cardHorizontalMargin))
        return OnTheFlyViewHolder(binding)
    }

    private fun createPostGameQuizViewHolder(parent: ViewGroup): PostGameQuizViewHolder {
        val binding: FrameBinding = FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostGameQuizViewHolder(binding)
    }

    private fun createPredictorViewHolder(parent: ViewGroup): PredictorViewHolder {
        val binding: PredictorLayoutBinding = PredictorLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The team progress views themselves act as the listeners of the stats progress
        binding.root.findViewById<PredictorStatsProgress?>(ResourceIdGroupFive.predictorStatsProgress)?.apply {
            // Each lookup may return null and the cast is nullable, so a missing view leaves that
            // listener null. A view that is not a PredictorWinnerTeam throws
            // ClassCastException here instead.
            awayTeamProgressListener = (binding.root.findViewById<View>(ResourceIdGroupFive.awayTeamProgress) as PredictorWinnerTeam?)?.let { team -> { percent: Float -> team(percent.toInt()) } }
            // Each listener truncates the percent to an Int before invoking the team view, so
            // 72.9f reaches it as 72 and -0.5f as 0.
            homeTeamProgressListener = (binding.root.findViewById<View>(ResourceIdGroupFive.homeTeamProgress) as PredictorWinnerTeam?)?.let { team -> { percent: Float -> team(percent.toInt()) } }
        }
        return PredictorViewHolder(binding)
    }

    private fun createRendezVousViewHolder(parent: ViewGroup): RendezVousViewHolder {
        val binding = InflatedBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return RendezVousViewHolder(binding)
    }

    private fun createCustomSmallViewHolder(parent: ViewGroup): CustomSmallViewHolder {
        val binding = SeldeZaItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomSmallViewHolder(binding)
    }

    private fun createSponsorViewHolder(parent: ViewGroup): SponsorViewHolder {
        val binding: TextImageBinding = TextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SponsorViewHolder(binding)
    }

    private fun createSurpriseViewHolder(parent: ViewGroup): SurpriseViewHolder {
        val binding: SimpleFragmentBinding = SimpleFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurpriseViewHolder(binding)
    }

    private fun createSurveyViewHolder(parent: ViewGroup): SurveyViewHolder {
        val binding: ItemContentBinding2 = ItemContentBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurveyViewHolder(binding)
    }

    private fun createVideoViewHolder(parent: ViewGroup): VideoViewHolder {
        val binding: PlayerOverlayBinding = PlayerOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // setup runs once per holder at creation, not on each bind, so whatever it configures
        // lasts across recycling.
        return VideoViewHolder(binding).also {
            it.setup()
        }
    }

    /**
     * The BlurView is set up to blur the content of container with RenderScriptBlur, and the
     * blurOverlay drawable becomes its frame clear drawable.
     */
    private fun bindBlurView(container: ViewGroup, blurView: BlurView) {
        blurView.setupWith(container, RenderScriptBlur(container.context))
            .setFrameClearDrawable(ContextUtils.getDrawable(container.context, ResourceIdGroupSix.blurOverlay))
    }

    /**
     * Each simple holder sets its model as variable 5 and calls executePendingBindings. This makes
     * the views update at once rather than on the next frame, which matters when a recycled view
     * is shown right away.
     */
    inner class ArticleViewHolder(private val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: ArticleItem) {
            // 5 is the generated data-binding id of the bound model variable
            binding.setVariable(5, article)
            binding.executePendingBindings()
        }
    }

    /**
     * Same pattern as the article holder, with the QuickActionsCard as the bound model.
     */
    inner class BellCentreViewHolder(private val binding: FourImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bingo: QuickActionsCard) {
            binding.setVariable(5, bingo)
            binding.executePendingBindings()
        }
    }

    inner class CollapsedGameViewHolder(private val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(game: GameFeedItem) {
            binding.setVariable(5, game)
            binding.executePendingBindings()
        }
    }

    /**
     * Unlike the other holders, this one keeps live subscriptions on top of a one-time binding, so
     * every rebind must cancel those of the previous item.
     */
    inner class CustomViewHolder(private val binding: ItemLayoutBinding) : RecyclerView.ViewHolder(binding.getRoot()) { // the binding's field "root" is a view inside it
        // The image state subscriptions of the item this holder shows now.
        private var imageSubscriptions = SubscriptionGroup()

        /**
         * Binding runs first and the subscriptions second, so the streams' first values adjust
         * views that already show this item.
         */
        fun bind(custom: ContentViewModel) {
            binding.setVariable(5, custom)
            binding.executePendingBindings()
            bindImageState(custom, binding)
        }

        private fun bindImageState(contentViewModel: ContentViewModel, binding: ItemLayoutBinding) {
            // Both streams touch view layout params, so values are delivered on the main thread.
            // Each bind cancels the previous item's subscriptions, so a recycled holder follows
            // only its new item, and drops them from the adapter-wide subscriptionManager, which
            // holds this item's group so that cancelling it still ends them.
            imageSubscriptions.cancel()
            subscriptionManager.removeCancelled()
            // The fresh group is registered before anything subscribes, so cancelling
            // subscriptionManager also ends the streams started below.
            imageSubscriptions = SubscriptionGroup().also { subscriptionManager.add(it) }
            // true sets the bottom space's top margin to 0 and false sets it to 16.dp; a null
            // value changes nothing.
            contentViewModel.getImage().get<Boolean>(ImageItem.isHidden)
                .observeOn(MainThreadOperationQueue.create())
                .subscribe(imageSubscriptions, object : ValueObserver<Boolean?>() {
                    override fun onValue(value: Boolean?) {
                        value?.let {
                            binding.bottomSpace.setMarginTop(if (it) 0 else 16.dp)
                        }
                    }
                })

            // SMALL leaves both layout params as they are. LARGE sets ratio 100:85 and a 100.dp
            // logo, and any other size sets 9:5 and an 85.dp logo.
            contentViewModel.get<ContentSize>(ContentKeys.type)
                .observeOn(MainThreadOperationQueue.create())
                .subscribe(imageSubscriptions, object : ValueObserver<ContentSize?>() {
                    override fun onValue(value: ContentSize?) {
                        value?.let { size ->
                            if (size != ContentSize.SMALL) {
                                val contentLayoutParams: ViewGroup.LayoutParams =
                                    binding.contentLayout.layoutParams
                                (contentLayoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = when (size) {
                                    ContentSize.LARGE -> "100:85"
                                    else -> "9:5"
                                }
                                // Assigning the params back makes the view lay out again with the
                                // new values.
                                binding.contentLayout.layoutParams = contentLayoutParams

                                val logoLayoutParams: ViewGroup.LayoutParams
                                        = binding.logoView.layoutParams
                                val logoSize = when (size) {
                                    ContentSize.LARGE -> 100
                                    else -> 85
                                }
                                // Width and height take the same value, so the logo stays square.
                                logoLayoutParams.width = logoSize.dp
                                logoLayoutParams.height = logoSize.dp
                                binding.logoView.layoutParams = logoLayoutParams
                            }
                        }
                    }
                })
        }
    }

    /**
     * Takes the base ViewDataBinding type because it holds either the small or the large layout,
     * so both layouts must declare variable 5.
     */
    inner class DailyQuizViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dailyQuiz: BlurViewModel) {
            binding.setVariable(5, dailyQuiz)
            binding.executePendingBindings()
        }
    }

    /**
     * The game card is bound like the other simple holders; nothing here subscribes or needs
     * cancelling on rebind.
     */
    inner class GameViewHolder(private val binding: PlayerControlsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(game: GameFeedCard) {
            binding.setVariable(5, game)
            binding.executePendingBindings()
        }
    }

    /**
     * On-the-fly cards follow the same set-and-execute pattern with a GameFeedItemModel.
     */
    inner class OnTheFlyViewHolder(private val binding: LinearLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bingo: GameFeedItemModel) {
            binding.setVariable(5, bingo)
            binding.executePendingBindings()
        }
    }

    inner class PostGameQuizViewHolder(private val binding: FrameBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(challengeCard: CardContent) {
            binding.setVariable(5, challengeCard)
            binding.executePendingBindings()
        }
    }

    inner class PredictorViewHolder(private val binding: PredictorLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(challengeCard: PredictorItem) {
            binding.setVariable(5, challengeCard)
            binding.executePendingBindings()
        }
    }

    inner class RendezVousViewHolder(private val binding: InflatedBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(rendezvousQuiz: Jumbotron) {
            binding.setVariable(5, rendezvousQuiz)
            binding.executePendingBindings()
        }
    }

    /**
     * Unlike CustomViewHolder, it sets up no image subscriptions, so SMALL custom cards keep their
     * layout as inflated.
     */
    inner class CustomSmallViewHolder(private val binding: SeldeZaItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(custom: ContentViewModel) {
            binding.setVariable(5, custom)
            binding.executePendingBindings()
        }
    }

    inner class SponsorViewHolder(private val binding: TextImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(sponsor: SponsorItem) {
            binding.setVariable(5, sponsor)
            binding.executePendingBindings()
        }
    }

    inner class SurpriseViewHolder(private val binding: SimpleFragmentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(surpriseQuiz: RendezvousViewModel) {
            binding.setVariable(5, surpriseQuiz)
            binding.executePendingBindings()
        }
    }

    /**
     * The survey state is bound once per bind call, and later changes reach the views only through
     * the binding itself.
     */
    inner class SurveyViewHolder(private val binding: ItemContentBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(survey: QuizState) {
            binding.setVariable(5, survey)
            binding.executePendingBindings()
        }
    }

    /**
     * Hands its binding and this adapter to BaseVideoViewHolder, and supplies the mute button,
     * play button, player view and model from the binding.
     */
    inner class VideoViewHolder(private val binding: PlayerOverlayBinding) : BaseVideoViewHolder(binding, this@FeedAdapter) {

        override fun getMuteButton(): ImageView = binding.iconView

        override fun getPlayButton(): ImageView = binding.playButton

        override fun getPlayerView(): PlayerView = binding.playerView

        /**
         * Returns the model the binding currently holds, so it always reflects whatever was last
         * set on the binding.
         */
        override fun getVideoModel(): VideoFeedView = binding.viewModel
    }

}

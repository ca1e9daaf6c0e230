/*
 * Keeps a game coverage screen's views in step with a CoverageViewModel. setViewModel stores the
 * model and registers it for change callbacks. Each callback is keyed by a local field id and ORs
 * bit 1 << id into dirtyFlags, and invalidateAll sets the full-rebind bit 0x80000. executeBindings
 * takes and clears those flags, then walks from the view model to its loading state, error state
 * and container. From the container it reads news, videos, related games, promotional night,
 * comparative stats and three ad holders, hands each changed value to its banner or nested
 * binding, and then runs the nested bindings; every method here touches dirtyFlags only under the
 * instance lock.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.CommonAdBannerView;

import ads.AdsHolder;
import app.peltevo.ComparisonSection;
import game.coverage.CoverageContainer;
import game.coverage.CoverageViewModel;
import app.button.ErrorState2;
import app.button.LoadingState;
import news.NewsViewModel;
import app.promo.BannerModel;
import game.card.RelatedGamesSection;
import resources.Dimens;
import resources.LayoutIds;
import app.ui.binding.ViewBindings2;
import videos.ListViewModel;

public class GameDetailsCoverageBinding
        extends AdBannerBinding5 {
    /**
     * Tells mapBindings which layouts are included under which parent view, so the nested bindings
     * fill slots 8 to 14 of the 15-entry view array.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Null, so no additional views are looked up by id.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit i, for i from 0 to 18, is set when the object registered under local field id i reports
     * a whole-object change, and 0x80000 is the full-rebind bit. It starts as all ones and is
     * replaced by 0x80000 when the constructor ends with invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * View at slot 1, the parent of the included error and loading layouts; it is not passed to
     * the superclass constructor, so it is kept here.
     */
    private final ConstraintLayout stateContainer;
    /**
     * View at slot 7, whose visibility follows the loading state in executeBindings.
     */
    private final LottieAnimationView loadingAnimation;

    static {
        IncludedLayouts localIncludedLayouts = new IncludedLayouts(15);
        includedLayouts = localIncludedLayouts;
        // View 1 includes the error-with-retry and loading layouts, and their bindings land in
        // slots 13 and 14.
        localIncludedLayouts.setIncludes(1, new String[]{"common_error_view_with_retry", "game_details_coverage_tab_loading"}, new int[]{13, 14}, new int[]{LayoutIds.commonErrorViewWithRetry, LayoutIds.gameDetailsCoverageTabLoading});

        // View 2 includes four section layouts, filling slots 8, 9, 10 and 12; slot 11 comes from
        // the include under view 5 on the next line.
        localIncludedLayouts.setIncludes(2, new String[]{"game_details_coverage_news", "game_details_coverage_promotional_night", "game_details_coverage_related_games", "game_details_coverage_videos"}, new int[]{8, 9, 10, 12}, new int[]{LayoutIds.gameDetailsCoverageNews, LayoutIds.gameDetailsCoveragePromotionalNight, LayoutIds.gameDetailsCoverageRelatedGames, LayoutIds.gameDetailsCoverageVideos});
        localIncludedLayouts.setIncludes(5, new String[]{"game_comparative_stats"}, new int[]{11}, new int[]{LayoutIds.gameComparativeStats});
        viewsWithIds = null;
    }

    public GameDetailsCoverageBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        // mapBindings walks the tagged view tree once and returns the 15 views and nested
        // bindings, indexed as set up in the static block.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 15, includedLayouts, viewsWithIds));
    }

    private GameDetailsCoverageBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // 19 is the number of local field ids, 0 to 18, that the change callbacks use. Each cast
        // depends on the slot order fixed by the static includes: slots 6, 3 and 4 are ad banners,
        // slot 0 is the scroll view, and slots 8 to 14 are nested bindings.
        super(paramDataBindingComponent, paramView, 19, (CommonAdBannerView) paramArrayOfObject[6], (CommonAdBannerView) paramArrayOfObject[3], (CommonAdBannerView) paramArrayOfObject[4], (ListHeaderBinding) paramArrayOfObject[11], (FrameLayout) paramArrayOfObject[5], (LinearLayout) paramArrayOfObject[2], (TextImageTextBinding) paramArrayOfObject[13], (OverlayBinding2) paramArrayOfObject[14], (RecyclerViewBinding2) paramArrayOfObject[8], (HeaderItemBinding) paramArrayOfObject[9], (PageIndicatorBinding2) paramArrayOfObject[10], (AdNestedScrollView) paramArrayOfObject[0], (RecyclerListBinding) paramArrayOfObject[12]);
        // mapBindings has already used these tags to find the views, so they are cleared here.
        this.topAdBanner.setTag(null);
        this.middleAdBanner.setTag(null);
        this.bottomAdBanner.setTag(null);
        // Registers each nested binding as contained by this one.
        setContainedBinding(this.adContainer);
        this.contentFrame.setTag(null);
        this.buttonRow.setTag(null);
        setContainedBinding(this.includedContent);
        setContainedBinding(this.includedHeader);
        this.stateContainer = (ConstraintLayout) paramArrayOfObject[1];
        this.stateContainer.setTag(null);
        this.loadingAnimation = ((LottieAnimationView) paramArrayOfObject[7]);
        this.loadingAnimation.setTag(null);
        setContainedBinding(this.includedFooter);
        setContainedBinding(this.includedSidebar);
        setContainedBinding(this.includedMenu);
        this.scrollView.setTag(null);
        setContainedBinding(this.includedToolbar);
        // Stores this binding on the root view, and invalidateAll then schedules the first full
        // bind.
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Nested bindings are checked after the lock is released, so a pending change anywhere in
        // the tree counts as pending here.
        if ((this.includedFooter.hasPendingBindings()) || (this.includedSidebar.hasPendingBindings()) || (this.includedMenu.hasPendingBindings()) || (this.adContainer.hasPendingBindings()) || (this.includedToolbar.hasPendingBindings()) || (this.includedContent.hasPendingBindings()) || (this.includedHeader.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and it is part of every mask tested in
            // executeBindings, so the next pass re-reads and applies every value. Nested bindings
            // are invalidated as well, so their own views rebind too.
            this.dirtyFlags = 524288L;
        }
        this.includedFooter.invalidateAll();
        this.includedSidebar.invalidateAll();
        this.includedMenu.invalidateAll();
        this.adContainer.invalidateAll();
        this.includedToolbar.invalidateAll();
        this.includedContent.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
        // Passed down so that every nested binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(paramLifecycleOwner);
        this.includedFooter.setLifecycleOwner(paramLifecycleOwner);
        this.includedSidebar.setLifecycleOwner(paramLifecycleOwner);
        this.includedMenu.setLifecycleOwner(paramLifecycleOwner);
        this.adContainer.setLifecycleOwner(paramLifecycleOwner);
        this.includedToolbar.setLifecycleOwner(paramLifecycleOwner);
        this.includedContent.setLifecycleOwner(paramLifecycleOwner);
        this.includedHeader.setLifecycleOwner(paramLifecycleOwner);
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        // Only variable id 5 is handled here; any other id returns false so the caller knows it
        // was not set.
        if (5 == paramInt) {
            setViewModel((CoverageViewModel) paramObject);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CoverageViewModel paramCoverageViewModel) {
        // Local field id 17 ties change callbacks from this model to bit 0x20000, and registering
        // a new model replaces the earlier registration for that id.
        updateRegistration(17, paramCoverageViewModel);
        this.mViewModel = paramCoverageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Each bit of dirtyFlags marks one observed field or variable; 0x80000 requests a full rebind.
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Every lookup below tolerates a null view model: the chain then yields nulls, and those
        // nulls are handed to the views.
        CoverageViewModel viewModel = this.mViewModel;
        LoadingState loadingState;
        AdsHolder bottomAd;
        RelatedGamesSection relatedGames;
        NewsViewModel news;
        AdsHolder middleAd;
        AdsHolder topAd;
        ListViewModel videos;
        BannerModel promotionalNight;
        ComparisonSection comparativeStats;
        ErrorState2 error;
        // 0xbebc6 is the union of every mask that reads from the view model or container, the
        // full-rebind bit included. When it misses, every value stays null, no setter below runs,
        // and only the nested bindings execute.
        if ((0xbebc6L & dirtyFlags) != 0L) {
            // 0xa0002 covers a full rebind, a replaced view model (0x20000) or a changed loading
            // state (0x2).
            if ((dirtyFlags & 0xa0002L) != 0L) {
                if (viewModel != null) {
                    loadingState = viewModel.getLoading();
                } else {
                    loadingState = null;
                }
                // Re-registering under id 1 moves the listener to whatever loading state the
                // current model returns.
                updateRegistration(1, loadingState);
            } else {
                loadingState = null;
            }
            // Any bit tied to the container or to one of its children means the container must be
            // re-read, because each child is fetched through it.
            if ((0xaebc4L & dirtyFlags) != 0L) {
                CoverageContainer container;
                if (viewModel != null) {
                    container = viewModel.getContainer();
                } else {
                    container = null;
                }
                // Registered under id 7, so a whole-container change sets bit 0x80. All eight
                // child masks below include that bit, so all eight children are fetched again.
                updateRegistration(7, container);
                // Example: a change on the news model sets only 0x100. That passes 0xbebc6 and
                // 0xaebc4, so the container is re-read, but of the child masks only 0xa0180
                // matches, so only news is re-read and the other children stay null without their
                // setters running.
                if ((dirtyFlags & 0xa0084L) != 0L) {
                    if (container != null) {
                        bottomAd = container.getAdBelowRelatedGames();
                    } else {
                        bottomAd = null;
                    }
                    updateRegistration(2, bottomAd);
                } else {
                    bottomAd = null;
                }
                // Each child follows the same pattern: it is read through the container when its
                // mask matches and re-registered under its own id so its later changes set its own
                // bit; otherwise it is left null.
                if ((dirtyFlags & 0xa00c0L) != 0L) {
                    if (container != null) {
                        relatedGames = container.getRelatedGamesContainer();
                    } else {
                        relatedGames = null;
                    }
                    updateRegistration(6, relatedGames);
                } else {
                    relatedGames = null;
                }
                if ((dirtyFlags & 0xa0180L) != 0L) {
                    if (container != null) {
                        news = container.getNews();
                    } else {
                        news = null;
                    }
                    updateRegistration(8, news);
                } else {
                    news = null;
                }
                if ((dirtyFlags & 0xa0280L) != 0L) {
                    if (container != null) {
                        middleAd = container.getAdBelowPromotionalNight();
                    } else {
                        middleAd = null;
                    }
                    updateRegistration(9, middleAd);
                } else {
                    middleAd = null;
                }
                if ((dirtyFlags & 0xa0880L) != 0L) {
                    if (container != null) {
                        topAd = container.getAdBelowComparativeStanding();
                    } else {
                        topAd = null;
                    }
                    updateRegistration(11, topAd);
                } else {
                    topAd = null;
                }
                if ((dirtyFlags & 0xa2080L) != 0L) {
                    if (container != null) {
                        videos = container.getVideos();
                    } else {
                        videos = null;
                    }
                    updateRegistration(13, videos);
                } else {
                    videos = null;
                }
                if ((dirtyFlags & 0xa4080L) != 0L) {
                    if (container != null) {
                        promotionalNight = container.getPromotionalNight();
                    } else {
                        promotionalNight = null;
                    }
                    updateRegistration(14, promotionalNight);
                } else {
                    promotionalNight = null;
                }
                if ((dirtyFlags & 0xa8080L) != 0L) {
                    if (container != null) {
                        comparativeStats = container.getComparativeStanding();
                    } else {
                        comparativeStats = null;
                    }
                    updateRegistration(15, comparativeStats);
                } else {
                    comparativeStats = null;
                }
            } else {
                comparativeStats = null;
                bottomAd = null;
                relatedGames = null;
                news = null;
                middleAd = null;
                topAd = null;
                promotionalNight = null;
                videos = null;
            }
            // 0xb0000 covers a full rebind, a replaced view model, or a changed error state (id
            // 16).
            if ((dirtyFlags & 0xb0000L) != 0L) {
                error = viewModel != null ? viewModel.getError() : null;
                updateRegistration(16, error);
            } else {
                error = null;
            }
        } else {
            error = null;
            loadingState = null;
            comparativeStats = null;
            bottomAd = null;
            relatedGames = null;
            news = null;
            middleAd = null;
            topAd = null;
            promotionalNight = null;
            videos = null;
        }
        // Each setter runs under the same mask that computed its value, so a null left by a
        // skipped branch above is never pushed to a view.
        if ((dirtyFlags & 0xa0880L) != 0L) {
            this.topAdBanner.setViewModel(topAd);
        }
        if ((dirtyFlags & 0xa0280L) != 0L) {
            this.middleAdBanner.setViewModel(middleAd);
        }
        if ((dirtyFlags & 0xa0084L) != 0L) {
            this.bottomAdBanner.setViewModel(bottomAd);
        }
        if ((0xa8080L & dirtyFlags) != 0L) {
            this.adContainer.setViewModel(comparativeStats);
        }
        // Elevation comes from a fixed dimension resource, so it is applied only on a full rebind.
        if ((0x80000L & dirtyFlags) != 0L) {
            View contentFrame = this.contentFrame;
            ViewBindings2.bindElevation(contentFrame, contentFrame.getResources().getDimension(Dimens.elevation));
        }
        if ((0xb0000L & dirtyFlags) != 0L) {
            this.includedContent.setViewModel(error);
        }
        if ((dirtyFlags & 0xa0002L) != 0L) {
            // The Lottie view's visibility follows the loading state, which is passed through as
            // null when there is no view model.
            BindingAdapters.bindLottieVisibility(this.loadingAnimation, loadingState);
        }
        if ((dirtyFlags & 0xa0180L) != 0L) {
            this.includedFooter.setViewModel(news);
        }
        if ((0xa4080L & dirtyFlags) != 0L) {
            this.includedSidebar.setModel(promotionalNight);
        }
        if ((dirtyFlags & 0xa00c0L) != 0L) {
            this.includedMenu.setViewState(relatedGames);
        }
        if ((dirtyFlags & 0xa2080L) != 0L) {
            this.includedToolbar.setViewModel(videos);
        }
        // Nested bindings run after their values have been set, so they bind those values within
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.includedFooter);
        ViewDataBinding.executeBindingsOn(this.includedSidebar);
        ViewDataBinding.executeBindingsOn(this.includedMenu);
        ViewDataBinding.executeBindingsOn(this.adContainer);
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
        ViewDataBinding.executeBindingsOn(this.includedContent);
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // paramInt1 is the local field id given to updateRegistration, and each handler sets bit 1
        // << id; for example, id 11 sets 2048. Ids 0, 3, 4, 5, 10, 12 and 18 belong to nested
        // bindings whose bits no mask reads, so they only mark this binding as pending. Id 18
        // falls out of the switch to the last line, and any id outside 0 to 18 returns false.
        switch (paramInt1) {
            default:
                return false;
            case 0:
                return onTabsChanged((OverlayBinding2) paramObject, paramInt2);
            case 1:
                return onHeaderChanged((LoadingState) paramObject, paramInt2);
            case 2:
                return onStatusChanged((AdsHolder) paramObject, paramInt2);
            case 3:
                return onFooterChanged((RecyclerViewBinding2) paramObject, paramInt2);
            case 4:
                return onLoadingChanged((RecyclerListBinding) paramObject, paramInt2);
            case 5:
                return onPromoChanged((HeaderItemBinding) paramObject, paramInt2);
            case 6:
                return onCoverageChanged((RelatedGamesSection) paramObject, paramInt2);
            case 7:
                return onAdChanged((CoverageContainer) paramObject, paramInt2);
            case 8:
                return onNewsChanged((NewsViewModel) paramObject, paramInt2);
            case 9:
                return onSummaryChanged((AdsHolder) paramObject, paramInt2);
            case 10:
                return onRelatedChanged((PageIndicatorBinding2) paramObject, paramInt2);
            case 11:
                return onComparisonChanged((AdsHolder) paramObject, paramInt2);
            case 12:
                return onNightChanged((ListHeaderBinding) paramObject, paramInt2);
            case 13:
                return onTabChanged((ListViewModel) paramObject, paramInt2);
            case 14:
                return onVideosChanged((BannerModel) paramObject, paramInt2);
            case 15:
                return onStatsChanged((ComparisonSection) paramObject, paramInt2);
            case 16:
                return onErrorChanged((ErrorState2) paramObject, paramInt2);
            case 17:
                return onContainerChanged((CoverageViewModel) paramObject, paramInt2);
            case 18:
        }
        return onBannerChanged((TextImageTextBinding) paramObject, paramInt2);
    }

    private boolean onAdChanged(CoverageContainer paramCoverageContainer, int paramInt) {
        // A property id of 0 means the whole object changed. Narrower property changes return
        // false and set no bit, and the same rule holds in every handler below.
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    private boolean onBannerChanged(TextImageTextBinding paramTextImageTextBinding, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
                return true;
            }
        }
        return false;
    }

    private boolean onComparisonChanged(AdsHolder paramAdsHolder, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    private boolean onContainerChanged(CoverageViewModel paramCoverageViewModel, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
                return true;
            }
        }
        return false;
    }

    private boolean onCoverageChanged(RelatedGamesSection paramRelatedGamesSection, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onErrorChanged(ErrorState2 paramErrorState2, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
                return true;
            }
        }
        return false;
    }

    private boolean onFooterChanged(RecyclerViewBinding2 paramRecyclerViewBinding2, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onHeaderChanged(LoadingState paramLoadingState, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(RecyclerListBinding paramRecyclerListBinding, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onNewsChanged(NewsViewModel paramNewsViewModel, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    private boolean onNightChanged(ListHeaderBinding paramListHeaderBinding, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
                return true;
            }
        }
        return false;
    }

    private boolean onPromoChanged(HeaderItemBinding paramHeaderItemBinding, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onRelatedChanged(PageIndicatorBinding2 paramPageIndicatorBinding2, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    private boolean onStatsChanged(ComparisonSection paramComparisonSection, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
                return true;
            }
        }
        return false;
    }

    private boolean onStatusChanged(AdsHolder paramAdsHolder, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onSummaryChanged(AdsHolder paramAdsHolder, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    private boolean onTabChanged(ListViewModel paramListViewModel, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
                return true;
            }
        }
        return false;
    }

    private boolean onTabsChanged(OverlayBinding2 paramOverlayBinding2, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onVideosChanged(BannerModel paramBannerModel, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
                return true;
            }
        }
        return false;
    }
}

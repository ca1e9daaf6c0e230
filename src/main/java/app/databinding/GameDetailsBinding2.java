/*
 * Binds a box-score item's observable parts to a game-details screen made of an ad banner, a
 * loading container with a progress bar, an error view with retry and five included section
 * layouts. Observed objects report changes through onFieldChange, and each change sets one bit of
 * mDirtyFlags; setAdModel sets the model bit, and invalidateAll sets a bit that every rebind mask
 * contains. executeBindings takes and clears the flags, re-reads only the model values whose masks
 * match, and passes them to the matching views or child bindings. It then runs every child
 * binding. Every read or write of the flags locks on the binding object, so a bit set from another
 * thread is not lost between the read and the clear.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ads.AdsHolder;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.section.SectionedList;
import app.dossier.model.SectionsContainer;
import app.match.model.SectionList;
import app.resources.ResourceIdTable;
import app.playercard.PlayerCardSummary;
import app.scoreboard.MatchSummary;
import app.boxscore.BoxScoreContainer;
import app.boxscore.BoxScoreItem;
import app.ui.binding.ViewBindings2;

import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.CommonAdBannerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class GameDetailsBinding2 extends AdBannerBinding3 {

    /**
     * Maps included layouts to binding slots: the view in slot 1 hosts the error-retry layout in
     * slot 10, and the view in slot 2 hosts the five summary layouts in slots 5 to 9. The 11
     * matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[] {"common_error_view_with_retry"},
                new int[] {10}, new int[] {ResourceIdTable.common_error_view_with_retry});
        INCLUDES.setIncludes(2, new String[] {"game_details_summary_stats", "game_details_summary_goals",
                        "game_details_summary_penalties", "game_details_summary_stars", "game_details_summary_other_information"},
                new int[] {5, 6, 7, 8, 9},
                new int[] {ResourceIdTable.game_details_summary_stats, ResourceIdTable.game_details_summary_goals,
                        ResourceIdTable.game_details_summary_penalties, ResourceIdTable.game_details_summary_stars,
                        ResourceIdTable.game_details_summary_other_information});

    }
    /**
     * Null, so no extra views are resolved by id.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final LinearLayout mLoadingContainer;
    @NonNull
    private final MaterialProgressBar mProgressBar;
    private final TextImageTextBinding errorRetryBinding;
    /**
     * There is one dirty bit per local field id 0 to 14: 0x1 loading, 0x2 other information, 0x4
     * penalty section, 0x8 stats, 0x10 container, 0x20 goal section, 0x40 stars section, 0x80 ad,
     * 0x800 error and 0x1000 view model; the rest belong to the included bindings. 0x8000 means a
     * full rebind. Starting at -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x8000.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and fills an 11-slot array of views and included
     * bindings, which the private constructor then unpacks by index.
     */
    public GameDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private GameDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local field ids that onFieldChange dispatches. bindings[0] is the
        // scroll view, and the included bindings go to the superclass fields in the order its
        // constructor takes them.
        super(bindingComponent, root, 15
                , (CommonAdBannerView) bindings[3]
                , (ListSectionBinding2) bindings[6]
                , (ListBinding2) bindings[9]
                , (RecyclerTextBinding) bindings[7]
                , (AdNestedScrollView) bindings[0]
                , (CarouselBindingBase) bindings[8]
                , (DetailPageBinding) bindings[5]
        );
        // Clearing the tags that mapBindings used, and registering each included binding with
        // setContainedBinding, ties the children to this binding before the first bind is
        // scheduled.
        this.adBanner.setTag(null);
        setContainedBinding(this.listSection);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        // Slot 10 is the error-with-retry layout included inside mRoot. It is a private field of
        // this class, so this class forwards lifecycle, invalidation and pending checks to it
        // itself.
        this.errorRetryBinding = (TextImageTextBinding) bindings[10];
        setContainedBinding(this.errorRetryBinding);
        this.mLoadingContainer = (LinearLayout) bindings[2];
        this.mLoadingContainer.setTag(null);
        this.mProgressBar = (MaterialProgressBar) bindings[4];
        this.mProgressBar.setTag(null);
        setContainedBinding(this.listBinding);
        setContainedBinding(this.statsBinding);
        this.adScrollView.setTag(null);
        setContainedBinding(this.navigationBinding);
        setContainedBinding(this.errorBinding);
        // setRootTag links the root view back to this binding. invalidateAll comes last because
        // executeBindings reads every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as the binding's own flags or any of the six child bindings have
        // pending work; the own flags are read under the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (listSection.hasPendingBindings()) {
            return true;
        }
        if (statsBinding.hasPendingBindings()) {
            return true;
        }
        if (navigationBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (errorRetryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8000 rather than ORing it in, because every mask in executeBindings
            // contains that bit, so any partial bits already set would add nothing. Children are
            // invalidated too, so a full rebind reaches every included layout.
            mDirtyFlags = 0x8000L;
        }
        errorBinding.invalidateAll();
        listSection.invalidateAll();
        statsBinding.invalidateAll();
        navigationBinding.invalidateAll();
        listBinding.invalidateAll();
        errorRetryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setAdModel((BoxScoreItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to all six child bindings so that they observe with the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        listSection.setLifecycleOwner(lifecycleOwner);
        statsBinding.setLifecycleOwner(lifecycleOwner);
        navigationBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
        errorRetryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdModel(@Nullable BoxScoreItem AdModel) {
        // updateRegistration moves the observer on local field id 12 to the new model, so later
        // notifications from it reach onChangeViewModel. The 0x1000 bit then makes every
        // model-derived value re-read on the next pass; for example, loading is re-read through
        // mask 0x9001.
        updateRegistration(12, AdModel);
        this.mViewModel = AdModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << id for its local field id (for example, id 4 sets 0x10) and
        // returns true only for field id 0. A change reported under any other field id, or an
        // unknown local id, returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LoadingState) object, fieldId);
            case 1:
                return onChangeSchedule((SectionsContainer) object, fieldId);
            case 2:
                return onChangeRecord((SectionList) object, fieldId);
            case 3:
                return onChangeBannerAd((MatchSummary) object, fieldId);
            case 4:
                return onChangeContainer((BoxScoreContainer) object, fieldId);
            case 5:
                return onChangeCount((SectionedList) object, fieldId);
            case 6:
                return onChangeTeam((PlayerCardSummary) object, fieldId);
            case 7:
                return onChangeAdSlot((AdsHolder) object, fieldId);
            case 8:
                return onChangeStats((RecyclerTextBinding) object, fieldId);
            case 9:
                return onChangeErrorBinding((DetailPageBinding) object, fieldId);
            case 10:
                return onChangeHeader((ListSectionBinding2) object, fieldId);
            case 11:
                return onChangeError((ErrorState2) object, fieldId);
            case 12:
                return onChangeViewModel((BoxScoreItem) object, fieldId);
            case 13:
                return onChangeNavigation((CarouselBindingBase) object, fieldId);
            case 14:
                return onChangeAdBinding((ListBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LoadingState Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSchedule(SectionsContainer Schedule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecord(SectionList Record, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerAd(MatchSummary BannerAd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainer(BoxScoreContainer Container, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(SectionedList Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTeam(PlayerCardSummary Team, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdSlot(AdsHolder AdSlot, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x100, 0x200, 0x400, 0x2000 and 0x4000, set here, by the next two handlers and by the
     * last two, appear in no mask of executeBindings. They only mark the binding pending; the pass
     * that follows re-reads nothing and just runs the child bindings.
     */
    private boolean onChangeStats(RecyclerTextBinding Stats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorBinding(DetailPageBinding DetailPageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ListSectionBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(ErrorState2 Error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same bit as setAdModel, so a notification from the current model and a newly set
     * model both re-read every model-derived value.
     */
    private boolean onChangeViewModel(BoxScoreItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavigation(CarouselBindingBase Navigation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdBinding(ListBinding2 ListBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for a later pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. With a null model or a null container, every derived
        // value stays null, and that null is passed on to the views and children.
        LoadingState loading = null;
        SectionsContainer schedule = null;
        SectionList record = null;
        MatchSummary bannerAd = null;
        BoxScoreContainer container = null;
        SectionedList count = null;
        PlayerCardSummary team = null;
        AdsHolder adSlot = null;
        boolean containerEmpty = false;
        BoxScoreItem model = mViewModel;
        ErrorState2 error = null;

        // 0x98ff combines the invalidate, model, error and container-tree bits. When only
        // included-binding bits are set, every read is skipped.
        if ((dirtyFlags & 0x98ffL) != 0) {
            if ((dirtyFlags & 0x9001L) != 0) {
                loading = (model != null) ? model.getLoading() : null;
                updateRegistration(0, loading);
            }
            // The container is re-read and re-registered whenever it or any value under it
            // changes, because each of those values is read through it. Example: a goal-section
            // change sets 0x20, which passes 0x98ff and 0x90fe and re-reads the container. Among
            // the inner masks it matches only 0x9030, so only count is re-read and only
            // listSection is rebound.
            if ((dirtyFlags & 0x90feL) != 0) {
                container = (model != null) ? model.getContainer() : null;
                updateRegistration(4, container);
                if ((dirtyFlags & 0x9012L) != 0) {
                    schedule = (container != null) ? container.getOtherInformation() : null;
                    updateRegistration(1, schedule);
                }
                if ((dirtyFlags & 0x9014L) != 0) {
                    record = (container != null) ? container.getPenaltySection() : null;
                    updateRegistration(2, record);
                }
                if ((dirtyFlags & 0x9018L) != 0) {
                    bannerAd = (container != null) ? container.getStats() : null;
                    updateRegistration(3, bannerAd);
                }
                if ((dirtyFlags & 0x9030L) != 0) {
                    count = (container != null) ? container.getGoalSection() : null;
                    updateRegistration(5, count);
                }
                if ((dirtyFlags & 0x9010L) != 0) {
                    // A null container skips isHidden(). safeUnbox turns that null, or a null from
                    // isHidden(), into false.
                    containerEmpty = ViewDataBinding.safeUnbox(container != null ? container.isHidden() : null);
                }
                if ((dirtyFlags & 0x9050L) != 0) {
                    team = (container != null) ? container.getStarsSection() : null;
                    updateRegistration(6, team);
                }
                if ((dirtyFlags & 0x9090L) != 0) {
                    adSlot = (container != null) ? container.getAd() : null;
                    updateRegistration(7, adSlot);
                }
            }
            if ((dirtyFlags & 0x9800L) != 0) {
                error = (model != null) ? model.getError() : null;
                updateRegistration(11, error);
            }
        }
        // Each write uses the same mask as its read, so a value that was not re-read is never
        // overwritten with its null default.
        if ((dirtyFlags & 0x9090L) != 0) {
            this.adBanner.setViewModel(adSlot);
        }
        if ((dirtyFlags & 0x9030L) != 0) {
            this.listSection.setViewModel(count);
        }
        if ((dirtyFlags & 0x9800L) != 0) {
            this.errorRetryBinding.setViewModel(error);
        }
        // The loading container's visibility follows the container's hidden flag, which is
        // recomputed when the container itself changes (0x10), the model changes or a full rebind
        // runs.
        if ((dirtyFlags & 0x9010L) != 0) {
            ViewBindings2.bindVisibility(this.mLoadingContainer, containerEmpty);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            BindingAdapters.bindMaterialProgress(this.mProgressBar, loading);
        }
        // Other information goes to listBinding, the penalty section to statsBinding, the stars
        // section to navigationBinding and the stats to errorBinding.
        if ((dirtyFlags & 0x9012L) != 0) {
            this.listBinding.setViewModel(schedule);
        }
        if ((dirtyFlags & 0x9014L) != 0) {
            this.statsBinding.setViewModel(record);
        }
        if ((dirtyFlags & 0x9050L) != 0) {
            this.navigationBinding.setViewModel(team);
        }
        if ((dirtyFlags & 0x9018L) != 0) {
            this.errorBinding.setViewModel(bannerAd);
        }
        // Every child binding runs on every pass, even if none of its inputs changed here, so its
        // own pending changes are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.errorBinding);
        ViewDataBinding.executeBindingsOn(this.listSection);
        ViewDataBinding.executeBindingsOn(this.statsBinding);
        ViewDataBinding.executeBindingsOn(this.navigationBinding);
        ViewDataBinding.executeBindingsOn(this.listBinding);
        ViewDataBinding.executeBindingsOn(this.errorRetryBinding);
    }
}

/*
 * Binds a NewsScreen model to a loading screen: a progress bar, a Lottie animation, a title, a
 * back-button icon, an article list with a side ad banner, and an included error view. Each
 * observable the model exposes gets its own slot. A change in any slot ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits, re-reads only
 * the model paths whose mask hits a set bit, moves each registration to the object just read, and
 * pushes the values into the views through static binding adapters.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.ad.AdRecyclerView;
import com.dordetro.app.common.view.CommonAdBannerView;

import java.util.List;

import ads.AdsHolder;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.ui.cell.NavigationBarItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.list.NewsList;
import app.list.NewsScreen;
import resources.Id;
import resources.Layout;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class ContentLoadingBinding extends AdListBinding {

    /**
     * Declares one included layout, the dark retryable error view, which sits inside the view at
     * index 0 and lands in bindings slot 7 of a ten-entry view array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
            new String[] {"dark_retryable_error_view"},
            new int[] {7},
            new int[] {Layout.dark_retryable_error_view});
        // These views have an id but no binding expression. The anchor and the content layout go
        // to indexes 8 and 9 so the constructor can pass them to the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Id.anchor_view, 8);
        viewsWithIds.put(Id.content_layout, 9);
    }
    /**
     * One bit per observed slot: 0x1 loading state, 0x2 news list, 0x4 toolbar item, 0x8 toolbar
     * title, 0x10 side ad, 0x20 left button, 0x40 error, 0x80 the model itself and 0x100 more-data
     * loading. 0x200 marks a full rebind. The field starts as all ones, but invalidateAll in the
     * constructor replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;
    private final TitledImageBinding errorView;
    private final ProgressBar progressBar;
    private final LottieAnimationView lottieView;
    private final TextView titleText;

    public ContentLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    /**
     * Indexes follow mapBindings: 0 root, 1 list, 2 progress bar, 3 Lottie view, 4 title, 5 icon,
     * 6 banner, 7 included error binding, 8 anchor, 9 content layout. The 9 passed up is the
     * number of observable slots, matching cases 0 to 8 in onFieldChange.
     */
    private ContentLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (View) bindings[8]
            , (ImageView) bindings[5]
            , (AdRecyclerView) bindings[1]
            , (CommonAdBannerView) bindings[6]
            , (ConstraintLayout) bindings[9]
            );
        // The layout tags bound views so that mapBindings can find them. Once the views are
        // mapped, the tags are cleared.
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.errorView = (TitledImageBinding) bindings[7];
        // Making the error view a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.errorView);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.lottieView = (LottieAnimationView) bindings[3];
        this.lottieView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.adList.setTag(null);
        this.adBannerView.setTag(null);
        // Ties this binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. 0x200 is in every mask in
                // executeBindings, so the next pass re-reads and rebinds everything.
                mDirtyFlags = 0x200L;
        }
        // The included error view keeps its own flags, so it must be invalidated separately.
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the included error view also counts as pending here.
            if (errorView.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this layout handles. Any other id returns false, which tells
        // the caller the value was not applied.
        if (5 == variableId) {
            setModel((NewsScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration, and each case
        // casts to the type stored in that slot. Returning true tells the framework that a rebind
        // is needed.
        switch (localFieldId) {
        case 0 :
            return onScoreChanged((LoadingState) object, fieldId);
        case 1 :
            return onListChanged((NewsList) object, fieldId);
        case 2 :
            return onGameChanged((NavigationBarItem) object, fieldId);
        case 3 :
            return onHeadlineChanged((TextModel) object, fieldId);
        case 4 :
            return onAdChanged((AdsHolder) object, fieldId);
        case 5 :
            return onTeamChanged((ButtonViewModel) object, fieldId);
        case 6 :
            return onErrorChanged((ErrorState2) object, fieldId);
        case 7 :
            return onViewModelFieldChanged((NewsScreen) object, fieldId);
        case 8 :
            return onLiveScoreChanged((LoadingState) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit. A notification for a single named property returns false and
     * causes no rebind.
     */
    private boolean onScoreChanged(LoadingState object, int fieldId) {
        switch (fieldId) {
            // field id 0: every property of the observed object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onListChanged(NewsList object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGameChanged(NavigationBarItem object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeadlineChanged(TextModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAdChanged(AdsHolder object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTeamChanged(ButtonViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorChanged(ErrorState2 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelFieldChanged(NewsScreen object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Holds the same LoadingState type as slot 0 but has its own bit, so a change here redraws
     * only the progress bar.
     */
    private boolean onLiveScoreChanged(LoadingState object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A change that arrives while the views
        // are being updated sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null and is read only under its mask. The view updates below use
        // the same masks, so a value is pushed only when it was freshly read, and a null model
        // pushes nulls.
        NewsScreen viewModel = mModel;
        LoadingState score = null;
        NewsList bannerVm = null;
        boolean pagerVisibility = false;
        List posts = null;
        Boolean pagerVisible = null;
        NavigationBarItem game = null;
        TextModel text = null;
        AdsHolder adVm = null;
        ButtonViewModel team = null;
        ErrorState2 error = null;
        LoadingState liveScore = null;

        // 0x3ff covers all ten bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x281 = full | model | loading state. Example: a new NewsScreen sets 0x80, and 0x80
            // & 0x281 = 0x80, which is non-zero, so the loading state is re-read.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.score
                        score = viewModel.getLoading();
                    }
                // Moves slot 0's listener to the object just read. With a null model the
                // registration is cleared, so the old LoadingState no longer triggers rebinds.
                updateRegistration(0, score);
            }
            // 0x292 includes the side-ad bit 0x10 because the ad holder is reached through the
            // list. A change to the ad alone therefore re-reads the list to find the current
            // holder.
            if ((dirtyFlags & 0x292L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.list
                        bannerVm = viewModel.getNewsList();
                    }
                updateRegistration(1, bannerVm);


                // 0x282 leaves out 0x10, so a side-ad change does not resubmit the articles or
                // touch the list's visibility.
                if ((dirtyFlags & 0x282L) != 0) {

                        if (bannerVm != null) {
                            // read viewModel.list.items
                            posts = bannerVm.getArticles();
                            // read viewModel.list.visibility
                            pagerVisible = bannerVm.isHidden();
                        }


                        // pagerVisibility stays false when either the list or its isHidden value
                        // is null.
                        if (pagerVisible != null) {
                            // read viewModel.list.visibility.getValue()
                            pagerVisibility = pagerVisible.booleanValue();
                        }
                }


                    // This read runs whenever the outer 0x292 block runs, so the ad registration
                    // follows a replaced list as well as a replaced model.
                    if (bannerVm != null) {
                        // read viewModel.list.bannerAds
                        adVm = bannerVm.getSideAd();
                    }
                updateRegistration(4, adVm);
            }
            // 0x2ac: the toolbar item is re-read when it changes, when its title changes (0x8) or
            // when its left button changes (0x20), because both children are reached through it.
            if ((dirtyFlags & 0x2acL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.game
                        game = viewModel.getToolbar();
                    }
                updateRegistration(2, game);


                // 0x28c leaves out 0x20, so a left-button change keeps the title registration as
                // it is. Likewise, 0x2a4 below leaves out 0x8.
                if ((dirtyFlags & 0x28cL) != 0) {

                        if (game != null) {
                            // read viewModel.game.title
                            text = game.getTitle();
                        }
                    updateRegistration(3, text);
                }
                if ((dirtyFlags & 0x2a4L) != 0) {

                        if (game != null) {
                            // read viewModel.toolbar.leftButton (the back button)
                            team = game.getLeftButton();
                        }
                    updateRegistration(5, team);
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        error = viewModel.getError();
                    }
                updateRegistration(6, error);
            }
            // 0x380 = full | more-data loading | model. This slot is separate from slot 0 even
            // though both hold a LoadingState.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveScore
                        liveScore = viewModel.getMoreDataLoading();
                    }
                updateRegistration(8, liveScore);
            }
        }
        // The view updates reuse the read masks, so each view is touched only when a value that
        // feeds it was re-read in this pass.
        if ((dirtyFlags & 0x2a4L) != 0) {
            SwitchAndImageBindings.bindImage(this.iconView, team);
        }
        // Passing the error state to the included binding only marks that binding dirty. Its views
        // change in executeBindingsOn at the end of this method.
        if ((dirtyFlags & 0x2c0L) != 0) {
            errorView.setViewModel(error);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.bindProgressBar(this.progressBar, liveScore);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            BindingAdapters.bindLottieVisibility(this.lottieView, score);
        }
        if ((dirtyFlags & 0x28cL) != 0) {
            BindingAdapters.bindLabel(this.titleText, text);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Visibility and list contents share a mask because both come from the same NewsList
            // read.
            ViewBindings2.bindVisibility(this.adList, pagerVisibility);
            ViewExtensions.submitList(this.adList, posts);
        }
        if ((dirtyFlags & 0x292L) != 0) {
            this.adBannerView.setViewModel(adVm);
        }
        // Runs the included error view's pending bindings in this same pass, after its model was
        // set above.
        executeBindingsOn(errorView);
    }
    @Override
    public void setModel(NewsScreen Model) {
        // Slot 7 observes the model itself. A whole-object change notification sets 0x80, which
        // re-reads every path below the model.
        updateRegistration(7, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 5: id of the bound variable
        notifyPropertyChanged(5);
        // Schedules the pass that reads the new model. Only the paths whose masks contain 0x80
        // run, unless other bits are already set.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error view gets the same lifecycle owner as this binding.
        errorView.setLifecycleOwner(lifecycleOwner);
    }
}

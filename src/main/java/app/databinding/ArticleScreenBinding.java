/*
 * Binds an ArticleScreen model to an article layout: loading animation, shimmer and error view,
 * toolbar image and title, header, body list and two ad banners. Each observable the views depend
 * on is registered under a local field id from 0 to 10, and a change to it sets one bit in
 * mDirtyFlags through onFieldChange. setModel and invalidateAll also set bits and ask for a
 * rebind. executeBindings then takes and clears the bits, re-reads only the model paths those bits
 * cover, and re-registers what it read. It then pushes the values into the views and the two
 * included bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.view.CommonAdBannerView;
import com.dordetro.app.common.view.VerticalScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import app.article.Article;
import app.article.ArticleScreen;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.ui.cell.NavigationBarItem;
import ads.AdsHolder;

public class ArticleScreenBinding extends FeedScreenBinding {

    /**
     * Eighteen binding slots in all. The root (slot 0) holds two included layouts whose bindings
     * land in slots 12 and 13 and become errorView and headerView.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(18);

    static {
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"dark_retryable_error_view", "news_article_header"},
                new int[]{12, 13},
                new int[]{ResourceIdTable.dark_retryable_error_view, ResourceIdTable.news_article_header});
    }

    /**
     * Views found by resource id rather than by binding tag; the static block below puts them in
     * slots 14 to 17.
     */
    @Nullable
    private static final SparseIntArray VIEWS_ID_MAP = new SparseIntArray();

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    private final LottieAnimationView loadingAnimation;

    @NonNull
    private final TitledImageBinding errorView;

    @Nullable
    private final LinearItemBinding shimmerHolder;

    @NonNull
    private final TextView titleView3;

    /**
     * One bit per source: 0x1 loading state, 0x2 toolbar, 0x4 container, 0x8 local field 3, 0x10
     * left button, 0x20 side ad, 0x40 toolbar title, 0x80 container subtitle, 0x100 container ad,
     * 0x200 error, 0x400 the model itself, 0x800 full refresh. Read and written under synchronized
     * (this). It starts with every bit set until the constructor's invalidateAll replaces it with
     * 0x800.
     */
    private long mDirtyFlags = -1L;

    static {
        VIEWS_ID_MAP.put(ResourceIdGroupFive.shimmerLayout, 14);
        VIEWS_ID_MAP.put(ResourceIdGroupFive.shimmerHolder, 15);
        VIEWS_ID_MAP.put(ResourceIdGroupFive.navigation_button_guide, 16);
        VIEWS_ID_MAP.put(ResourceIdGroupFive.error_container, 17);
    }

    public ArticleScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the view tree and returns the 18-slot array that the private
        // constructor casts, slot by slot, into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                INCLUDED_LAYOUTS, VIEWS_ID_MAP));
    }

    private ArticleScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local fields, matching ids 0 to 10 in onFieldChange and in the updateRegistration
        // calls of executeBindings. Each cast must match the view actually found in that slot, or
        // a ClassCastException is thrown.
        super(bindingComponent, root, 11, (CommonAdBannerView) bindings[5],
                (ShimmerFrameLayout) bindings[6], (View) bindings[15],
                (ImageView) bindings[9], (LinearLayout) bindings[14],
                (IncludeArticleHeaderBinding) bindings[13], (ImageView) bindings[7],
                (RecyclerView) bindings[4], (Guideline) bindings[17], (VerticalScrollView) bindings[2],
                (CommonAdBannerView) bindings[10], (TextView) bindings[3],
                (ConstraintLayout) bindings[16]);
        // Clears the binding tags the mapper used to locate these views.
        this.topAdBanner.setTag(null);
        this.shimmerLayout.setTag(null);
        this.logoView.setTag(null);
        // Registers the included header binding as contained in this one.
        setContainedBinding(this.headerView);
        this.backgroundView.setTag(null);
        // errorView has to be assigned from slot 12 before it can be registered as contained on
        // the next line.
        this.errorView = (TitledImageBinding) bindings[12];
        setContainedBinding(this.errorView);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[1];
        this.loadingAnimation.setTag(null);
        Object temp0 = bindings[11];
        // Slot 11 can be null; then shimmerHolder stays null, which the @Nullable field allows.
        this.shimmerHolder = temp0 != null ? LinearItemBinding.inflate((View) temp0) : null;
        this.titleView3 = (TextView) bindings[8];
        this.titleView3.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.bottomAdBanner.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only 0x800. Every mask in executeBindings
            // includes that bit, so every read and every view update runs on the next pass.
            mDirtyFlags = 2048L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        this.errorView.invalidateAll();
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings flushes both
        // of them.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 maps to the model; any other id returns false. A value of another
        // type fails at the cast with ClassCastException.
        if (5 == variableId) {
            setModel((ArticleScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ArticleScreen Model) {
        // Local field 10 watches the model itself, so its changes reach onChangeCallbacks and set
        // 0x400. Registering a new model replaces the listener on the previous one.
        updateRegistration(10, Model);
        this.mModel = Model;
        synchronized (this) {
            // 0x400 is in every read mask, so a new model re-reads every path. A null model leaves
            // every local in executeBindings at its default.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case ids are the local field ids passed to updateRegistration in executeBindings; an
        // unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((LoadingState) object, fieldId);
            case 1:
                return onChangeArticle((NavigationBarItem) object, fieldId);
            case 2:
                return onChangeContainer((Article) object, fieldId);
            case 3:
                return onChangeErrorViewModel((IncludeArticleHeaderBinding) object, fieldId);
            case 4:
                return onChangeRetryText((ButtonViewModel) object, fieldId);
            case 5:
                return onChangeAdView((AdsHolder) object, fieldId);
            case 6:
                return onChangeSubtitle((TextModel) object, fieldId);
            case 7:
                return onChangeTitle((TextModel) object, fieldId);
            case 8:
                return onChangeAdViewModel((AdsHolder) object, fieldId);
            case 9:
                return onChangeError((ErrorState2) object, fieldId);
            case 10:
                return onChangeCallbacks((ArticleScreen) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(LoadingState LoadingState, int fieldId) {
        // Only fieldId 0 sets the bit. A change reported for any other property id returns false
        // and leaves the flags alone. Each handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArticle(NavigationBarItem article, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainer(Article container, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorViewModel(IncludeArticleHeaderBinding ErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRetryText(ButtonViewModel RetryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdView(AdsHolder AdView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(TextModel subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(TextModel title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdViewModel(AdsHolder AdViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(ErrorState2 Error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCallbacks(ArticleScreen Callbacks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleScreen viewModel = mModel;
        // Every value starts as null or false, so a null model or null parent object leaves these
        // defaults, and the views are bound with them.
        AdsHolder adView = null;
        boolean visible = false;
        List bodyBlocks = null;
        Article container = null;
        TextModel title = null;
        TextModel subtitle = null;
        LoadingState loadingState = null;
        NavigationBarItem article = null;
        AdsHolder viewModelAd = null;
        ButtonViewModel leftButton = null;
        ErrorState2 error = null;

        // 0xff7 is every bit except 0x8, so a change on local field 3 alone triggers none of these
        // reads.
        if ((dirtyFlags & 0xff7L) != 0) {


            // 0xc01 means a full refresh, a new model, or a loading state change.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    loadingState = viewModel.getLoading();
                }
                updateRegistration(0, loadingState);
            }
            // 0xc52 covers the toolbar (0x2) and the two values read through it, left button
            // (0x10) and title (0x40), plus model and refresh. The toolbar is re-read even when
            // only a child changed, because the child is reachable only through it. Example: a
            // title change sets 0x40, so this block runs, 0xc42 matches, 0xc12 does not, and only
            // the title is re-read.
            if ((dirtyFlags & 0xc52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    article = viewModel.getToolbar();
                }
                updateRegistration(1, article);


                if ((dirtyFlags & 0xc12L) != 0) {

                    if (article != null) {
                        // read viewModel.toolbar.leftButton
                        leftButton = article.getLeftButton();
                    }
                    // Re-registering replaces the observer on field 4, so a new left button is
                    // watched in place of the old one.
                    updateRegistration(4, leftButton);
                }
                if ((dirtyFlags & 0xc42L) != 0) {

                    if (article != null) {
                        // read viewModel.toolbar.title
                        title = article.getTitle();
                    }
                    updateRegistration(6, title);
                }
            }
            // 0xd84 covers the container (0x4), its subtitle (0x80) and its ad (0x100). Body
            // blocks and the hidden flag have no field of their own and are re-read under 0x4.
            if ((dirtyFlags & 0xd84L) != 0) {

                if (viewModel != null) {
                    // read viewModel.container
                    container = viewModel.getContainer();
                }
                updateRegistration(2, container);

                if ((dirtyFlags & 0xc84L) != 0) {

                    if (container != null) {
                        // read viewModel.container.subtitle
                        subtitle = container.getSubtitle();
                    }
                    updateRegistration(7, subtitle);

                }
                if ((dirtyFlags & 0xc04L) != 0) {

                    if (container != null) {
                        // read viewModel.container.visible
                        visible = ViewDataBinding.safeUnbox(container.isHidden());
                        // read viewModel.container.bodyBlocks
                        bodyBlocks = container.getBodyBlocks();
                    }
                }
                if ((dirtyFlags & 0xd04L) != 0) {

                    if (container != null) {
                        // read viewModel.container.ad
                        viewModelAd = container.getAd();
                    }
                    updateRegistration(8, viewModelAd);

                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sideAd
                    adView = viewModel.getSideAd();
                }
                updateRegistration(5, adView);

            }
            // 0xe00 means an error change (0x200), a new model, or a refresh.
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    error = viewModel.getError();
                }
                updateRegistration(9, error);

            }
        }
        // Each view update uses the same mask as the read that fills its value, so a view is
        // touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0xd04L) != 0) {
            this.topAdBanner.setViewModel(viewModelAd);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The error state drives both the shimmer's shown state and the included error view.
            BindingAdapters.bindShownState(this.shimmerLayout, error);
            this.errorView.setViewModel(error);
        }
        if ((dirtyFlags & 0xc12L) != 0) {
            // Both images are bound from the same left button.
            SwitchAndImageBindings.bindImage(this.logoView, leftButton);
            SwitchAndImageBindings.bindImage(this.backgroundView, leftButton);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Header, body list and scroll view visibility all come from the container. They
            // refresh together on a container, model or full refresh, but not on a subtitle or ad
            // change alone.
            this.headerView.setData(container);
            ViewExtensions.submitList(this.recyclerView, bodyBlocks);
            ViewBindings2.bindVisibility(this.scrollView, visible);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            BindingAdapters.bindLottieVisibility(this.loadingAnimation, loadingState);
        }
        if ((dirtyFlags & 0xc42L) != 0) {
            BindingAdapters.bindLabel(this.titleView3, title);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.bottomAdBanner.setViewModel(adView);
        }
        if ((dirtyFlags & 0xc84L) != 0) {
            BindingAdapters.bindLabel(this.titleView, subtitle);
        }
        // Included bindings are flushed on every pass, whatever this binding's flags.
        executeBindingsOn(errorView);
        executeBindingsOn(headerView);
    }
}

/*
 * Binds a MoreTabModel to a layout holding an ad banner, an included more_header binding, a
 * RecyclerView and several labels and images, and updates only what changed. Setting the view
 * model, or a notification from any registered observable, sets a bit in mDirtyFlags under a lock
 * and requests a rebind. executeBindings later takes and clears those bits, re-reads and
 * re-registers only the properties whose masks match, and pushes the values through
 * BindingAdapters. Each property's mask joins its own bit with 0x200 (view model) and 0x1000
 * (invalidateAll), so a new view model or a full invalidation refreshes everything. The included
 * header is invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.R;

/**
 * Extends AdDetailBinding, which holds the public view fields and mViewModel that the super
 * constructor call below fills in.
 */
public class AdSectionBindingImpl extends AdDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, matching the count passed to mapBindings; slot 1 (headerLayout) contains
        // an include of more_header whose binding lands in slot 12, which the constructor casts to
        // SingleFieldBinding3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"more_header"},
            new int[] {12},
            new int[] {R.layout.more_header});
        // Views that have ids but no binding expressions get slots 13 to 15, so the constructor
        // can pass infoAd, footerLayout and dividerFooter to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoAd, 13);
        sViewsWithIds.put(R.id.footerLayout, 14);
        sViewsWithIds.put(R.id.dividerFooter, 15);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x1000; every
     * read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    public AdSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 16 objects indexed by slot;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable fields, matching slots 0 to 11 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 12
            , (com.dordetro.app.common.view.CommonAdBannerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (app.databinding.SingleFieldBinding3) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dordetro.app.common.view.AdNestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is cleared once the view has been mapped into its slot; the root
        // gets setRootTag instead, so the binding can be found from the root view.
        this.adBanner.setTag(null);
        this.headerText.setTag(null);
        // Attaches the included header binding as a child of this one.
        setContainedBinding(this.includedHeader);
        this.dividerTop.setTag(null);
        this.logoImage.setTag(null);
        // The root and headerLayout are not superclass fields, so they are kept in private fields
        // here.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.itemsList.setTag(null);
        this.infoText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view receives values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in, because 0x1000 alone is part of the outer
        // mask and of every property mask in executeBindings, so every property is re-read.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included header keeps its own dirty state, so it is invalidated separately.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any local bit is set or if the included header still has its
            // own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted; any other id returns false so the caller knows this
            // layout has no such variable.
            if (5 == variableId) {
                setViewModel((app.moretab.MoreTabModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.moretab.MoreTabModel ViewModel) {
        // Registers the view model as local field 9, so its notifications come back through
        // onFieldChange case 9 and set the same 0x200 bit as this setter.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every per-property mask, so a new view model causes each of its
            // properties to be re-read and re-registered on the next bind.
            mDirtyFlags |= 0x200L;
        }
        // Reports variable 5 as changed before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same lifecycle owner as this binding.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case marks one dirty bit;
        // the handler names do not match the properties they serve: slot 1 holds promoLogo, 3
        // header, 5 promoText and 11 developerLogo, as registered in executeBindings; unknown
        // slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.SingleFieldBinding3) object, fieldId);
            case 1 :
                return onChangeTitle((app.button.ImageSource) object, fieldId);
            case 2 :
                return onChangeSections((app.moretab.SectionList) object, fieldId);
            case 3 :
                return onChangeItemModel((app.home2.HomeView) object, fieldId);
            case 4 :
                return onChangeAd((ads.AdsHolder) object, fieldId);
            case 5 :
                return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
            case 6 :
                return onChangeDivider((app.model.state.TextModel) object, fieldId);
            case 7 :
                return onChangeAdVisibility((app.indicator.ButtonViewModel) object, fieldId);
            case 8 :
                return onChangeFooterIcon((app.model.state.TextModel) object, fieldId);
            case 9 :
                return onChangeSectionItems((app.moretab.MoreTabModel) object, fieldId);
            case 10 :
                return onChangeAdExtra((app.indicator.ButtonViewModel) object, fieldId);
            case 11 :
                return onChangeFooterText((app.button.ImageSource) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.SingleFieldBinding3 Header, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other field id returns false and
        // causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(app.button.ImageSource Title, int fieldId) {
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
    private boolean onChangeSections(app.moretab.SectionList Sections, int fieldId) {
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
    private boolean onChangeItemModel(app.home2.HomeView ItemModel, int fieldId) {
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
    private boolean onChangeAd(ads.AdsHolder Ad, int fieldId) {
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
    private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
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
    private boolean onChangeDivider(app.model.state.TextModel Divider, int fieldId) {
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
    private boolean onChangeAdVisibility(app.indicator.ButtonViewModel AdVisibility, int fieldId) {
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
    private boolean onChangeFooterIcon(app.model.state.TextModel FooterIcon, int fieldId) {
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
    private boolean onChangeSectionItems(app.moretab.MoreTabModel SectionItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 9 is the view model itself, so this shares bit 0x200 with setViewModel,
                    // and a notification from it refreshes every property.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAdExtra(app.indicator.ButtonViewModel AdExtra, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFooterText(app.button.ImageSource FooterText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that arrives while
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.moretab.MoreTabModel viewModel = mViewModel;
        app.button.ImageSource viewModelPromoLogo = null;
        app.home2.HomeView viewModelHeader = null;
        int viewModelSubtitleTextTypeInt = 0;
        app.moretab.SectionList viewModelSections = null;
        app.indicator.ButtonViewModel viewModelPrivacyPolicy = null;
        app.model.state.TextModel viewModelVersionNumber = null;
        ads.AdsHolder viewModelAd = null;
        app.indicator.ButtonViewModel viewModelTermsAndConditions = null;
        app.model.state.TextModel viewModelBuildNumber = null;
        app.button.ImageSource viewModelCreditsLogo = null;
        app.model.state.TextModel viewModelPromoText = null;
        java.util.List ViewModelSectionsSections = null;

        // 0x1ffe covers every tracked bit except 0x1, so a change in the included header alone
        // skips all view-model reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x1ffeL) != 0) {


            // Example: a promoLogo notification sets only 0x2; then dirtyFlags & 0x1202 is nonzero
            // here while every other mask below gives zero, so only iconImage is rebound.
            if ((dirtyFlags & 0x1202L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.promoLogo
                        viewModelPromoLogo = viewModel.getPromoLogo();
                    }
                    // Re-registering keeps slot 1 observing the current promoLogo; when the view
                    // model is null, null is registered and later bound.
                    updateRegistration(1, viewModelPromoLogo);
                }
            if ((dirtyFlags & 0x1204L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sections
                        viewModelSections = viewModel.getSections();
                    }
                    updateRegistration(2, viewModelSections);


                    // The inner list is read only when the SectionList exists; otherwise null
                    // reaches submitList.
                    if (viewModelSections != null) {
                        // read viewModel.sections.Sections
                        ViewModelSectionsSections = viewModelSections.getSections();
                    }
                }
            if ((dirtyFlags & 0x1208L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    updateRegistration(3, viewModelHeader);
                }
            if ((dirtyFlags & 0x1210L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ad
                        viewModelAd = viewModel.getAd();
                    }
                    updateRegistration(4, viewModelAd);
                }
            if ((dirtyFlags & 0x1220L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.promoText
                        viewModelPromoText = viewModel.getPromoText();
                    }
                    // Slot 5 now observes promoText; in the next step, safeUnbox turns a null
                    // promoText or null view model into false, so dividerTop stays VISIBLE in that
                    // case.
                    updateRegistration(5, viewModelPromoText);


                    // read viewModel.promoText.hidden
                    boolean viewModelPromoTextLabelVisibility = ViewDataBinding.safeUnbox(viewModelPromoText != null ? viewModelPromoText.isHidden() : null);
                    if ((dirtyFlags & 0x1220L) != 0) {
                        dirtyFlags |= viewModelPromoTextLabelVisibility ? 0x4000L : 0x2000L;
                    }
                    // The visibility stays 0 (View.VISIBLE) unless promoText is hidden, in
                    // which case dividerTop becomes GONE.
                    if (viewModelPromoTextLabelVisibility) {
                        viewModelSubtitleTextTypeInt = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x1240L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buildNumber
                        viewModelBuildNumber = viewModel.getBuildNumber();
                    }
                    updateRegistration(6, viewModelBuildNumber);
            }
            if ((dirtyFlags & 0x1280L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyPolicy
                        viewModelPrivacyPolicy = viewModel.getPrivacyPolicy();
                    }
                    updateRegistration(7, viewModelPrivacyPolicy);
            }
            if ((dirtyFlags & 0x1300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.versionNumber
                        viewModelVersionNumber = viewModel.getVersionNumber();
                    }
                    updateRegistration(8, viewModelVersionNumber);
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.termsAndConditions
                        viewModelTermsAndConditions = viewModel.getTermsAndConditions();
                    }
                    updateRegistration(10, viewModelTermsAndConditions);
            }
            // developerLogo is registered at slot 11, the slot onChangeFooterText handles, so a
            // change to it sets 0x800, which is part of the 0x1a00 mask.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.developerLogo
                        viewModelCreditsLogo = viewModel.getDeveloperLogo();
                    }
                    updateRegistration(11, viewModelCreditsLogo);
                }
        }
        // The view updates reuse the masks of the reads above, so a view is touched only when its
        // source was re-read in this pass; a value still null means the model or the property was
        // absent.
        if ((dirtyFlags & 0x1210L) != 0) {

            this.adBanner.setViewModel(viewModelAd);
        }
        if ((dirtyFlags & 0x1240L) != 0) {

            // headerText shows buildNumber, while footerText further down shows versionNumber,
            // both through bindLabel.
            BindingAdapters.bindLabel(this.headerText, viewModelBuildNumber);
        }
        if ((dirtyFlags & 0x1208L) != 0) {

            // Hands the header to the included binding; its own views update when
            // executeBindingsOn runs at the end.
            this.includedHeader.setViewModel(viewModelHeader);
        }
        if ((dirtyFlags & 0x1220L) != 0) {

            // dividerTop and subtitleText share the promoText mask, so their updates always happen
            // together.
            this.dividerTop.setVisibility(viewModelSubtitleTextTypeInt);
            BindingAdapters.bindLabel(this.subtitleText, viewModelPromoText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // bindImageInside gets null as its third argument here and for iconImage further down.
            BindingAdapters.bindImageInside(this.logoImage, viewModelCreditsLogo, null);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

            BindingAdapters.bindButtonText(this.titleText, viewModelPrivacyPolicy);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            BindingAdapters.bindImageInside(this.iconImage, viewModelPromoLogo, null);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            // The RecyclerView receives the raw List from sections; a null view model, SectionList
            // or list passes null.
            app.ui.binding.ListBindingAdapters.submitList(this.itemsList, ViewModelSectionsSections);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            BindingAdapters.bindButtonText(this.infoText, viewModelTermsAndConditions);
        }
        if ((dirtyFlags & 0x1300L) != 0) {

            BindingAdapters.bindLabel(this.footerText, viewModelVersionNumber);
        }
        // Runs after the header's setViewModel above, so the included layout binds the value set
        // in this same pass; it runs even when no local bit was dirty.
        executeBindingsOn(includedHeader);
    }
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): viewModel.promoLogo
        flag 2 (0x4L): viewModel.sections
        flag 3 (0x8L): viewModel.header
        flag 4 (0x10L): viewModel.ad
        flag 5 (0x20L): viewModel.promoText
        flag 6 (0x40L): viewModel.buildNumber
        flag 7 (0x80L): viewModel.privacyPolicy
        flag 8 (0x100L): viewModel.versionNumber
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.termsAndConditions
        flag 11 (0x800L): viewModel.creditsLogo
        flag 12 (0x1000L): invalidateAll
        flag 13 (0x2000L): promoText label visibility false
        flag 14 (0x4000L): promoText label visibility true
    flag mapping end*/
}

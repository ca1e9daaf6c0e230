/*
 * Keeps a header layout in step with a Header2 and six of its parts. Each part is observed in its
 * own slot, so a change redraws only its view. setViewModel and the seven handlers set one bit
 * each in mDirtyFlags and ask for a rebind. executeBindings takes the bits under the lock,
 * re-reads the getters whose masks match, moves each slot's listener to the value read, and hands
 * the values to label and image adapters. Each method here touches mDirtyFlags only inside
 * synchronized(this).
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a Header2 to a header layout. Observable slots 0–6 each own one dirty bit, and bit
 * 7 (0x80) means "rebind everything".
 */
public class HeaderBinding3 extends PlayerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView mDetailView;
    @NonNull
    private final android.widget.TextView mSubtitleView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public HeaderBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, indexes 0 to 6. With no id map, each view is found by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    private HeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 here is the number of observable slots, 0 to 6.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.firstImage.setTag(null);
        // The root layout and the text views at indexes 3 and 6 are kept in this class. The other
        // four views go to the superclass constructor.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[3];
        this.mSubtitleView.setTag(null);
        this.mDetailView = (android.widget.TextView) bindings[6];
        this.mDetailView.setTag(null);
        this.secondImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // 0x80 alone matches every mask below, so the first pass fills all six views even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including one set by a listener since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and cast to Header2. Every other id returns false.
        if (5 == variableId) {
            setViewModel((app.challenges.Header2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.challenges.Header2 ViewModel) {
        // Slot 5 holds the view model. Its bit 0x20 is part of every mask in executeBindings, so a
        // new model re-reads all six parts.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot contents, as the registrations in executeBindings set them: 0 sponsor logo, 1
        // title, 2 sponsor subtitle, 3 back button, 4 subtitle, 5 the view model, 6 sponsor title.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((app.button.ImageSource) object, fieldId);
            case 1 :
                return onTitleChanged((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onSubtitleChanged((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onIconChanged((app.indicator.ButtonViewModel) object, fieldId);
            case 4 :
                return onCountChanged((app.model.state.TextModel) object, fieldId);
            case 5 :
                return onViewModelChanged((app.challenges.Header2) object, fieldId);
            case 6 :
                return onDetailChanged((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(app.button.ImageSource objectModel, int fieldId) {
        // Only field id 0 sets the bit. Any other field id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(app.model.state.TextModel objectTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(app.model.state.TextModel objectSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(app.indicator.ButtonViewModel objectIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(app.model.state.TextModel objectCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(app.challenges.Header2 objectViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(app.model.state.TextModel objectDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the bits out in one locked step lets a change made during binding set new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        app.challenges.Header2 viewModel = this.mViewModel;
        // localize variables for thread safety
        // viewModel.title
        app.model.state.TextModel viewModelTitle = null;
        // viewModel.subtitle
        app.model.state.TextModel viewModelSubtitle = null;
        // viewModel.backButton
        app.indicator.ButtonViewModel viewModelBackButton = null;
        // viewModel.sponsorLogo
        app.button.ImageSource viewModelSponsorLogo = null;
        // viewModel.sponsorTitle
        app.model.state.TextModel viewModelSponsorTitle = null;
        // viewModel.sponsorSubtitle
        app.model.state.TextModel viewModelSponsorSubtitle = null;

        // ###### Updates or not all Variables, according to changed flags 
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask joins the part's own bit with 0x20 for the view model and 0x80 for a full
            // rebind. Example: a sponsor title change reaches onDetailChanged, setting 0x40. Only
            // 0xe0 shares that bit, so getSponsorTitle alone is re-read and only subtitleText is
            // redrawn.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if(viewModel != null) {
                        viewModelSponsorLogo = viewModel.getSponsorLogo();
                    } 
                // Runs with null too when there is no view model, so the slot stops following the
                // old value.
                updateRegistration(0, viewModelSponsorLogo);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    if(viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    } 
                updateRegistration(1, viewModelTitle);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    if(viewModel != null) {
                        viewModelSponsorSubtitle = viewModel.getSponsorSubtitle();
                    } 
                updateRegistration(2, viewModelSponsorSubtitle);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    if(viewModel != null) {
                        viewModelBackButton = viewModel.getBackButton();
                    } 
                updateRegistration(3, viewModelBackButton);
            }
            // The subtitle's own bit is 0x10, set by onCountChanged for slot 4.
            if ((dirtyFlags & 0xb0L) != 0) {
                    if(viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    } 
                updateRegistration(4, viewModelSubtitle);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if(viewModel != null) {
                        viewModelSponsorTitle = viewModel.getSponsorTitle();
                    } 
                updateRegistration(6, viewModelSponsorTitle);
            }
        }

        // The back button drives firstImage.
        if ((dirtyFlags & 0xa8L) != 0) {
            app.ui.binding.SwitchAndImageBindings.bindImage(firstImage, viewModelBackButton);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Text targets: subtitle goes to mSubtitleView, sponsor subtitle to mDetailView,
            // sponsor title to subtitleText, and title to titleText.
            BindingAdapters.bindLabel(mSubtitleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            BindingAdapters.bindLabel(mDetailView, viewModelSponsorSubtitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The sponsor logo fills secondImage. The third argument is passed as null.
            BindingAdapters.bindImageInside(secondImage, viewModelSponsorLogo, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.bindLabel(subtitleText, viewModelSponsorTitle);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            BindingAdapters.bindLabel(titleText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sponsorLogo
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.sponsorSubtitle
        flag 3 (0x8L): viewModel.backButton
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.sponsorTitle
        flag 7 (0x80L): null
    flag mapping end*/
}

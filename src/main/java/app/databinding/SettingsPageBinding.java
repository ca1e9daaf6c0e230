/*
 * Binds a two-line header page to a DemoScreenModel: four text models from the model fill four
 * text views, and one of those views is also given elevation and a ripple background. setViewModel
 * and the callbacks only set dirty bits and request a rebind. executeBindings reads and clears the
 * bits, re-reads the changed models, re-registers observers on them and applies them. The
 * elevation and ripple are applied only on a full bind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.DemoScreenModel;
import app.indicator.ButtonViewModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class SettingsPageBinding extends TwoLineHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // One bit per observed field; the highest bit requests the initial full bind.
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The header container is found by id and placed in slot 5 of the six-slot array, so the
        // constructor does not clear its tag.
        sViewsWithIds.put(ResourceIdGroupFive.header_container, 5);
    }

    public SettingsPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the header container, 4 titleView, 1 subtitleView, 3 dateView and 2 timeView.
        // The 5 passed to super is the count of observed local fields.
        super(bindingComponent, root, 5, (LinearLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the full-bind bit: every mask below includes it, and the styling block
            // runs on it alone.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((DemoScreenModel) variable);
        return true;
    }

    @Override
    public void setViewModel(DemoScreenModel ViewModel) {
        // The model is observed as local field 3, so its later changes come through onFieldChange
        // case 3 and set bit 8 again.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids map to bits: 1 title, 2 instructions, 4 next button, 8 view model and 16
        // subtitle. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleData((TextModel) object, fieldId);
            case 1:
                return onChangeBannerData((TextModel) object, fieldId);
            case 2:
                return onChangeFooterData((ButtonViewModel) object, fieldId);
            case 3:
                return onChangeViewModel((DemoScreenModel) object, fieldId);
            case 4:
                return onChangeSubtitleData((TextModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleData(TextModel TitleData, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // alone. The handlers below share this rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBannerData(TextModel BannerData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFooterData(ButtonViewModel FooterData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(DemoScreenModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSubtitleData(TextModel SubtitleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextModel title;
        TextModel banner;
        ButtonViewModel footer;
        TextModel subTitle;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives mid-bind is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DemoScreenModel viewModel = this.mViewModel;
        if ((63 & dirtyFlags) != 0) {
            // Each part is re-read on its own bit, the model bit 8 or bit 32: 41 is 32|8|1, 42 is
            // 32|8|2, 44 is 32|8|4 and 56 is 32|16|8. Registering the fetched object moves the
            // observer to it.
            if ((dirtyFlags & 41) != 0) {
                title = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(0, title);
            } else {
                title = null;
            }
            if ((dirtyFlags & 42) != 0) {
                banner = viewModel != null ? viewModel.getInstructions() : null;
                updateRegistration(1, banner);
            } else {
                banner = null;
            }
            if ((dirtyFlags & 44) != 0) {
                footer = viewModel != null ? viewModel.getNextButton() : null;
                updateRegistration(2, footer);
            } else {
                footer = null;
            }
            if ((dirtyFlags & 56) != 0) {
                subTitle = viewModel != null ? viewModel.getSubTitle() : null;
                updateRegistration(4, subTitle);
            } else {
                subTitle = null;
            }
        } else {
            subTitle = null;
            title = null;
            banner = null;
            footer = null;
        }
        // The instructions go to titleView and the title goes to timeView. Example: flags 2 pass
        // only this test, so titleView alone is rebound.
        if ((dirtyFlags & 42) != 0) {
            BindingAdapters.bindLabel(this.titleView, banner);
        }
        if ((32 & dirtyFlags) != 0) {
            // Elevation and ripple come from fixed resources, so they run only when bit 32 is set
            // and not on model or field changes. In a full pass they are applied before the button
            // text below.
            ViewBindings2.bindElevation(this.subtitleView, this.subtitleView.getResources().getDimension(ResourceIdGroupTwo.button_elevation));
            ViewExtensions.setRippleBackground(this.subtitleView, ViewDataBinding.getColorFromResource(this.subtitleView, ResourceIdGroupOne.ripple_color), null);
        }
        if ((44 & dirtyFlags) != 0) {
            // The next-button model is bound to subtitleView through bindButtonText.
            BindingAdapters.bindButtonText(this.subtitleView, footer);
        }
        if ((56 & dirtyFlags) != 0) {
            BindingAdapters.bindLabel(this.dateView, subTitle);
        }
        if ((dirtyFlags & 41) != 0) {
            BindingAdapters.bindLabel(this.timeView, title);
        }
    }
}

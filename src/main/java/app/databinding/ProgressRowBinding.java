/*
 * Draws a two-sided comparison row from an observable ComparisonBar. The home ratio splits weight
 * between two frames, the home and away colors paint two dividers, and three text models fill the
 * labels. The bar and its three text models are observed in slots 0 to 3. A change from any of
 * them sets a bit, and executeBindings re-reads and rebinds only what those bits cover. The
 * divider elevation is set only on a full bind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import color.Color2;
import app.peltevo.ComparisonBar;
import gamedetails.WeightBindings;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class ProgressRowBinding extends FrameTextsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIncludes = null;

    private final ConstraintLayout container;
    private final View topDivider;
    private final View bottomDivider;

    /**
     * Bits are as the flag mapping at the end lists. 0x10 is the full bind that invalidateAll in
     * the constructor sets, replacing -1.
     */
    private long dirtyFlags = -1L;

    public ProgressRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates eight views, while the superclass is told to track four observable
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseIncludes));
    }
    private ProgressRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)     {
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.topDivider = (View) bindings[5];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[7];
        this.bottomDivider.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is left set, and every mask in executeBindings includes it. Everything
                // is re-read and the divider elevation is reapplied.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 getHomeValueLabel, 1 getAwayValueLabel, 2 getName, 3 the ComparisonBar. Each
        // handler sets its bit only for fieldId 0 and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((TextModel) object, fieldId);
            case 1 :
                return onChangeLabel((TextModel) object, fieldId);
            case 2 :
                return onChangeCount((TextModel) object, fieldId);
            case 3 :
                return onChangeViewModel((ComparisonBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(TextModel Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCount(TextModel Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ComparisonBar ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLabel(TextModel Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared together under the lock. A change that arrives during
        // binding sets new bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double viewModelHomeSideRatio = 0.0;
        double viewModelWeightFloat2d = 0.0;
        Color2 viewModelAwayColor = null;
        TextModel Name = null;
        TextModel viewModelValueLabelHome = null;
        TextModel viewModelValueLabelAway = null;
        Color2 viewModelHomeColor = null;
        ComparisonBar viewModel = this.mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x18 is the bar bit plus the full-bind bit. Colors and the ratio are not
                // observed on their own, so a change in them shows only when the bar reports field
                // 0 or is replaced.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.homeColor
                        viewModelHomeColor = viewModel.getHomeColor();
                        // read viewModel.awayColor
                        viewModelAwayColor = viewModel.getAwayColor();
                        // read viewModel.homeSideRatio
                        viewModelHomeSideRatio = viewModel.getHomeSideRatio();
                    }

                    // read 1d - viewModel.homeSideRatio
                    viewModelWeightFloat2d = 1.0d - viewModelHomeSideRatio;
                }

                if( ( dirtyFlags & 0x19L ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.homeValueLabel
                            viewModelValueLabelHome = viewModel.getHomeValueLabel();
                        }
                        // Slot 0's observer moves to the label just read, which is null when the
                        // bar is null. A later change in that label then sets bit 0x1.
                        updateRegistration(0, viewModelValueLabelHome);
                }
                if( ( dirtyFlags & 0x1aL ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.awayValueLabel
                            viewModelValueLabelAway = viewModel.getAwayValueLabel();
                        }
                        updateRegistration(1, viewModelValueLabelAway);
                }
                if( ( dirtyFlags & 0x1cL ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.name
                            Name = viewModel.getName();
                        }
                        updateRegistration(2, Name);
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Example: homeSideRatio 0.3 gives frameLayout weight 0.7 and contentFrame 0.3. With a
            // null bar the ratio stays 0.0, giving 1.0 and 0.0, and both dividers get null colors.
            WeightBindings.setWeight(this.frameLayout, viewModelWeightFloat2d);
            WeightBindings.setWeight(this.contentFrame, viewModelHomeSideRatio);
            ViewBindings2.bindBackgroundColor(this.topDivider, viewModelAwayColor);
            ViewBindings2.bindBackgroundColor(this.bottomDivider, viewModelHomeColor);
        }
        // The away label goes to titleText, the home label to subtitleText, and getName to
        // valueText. Each uses the mask that re-read it, so no skipped null local is written.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindLabel(this.titleText, viewModelValueLabelAway);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, viewModelValueLabelHome);
        }
        // The 2dp elevation on both dividers comes only from the full-bind bit, not from bar
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings2.bindElevationDp(this.topDivider, 2f);
            ViewBindings2.bindElevationDp(this.bottomDivider, 2f);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindLabel(this.valueText, Name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setViewModel((ComparisonBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ComparisonBar ViewModel) {
        // Registering slot 3 first moves observation to the new bar. Bit 0x8 lies in masks 0x18,
        // 0x19, 0x1a and 0x1c, so every value is re-read, but the elevation is left as it is.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.homeValueLabel
        flag 1 (0x2L): viewModel.awayValueLabel
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

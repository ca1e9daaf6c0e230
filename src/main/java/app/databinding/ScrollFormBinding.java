/*
 * Binds a NavigationBarItem to a scrollable form whose toolbar is the only view that takes the
 * variable. The other bound views get fixed styling. mapBindings collects 34 views, 19 of them
 * through the id table. The private constructor hands 33 of them to the superclass and keeps the
 * scroll view. The form model is observed under local id 0; setting it or a change in it sets bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings applies fixed elevations, ripples and
 * corner radii only for 0x2, and passes the model to the toolbar for either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.AppResources;

public class ScrollFormBinding extends FormToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idToViewIndex;

    static {
        // Each entry puts the view with that id into the given slot, filling slots 15 to 33; slots
        // 0 to 14 are filled through tags.
        idToViewIndex = new SparseIntArray();
        idToViewIndex.put(AppResources.ResourceIdGroupFive.header_container, 15);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.header_title, 16);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.section_container, 17);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.section_title, 18);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.footer_text, 19);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.spinner_container, 20);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.spinner_label, 21);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.spinner, 22);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.input_container, 23);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.input_label, 24);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.input_field, 25);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.option_container, 26);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.option_title, 27);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.switch_title, 28);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.row_nine, 29);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.row_one, 30);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.row_three, 31);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.row_five, 32);
        idToViewIndex.put(AppResources.ResourceIdGroupFive.row_seven, 33);
    }

    // views
    @NonNull
    private final ScrollView scrollView;

    public ScrollFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the 15 tagged ones plus the 19 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, idToViewIndex));
    }

    private ScrollFormBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
        @NonNull Object[] components) {
        // One local field, the form model. Arguments follow the superclass parameter order, not
        // slot order, so moving a view to another slot means changing the matching index here.
        super(bindings, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) components[23]
            , (android.widget.TextView) components[8]
            , (android.widget.EditText) components[25]
            , (android.widget.TextView) components[24]
            , (android.widget.TextView) components[5]
            , (android.widget.TextView) components[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) components[15]
            , (android.widget.TextView) components[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) components[20]
            , (android.widget.Spinner) components[22]
            , (android.widget.TextView) components[21]
            , (android.widget.TextView) components[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) components[17]
            , (android.widget.TextView) components[18]
            , (android.widget.TextView) components[4]
            , (android.widget.TextView) components[28]
            , (androidx.appcompat.widget.SwitchCompat) components[9]
            , (android.widget.TextView) components[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) components[26]
            , (android.widget.TextView) components[27]
            , (android.widget.TextView) components[6]
            , (android.widget.TextView) components[30]
            , (android.widget.TextView) components[11]
            , (android.widget.TextView) components[31]
            , (android.widget.TextView) components[12]
            , (android.widget.TextView) components[32]
            , (android.widget.TextView) components[13]
            , (android.widget.TextView) components[33]
            , (android.widget.TextView) components[14]
            , (android.widget.TextView) components[29]
            , (android.widget.TextView) components[3]
            , (android.widget.TextView) components[19]
            , (com.dordetro.app.common.view.ToolbarView) components[1]
            );
        // Tags are cleared on the scroll view and on every view executeBindings styles or feeds,
        // including the toolbar.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.hintView.setTag(null);
        this.detailView.setTag(null);
        // Slot 0 is the ScrollView, the one view this class keeps for itself.
        this.scrollView = (android.widget.ScrollView) components[0];
        this.scrollView.setTag(null);
        this.footerSubtitleView.setTag(null);
        this.enableSwitch.setTag(null);
        this.switchLabelView.setTag(null);
        this.switchSubtitleView.setTag(null);
        this.rowTwoView.setTag(null);
        this.rowFourView.setTag(null);
        this.rowSixView.setTag(null);
        this.rowEightView.setTag(null);
        this.rowTenView.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Schedules the first bind with the constant bit, so the fixed styling is applied at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough: it runs the fixed styling block and, because 0x3
                // contains it, also re-sends the form model to the toolbar.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted and others return false; a non-null value of
        // another type fails the cast.
        if (4 == variableId) {
            setFormModel((app.ui.cell.NavigationBarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormModel(@Nullable app.ui.cell.NavigationBarItem FormModel) {
        // Observes the new model under local id 0 and stops observing the previous one.
        updateRegistration(0, FormModel);
        this.formModel = FormModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormModel((app.ui.cell.NavigationBarItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormModel(app.ui.cell.NavigationBarItem FormModel, int fieldId) {
        // Only field id 0 marks the model dirty; other property ids return false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock, so a change that arrives during the pass is bound in
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.cell.NavigationBarItem formModel = this.formModel;
        // The fixed styling depends on no variable, so it runs only after invalidateAll; a
        // form-model change alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            // Title, value, detail and both switch texts get the text elevation dimension and a
            // primary color with ripple. Hint and row ten get a fixed 2f elevation and a secondary
            // color with a null ripple. The footer subtitle gets text elevation and primary with a
            // null ripple.
            app.ui.binding.ViewBindings2.bindElevation(this.titleView, this.titleView.getResources().getDimension(AppResources.ResourceIdGroupTwo.text_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.titleView, androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, AppResources.ResourceIdGroupOne.primary), androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, AppResources.ResourceIdGroupOne.ripple));
            app.ui.binding.ViewBindings2.bindElevation(this.valueView, this.valueView.getResources().getDimension(AppResources.ResourceIdGroupTwo.text_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.valueView, androidx.databinding.ViewDataBinding.getColorFromResource(this.valueView, AppResources.ResourceIdGroupOne.primary), androidx.databinding.ViewDataBinding.getColorFromResource(this.valueView, AppResources.ResourceIdGroupOne.ripple));
            app.ui.binding.ViewBindings2.bindElevationDp(this.hintView, 2f);
            app.ui.binding.ViewExtensions.setRippleBackground(this.hintView, androidx.databinding.ViewDataBinding.getColorFromResource(this.hintView, AppResources.ResourceIdGroupOne.secondary), null);
            app.ui.binding.ViewBindings2.bindElevation(this.detailView, this.detailView.getResources().getDimension(AppResources.ResourceIdGroupTwo.text_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.detailView, androidx.databinding.ViewDataBinding.getColorFromResource(this.detailView, AppResources.ResourceIdGroupOne.primary), androidx.databinding.ViewDataBinding.getColorFromResource(this.detailView, AppResources.ResourceIdGroupOne.ripple));
            app.ui.binding.ViewBindings2.bindElevation(this.footerSubtitleView, this.footerSubtitleView.getResources().getDimension(AppResources.ResourceIdGroupTwo.text_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.footerSubtitleView, androidx.databinding.ViewDataBinding.getColorFromResource(this.footerSubtitleView, AppResources.ResourceIdGroupOne.primary), null);
            // The switch and rows two, four, six and eight get only a corner radius of 8.
            app.ui.binding.ViewExtensions.setCornerRadius(this.enableSwitch, 8);
            app.ui.binding.ViewBindings2.bindElevation(this.switchLabelView, this.switchLabelView.getResources().getDimension(AppResources.ResourceIdGroupTwo.text_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.switchLabelView, androidx.databinding.ViewDataBinding.getColorFromResource(this.switchLabelView, AppResources.ResourceIdGroupOne.primary), androidx.databinding.ViewDataBinding.getColorFromResource(this.switchLabelView, AppResources.ResourceIdGroupOne.ripple));
            app.ui.binding.ViewBindings2.bindElevation(this.switchSubtitleView, this.switchSubtitleView.getResources().getDimension(AppResources.ResourceIdGroupTwo.text_elevation));
            app.ui.binding.ViewExtensions.setRippleBackground(this.switchSubtitleView, androidx.databinding.ViewDataBinding.getColorFromResource(this.switchSubtitleView, AppResources.ResourceIdGroupOne.primary), androidx.databinding.ViewDataBinding.getColorFromResource(this.switchSubtitleView, AppResources.ResourceIdGroupOne.ripple));
            app.ui.binding.ViewExtensions.setCornerRadius(this.rowTwoView, 8);
            app.ui.binding.ViewExtensions.setCornerRadius(this.rowFourView, 8);
            app.ui.binding.ViewExtensions.setCornerRadius(this.rowSixView, 8);
            app.ui.binding.ViewExtensions.setCornerRadius(this.rowEightView, 8);
            app.ui.binding.ViewBindings2.bindElevationDp(this.rowTenView, 2f);
            app.ui.binding.ViewExtensions.setRippleBackground(this.rowTenView, androidx.databinding.ViewDataBinding.getColorFromResource(this.rowTenView, AppResources.ResourceIdGroupOne.secondary), null);
        }
        // 0x3 is the model bit or the constant bit. setFormModel sets only 0x1, so only this block
        // runs and the toolbar alone is updated; invalidateAll sets 0x2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null form model is passed to the toolbar as is.
            this.toolbar.setViewModel(formModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): formModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one observable TeamViewModel, and three observable parts read from it, to a row with a
 * title, an icon and a position label. The three parts are the team position, the team logo and
 * the clinch indicator. Changes only set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings clears the bits, re-reads the parts whose masks match, re-registers their
 * observers and updates the views. Bit 0x4 marks a new or changed view model and 0x20 a full
 * rebind, and both are in each of the three read masks.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdapters;
import app.binding.BindingAdapters;
import app.button.ImageSource;
import app.standings3.TeamViewModel;
import app.model.state.TextModel;

public class TextStatusBindingImpl extends TitleIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone, so every bound view is located by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public TextStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the position text, 2 the iconView and 3 the titleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed local fields, ids 0 to 3. The base class gets titleView from slot
        // 3, iconView from slot 2, and null for its third view.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , null
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask tested in executeBindings, so the first pass also
                // applies the 1dp title elevation.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 2 goes to setEnabledFlag and variable 5 to setItemViewModel; any other id
        // returns false.
        if (2 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (5 == variableId) {
            setItemViewModel((TeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow updateRegistration: 0 is the team position, 1 the logo, 2 the view model and
        // 3 the clinch indicator.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TextModel) object, fieldId);
            case 1 :
                return onIconChanged((ImageSource) object, fieldId);
            case 2 :
                return onItemViewModelChanged((TeamViewModel) object, fieldId);
            case 3 :
                return onDescriptionChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        // Field id 0 marks the part dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemViewModelChanged(TeamViewModel ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(TextModel Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextModel itemViewModelClinchIndicator = null;
        TextModel itemViewModelTeamPosition = null;
        // The view model comes from the base class field mViewModel, which setItemViewModel
        // assigns.
        TeamViewModel itemViewModel = mViewModel;
        ImageSource itemViewModelTeamLogo = null;

        if ((dirtyFlags & 0x2fL) != 0) {
            // Example: setItemViewModel sets 0x4, which matches 0x25, 0x26 and 0x2c, so all three
            // parts are re-read. A change on the logo alone (0x2) matches only 0x26.
            if ((dirtyFlags & 0x25L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.teamPosition
                    itemViewModelTeamPosition = itemViewModel.getTeamPosition();
                }
                // Registering a null part drops the observer left on the previous one.
                updateRegistration(0, itemViewModelTeamPosition);
            }
            if ((dirtyFlags & 0x26L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.teamLogo
                    itemViewModelTeamLogo = itemViewModel.getTeamLogo();
                }
                updateRegistration(1, itemViewModelTeamLogo);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.clinchIndicator
                    itemViewModelClinchIndicator = itemViewModel.getClinchIndicator();
                }
                updateRegistration(3, itemViewModelClinchIndicator);
            }
        }
        // This runs only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings2.bindElevationDp(this.titleView, 1.0f);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The titleView view shows the clinch indicator. The team position goes to mboundView1.
            BindingAdapters.bindLabel(this.titleView, itemViewModelClinchIndicator);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            BindingAdapters.bindImageInside(this.iconView, itemViewModelTeamLogo, null);
        }
        // The team position goes to the label in slot 1, the view kept only by this class.
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.bindLabel(this.mboundView1, itemViewModelTeamPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This only stores the value in mVisible. It sets no dirty bit and requests no rebind.
     */
    public void setEnabledFlag (@Nullable Boolean EnabledFlag) {
        this.mVisible = EnabledFlag;
    }
    public void setItemViewModel(@Nullable TeamViewModel ItemViewModel) {
        // The observer moves to the new view model, so its changes arrive as local field 2 and set
        // 0x4.
        updateRegistration(2, ItemViewModel);
        this.mViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Variable 5 is announced here, matching the id setVariable accepts for the view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

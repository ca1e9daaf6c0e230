/*
 * Binds a PlayerViewModel to a header made of a logo image and three text views under a root
 * ConstraintLayout. setViewModel and the change handlers set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits and reads
 * only the view model parts whose masks match. It re-registers listeners on each part it read and
 * passes the values to BindingAdapters. Bit 0x20 is the full refresh set by invalidateAll, and bit
 * 0x10 marks a new or changed view model.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerHeaderBinding2 extends HeaderTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings returns five slots: slot 0 is the root layout, and slots 1 to 4 are the image
     * and text views passed to HeaderTextBinding.
     */
    public PlayerHeaderBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find each view; setRootTag and
        // invalidateAll then link the root to this binding and schedule the first full bind.
        this.logo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 lies in every mask used in executeBindings (0x31, 0x32, 0x34, 0x38), so this bit alone
     * refreshes all four views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 5 and casts it to PlayerViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.recycler.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model under local id 4 and sets bit 0x10, which every part mask contains,
     * so replacing the model re-reads the number, flag, position and name.
     */
    @Override
    public void setViewModel(@Nullable app.recycler.PlayerViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Local ids 0 to 3 are the parts read in executeBindings and id 4 is the view model; each
     * handler sets its bit only for field id 0 and returns false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumber((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeIcon((app.button.ImageSource) object, fieldId);
            case 2 :
                return onChangePosition((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onChangeName((app.model.state.TextModel) object, fieldId);
            case 4 :
                return onChangeViewModel((app.recycler.PlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumber(app.model.state.TextModel Number, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(app.button.ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosition(app.model.state.TextModel Position, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(app.model.state.TextModel Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.recycler.PlayerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock, so changes made during this pass set fresh bits
     * for the next one. For example, a change on the name model sets 0x8, which matches only mask
     * 0x38, so only getName runs and only primaryText is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.state.TextModel viewModelNumber = null;
        app.button.ImageSource viewModelIcon = null;
        app.model.state.TextModel viewModelPosition = null;
        app.model.state.TextModel viewModelName = null;
        app.recycler.PlayerViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                    }
                updateRegistration(0, viewModelNumber);
            }
            // The country flag getter fills the icon local, which is registered under id 1 and
            // bound to the logo view.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countryFlag
                        viewModelIcon = viewModel.getCountryFlag();
                    }
                updateRegistration(1, viewModelIcon);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPosition = viewModel.getPosition();
                    }
                updateRegistration(2, viewModelPosition);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                updateRegistration(3, viewModelName);
            }
        }
        // Views are updated in a fixed order that differs from the read order; each view receives
        // null parts when the view model is null.
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.bindImageInside(this.logo, viewModelIcon, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.bindLabel(this.primaryText, viewModelName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.bindLabel(this.secondaryText, viewModelNumber);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.bindLabel(this.tertiaryText, viewModelPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel.countryFlag
        flag 2 (0x4L): viewModel.position
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

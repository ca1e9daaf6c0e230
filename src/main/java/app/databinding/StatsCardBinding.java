/*
 * Binds a ContentScreen into a stats card. Its service title and logo go into titleView as text
 * and start drawable, its secondary button into an image, its text colour into the background of
 * itemsLayout, and its active flag decides whether four image views show. setViewModel, and
 * changes in the model or its three observable children, set bits in mDirtyFlags, and
 * executeBindings reads back only what those bits require. The model sits on slot 2; the secondary
 * button, service title and logo sit on slots 0, 1 and 3.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Extends TitledListBinding, which owns titleView, itemsLayout and the mViewModel field written
 * here.
 */
public class StatsCardBinding extends TitledListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final ImageView logo;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;

    public StatsCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 8 views, indices 0 to 7. Indices 3 and 4 go to the parent; the rest
        // stay in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private StatsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Four observable slots, 0 to 3, one for each case in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.titleView.setTag(null);
        this.itemsLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.logo = (ImageView) bindings[2];
        this.logo.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10, which every mask in executeBindings contains, so
                // one pass re-reads every model property and applies the fixed elevation.
                mDirtyFlags = 0x10L;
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
        // Only id 5 is accepted, and its value is cast to ContentScreen, so another type throws
        // ClassCastException. Other ids return false.
        if (5 == variableId) {
            setViewModel((app.connections.ContentScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.connections.ContentScreen mViewModel) {
        // Slot 2 now observes the new model. Bit 0x4 appears in every property mask (0x15, 0x14,
        // 0x16, 0x1c), so all of the model's properties are read again.
        updateRegistration(2, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 secondary button 0x1, 1 service title 0x2, 2 model 0x4, 3 logo 0x8. Only
        // fieldId 0 is acted on, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.indicator.ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeHeader((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onChangeViewModel((app.connections.ContentScreen) object, fieldId);
            case 3 :
                return onChangeStatus((app.button.ImageSource) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.indicator.ButtonViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(app.model.state.TextModel Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x4 with setViewModel, so a change inside the model re-reads all its properties
     * just as replacing the model does.
     */
    private boolean onChangeViewModel(app.connections.ContentScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(app.button.ImageSource Status, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // stay recorded for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or zero and are filled only when their block runs. Each view
        // update below uses the same mask as its read, so an unread default is never applied.
        app.connections.ContentScreen mViewModel = this.mViewModel;
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        app.indicator.ButtonViewModel item = null;
        color.Color2 viewModelTextColor = null;
        app.model.state.TextModel header = null;
        app.button.ImageSource status = null;

        // 0x1f covers bits 0 to 4, so any recorded change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x15 is the full rebind 0x10 plus model 0x4 plus secondary button 0x1.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.secondaryButton
                            item = mViewModel.getSecondaryButton();
                        }
                        // Registering the freshly read button on slot 0 lets a change inside it
                        // set 0x1.
                        updateRegistration(0, item);
                }
                // active and textColor have no slots of their own, so they are read again only for
                // a new or changed model or a full rebind.
                if ((dirtyFlags & 0x14L) != 0) {

                        java.lang.Boolean viewModelActive = null;
                        if (mViewModel != null) {
                            // read mViewModel.active
                            viewModelActive = mViewModel.getActive();
                            // read mViewModel.textColor
                            viewModelTextColor = mViewModel.getTextColor();
                        }

                        // safeUnbox turns a null Boolean into false. With a null model, active
                        // stays null, becomes false, and icon, logo, mboundView6 and mboundView7
                        // all go GONE.
                        boolean viewModelActiveGet = ViewDataBinding.safeUnbox(viewModelActive);

                    if((dirtyFlags & 0x14L) != 0) {
                        if(viewModelActiveGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read mViewModel.active ? View.VISIBLE : View.GONE
                        viewModelVisibilityViewVISIBLEViewGONE = ((viewModelActiveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x16 adds the service-title bit 0x2 to the full-rebind and model bits.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.serviceTitle
                            header = mViewModel.getServiceTitle();
                        }
                        updateRegistration(1, header);
                }
                // 0x1c adds the logo bit 0x8 to the full-rebind and model bits.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.logo
                            status = mViewModel.getLogo();
                        }
                        updateRegistration(3, status);
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null logo passes null to bindStartDrawable instead of calling getImageResource.
            ViewBindings2.bindStartDrawable(this.titleView, status != null ? status.getImageResource() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // titleView takes both the logo drawable above and this service-title text.
            BindingAdapters.bindLabel(this.titleView, header);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // A fixed 30 dp elevation, applied only on a full rebind.
            app.ui.binding.ViewBindings2.bindElevationDp(this.itemsLayout, 30.0f);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // itemsLayout's background comes from textColor, which is null when the model is null.
            app.ui.binding.ViewBindings2.bindBackgroundColor(this.itemsLayout, viewModelTextColor);
            this.icon.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
            this.logo.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mboundView5 shows the secondary button's image and is not among the views hidden by
            // active.
            app.ui.binding.SwitchAndImageBindings.bindImage(this.mboundView5, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Header
        flag 2 (0x4L): mViewModel
        flag 3 (0x8L): Status
        flag 4 (0x10L): null
        flag 5 (0x20L): mViewModel.active ? View.VISIBLE : View.GONE
        flag 6 (0x40L): mViewModel.active ? View.VISIBLE : View.GONE
    flag mapping end*/
}

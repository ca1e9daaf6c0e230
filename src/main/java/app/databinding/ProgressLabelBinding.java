/*
 * Binds a ButtonState to a progress bar and a loading text in a layout with several root views.
 * The state is observed in slot 1 and its loading state in slot 0. Each sets one dirty bit on
 * change, and 0x4 means a full rebind. executeBindings reads the loading state and derives one
 * flag from it that drives the text's clickability and visibility. It passes the loading state to
 * the progress bar and the whole state to the text.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import app.button.LoadingState;
import app.ui.binding.ViewExtensions;

public class ProgressLabelBinding extends LoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_IDS = null;
    }

    public ProgressLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches every root for the 2 bound views: the loading text at index 0 and
        // the progress bar at 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ProgressLabelBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // There are 2 observed slots: toggle 0 and mState 1.
        super(bindingComponent, roots[0], 2
            , (ProgressBar) bindings[1]
            , (TextView) bindings[0]
            );
        this.progressBar.setTag(null);
        this.loadingText.setTag(null);
        // Every root is tagged with this binding, and the first root serves as the main root.
        setRootTag(roots);
        invalidateAll();
    }

    // One bit per observed field or variable that still needs to be rebound
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches 0x7, 0x6 and the corner-radius check, so every binding runs.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Other ids return false, and a value that is not a
        // ButtonState fails the cast.
        if (5 == variableId) {
            setState((ButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ButtonState mState) {
        // Re-registering slot 1 removes the listener from the previous state before the new one is
        // stored.
        updateRegistration(1, mState);
        this.mState = mState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading state and slot 1 the button state. Both handlers dirty their bit
        // only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onToggleChanged((LoadingState) object, fieldId);
            case 1 :
                return onCardChanged((ButtonState) object, fieldId);
        }
        return false;
    }
    private boolean onToggleChanged(LoadingState Toggle, int fieldId) {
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
    private boolean onCardChanged(ButtonState Card, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps notifications that arrive mid-pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadingState CardToggleToggle = null;
        int CardToggleToggleGetVisibility = 0;
        ButtonState mState = this.mState;
        boolean CardToggleToggleSOn = false;

        // 0x7 is any of toggle 0x1, mState 0x2 or full 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mState != null) {
                    // read mState.Toggle
                    CardToggleToggle = mState.getLoadingState();
                }
                // Re-registering on each matching pass follows the state to its current loading
                // state. A null loading state detaches slot 0.
                updateRegistration(0, CardToggleToggle);


                // read mState.Toggle.isOn; a missing toggle or value counts as off
                CardToggleToggleSOn = ViewDataBinding.safeUnbox(CardToggleToggle != null ? CardToggleToggle.isHidden() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(CardToggleToggleSOn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mState.Toggle.isOn ? VISIBLE : INVISIBLE
                CardToggleToggleGetVisibility = ((CardToggleToggleSOn) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the loading state notifies and sets 0x1, which matches 0x7. The flag is
            // reread and the bar, clickability and visibility are updated. 0x1 & 0x6 is zero, so
            // the button text is left alone. The bar receives null when the state has no loading
            // state.
            BindingAdapters.bindProgressBar(this.progressBar, CardToggleToggle);
            // The loadingText is clickable only while the toggle is on. A null mState, toggle or value
            // leaves it unclickable and invisible.
            this.loadingText.setClickable(CardToggleToggleSOn);
            // INVISIBLE rather than GONE keeps the loadingText's space in the layout while it is off.
            this.loadingText.setVisibility(CardToggleToggleGetVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The corner radius of 16 is constant, so it is set only on a full rebind.
            ViewExtensions.setCornerRadius(this.loadingText, 16);
        }
        // 0x6 is mState 0x2 plus full 0x4, so a toggle change alone does not rebind the button text.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindButtonTextEnabled(this.loadingText, mState);
        }
    }
}

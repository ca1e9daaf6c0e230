/*
 * Binds a confirm-dialog model to a panel of views: a confirm button label, a cancel button label,
 * a title label and a message label. Setting the state registers change listeners on it and on
 * each of its four child models, and every change ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * children whose masks match, and pushes them into the views through the binding adapters. Bit
 * 0x20 marks a full refresh and also drives the one-time elevation and ripple setup.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;
import app.indicator.ButtonViewModel;
import app.model.detail.ConfirmDialogView;
import app.model.state.TextModel;

public class PageDetailBinding extends PanelBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The divider has an id but no binding expression; mapping puts it in slot 6 of the
        // bindings array so the constructor can hand it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * mapBindings walks the inflated root and fills a 7-slot array, indexed by the layout's tags
     * and by sViewsWithIds, which the private constructor then unpacks.
     */
    public PageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable slots (0 to 4) that updateRegistration and
        // onFieldChange use below; the casts must match the view types at those slots.
        super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[2]
            );
        // Clearing the tags that mapping used to find bound views leaves them untagged once they
        // are resolved.
        this.nameView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[5];
        this.mboundView2.setTag(null);
        this.descriptionView.setTag(null);
        this.valueView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, which covers every view because invalidateAll sets the
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because every mask in executeBindings
                // includes 0x20, so this single bit forces all views to rebind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a flag set on another thread is seen.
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
            // Only variable id 5 is accepted; any other id returns false, telling the caller this
            // binding does not own that variable.
            if (5 == variableId) {
                setState((ConfirmDialogView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ConfirmDialogView state) {
        // Moves the slot 3 listener to the new state, dropping the one on the previous object,
        // before storing it and marking flag 3.
        updateRegistration(3, state);
        this.mViewModel = state;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding first, then schedules executeBindings to apply the
        // new state.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so it tells which observed object
        // changed; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStateConfirmButton((ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeStateCancelButton((ButtonViewModel) object, fieldId);
            case 2 :
                return onChangeStateTitleLabel((TextModel) object, fieldId);
            case 3 :
                return onChangeState((ConfirmDialogView) object, fieldId);
            case 4 :
                return onChangeStateMessageLabel((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateConfirmButton(ButtonViewModel StateConfirmButton, int fieldId) {
        // Field id 0 is data binding's id for a change of all properties; only that sets flag 0
        // and returns true, and any other property change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCancelButton(ButtonViewModel StateCancelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateTitleLabel(TextModel StateTitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(ConfirmDialogView State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateMessageLabel(TextModel StateMessageLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands while views
            // are being bound sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel stateConfirmButton = null;
        ButtonViewModel stateCancelButton = null;
        ConfirmDialogView state = mViewModel;
        TextModel stateTitleLabel = null;
        TextModel stateMessageLabel = null;

        // 0x3f covers flags 0 to 5, so this block runs only when some model read may be needed.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x29 is full refresh, state or confirmButton; for example, after setState the
                // flags are 0x8, 0x8 & 0x29 = 0x8, so the confirm button is re-read.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (state != null) {
                            // read state.confirmButton
                            stateConfirmButton = state.getConfirmButton();
                        }
                        // Runs even when state is null, so slot 0 is re-pointed at the new child,
                        // or cleared, whenever it is re-read.
                        updateRegistration(0, stateConfirmButton);
                }

                if ((dirtyFlags & 0x2aL) != 0) {

                        if (state != null) {
                            // read state.cancelButton
                            stateCancelButton = state.getCancelButton();
                        }
                        updateRegistration(1, stateCancelButton);
                }

                if ((dirtyFlags & 0x2cL) != 0) {

                        if (state != null) {
                            // read state.titleLabel
                            stateTitleLabel = state.getTitleLabel();
                        }
                        updateRegistration(2, stateTitleLabel);
                }

                // 0x38 combines full refresh, state and messageLabel; a message label change alone
                // (0x10) re-reads and rebinds only this label.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (state != null) {
                            // read state.messageLabel
                            stateMessageLabel = state.getMessageLabel();
                        }
                        updateRegistration(4, stateMessageLabel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Done only on full refresh, since the dimension and color resources do not depend on
            // the model.
            ViewBindings2.bindElevation(this.nameView, this.nameView.getResources().getDimension(R.dimen.button_elevation));
            ListBindingAdapters.setRippleBackground(this.nameView, getColorFromResource(this.nameView, R.color.brand_secondary), null);
            ViewBindings2.bindElevationDp(this.mboundView1, 4f);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Each view update reuses the mask that guarded its read above, so a local is only
            // passed to a view when it was actually read, or null when state is null.
            BindingAdapters.bindButtonText(this.nameView, stateConfirmButton);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            BindingAdapters.bindButtonText(this.mboundView2, stateCancelButton);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.bindLabel(this.descriptionView, stateMessageLabel);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.bindLabel(this.valueView, stateTitleLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.confirmButton
        flag 1 (0x2L): state.cancelButton
        flag 2 (0x4L): state.titleLabel
        flag 3 (0x8L): state
        flag 4 (0x10L): state.messageLabel
        flag 5 (0x20L): null
    flag mapping end*/
}

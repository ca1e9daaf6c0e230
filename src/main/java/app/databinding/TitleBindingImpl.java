/*
 * Binds a title row to a TitleItem: its label goes to titleLabel, its title to a second text view,
 * and its action to the root layout's click binding. Three observable slots watch the label (0),
 * the item (1) and the title (2). Change events and setTitleModel set dirty bits, and
 * executeBindings clears them under the lock, re-reads what the masks select and then updates the
 * views. Bit 0x8 from invalidateAll is in every mask and also applies card elevation to titleLabel
 * and the root.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import action.Action;
import app.model.TitleItem;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.resources.ResourceIdGroupTwo;

public class TitleBindingImpl extends TitleBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views. Only index 1 goes to the base as titleLabel, while indices
        // 0 and 2 stay private fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, 0–2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.titleLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind, so every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask, so this forces every block to run.
                mDirtyFlags = 0x8L;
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
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setTitleModel((TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleModel(@Nullable TitleItem TitleModel) {
        // The item takes slot 1 and bit 0x2; slots and bits pair up as in the flag mapping, not in
        // declaration order.
        updateRegistration(1, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // 0x2 is in all three value masks (0xa, 0xb, 0xe), so a new item re-reads the action,
            // the label and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLabel((TextModel) object, fieldId);
            case 1 :
                return onChangeTitleModel((TitleItem) object, fieldId);
            case 2 :
                return onChangeTitleText((TextModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. Slot 0 is the label, and bit 0x1 rebinds titleLabel.
     */
    private boolean onChangeTitleLabel(TextModel TitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the item; bit 0x2 re-reads every value taken from it.
     */
    private boolean onChangeTitleModel(TitleItem TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the title; bit 0x4 rebinds mboundView2.
     */
    private boolean onChangeTitleText(TextModel TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copy and clear under the lock, so a change made mid-pass sets new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        TextModel titleModelTitle = null;
        TextModel titleModelTitleLabel = null;
        Action titleModelAction = null;
        TitleItem titleModel = mTitleModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is 0x8 | 0x2. The action has no slot of its own, so a new action is picked up
            // only when the item reports a whole change, the item is set again, or a full rebind
            // runs.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (titleModel != null) {
                        // read titleModel.getAction()
                        titleModelAction = titleModel.getAction();
                    }
            }
            // 0xb is 0x8 | 0x2 | 0x1.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (titleModel != null) {
                        // read titleModel.getTitleLabel()
                        titleModelTitleLabel = titleModel.getTitleLabel();
                    }
                    updateRegistration(0, titleModelTitleLabel);
            }
            // 0xe is 0x8 | 0x4 | 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (titleModel != null) {
                        // read titleModel.getTitle()
                        titleModelTitle = titleModel.getTitle();
                    }
                    updateRegistration(2, titleModelTitle);
            }
        }

        // Elevation from the cardElevation dimension is applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindings2.bindElevation(this.titleLabel, this.titleLabel.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
            ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.bindLabel(this.titleLabel, titleModelTitleLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The root layout receives the action; with no item, the action passed is null.
            ViewBindings2.bindClick(this.mboundView0, titleModelAction);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindLabel(this.mboundView2, titleModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel.getTitleLabel()
        flag 1 (0x2L): titleModel
        flag 2 (0x4L): titleModel.getTitle()
        flag 3 (0x8L): null
    flag mapping end*/
}

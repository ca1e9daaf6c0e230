/*
 * Binds a HeaderViewModel to a constraint layout with two images and a label, and rebinds only the
 * parts whose observed objects changed. The item and the three objects read from it (back button,
 * FAQ button, title) each take an observer slot and a dirty bit. Observer callbacks and setItem
 * set those bits under the instance lock. executeBindings then takes and clears the bits, re-reads
 * the matching getters and passes the results to the image and label adapters. The constructor's
 * invalidateAll forces the first full pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.tickets.HeaderViewModel;
import app.ui.binding.SwitchAndImageBindings;

public class LogoTitleBinding extends ImageTextBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10, the
     * rebind-everything bit. Bits 0x1, 0x2, 0x4 and 0x8 follow the back button, FAQ button, item
     * and title observers.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LogoTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: slot 0 is the root ConstraintLayout, slots 1 and 3 hold
        // the images and slot 2 holds the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LogoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((HeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(HeaderViewModel Item) {
        // Moves observer slot 2 onto the new item and drops the listener on the previous one. A
        // null item leaves the slot empty.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback by slot number to the handler that sets that slot's dirty
        // bit. The base class schedules a rebind only when this returns true.
        switch (localFieldId) {
            case 0:
                return onChangeFirstTextModel((app.indicator.ButtonViewModel) object, fieldId);
            case 1:
                return onChangeSecondTextModel((app.indicator.ButtonViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((HeaderViewModel) object, fieldId);
            case 3:
                return onChangeTitleModel((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstTextModel(ButtonViewModel FirstTextModel, int fieldId) {
        // Only field id 0 marks the back button dirty; notifications with any other field id are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondTextModel(ButtonViewModel SecondTextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(HeaderViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleModel(app.model.state.TextModel TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderViewModel item = mItem;
        app.indicator.ButtonViewModel firstText = null;
        app.indicator.ButtonViewModel secondText = null;
        app.model.state.TextModel title = null;

        if ((dirtyFlags & 0x1f) != 0) {
            // 0x15 combines the item, back button and rebind-everything bits. Example: if only the
            // title fires, dirtyFlags is 0x8, so this test and the 0x16 test fail. Only the 0x1c
            // branch then re-reads the title and rebinds the label.
            if ((dirtyFlags & 0x15) != 0) {
                if (item != null) {
                    firstText = item.getBackButton();
                }
                // With a null item this registers null, so the old button is no longer observed
                // and bindImage receives null.
                updateRegistration(0, firstText);
            }

            if ((dirtyFlags & 0x16) != 0) {
                if (item != null) {
                    secondText = item.getFaqButton();
                }
                updateRegistration(1, secondText);
            }

            if ((dirtyFlags & 0x1c) != 0) {
                if (item != null) {
                    title = item.getTitle();
                }
                updateRegistration(3, title);
            }
        }
        if ((dirtyFlags & 0x15) != 0) {
            SwitchAndImageBindings.bindImage(icon, firstText);
        }
        if ((dirtyFlags & 0x16) != 0) {
            SwitchAndImageBindings.bindImage(avatar, secondText);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            BindingAdapters.bindLabel(label, title);
        }
    }
}

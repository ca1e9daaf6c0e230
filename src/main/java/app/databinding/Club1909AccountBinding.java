/*
 * Binds a menu view model to a constraint root that includes a form layout, kept as the included
 * binding the superclass exposes as mToolbar. setModel and change notices set dirty bits.
 * executeBindings reads getMenuItems from the model, observes that result as local field 0 and
 * passes it to the included binding's view model. Invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.ResourceIdTable;

public class Club1909AccountBinding extends ToolbarLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Bit 0x1 marks the object read from getMenuItems (local 0), 0x2 the model (1), 0x4 the form
     * (2), and 0x8 a full invalidation. The initial -1 has every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Two slots: the root in slot 0 includes the form layout, whose binding lands in slot 1.
        // No views are looked up by id.
        sIncludes.setIncludes(0, new String[]{"club1909_account_form"}, new int[]{1}, new int[]{ResourceIdTable.club1909_account_form});
        sViewsWithIds = null;
    }

    public Club1909AccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private Club1909AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (LoginFormBinding)bindings[1]
        );
        setContainedBinding(this.mToolbar);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is 0x8, the invalidation bit inside mask 0xb, so the next pass re-reads the
                // menu items.
                mDirtyFlags = 8;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setModel((app.account.form.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.account.form.MenuViewModel Model) {
        // Observes the model under local id 1, so its change notices route to onAccountChanged.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((app.connections.PasswordScreen) object, fieldId);
            case 1 :
                return onAccountChanged((app.account.form.MenuViewModel) object, fieldId);
            case 2 :
                return onFormChanged((LoginFormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Called for whatever object executeBindings last registered under local id 0, that is, the
     * result of getMenuItems.
     */
    private boolean onTitleChanged(app.connections.PasswordScreen Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccountChanged(app.account.form.MenuViewModel Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFormChanged(LoginFormBinding Form, int fieldId) {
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
            mDirtyFlags = 0;
        }
        app.account.form.MenuViewModel model = mModel;
        app.connections.PasswordScreen modelPasswordScreen = null;

        // 0xb combines bits 0x1, 0x2 and 0x8. For example, setModel sets 0x2: the branch runs,
        // getMenuItems is re-read, registered under id 0 and handed to the child. A change notice
        // from that result (0x1) re-reads it the same way.
        if ((dirtyFlags & 0xbL) != 0) {
                if (model != null) {
                    // read model.passwordScreen
                    modelPasswordScreen = model.getMenuItems();
                }
                // With no model this registers null, which drops the observer on the previous
                // result.
                updateRegistration(0, modelPasswordScreen);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mToolbar.setViewModel(modelPasswordScreen);
        }
        // Executes the child's pending bindings in the same pass, so the new view model shows
        // immediately.
        executeBindingsOn(mToolbar);
    }
}

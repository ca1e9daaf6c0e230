/*
 * Binds a row with a title and an icon inside a linear layout. setVariable and setItemList mark
 * the item-list bit and request a rebind. onFieldChange maps callbacks from slots 0 to 2 to dirty
 * bits. executeBindings clears those bits under the lock and rebinds the title and icon. No model
 * object is stored, so each pass writes empty values.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.recycler.EmptyCellModel;
import app.model.state.TextModel;
import util.BindingUtil;

public class IconTextBinding extends EmptyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;

    
    private final LinearLayout mboundView0;
    private final TextView titleView;
    private final ImageView iconView;
    
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x8, the full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public IconTextBinding(DataBindingComponent bindingComponent,
            View root) {
        // Three binding slots: 0 the root layout, 1 the title, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private IconTextBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Three observed local fields: slot 0 icon, slot 1 item list, slot 2 title.
        super(bindingComponent, root, 3
            );
        this.mboundView0 =
                (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // The incoming value is handed to BindingUtil.check, and setItemList then receives
            // null, so nothing from it is stored; any other id returns false.
            BindingUtil.check(variable);
            setItemList(null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers slot 1, sets 0x2 and notifies property 5; the argument is not kept in a field.
     */
    public void setItemList(EmptyCellModel ItemList) {
        updateRegistration(1, ItemList);
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ImageSource) object, fieldId);
            case 1 :
                // Same pattern as setVariable: the object goes to BindingUtil.check and the
                // handler receives null.
                BindingUtil.check(object);
                return onItemListChanged(null, fieldId);
            case 2 :
                return onTitleChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(ImageSource Icon, int fieldId) {
        // Only field id 0 sets the bit; other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemListChanged(EmptyCellModel ItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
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
        // Copy and clear under the lock, so changes arriving mid-pass set new bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // the item list never supplies an icon or title, so both slots are bound empty
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is full invalidate, item list or icon; 0xe is full invalidate, item list or
            // title. For example, a title callback (0x4) matches 0xe only, so only slot 2 and the
            // title view are touched.
            if ((dirtyFlags & 0xbL) != 0) {
                updateRegistration(0, (Observable) null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                updateRegistration(2, (Observable) null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.bindLabel(this.titleView, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.bindImageInside(this.iconView, null, null);
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemList.icon
        flag 1 (0x2L): itemList
        flag 2 (0x4L): itemList.title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

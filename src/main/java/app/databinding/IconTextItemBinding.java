/*
 * Binds an IconTextSource to an icon view and a label. setItem registers the item in slot 2 and
 * sets bit 0x4. The item's icon and text are registered in slots 0 and 1, so their own change
 * notifications set 0x1 and 0x2. executeBindings takes and clears the flags, re-reads the icon and
 * text only when their masks match, and pushes them to the views. 0x8 is the full-rebind bit, and
 * every mask contains it.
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

import app.button.ImageSource;
import app.model.state.TextModel;
import app.scoreboard2.IconTextSource;

public class IconTextItemBinding extends ImageTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * All ones until invalidateAll in the constructor sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public IconTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    /**
     * 3 is the slot count: icon, text and item. Bindings index 0 is the root, 1 the icon and 2 the
     * label.
     */
    private IconTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both view masks, so a full pass reads and binds both the icon and the
                // text.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setItem((IconTextSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number that was passed to updateRegistration, and returning
        // true requests a rebind.
        switch (localFieldId) {
        case 0 :
            return onIconChanged((ImageSource) object, fieldId);
        case 1 :
            return onTextChanged((TextModel) object, fieldId);
        case 2 :
            return onItemChanged((IconTextSource) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(ImageSource object, int fieldId) {
        switch (fieldId) {
            // field id 0: every property of the observed object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(TextModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemChanged(IconTextSource object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextModel itemText = null;
        IconTextSource item = mModel;
        ImageSource itemIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = full | item | icon. A text change (0x2) on its own leaves the icon untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
                // With a null item, the icon slot is unregistered and null is passed on to the
                // image adapter.
                updateRegistration(0, itemIcon);
            }
            // 0xe = full | item | text. An icon change (0x1) on its own leaves the label
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.text
                        itemText = item.getText();
                    }
                updateRegistration(1, itemText);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindImageInside(this.iconView, itemIcon, null);

        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindLabel(this.labelView, itemText);

        }
    }
    public void setItem(IconTextSource Item) {
        // Once the item is registered, a later whole-object change to it sets 0x4 and re-reads
        // both the icon and the text.
        updateRegistration(2, Item);
        this.mModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 5: id of the bound variable
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

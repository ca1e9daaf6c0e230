/*
 * Binds a LogoItem to a list row: its logo image goes into the icon, its name into the title, and
 * the item itself decides the visibility of the row layout. The item, its logo and its name are
 * each observed in a slot with its own dirty bit (0x4, 0x1, 0x2), and 0x8 forces a full rebind.
 * setItem and the change callbacks only set bits and request a rebind; executeBindings takes the
 * mask under the lock, re-reads the dirty parts, re-registers their listeners and updates the
 * matching views.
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
import app.ui.cell.LogoItem;
import app.model.state.TextModel;

public class PromoItemBinding extends ListItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout constraintLayout;
    // one bit per observed object, the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    public PromoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 the row layout, 1 the title text, 2 the icon; there are
        // no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PromoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
        );

        this.titleText.setTag(null);

        this.iconView.setTag(null);

        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LogoItem item = this.mItem;
        ImageSource itemLogoImageModelValue = null;
        TextModel itemNamePlayerStatValue = null;

        // Masks: 0xd = item, logo and full rebind; 0xe = item, name and full rebind; 0xc = item
        // and full rebind; 0xf covers every bit. For example, a change in the name alone sets 0x2,
        // which only matches 0xe, so only the title is updated.
        if ((dirtyFlags & (0xfL)) != 0) {
            if ((dirtyFlags & (0xdL)) != 0) {
                // A null item leaves the logo null; registering null then removes the listener
                // from the previous logo.
                itemLogoImageModelValue = ((item) != null) ? item.getLogo() : null;
                updateRegistration(0, itemLogoImageModelValue);
            }
            if ((dirtyFlags & (0xeL)) != 0) {
                itemNamePlayerStatValue = ((item) != null) ? item.getName() : null;
                updateRegistration(1, itemNamePlayerStatValue);
            }
        }
        if ((dirtyFlags & (0xeL)) != 0) {
            BindingAdapters.bindLabel(this.titleText, itemNamePlayerStatValue);
        }
        if ((dirtyFlags & (0xdL)) != 0) {
            BindingAdapters.bindImageInside(this.iconView, itemLogoImageModelValue
                , null);
        }
        if ((dirtyFlags & (0xcL)) != 0) {
            // The visibility is bound only for a non-null item, so clearing the item leaves the
            // row's visibility as it was.
            if (item != null) {
                BindingAdapters.bindVisibility(this.constraintLayout, item);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit alone; it lies in every mask above, so the first pass
            // updates all three views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleModel((ImageSource) object, fieldId);
            case 1:
                return onChangeNameModel((TextModel) object, fieldId);
            case 2:
                return onChangeItemModel((LogoItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleModel(ImageSource TitleModel, int fieldId) {
        // Slot 0 holds the logo ImageSource; only fieldId 0 (all properties) sets its bit 0x1, and
        // any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameModel(TextModel NameModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModel(LogoItem ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((LogoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(LogoItem item) {
        // Slot 2 observes the item itself; bit 0x4 lies in all three view masks, so a new item
        // refreshes the title, the icon and the visibility together.
        updateRegistration(2, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

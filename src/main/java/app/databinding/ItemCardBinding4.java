/*
 * Binds a FeedItem to a card that shows its info text in titleText and its sponsor logo,
 * center-cropped, in icon, with a fixed elevation on the root. The item and the two child objects
 * read from it each own a dirty bit, and bit 8 forces a full rebind. executeBindings re-reads only
 * the parts whose masks overlap the pending bits and re-registers each child it reads, so later
 * change events come from the current one.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import feed.FeedItem;
import resources.Dimens;
import app.model.state.TextModel;

public class ItemCardBinding4 extends TextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the sponsor logo, 2 the item, 4 the info text and 8 the full rebind; it is guarded
     * by this object's lock.
     */
    private long dirtyFlags;

 static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCardBinding4(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 root, 1 titleText and 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[1], (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside every mask in executeBindings, so the first pass binds all three
            // views even with no item.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1, slot 1 bit 2 and slot 2 bit 4; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ImageSource) object, fieldId);
            case 1:
                return onItemChanged((FeedItem) object, fieldId);
            case 2:
                return onSubtitleChanged((TextModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ImageSource viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onItemChanged(FeedItem viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSubtitleChanged(TextModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted, and it is passed to setItem.
        if (5 != variableId) {
            return false;
        }
        setItem((FeedItem) variable);
        return true;
    }

    public void setItem(FeedItem item) {
        // Slot 1 is moved to the new item so its change events set bit 2.
        updateRegistration(1, item);
        this.viewModel = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedItem item = this.viewModel;
        ImageSource itemSponsorLogo;
        TextModel itemInfo;
        if ((dirtyFlags2 & 15) != 0) {
            // Mask 11 is the logo, the item and the full rebind; a null item yields a null logo,
            // which is still registered in slot 0.
            if ((dirtyFlags2 & 11) != 0) {
                if (item != null) {
                    itemSponsorLogo = item.getSponsorLogo();
                } else {
                    itemSponsorLogo = null;
                }
                updateRegistration(0, itemSponsorLogo);
            } else {
                itemSponsorLogo = null;
            }
            // Example: if only the logo reports a change, dirtyFlags2 is 1, so this branch is
            // skipped, the info stays null and its binding block below does not run.
            if ((dirtyFlags2 & 14) != 0) {
                if (item != null) {
                    itemInfo = item.getInfo();
                } else {
                    itemInfo = null;
                }
                updateRegistration(2, itemInfo);
            } else {
                itemInfo = null;
            }
        } else {
            itemInfo = null;
            itemSponsorLogo = null;
        }
        if ((dirtyFlags2 & 14) != 0) {
            BindingAdapters.bindLabel(this.titleText, itemInfo);
        }
        if ((dirtyFlags2 & 11) != 0) {
            BindingAdapters.bindImageCenterCrop(this.icon, itemSponsorLogo, null);
        }
        if ((dirtyFlags2 & 8) != 0) {
            // The elevation comes from a dimension resource and is applied only on the full
            // rebind.
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(Dimens.itemCardElevation));
        }
    }
}

/*
 * Binds a TabModel to a clickable container with a title and two images. The item is observed at
 * local field 2 and its top and bottom images at 0 and 1. Each change sets its bit in dirtyFlags,
 * and setItem sets the item bit. executeBindings reads only the values whose masks match,
 * re-registers the images, then sets the click action, the title and both images.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import action.Action;
import app.button.ImageSource;
import app.recycler.TabModel;
import app.ui.binding.ViewBindings2;

public class TeamCardBinding extends TitleBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView leftImage;
    @NonNull
    private final ImageView rightImage;
    /**
     * Bits: 0x1 top image, 0x2 bottom image, 0x4 item, and 0x8 the full refresh from
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TeamCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TeamCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Three observable local fields. Of the four mapped views, three are kept in this class
        // and the title is passed to the superclass.
        super(bindingComponent, root, 3, (TextView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.leftImage = (ImageView) bindings[2];
        this.leftImage.setTag((Object) null);
        this.rightImage = (ImageView) bindings[3];
        this.rightImage.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only whole-object notifications (field id 0) mark the bit and request a rebind; the other
     * handler here follows the same rule.
     */
    private boolean onPrimaryImageChanged(ImageSource image, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onItemChanged(TabModel item, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
            }

            return true;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return this.onPrimaryImageChanged((ImageSource) object, fieldId);
        case 1:
            return this.onSecondaryImageChanged((ImageSource) object, fieldId);
        case 2:
            return this.onItemChanged((TabModel) object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Handles only variable id 5, through setItem; a value that is not a TabModel fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (5 == variableId) {
            this.setItem((TabModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onSecondaryImageChanged(ImageSource image, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * Bit 0x4 is in every value mask of executeBindings, so a new item refreshes the click action,
     * the title and both images.
     */
    public void setItem(@Nullable TabModel item) {
        this.updateRegistration(2, item);
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        ImageSource topImage = null;
        ImageSource bottomImage = null;
        String title = null;
        Action tapAction = null;
        TabModel item = this.viewModel;
        if ((dirty & 15) != 0) {
            // 13 = 0x8 | 0x4 | 0x1, so the top image is re-read when it, the item or everything is
            // dirty.
            if ((dirty & 13) != 0) {
                if (item != null) {
                    topImage = item.getTopImageResource();
                }

                this.updateRegistration(0, topImage);
            }

            // 12 is the item bit plus the full refresh. The tap action and title are plain values
            // and are not observed, so only an item change re-reads them; with a null item both
            // stay null.
            if ((dirty & 12) != 0 && item != null) {
                tapAction = item.getTap();
                title = item.getTitle();
            }

            if ((dirty & 14) != 0) {
                if (item != null) {
                    bottomImage = item.getBottomImageResource();
                }

                this.updateRegistration(1, bottomImage);
            }
        }

        // Example: a top-image change sets 0x1, which matches 13 only, so just leftImage is
        // rebound, with the top image, while the bottom image goes to rightImage.
        if ((dirty & 12) != 0) {
            ViewBindings2.bindClick(this.container, tapAction);
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((dirty & 13) != 0) {
            BindingAdapters.bindImageInside(this.leftImage, topImage, null);
        }

        if ((dirty & 14) != 0) {
            BindingAdapters.bindImageInside(this.rightImage, bottomImage, null);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * 0x8 alone matches every mask, so the next pass rebinds every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }
}

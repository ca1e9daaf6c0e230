/*
 * Binds an IconPositionViewModel to an icon inside a frame. The frame gets a background color and
 * a fixed elevation, and the image gets the icon and its tint. The view model is observed in slot
 * 1 and its icon object in slot 0; a change to either sets a dirty bit and requests a rebind, and
 * executeBindings then reads only what the set bits need. The colors are not observed, so they
 * refresh only when the model is replaced, the model reports a whole-object change, or a full
 * rebind runs.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.button.ImageSource;
import color.Color2;
import app.scoreboard2.IconPositionViewModel;
import app.ui.binding.ViewBindings2;

public class IconCardBinding extends ItemHolderBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Receives both the icon image and its tint; taken from index 1 of the bindings array.
     */
    private final ImageView iconView;
    /**
     * Root frame at index 0, styled with the background color and the elevation.
     */
    private final FrameLayout container;

    private long dirtyFlags = -1L;

    public IconCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for the icon and 1 for the view model; no views are handed to
        // the parent.
        super(bindingComponent, root, 2
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is also the only bit that applies the fixed
                // elevation.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((IconPositionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(IconPositionViewModel ViewModel) {
        // Slot 1 follows the new model so its whole-object changes reach onCardChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardIconChanged((ImageSource) object, fieldId);
            case 1 :
                return onCardChanged((IconPositionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCardIconChanged(ImageSource CardIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCardChanged(IconPositionViewModel Card, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageSource icon = null;
        Color2 iconColor = null;
        Color2 backgroundColor = null;
        IconPositionViewModel viewModel = mViewModel;

        // The icon is re-read and re-registered on any dirty bit, including an icon-only change
        // (0x1).
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.icon
                    icon = viewModel.getIcon();
                }
            updateRegistration(0, icon);
            // The colors are read only for a new or changed model (0x2) or a full rebind (0x4); an
            // icon-only pass leaves them null and skips their views below.
            if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.iconColor
                            iconColor = viewModel.getIconColor();
                            // read viewModel.backgroundColor
                            backgroundColor = viewModel.getBackgroundColor();
                        }
            }
        }
        // Uses the same 0x6 mask as the reads, so the null colors of an icon-only pass are never
        // applied.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings2.bindBackgroundColor(this.container, backgroundColor);
            BindingAdapters.setImageTint(this.iconView, iconColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The constant 12 dp elevation is set once per full rebind, since no model value feeds
            // it.
            ViewBindings2.bindElevationDp(this.container, 12.0f);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.bindImageInside(this.iconView, icon, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a footer row inside a root ConstraintLayout: an icon, a label, a spacer, a loading action
 * button and footer text. The values it binds are all null, and the rest of the styling comes from
 * resources. Five local fields (bits 0x1 to 0x10) and a full-rebind bit 0x20 gate each view
 * update, and fields 0 to 3 are registered with null, which leaves them with no listener. The one
 * styling step that does not depend on those values runs only on a full rebind: the root's
 * elevation, and the button's elevation and ripple background color.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import util.BindingUtil;
import components.GamePreviewComponent;
import com.dordetro.app.R;
import com.dordetro.app.common.view.LoadingButton;

public class SpacedLoadingButtonBinding extends ButtonFooterBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Lists the one view found by its id rather than by a binding tag; it lands at index 6 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.dordetro.app.R.id.icon_frame2, 6);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SpacedLoadingButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout, 1 the icon, 2 and 3 text views, 4 the loading button,
        // 5 the spacer and 6 the layout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private SpacedLoadingButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 5
                , (Space) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[6]
                , (LoadingButton) bindings[4]
                , (TextView) bindings[2]
        );

        this.spacer.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.footerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the only bit that triggers the resource-based styling in
                // executeBindings.
                dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ButtonState) object, fieldId);
            case 1 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 2 :
                return onFlagChanged((TextModel) object, fieldId);
            case 3 :
                return onStateChanged((ImageSource) object, fieldId);
            case 4 :
                // the changed value is only checked, not passed on
                BindingUtil.checkValue(object);
                return onDataChanged(null, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ButtonState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The ViewModel argument is not read; only fieldId decides whether bit 0x10 is set.
     */
    private boolean onDataChanged(GamePreviewComponent ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean spacerVisible = false;
        boolean rootVisible = false;

        // no view model is ever bound, so every bound value is null
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Passing null drops whatever observable was registered for local field 0 and
                // leaves none in its place.
                updateRegistration(0, (Observable) null);
                // safeUnbox of null is false, so the spacer gets true here, and rootVisible below
                // gets false.
                spacerVisible = !safeUnbox((Boolean) null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                updateRegistration(1, (Observable) null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                updateRegistration(2, (Observable) null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                updateRegistration(3, (Observable) null);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                rootVisible = safeUnbox((Boolean) null);
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
                ViewBindings2.bindVisibility(this.spacer, spacerVisible);

                // Updated under the same 0x31 mask as the spacer; the button receives null as its
                // view model.
                this.actionButton.setViewModel(null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                BindingAdapters.bindImageInside(this.iconView, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                BindingAdapters.bindLabel(this.labelText, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                ViewBindings2.bindVisibility(this.rootLayout, rootVisible);
        }
        // Bit 0x20 is set only by invalidateAll and by the initial -1. So these styles are applied
        // on the first pass and on later full rebinds, never on field notifications.
        if ((dirtyFlags & 0x20L) != 0) {
                ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.spacing_tight));
                // The button's elevation is a fixed 3f, while the root's comes from a dimension
                // resource.
                ViewBindings2.bindElevationDp(this.actionButton, 3f);
                // getColorFromResource resolves the color through the button's own resources.
                ViewExtensions.setRippleBackground(this.actionButton, getColorFromResource(this.actionButton, R.color.footer_background), null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                BindingAdapters.bindLabel(this.footerText, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                    // the value is only checked; null is what gets bound
                    BindingUtil.checkValue(variable);
                    setViewModel(null);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        /**
         * Registers the argument as local field 4 so its changes set bit 0x10. It keeps no
         * reference to it, so executeBindings never reads it.
         */
        public void setViewModel(@Nullable GamePreviewComponent ViewModel) {
        updateRegistration(4, ViewModel);
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

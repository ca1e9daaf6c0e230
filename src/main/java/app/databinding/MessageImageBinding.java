/*
 * Binds an ErrorState2 to a layout with an icon and a label, and toggles the root layout's
 * visibility. The state's message and image are observed at local fields 0 and 2 and the state
 * itself at 1. Each change sets its bit in dirtyFlags, and setModel sets the state bit.
 * executeBindings re-reads only the values whose masks match, moves their registrations and
 * updates the matching views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class MessageImageBinding extends IconTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 message, 0x2 state, 0x4 image, and 0x8 the full refresh set by invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MessageImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MessageImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Three observable local fields, matching the three onFieldChange cases.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2]);
        this.iconView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Reacts only to whole-object notifications (field id 0); other field ids return false and
     * cause no rebind.
     */
    private boolean onImageChanged(ImageSource image, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return this.onMessageChanged((TextModel) object, fieldId);
        case 1:
            return this.onModelChanged((ErrorState2) object, fieldId);
        case 2:
            return this.onImageChanged((ImageSource) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onMessageChanged(TextModel text, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
    }

    private boolean onModelChanged(ErrorState2 state, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
    }

    /**
     * Moves the listener to the new state and sets bit 0x2. That bit is in every mask of
     * executeBindings, so message, image and visibility are all recomputed.
     */
    @Override
    public void setModel(@Nullable ErrorState2 state) {
        this.updateRegistration(1, state);
        this.mModel = state;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Handles only variable id 5, through setModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (5 == variableId) {
            this.setModel((ErrorState2) value);
        } else {
            handled = false;
        }

        return handled;
    }

    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean visible = false;
        TextModel message = null;
        ImageSource image = null;
        ErrorState2 state = this.mModel;
        if ((dirty & 15) != 0) {
            // 10 is the state bit plus the full refresh, because visibility depends only on the
            // state object. safeUnbox turns a null Boolean into false, the same result as a null
            // state.
            if ((dirty & 10) != 0) {
                if (state != null) {
                    Boolean visibleValue = state.isHidden();
                    visible = ViewDataBinding.safeUnbox(visibleValue);
                } else {
                    visible = false;
                }
            }

            // 11 adds the message bit and 14 the image bit, so a change inside one nested
            // observable re-reads only that value. For example, an image change sets 0x4, which
            // matches 14 but not 10 or 11.
            if ((dirty & 11) != 0) {
                if (state != null) {
                    message = state.getMessage();
                }

                this.updateRegistration(0, message);
            }

            if ((dirty & 14) != 0) {
                if (state != null) {
                    image = state.getImage();
                }

                this.updateRegistration(2, image);
            }
        }

        if ((dirty & 14) != 0) {
            BindingAdapters.bindImageInside(this.iconView, image, null);
        }

        if ((dirty & 10) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, visible);
        }

        if ((dirty & 11) != 0) {
            BindingAdapters.bindLabel(this.labelView, message);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * 0x8 alone is in every mask, so the next pass recomputes all three values.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }

        this.requestRebind();
    }
}

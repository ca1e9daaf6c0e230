/*
 * Binds a PointsViewState to a framed card with two text views. One shows the points label with a
 * drawable taken from the logo, and the other shows the points balance. The state is observed at
 * local field 3 and its logo, label and balance at 0, 1 and 2, each setting its own bit in
 * dirtyFlags; setHeader sets the state bit. executeBindings re-reads only the values whose masks
 * match, moves their registrations and updates the views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.viewmodel2.Tag;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class TextCardBinding extends TitleHeaderBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private final FrameLayout container;
    private final TextView titleText;
    /**
     * Bits: 0x1 logo, 0x2 label, 0x4 balance, 0x8 state, and 0x10 the full refresh from
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Four observable local fields, one per onFieldChange case; only three views were mapped.
        super(bindingComponent, root, 4, (TextView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only whole-object notifications (field id 0) mark the bit; this handler covers the balance
     * at local field 2.
     */
    private boolean onSubtitleChanged(TextModel text, int fieldId) {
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
            return this.onIconChanged((ImageSource) object, fieldId);
        case 1:
            return this.onTitleChanged((TextModel) object, fieldId);
        case 2:
            return this.onSubtitleChanged((TextModel) object, fieldId);
        case 3:
            return this.onStatsChanged((PointsViewState) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onTitleChanged(TextModel text, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
    }

    private boolean onIconChanged(ImageSource image, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
    }

    /**
     * Moves the listener to the new state and sets 0x8. That bit is in masks 25, 26 and 28, so the
     * logo, label and balance are all re-read.
     */
    @Override
    public void setHeader(@Nullable PointsViewState state) {
        this.updateRegistration(3, state);
        this.mViewModel = state;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    private boolean onStatsChanged(PointsViewState state, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }

            return true;
        }
    }

    /**
     * Accepts only variable id 5, through setHeader; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (5 == variableId) {
            this.setHeader((PointsViewState) value);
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
        ImageSource logo = null;
        Tag logoDrawable = null;
        TextModel label = null;
        TextModel balance = null;
        PointsViewState state = this.mViewModel;
        if ((dirty & 31) != 0) {
            // 25 = 0x10 | 0x8 | 0x1. The drawable is taken from the logo only when a logo exists,
            // so a null state or a null logo leaves it null.
            if ((dirty & 25) != 0) {
                if (state != null) {
                    logo = state.getPointsLogo();
                }

                this.updateRegistration(0, logo);
                if (logo != null) {
                    logoDrawable = logo.getImageResource();
                }
            }

            // 26 and 28 follow the same pattern for the label (0x2) and the balance (0x4). For
            // example, a balance change sets 0x4, matches only 28, and rebinds titleText alone.
            if ((dirty & 26) != 0) {
                if (state != null) {
                    label = state.getPointsLabel();
                }

                this.updateRegistration(1, label);
            }

            if ((dirty & 28) != 0) {
                if (state != null) {
                    balance = state.getPointsBalance();
                }
                this.updateRegistration(2, balance);
            }
        }

        // The 8dp elevation depends on no state, so only a full refresh applies it.
        if ((dirty & 16) != 0) {
            ViewBindings2.bindElevationDp(this.container, 8.0F);
        }

        if ((dirty & 28) != 0) {
            BindingAdapters.bindLabel(this.titleText, balance);
        }

        // titleView receives both the logo drawable and the label text, each under its own mask.
        if ((dirty & 25) != 0) {
            ViewBindings2.bindBottomDrawable(this.titleView, logoDrawable);
        }

        if ((dirty & 26) != 0) {
            BindingAdapters.bindLabel(this.titleView, label);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * 0x10 is in every mask, so the next pass rebinds everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }
}

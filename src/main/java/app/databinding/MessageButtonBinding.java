/*
 * Binds a ContentViewModel to a card with a root, an icon and three text views inherited from
 * SeldeZaItemBinding2, and wires up click actions, colors, visibility and text alignment. Four
 * observed objects share mDirtyFlags: bit 1 is the model's ColoredItem button, bit 2 its message
 * label, bit 4 its title label, and bit 8 the model itself. Bit 16 marks a full invalidation.
 * executeBindings snapshots and clears the bits, calls only the getters whose inputs changed, and
 * re-registers listeners on the nested objects it fetched. It then applies each view update under
 * a mask of the bits that update depends on.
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

import app.button.AlignedLabel;
import app.button.ColoredItem;
import color.Color2;
import action.Action;
import content.ContentViewModel;
import app.resources.Dimens;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class MessageButtonBinding extends SeldeZaItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public MessageButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, at indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MessageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is kept here as mRoot, and indexes 1 to 5 go to the superclass in the order
        // 3, 4, 5, 2, 1. localFieldCount 4 gives observation slots 0 to 3.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone. Every mask in executeBindings (31, 24, 25, 26, 28, 16) includes it, so
            // a full invalidation rebinds everything.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onButtonChange((ColoredItem) object, fieldId);
            case 1:
                return onMessageChange((AlignedLabel) object, fieldId);
            case 2:
                return onTitleChange((AlignedLabel) object, fieldId);
            case 3:
                return onViewModelChange((ContentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onButtonChange(ColoredItem button, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onMessageChange(AlignedLabel message, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onTitleChange(AlignedLabel title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onViewModelChange(ContentViewModel model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    public void setViewModel(@Nullable ContentViewModel model) {
        // Slot 3 and bit 8 are the pair that onViewModelChange also uses.
        updateRegistration(3, model);
        // model is the field inherited from the superclass.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((ContentViewModel) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Color2 text2;
        ColoredItem warning;
        AlignedLabel title;
        Boolean bVisibility;
        boolean visibility;
        Action secondaryAction;
        Action primaryAction;
        Color2 background;
        AlignedLabel message;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentViewModel model = this.model;
        // Mask 31 covers all five bits; if none is set, no getters run.
        if ((31 & dirtyFlags) != 0) {
            // Mask 24 is bits 8 and 16. The action and background come straight from the model, so
            // changes in the nested objects do not refresh them.
            if ((24 & dirtyFlags) != 0) {
                if (model != null) {
                    primaryAction = model.getAction();
                } else {
                    primaryAction = null;
                }
                if (model != null) {
                    background = model.getBackgroundColor();
                } else {
                    background = null;
                }
            } else {
                primaryAction = null;
                background = null;
            }
            // Mask 25 is bits 1, 8 and 16. For example, if the button notifies, the flags become 1
            // and this branch runs, while the message and title branches are skipped because 1 &
            // 26 and 1 & 28 are both 0.
            if ((25 & dirtyFlags) != 0) {
                if (model != null) {
                    warning = model.getButton();
                } else {
                    warning = null;
                }
                // Registers slot 0 on the button returned now, so notifications come from the
                // current button object.
                updateRegistration(0, warning);
                if (warning != null) {
                    bVisibility = warning.isHidden();
                    text2 = warning.getTextColor();
                    secondaryAction = warning.getTap();
                } else {
                    secondaryAction = null;
                    bVisibility = null;
                    text2 = null;
                }
                // safeUnbox turns a null Boolean into false, so a null button, or a null isHidden
                // result, passes false on to bindVisibility.
                visibility = ViewDataBinding.safeUnbox(bVisibility);
            } else {
                visibility = false;
                text2 = null;
                secondaryAction = null;
                warning = null;
            }
            // Mask 26 is bits 2, 8 and 16: the message is re-read when it notifies, when the model
            // changes, or on a full invalidation.
            if ((26 & dirtyFlags) != 0) {
                if (model != null) {
                    message = model.getMessage();
                } else {
                    message = null;
                }
                updateRegistration(1, message);
            } else {
                message = null;
            }
            // Mask 28 is bits 4, 8 and 16, the same pattern used for the title label.
            if ((28 & dirtyFlags) != 0) {
                if (model != null) {
                    title = model.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(2, title);
            } else {
                title = null;
            }
        } else {
            title = null;
            visibility = false;
            text2 = null;
            background = null;
            warning = null;
            primaryAction = null;
            message = null;
            secondaryAction = null;
        }
        // The root's visibility and click action, the icon tint and the title's text colors all
        // come from the button, so they share mask 25.
        if ((25 & dirtyFlags) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, visibility);
            ViewBindings2.bindClick(this.rootLayout, secondaryAction);
            BindingAdapters.setImageTint(this.icon, text2);
            BindingAdapters.bindTextColors(this.title, warning);
        }
        // Applied only on a full invalidation, because the corner radius of 16 and the elevation
        // resource do not depend on the model.
        if ((16 & dirtyFlags) != 0) {
            ViewExtensions.setCornerRadius(this.title, 16);
            ViewBindings2.bindElevation(this.mRoot, this.mRoot.getResources().getDimension(Dimens.message_card_elevation));
        }
        // The model's title label is applied to the subtitle view.
        if ((28 & dirtyFlags) != 0) {
            BindingAdapters.bindTextAlignment(this.subtitle, title);
        }
        if ((24 & dirtyFlags) != 0) {
            ViewBindings2.bindBackgroundColor(this.mRoot, background);
            ViewBindings2.bindClick(this.mRoot, primaryAction);
        }
        // The model's message label is applied to the badge view.
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.bindTextAlignment(this.badge, message);
        }
    }
}

/*
 * Binds an ActionCardItem's title, header image, action image, short description and click action
 * onto a card, plus a fixed elevation. Setting the item, or a whole-object notify from any
 * observable it holds, sets one dirty bit and requests a rebind. executeBindings takes and clears
 * the bits under the lock and re-reads only the getters whose mask matches. It then moves
 * listeners onto the objects it read and writes the views through BindingAdapters and
 * ViewBindings2. The flags are shared by listener callbacks and executeBindings, and both only
 * touch them inside synchronized (this).
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import action.Action;
import app.binding.BindingAdapters;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.tickets.ActionCardItem;
import app.ui.binding.ViewBindingAdapters;

/**
 * Card binding for an ActionCardItem. Bits: 0x1 title, 0x2 icon, 0x4 clockInclude, 0x8 button, 0x10
 * description (local fields 0 to 4), and 0x20 full invalidate.
 */
public class ArticleCardBinding2 extends TimerCardBinding {

    /**
     * Both null: the layout has no included layouts and no views found by id alone, so mapBindings
     * collects only tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * The constructor's invalidateAll overwrites the -1 start value with 0x20.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ArticleCardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array with the root and the five tagged views, and the
        // private constructor then hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ArticleCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching indices 0 to 4 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5
                , (ImageView) bindings[5], (TextView) bindings[4], (ImageView) bindings[2], (CardView) bindings[1], (TextView) bindings[3]
        );

        // Clears the tags the layout used so mapBindings could find each view.
        this.cardView.setTag(null);
        this.cvView.setTag(null);
        this.logoView.setTag(null);
        this.imageBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.val.setTag(null);

        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // Sets only 0x20, which lies inside every mask in executeBindings, so the first pass
        // writes every view.
        invalidateAll();
    }

    /**
     * Only field id 0, which a whole-object change notification carries, marks the item dirty; a
     * specific property id returns false and requests no rebind. The four handlers below follow
     * the same rule for their own bits.
     */
    private boolean onItemChanged(ActionCardItem clockInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onIconChanged(ImageSource icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onButtonChanged(ImageSource button, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onDescriptionChanged(TextModel description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onTitleChanged(TextModel title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        ImageSource button = null;
        ImageSource icon = null;
        Action action = null;
        TextModel description = null;
        TextModel title = null;
        long mDirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that lands during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ActionCardItem clockInclude = this.clockInclude;

        // 0x3F is any bit set, so at least one value is read from the clockInclude.
        if((mDirtyFlags & 0x3FL) != 0) {
            // Each mask pairs one field's bit with 0x4 (clockInclude) and 0x20 (invalidate). Example: 0x25
            // = 0x20 + 0x4 + 0x1 for the title.
            if((mDirtyFlags & 0x25L) != 0) {
                if(clockInclude != null) {
                    title = clockInclude.getTitle();
                }
                // Moves slot 0's listener onto the new title, or drops it when the title is null,
                // so later notifications come from the current object.
                updateRegistration(0, title);
            }
            if((mDirtyFlags & 0x26L) != 0) {
                if(clockInclude != null) {
                    icon = clockInclude.getHeaderImage();
                }
                updateRegistration(1, icon);
            }
            // The action is not registered. A changed action only shows up after a new clockInclude is set
            // or the clockInclude reports field 0.
            if((mDirtyFlags & 0x24L) != 0) {
                if(clockInclude != null) {
                    action = clockInclude.getAction();
                }
            }
            // Example: if only the button notified, the flags are 0x8; 0x8 & 0x2C is nonzero while
            // every other mask gives 0, so only the button is re-read and only logoView is
            // rebound.
            if((mDirtyFlags & 0x2CL) != 0) {
                if(clockInclude != null) {
                    button = clockInclude.getActionImage();
                }
                updateRegistration(3, button);
            }
            if((mDirtyFlags & 0x34L) != 0) {
                if(clockInclude != null) {
                    description = clockInclude.getShortDescription();
                }
                updateRegistration(4, description);
            }
        }

        // View writes reuse the same masks as the reads, so a view is rewritten only when its
        // value was re-read above.
        if((mDirtyFlags & 0x26L) != 0) {
            // A null icon is passed on as is when the clockInclude is null.
            BindingAdapters.bindImageInside(this.cardView, icon, null);
        }
        if((mDirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindLabel(this.cvView, description);
        }
        if((mDirtyFlags & 0x2CL) != 0) {
            BindingAdapters.bindImageInside(this.logoView, button, null);
        }
        if((mDirtyFlags & 0x20L) != 0) {
            // getDimension returns the size in pixels; no field bit is tied to it, so it is
            // reapplied only on a full invalidate.
            ViewBindings2.bindElevation(this.imageBack, this.imageBack.getResources().getDimension(R.dimen.XX_TIMER_CARD_SHADOW_ELEVATION));
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.XX_TIMER_CARD_SHADOW_ELEVATION));
        }
        if((mDirtyFlags & 0x24L) != 0) {
            // A null clockInclude yields a null action, which is passed to bindClick unchanged.
            ViewBindings2.bindClick(this.rootLayout, action);
        }
        if((mDirtyFlags & 0x25L) != 0) {
            BindingAdapters.bindLabel(this.val, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until the next executeBindings clears the flags.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which loses nothing because 0x20 is part of every mask
            // and so covers any bits it overwrites.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object model, int fieldId) {
        // index is the slot given to updateRegistration, and each slot's handler sets that slot's
        // bit.
        switch(index) {
            case 0:
                return onTitleChanged((TextModel) model, fieldId);
            case 1:
                return onIconChanged((ImageSource) model, fieldId);
            case 2:
                return onItemChanged((ActionCardItem) model, fieldId);
            case 3:
                return onButtonChanged((ImageSource) model, fieldId);
            case 4:
                return onDescriptionChanged((TextModel) model, fieldId);
            default:
                return false;
        }
    }

    public void setItem(ActionCardItem clockInclude) {
        // Field 2 listens on the clockInclude, so its own change sets 0x4 and re-reads every value from
        // it.
        updateRegistration(2, clockInclude);

        this.clockInclude = clockInclude;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable id 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false with nothing changed, and a value of
        // the wrong type fails the cast.
        if (5 == variableId) {
            setItem((ActionCardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

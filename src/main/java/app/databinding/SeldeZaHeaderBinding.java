/*
 * Binds a BannerModel to a header card: an icon, two labels, and a subtitle view that shows button
 * text with an end drawable. Five local slots map to dirtyFlags bits 0x1 to 0x10, and 0x20 marks a
 * full rebind. setModel and observed whole-object changes set bits and request a rebind.
 * executeBindings snapshots and clears the flags, reads the getters whose masks are hit,
 * re-registers them and writes only the affected views. With no nested bindings, pending state
 * comes from this object's flags alone.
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

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.promo.BannerModel;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.viewmodel2.Tag;

@SuppressWarnings("unchecked")
public class SeldeZaHeaderBinding extends HeaderItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x10 follow local slots 0 to 4 (title, description, image, badge, model), and
     * 0x20 is the full-rebind bit.
     */
    private long dirtyFlags;

    public SeldeZaHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five binding slots: the root at 0 and the four views at 1 to 4, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SeldeZaHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 5, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // invalidateAll below narrows the -1 start value to 0x20.
        this.dirtyFlags = -1;
        this.titleView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.actionView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, a whole-object change, sets the bit; any other property id returns false.
     */
    private boolean onDescriptionChanged(final TextModel description, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onImageChanged(final ImageSource image, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onBadgeChanged(final ButtonViewModel badge, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(final BannerModel input, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(final TextModel title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear under the lock, so that changes arriving during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BannerModel model = this.mModel;
        TextModel title = null;
        TextModel description = null;
        ImageSource image = null;
        boolean visible = false;
        ButtonViewModel badge = null;
        Tag subtitle = null;
        View root;
        // 0x3F covers every bit, so any pending change reads at least one getter.
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            // Each mask pairs a slot bit with 0x10 (new model) and 0x20 (full rebind), for example
            // 0x31 = title 0x1 + 0x10 + 0x20.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                if (model != null) {
                    title = model.getTitle();
                }
                this.updateRegistration(0, title);
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                if (model != null) {
                    description = model.getDescription();
                }
                this.updateRegistration(1, description);
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                if (model != null) {
                    image = model.getImage();
                }
                this.updateRegistration(2, image);
            }
            if ((dirtyFlags & 0x30L) != 0x0L) {
                // safeUnbox gives false when there is no model, and the value is taken from
                // isHidden().
                visible = safeUnbox((model != null) ? model.isHidden() : null);
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                if (model != null) {
                    badge = model.getMoreInfo();
                }
                this.updateRegistration(3, badge);
                // The image resource is derived from the badge and is not registered, so it
                // updates only when slot 3 or the model changes; a null badge leaves it null.
                if (badge != null) {
                    subtitle = badge.getImageResource();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // titleView shows the description, while actionView shows the title further below.
            BindingAdapters.bindLabel(this.titleView, description);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            BindingAdapters.bindImageInside(this.iconView, image, (Object) null);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            ViewBindings2.bindVisibility(this.rootLayout, visible);
        }
        // The elevation and the corner radius of 8 do not depend on the model, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            root = this.rootLayout;
            ViewBindings2.bindElevation(root, root.getResources().getDimension(ResourceIdGroupTwo.item_elevation));
            ViewExtensions.setCornerRadius((View) this.subtitleView, 8);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            // The drawable and the text share the 0x38 mask, so both always come from the same
            // badge.
            ViewBindings2.bindEndDrawable(this.subtitleView, subtitle);
            BindingAdapters.bindButtonText(this.subtitleView, badge);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            BindingAdapters.bindLabel(this.actionView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any earlier bits; 0x20 is in every mask, so the next pass rewrites
            // all views.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public void setModel(@Nullable final BannerModel model) {
        // Slot 4 observation; bit 0x10 is in every slot mask, so a new model refreshes every field
        // before property id 5 is announced.
        this.updateRegistration(4, model);
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot N goes to the handler that sets bit 1<<N.
        switch (localFieldId) {
            case 0: {
                return this.onTitleChanged((TextModel) object, fieldId);
            }
            case 1: {
                return this.onDescriptionChanged((TextModel) object, fieldId);
            }
            case 2: {
                return this.onImageChanged((ImageSource) object, fieldId);
            }
            case 3: {
                return this.onBadgeChanged((ButtonViewModel) object, fieldId);
            }
            case 4: {
                return this.onViewModelChanged((BannerModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Only id 5, the id that setModel announces, is accepted.
        if (5 == variableId) {
            this.setModel((BannerModel) variable);
        } else {
            b = false;
        }
        return b;
    }

    static {
        // mapBindings receives null for both tables, because this layout has no includes and no
        // id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}

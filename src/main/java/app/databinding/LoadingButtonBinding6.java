/*
 * Binds a RendezvousViewModel to a nine-view layout built around a LoadingButton. setViewModel, or
 * a change notification from an observed object, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sub-objects whose bits are
 * set, re-registers them for observation and pushes them into the views. Bit values 1 to 32 map to
 * observer slots 0 to 5 (logo, message, retry button, info button, view model, action button
 * state), and 64 marks a full invalidation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

import app.button.ButtonState;
import app.button.ImageSource;
import app.feed2.RendezvousViewModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class LoadingButtonBinding6
        extends LoadingButtonBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ImageView mboundView2;

    private final ImageView mboundView4;

    /**
     * Read and written only inside synchronized (this) blocks, since notifications may set bits
     * while a rebind is taking them.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoadingButtonBinding6(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings collects the layout's 9 bound views into an array indexed as the private
        // constructor expects.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }

    private LoadingButtonBinding6(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Six observer slots, 0 to 5, matching the registrations made in executeBindings and
        // setViewModel.
        super(bindingComponent, roots[0], 6, (LoadingButton) bindings[6], (Barrier) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[7], (ImageView) bindings[2]);
        // The -1 set here is replaced by invalidateAll at the end of the constructor, so the first
        // rebind sees only the full-invalidation bit 64, which every read mask includes.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.barrierView.setTag(null);
        this.titleText.setTag(null);
        this.mboundView2 = (ImageView) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[8];
        this.mboundView4.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        this.badgeImage.setTag(null);
        View[] array = roots;
        setRootTag(array);
        invalidateAll();
    }

    /**
     * Slot 5, the action button state. fieldId 0 means every property changed; it sets bit 32 and
     * returns true so the base class schedules a rebind, while any other property id is ignored.
     */
    private boolean onActionButtonChanged(final ButtonState state, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the info button: sets bit 8, read under mask 0x58.
     */
    private boolean buttonChanged(final ButtonViewModel button, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the logo: sets bit 1, read under mask 0x51.
     */
    private boolean mediaChanged(final ImageSource image, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the view model itself: bit 16 is in every read mask, so a whole-model change
     * re-reads all sub-objects.
     */
    private boolean modelChanged(final RendezvousViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the message TextModel bound to subtitleText: sets bit 2, read under mask 0x52.
     */
    private boolean playerChanged(final TextModel text, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the retry button bound to countText: sets bit 4, read under mask 0x54.
     */
    private boolean subtitleChanged(final ButtonViewModel button, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only what the dirty bits call for; locals left null by a skipped read never reach a
     * view, because each view update checks the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking and zeroing the flags in one locked step means a notification arriving during
        // binding sets a fresh bit and triggers the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RendezvousViewModel viewModel = this.viewModel;
        ImageSource logo;
        ButtonViewModel retryButton;
        ButtonState actionButtonState;
        TextModel description;
        float mForegroundAlphaFloat;
        ButtonViewModel infoButton;
        // 0x7F covers the bit values 1 through 64, so any pending change enters the read phase.
        if ((mDirtyFlags & 0x7FL) != 0L) {
            // 0x51 is logo (1) + view model (16) + invalidate (64): the logo is re-read when it,
            // its owner or everything changed.
            if ((mDirtyFlags & 0x51L) != 0L) {
                if (viewModel != null) {
                    logo = viewModel.getLogo();
                } else {
                    logo = null;
                }
                // Re-pointing slot 0 at the current logo, or at null, keeps observation on the
                // object now shown, so its later changes set bit 1.
                updateRegistration(0, logo);
            } else {
                logo = null;
            }
            if ((mDirtyFlags & 0x52L) != 0x0L) {
                if (viewModel != null) {
                    description = viewModel.getMessage();
                } else {
                    description = null;
                }
                updateRegistration(1, description);
            } else {
                description = null;
            }
            if ((mDirtyFlags & 0x54L) != 0x0L) {
                if (viewModel != null) {
                    retryButton = viewModel.getRetryButton();
                } else {
                    retryButton = null;
                }
                updateRegistration(2, retryButton);
            } else {
                retryButton = null;
            }
            if ((mDirtyFlags & 0x58L) != 0x0L) {
                if (viewModel != null) {
                    infoButton = viewModel.getInfoButton();
                } else {
                    infoButton = null;
                }
                updateRegistration(3, infoButton);
            } else {
                infoButton = null;
            }
            final long actionFlags = mDirtyFlags & 0x70L;
            if (actionFlags != 0L) {
                if (viewModel != null) {
                    actionButtonState = viewModel.getActionButton();
                } else {
                    actionButtonState = null;
                }
                updateRegistration(5, actionButtonState);
                // Worked case: only the state changed, flags = 32. 0x7F and 0x70 match but the
                // other read masks don't, so just the state is re-read; enabled gives alpha 1.0,
                // disabled 0.4, and a null state or null isEnabled unboxes to false, giving 0.4.
                final boolean enabled = ViewDataBinding.safeUnbox(actionButtonState != null ? actionButtonState.isEnabled() : null);
                if (actionFlags != 0L) {
                    if (enabled) {
                        mDirtyFlags |= 256L;
                    } else {
                        mDirtyFlags |= 128L;
                    }
                }
                // A disabled action button is shown dimmed
                mForegroundAlphaFloat = enabled ? 1.0f : 0.4f;
            } else {
                actionButtonState = null;
                mForegroundAlphaFloat = 0.0f;
            }
        } else {
            actionButtonState = null;
            logo = null;
            description = null;
            infoButton = null;
            retryButton = null;
            mForegroundAlphaFloat = 0.0f;
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            // View.setAlpha needs API 11, hence the build check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(mForegroundAlphaFloat);
            }
            this.actionButton.setViewModel(actionButtonState);
        }
        // Bit 64 alone: elevation and ripple background come from resources that don't depend on
        // the model, so they are applied only after invalidateAll.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            final TextView titleText = this.titleText;
            ViewBindings2.bindElevation(titleText, titleText.getResources().getDimension(ResourceIdGroupTwo.button_elevation));
            final TextView titleText2 = this.titleText;
            ViewExtensions.setRippleBackground(titleText2, ViewDataBinding.getColorFromResource(titleText2, ResourceIdGroupOne.ripple_color), null);
            final TextView countText = this.countText;
            ViewBindings2.bindElevation(countText, countText.getResources().getDimension(ResourceIdGroupTwo.button_elevation));
            final TextView countText2 = this.countText;
            ViewExtensions.setRippleBackground(countText2, ViewDataBinding.getColorFromResource(countText2, ResourceIdGroupOne.ripple_color), null);
        }
        // titleText shows the info button and countText the retry button, each guarded by the same
        // mask used when reading it.
        if ((mDirtyFlags & 0x58L) != 0x0L) {
            BindingAdapters.bindButtonText(this.titleText, infoButton);
        }
        if ((mDirtyFlags & 0x52L) != 0x0L) {
            BindingAdapters.bindLabel(this.subtitleText, description);
        }
        if ((mDirtyFlags & 0x54L) != 0x0L) {
            BindingAdapters.bindButtonText(this.countText, retryButton);
        }
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            BindingAdapters.bindImageInside(this.badgeImage, logo, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: bit 64 alone is enough because every read and bind mask contains it,
        // so the next pass rebuilds everything.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(final RendezvousViewModel viewModel) {
        // Registering in slot 4 before storing the model means the model's own whole-object
        // notifications later set bit 16.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        // Variable id 5 is the only id setVariable accepts, so this notifies listeners of that
        // same variable.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers are those passed to updateRegistration; unknown slots return false and
        // request no rebind.
        switch (localFieldId) {
            case 0: {
                return this.mediaChanged((ImageSource) object, fieldId);
            }
            case 1: {
                return this.playerChanged((TextModel) object, fieldId);
            }
            case 2: {
                return this.subtitleChanged((ButtonViewModel) object, fieldId);
            }
            case 3: {
                return this.buttonChanged((ButtonViewModel) object, fieldId);
            }
            case 4: {
                return this.modelChanged((RendezvousViewModel) object, fieldId);
            }
            case 5: {
                return this.onActionButtonChanged((ButtonState) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns false for any id but 5 so the caller knows the variable was not taken; a value
        // of the wrong type for id 5 fails the cast.
        boolean handled = true;
        if (5 == variableId) {
            this.setViewModel((RendezvousViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}

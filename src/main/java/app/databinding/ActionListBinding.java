/*
 * Binds a BadgeContent view model to a card with an action button, two images, a styled label, a
 * list and a root layout whose visibility follows the model. Setting the model, or a change event
 * from any of six observed objects, ORs one bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and re-reads only the model
 * parts and views whose masks overlap them. Each child object read from the model is re-registered
 * when read, so later change events come from the current child.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dordetro.app.common.view.LoadingButton;

import java.util.List;

import app.feed.challenge.BadgeContent;
import app.button.ButtonState;
import app.button.ImageSource;
import app.evnerex.EvneRexViewHolder;
import app.richtext.RichTextContainer;
import app.ui.binding.ViewExtensions;

public class ActionListBinding extends ButtonListBinding {

    /**
     * Both stay null, so mapBindings locates the six views by their tags alone, with no included
     * layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView icon;
    private final TextView label;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the rich description, 2 the header background image, 4 the header title image, 8
     * the view model itself, 16 the action button state, 32 the multiple image and 64 the full
     * rebind; it is read and written only while holding this object's lock.
     */
    private long dirtyFlags;

 static {
        sIncludes = null;
        sViewsWithIds = null;
    }
     
    public ActionListBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 of the mapped array is the root layout; indexes 1 to 5 become iconView, icon,
        // label, actionButton and itemList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local slots, matching the six cases in onFieldChange.
        super(bindingComponent, root, 6, (LoadingButton) bindings[4], (ImageView) bindings[1], (RecyclerView) bindings[5]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops earlier bits; bit 64 alone is inside every mask
            // tested in executeBindings, so nothing is missed.
            this.dirtyFlags = 64L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4, slot 3 bit 8, slot 4 bit 16 and slot 5
        // bit 32; these slots are filled by the updateRegistration calls in setViewModel and
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onStateChanged((RichTextContainer) object, i);
            case 1:
                return onPrimaryChanged((ImageSource) object, i);
            case 2:
                return onSecondaryChanged((ImageSource) object, i);
            case 3:
                return onViewModelChanged((BadgeContent) object, i);
            case 4:
                return onActionButtonChanged((ButtonState) object, i);
            case 5:
                return onItemsChanged((ImageSource) object, i);
            default:
                return false;
        }
    }

    private boolean onStateChanged(RichTextContainer viewModel, int fieldId) {
        // Only property id 0 marks the slot dirty; any other id returns false and no rebind is
        // requested.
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

    private boolean onPrimaryChanged(ImageSource viewModel, int fieldId) {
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

    private boolean onSecondaryChanged(ImageSource viewModel, int fieldId) {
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

    private boolean onViewModelChanged(BadgeContent viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onActionButtonChanged(ButtonState viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onItemsChanged(ImageSource viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is handled here; any other id returns false so the caller knows it
        // was not applied.
        if (5 != variableId) {
            return false;
        }
        setViewModel((BadgeContent) variable);
        return true;
    }

    @Override
    public void setViewModel(BadgeContent viewModel) {
        // Registers the new model in slot 3 so its later change events set bit 8.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // Because the bits are copied and cleared together, a change arriving during this pass
        // sets fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BadgeContent viewModel = this.mViewModel;
        List list;
        ImageSource viewModelHeaderBackgroundImage;
        ImageSource viewModelHeaderTitleImage;
        RichTextContainer viewModelRichDescription;
        float viewModelActionButtonEnabledViewModelActionButtonEnabled;
        ButtonState viewModelActionButton;
        // When no bit is set, every local takes the default from the else branch and none of the
        // view blocks below run.
        if ((dirtyFlags2 & 127) != 0) {
            // Mask 104 is the model, the multiple image and the full rebind; a null model passes
            // two nulls to combineImages.
            if ((dirtyFlags2 & 104) != 0) {
                List viewModelMultipliers;
                ImageSource viewModelMultipleImage;
                if (viewModel != null) {
                    viewModelMultipliers = viewModel.getMultipliers();
                    viewModelMultipleImage = viewModel.getMultipleImage();
                } else {
                    viewModelMultipliers = null;
                    viewModelMultipleImage = null;
                }
                updateRegistration(5, viewModelMultipleImage);
                list = EvneRexViewHolder.combineImages(viewModelMultipleImage, viewModelMultipliers);
            } else {
                list = null;
            }
            if ((dirtyFlags2 & 73) != 0) {
                if (viewModel != null) {
                    viewModelRichDescription = viewModel.getRichDescription();
                } else {
                    viewModelRichDescription = null;
                }
                updateRegistration(0, viewModelRichDescription);
            } else {
                viewModelRichDescription = null;
            }
            if ((dirtyFlags2 & 74) != 0) {
                if (viewModel != null) {
                    viewModelHeaderBackgroundImage = viewModel.getHeaderBackgroundImage();
                } else {
                    viewModelHeaderBackgroundImage = null;
                }
                updateRegistration(1, viewModelHeaderBackgroundImage);
            } else {
                viewModelHeaderBackgroundImage = null;
            }
            if ((dirtyFlags2 & 76) != 0) {
                if (viewModel != null) {
                    viewModelHeaderTitleImage = viewModel.getHeaderTitleImage();
                } else {
                    viewModelHeaderTitleImage = null;
                }
                updateRegistration(2, viewModelHeaderTitleImage);
            } else {
                viewModelHeaderTitleImage = null;
            }
            // Mask 88 is the model, the button state and the full rebind. Example: if only the
            // button state reports a change, dirtyFlags2 is 16, so only this branch reads anything
            // and only the button block at the end runs.
            long actionButtonFlags = dirtyFlags2 & 88;
            if (actionButtonFlags != 0) {
                if (viewModel != null) {
                    viewModelActionButton = viewModel.getActionButton();
                } else {
                    viewModelActionButton = null;
                }
                updateRegistration(4, viewModelActionButton);
                // A missing button or a null enabled value unboxes to false, so the button is
                // drawn at 0.4 alpha, while an enabled one gets 1.0.
                boolean viewModelActionButtonEnabled = safeUnbox(viewModelActionButton != null ? viewModelActionButton.isEnabled() : null);
                if (actionButtonFlags != 0) {
                    if (viewModelActionButtonEnabled) {
                        dirtyFlags2 |= 256;
                    } else {
                        dirtyFlags2 |= 128;
                    }
                }
                viewModelActionButtonEnabledViewModelActionButtonEnabled = viewModelActionButtonEnabled ? 1.0f : 0.4f;
            } else {
                viewModelActionButtonEnabledViewModelActionButtonEnabled = 0.0f;
                viewModelActionButton = null;
            }
        } else {
            list = null;
            viewModelActionButtonEnabledViewModelActionButtonEnabled = 0.0f;
            viewModelRichDescription = null;
            viewModelActionButton = null;
            viewModelHeaderTitleImage = null;
            viewModelHeaderBackgroundImage = null;
        }
        if ((dirtyFlags2 & 88) != 0) {
            // View.setAlpha exists only from API level 11; the button's model is set on every
            // version.
            if (getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(viewModelActionButtonEnabledViewModelActionButtonEnabled);
            }
            this.actionButton.setViewModel(viewModelActionButton);
        }
        if ((dirtyFlags2 & 64) != 0) {
            // The elevation is constant, so it is applied only on the full rebind.
            ViewBindings2.bindElevationDp(this.actionButton, 2.0f);
        }
        if ((dirtyFlags2 & 74) != 0) {
            BindingAdapters.bindImageInside(this.iconView, viewModelHeaderBackgroundImage, null);
        }
        if ((dirtyFlags2 & 72) != 0) {
            // Visibility is driven by the model object itself, so a null model reaches the adapter
            // as null.
            BindingAdapters.bindVisibility(this.rootLayout, viewModel);
        }
        if ((dirtyFlags2 & 76) != 0) {
            BindingAdapters.bindImageInside(this.icon, viewModelHeaderTitleImage, null);
        }
        if ((dirtyFlags2 & 73) != 0) {
            BindingAdapters.bindStyledText(this.label, viewModelRichDescription);
        }
        if ((dirtyFlags2 & 104) != 0) {
            ViewExtensions.submitList(this.itemList, list);
        }
    }
}

/*
 * Binds an ErrorState2 to a row with an icon, a button-styled title text and a subtitle. The retry
 * button fills titleText, the message fills subtitleText, the image fills iconImage, and the
 * model's hidden flag drives the root layout's visibility. The model and its three child objects
 * sit in observed slots 0–3; their notifications set bits 1, 2, 4 and 8, and invalidation sets 16.
 * executeBindings clears those bits and refreshes only the views whose masks match. The title's
 * corner radius and ripple background are applied only when bit 16 is set.
 */
package app.databinding;

import ui.statusbar.ViewExtensionsKt;
import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class NotificationItemBinding extends TextImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 retry button, 2 message, 4 image, 8 view model, 16 full invalidation; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    public NotificationItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Gives the base class four observable slots. objArr holds the root at 0, the icon at 1,
        // the subtitle at 2 and the title at 3.
        super(component, view, 4, (TextView) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Sets only bit 16, so the first pass applies the fixed title styling as well as every
        // data binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((ErrorState2) variable);
        return true;
    }

    @Override
    public void setViewModel(ErrorState2 viewModel) {
        // Slot 3 now follows this model. Its notifications set bit 8, which every data mask from
        // 24 to 28 includes.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots outside 0–3 return false, and each handler marks the binding dirty only for field
        // id 0.
        if (localFieldId == 0) {
            return onChangeTitle((ButtonViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeMessage((TextModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeImage((ImageSource) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModel((ErrorState2) object, fieldId);
    }

    private boolean onChangeTitle(ButtonViewModel theTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMessage(TextModel theMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeImage(ImageSource theImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(ErrorState2 theViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean hidden = false;
        long dirtyFlags;
        ButtonViewModel retryButton;
        TextModel messageText;
        ImageSource imageSource;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock, so notifications during the pass start a new one.
            this.mDirtyFlags = 0;
        }
        ErrorState2 viewModel = this.viewModel;
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    retryButton = viewModel.getRetryButton();
                } else {
                    retryButton = null;
                }
                updateRegistration(0, retryButton);
            } else {
                retryButton = null;
            }
            // Mask 24 = 16|8 carries no child bit because hidden is read off the model itself.
            // With a null model it stays false.
            if ((dirtyFlags & 24) != 0) {
                hidden = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    messageText = viewModel.getMessage();
                } else {
                    messageText = null;
                }
                updateRegistration(1, messageText);
            } else {
                messageText = null;
            }
            // Example: the image object notifies, so flags = 4. Only 4&28 is nonzero, so just
            // iconImage is rebound; the retry button, message and visibility are left as they
            // were.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    imageSource = viewModel.getImage();
                } else {
                    imageSource = null;
                }
                updateRegistration(2, imageSource);
            } else {
                imageSource = null;
            }
        } else {
            imageSource = null;
            retryButton = null;
            messageText = null;
        }
        // Bit 16 is set only by invalidateAll. The corner radius from the dimension resource and
        // the ripple background from the color resource are therefore applied on the first pass
        // and after full invalidation, not on view model changes.
        if ((16 & dirtyFlags) != 0) {
            TextView textView = this.titleText;
            ViewExtensionsKt.setCornerRadius(textView, textView.getResources().getDimension(ResourceIdGroupTwo.button_corner_radius));
            TextView textView2 = this.titleText;
            ViewExtensions.setRippleBackground(textView2, getColorFromResource(textView2, ResourceIdGroupOne.button_background), null);
        }
        if ((dirtyFlags & 25) != 0) {
            BindingAdapters.bindButtonText(this.titleText, retryButton);
        }
        if ((dirtyFlags & 28) != 0) {
            BindingAdapters.bindImageInside(this.iconImage, imageSource, null);
        }
        if ((dirtyFlags & 24) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, hidden);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, messageText);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = null;
        sIncludes = sIncludes2;
        sViewsWithIds = null;
    }
}

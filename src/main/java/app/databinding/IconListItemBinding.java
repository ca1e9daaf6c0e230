/*
 * Binds a list row of three images and a caption to a VideoItemModel. Local field 4 is the item
 * itself, and fields 0 to 3 hold the play image, channel logo, tags and channel name, each
 * observed on its own. Each field maps to one dirty bit from 0x1 to 0x10, and bit 0x20 means
 * rebind everything. executeBindings re-reads a value only when its own bit, the item bit or the
 * full bit is set, re-registers that nested observable, then pushes it to one view.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;
import app.video.VideoItemModel;

public class IconListItemBinding extends ImageListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long dirtyFlags = -1L;

    public IconListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers five views: index 0 is the root layout, 1 to 3 are the three images
        // and 4 is the caption text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private IconListItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
        );

        // The views were found through their binding tags; clearing the tags leaves no binding
        // marker on them.
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        this.rightImage.setTag(null);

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
                dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ImageSource) object, fieldId);
            case 1 :
                return onSubtitleChanged((ImageSource) object, fieldId);
            case 2 :
                return onIconChanged((ButtonViewModel) object, fieldId);
            case 3 :
                return onLabelChanged((TextModel) object, fieldId);
            case 4 :
                return onItemChanged((VideoItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(ImageSource ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit; any other property id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(VideoItemModel ViewModel, int fieldId) {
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
        // Each value stays null when the item is null, so the views below get cleared rather than
        // skipped.
        TextModel text2 = null;
        ImageSource leftIcon = null;
        ButtonViewModel name = null;
        boolean visible = false
        ;
        ImageSource imageSource = null;
        VideoItemModel imageModel = mImageModel;

        // 0x3f is the union of all six bits, so this block runs on any change.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 is the play-image bit plus the item and full bits. For example, after only
                // the channel logo notifies, the flags are 0x2, so this block is skipped and the
                // center image keeps its picture.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (imageModel != null) {
                        imageSource = imageModel.getPlayImage();
                    }
                    // Re-registering on every read moves the listener to the current nested
                    // object; a null item passes null, which drops the old listener.
                    updateRegistration(0, imageSource);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (imageModel != null) {
                        leftIcon = imageModel.getChannelLogo();
                    }
                    updateRegistration(1, leftIcon);
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    // The hidden flag is not observed on its own, so it is read only when the item
                    // changes or on a full rebind. A null item gives null, which safeUnbox turns
                    // into false.
                    visible = safeUnbox(imageModel != null ? imageModel.isHidden() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (imageModel != null) {
                        name = imageModel.getTags();
                    }
                    updateRegistration(2, name);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (imageModel != null) {
                        text2 = imageModel.getChannelName();
                    }
                    updateRegistration(3, text2);
                }
        }

        // Views are updated only after all values are read, each under the same mask that read its
        // value, so a view is touched only when its value was recomputed.
        if ((dirtyFlags & 0x34L) != 0) {
                // The left image takes the getTags value through SwitchAndImageBindings, while the
                // other two images take ImageSource values.
                SwitchAndImageBindings.bindImage(this.leftImage, name);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                BindingAdapters.bindImageInside(this.centerImage, imageSource, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                ViewBindings2.bindVisibility(this.rootLayout, visible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                BindingAdapters.bindLabel(this.captionText, text2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                BindingAdapters.bindImageInside(this.rightImage, leftIcon, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 5 is accepted; any other id returns false.
            if (5 == variableId) {
                    setImageModel((VideoItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        @Override
        public void setImageModel(@Nullable VideoItemModel ImageModel) {
        // Registering first routes later notifications from the new item to local field 4.
        // notifyPropertyChanged(5) tells listeners of this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        updateRegistration(4, ImageModel);
        this.mImageModel = ImageModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

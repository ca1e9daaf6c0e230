/*
 * Binds a MediaItemViewModel to a ConstraintLayout holding a cover image, a thumb image, a
 * duration text and a title text, and wires the root's click and elevation. The view model and
 * four of its properties (playIcon, title, duration, image) each occupy a local observation slot
 * with its own dirty bit, and 0x20 marks a full rebind. executeBindings copies and clears those
 * bits, re-reads only the properties whose masks match and hands them to ViewBindings2 and
 * BindingAdapters. The tap action has no slot, so it is picked up only when the view model is set
 * or reports a whole-object change.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import app.button.ImageSource;
import media.MediaItemViewModel;
import res.Dimens;
import app.model.state.TextModel;
import app.binding.BindingAdapters;
import app.ui.binding.ViewBindingAdapters;

public class MediaItemBinding extends MediaItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView coverView;
    @NonNull
    private final ImageView thumbView;
    @NonNull
    private final TextView durationView;

    public MediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, indexed as the constructor reads them: 0 root, 1 cover, 2
        // thumb, 3 duration, 4 title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title view goes to the superclass, which owns the titleView field.
        super(bindingComponent, root, 5
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverView = (ImageView) bindings[1];
        this.coverView.setTag(null);
        this.thumbView = (ImageView) bindings[2];
        this.thumbView.setTag(null);
        this.durationView = (TextView) bindings[3];
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The first bind comes from invalidateAll setting 0x20, which is in every mask, including
        // the elevation mask that nothing else sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is the only path into the elevation branch, because no observer
                // sets bit 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((MediaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MediaItemViewModel ViewModel) {
        // Slot 1 now watches the new model. Bit 0x2 is in the tap, playIcon, title, duration and
        // image masks, so all five are re-read, but elevation (0x20 only) is not redone.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers mirror the updateRegistration calls: 0 playIcon, 1 view model, 2 title, 3
        // duration, 4 image. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ImageSource) object, fieldId);
            case 1 :
                return onPlayerChanged((MediaItemViewModel) object, fieldId);
            case 2 :
                return onTitleChanged((TextModel) object, fieldId);
            case 3 :
                return onDurationChanged((TextModel) object, fieldId);
            case 4 :
                return onImageChanged((ImageSource) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the playIcon object. Its bit, 0x1, is only in mask 0x23, so only the thumb
     * image is rebound.
     */
    private boolean onIconChanged(ImageSource IconObservable, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change of the view model sets 0x2, which re-reads every property and the tap
     * action.
     */
    private boolean onPlayerChanged(MediaItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x26, so only the title text is rebound.
     */
    private boolean onTitleChanged(TextModel TitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is only in mask 0x2a, so only the duration text is rebound.
     */
    private boolean onDurationChanged(TextModel DurationObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 is only in mask 0x32, so only the cover image is rebound.
     */
    private boolean onImageChanged(ImageSource ImageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives mid-bind leave its
            // bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Action viewModelTap = null;
        TextModel viewModelDuration = null;
        ImageSource viewModelPlayIcon = null;
        ImageSource viewModelImage = null;
        MediaItemViewModel viewModel = this.viewModel;
        TextModel viewModelTitle = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x22 is view model 0x2 plus full 0x20. The tap action is not registered in any slot,
            // so replacing it inside an unchanged model is not seen until the model reports
            // fieldId 0.
            if ((dirtyFlags & 0x22L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tap
                        viewModelTap = viewModel.getTap();
                    }
            }
            // 0x23 is playIcon 0x1 plus 0x2 plus 0x20. Example: when only playIcon notifies,
            // dirtyFlags is 0x1, so only this read and the thumb bind run.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playIcon
                        viewModelPlayIcon = viewModel.getPlayIcon();
                    }
                    updateRegistration(0, viewModelPlayIcon);
            }
            // 0x26 is title 0x4 plus view model 0x2 plus full 0x20.
            if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);
            }
            // 0x2a is duration 0x8 plus view model 0x2 plus full 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateRegistration(3, viewModelDuration);
            }
            // 0x32 is image 0x10 plus view model 0x2 plus full 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(4, viewModelImage);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindings2.bindClick(this.rootLayout, viewModelTap);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind; Resources.getDimension returns the card_elevation value
            // converted to pixels.
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(Dimens.card_elevation));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The image property goes to coverView, while playIcon goes to thumbView below.
            BindingAdapters.bindImageInside(this.coverView, viewModelImage, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.bindImageInside(this.thumbView, viewModelPlayIcon, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // With no view model, the duration stays null and null is passed to bindLabel.
            BindingAdapters.bindLabel(this.durationView, viewModelDuration);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            BindingAdapters.bindLabel(this.titleView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playIcon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.duration
        flag 4 (0x10L): viewModel.image
        flag 5 (0x20L): null
    flag mapping end*/
}

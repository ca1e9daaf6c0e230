/*
 * Binds a header card to a Settings model and feeds the model's time item to a nested
 * ListModelBinding. setSettings or a change notification sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, reads only the model
 * parts those bits select, re-registers each part for observation and pushes it into the icon,
 * text and nested views. Observed slots 0–6 own bits 1, 2, 4, 8, 0x10, 0x20 and 0x40, and 0x80
 * marks a full refresh. The nested binding is invalidated, checked for pending work and given the
 * lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel2.Tag;
import app.binding.BindingAdapters;
import app.ui.binding.ViewBindings2;
import action.Action;
import app.indicator.ButtonViewModel;
import pb.Settings;
import app.model.state.TextModel;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.resources.R;

public class ClockTimeBinding extends HeaderCardBinding {

    /**
     * Describes the one included layout: it sits under the root view at index 0 and its binding
     * lands at index 5 of the view array; with sViewsWithIds null, no views are gathered by id
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 6 to match the six views that mapBindings gathers for this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"clock_time"}, new int[]{5}, new int[]{R.layout.clock_time});
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 sets every bit, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout at index 0; it receives the click action and the card elevation.
     */
    private final ConstraintLayout mboundView0;

    public ClockTimeBinding(DataBindingComponent DataBindingComponent, View root_) {
        // mapBindings walks root_ and returns six objects: index 0 is the root, 1 the image, 2 to
        // 4 the text views and 5 the nested binding, matching the casts in the next constructor.
        this(DataBindingComponent, root_, ViewDataBinding.mapBindings(DataBindingComponent, root_, 6, sIncludes, sViewsWithIds));
    }

    private ClockTimeBinding(DataBindingComponent DataBindingComponent, View root_, Object[] objects) {
        // 7 is the number of observable slots, one for each case handled in onFieldChange.
        super(DataBindingComponent, root_, 7
                , (ListModelBinding) objects[5], (ImageView) objects[1], (TextView) objects[4], (TextView) objects[3], (TextView) objects[2]);
        // Registers the nested binding as a child of this one, so it is bound as part of this
        // binding.
        setContainedBinding(this.statusView);
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        // Stores this binding on root_ so it can be looked up from the view later.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask tested in executeBindings includes 0x80, so a full
            // refresh reads every model part and writes every view, including the elevation that
            // only this bit triggers.
            mDirtyFlags = 0x80L;
        }
        // The nested binding is refreshed together with this one so both rebind in the same pass.
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any bit is set here or if the nested binding has pending work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller can tell that
        // it was not taken.
        if (5 == variableId) {
            setSettings((Settings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettings(@Nullable Settings ViewModel) {
        // Moves observation in slot 5 to the new model and drops the old one, so later
        // notifications from it reach onSettingsChanged.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every read mask in executeBindings (0xa0, 0xa1, 0xa2, 0xa4, 0xb0, 0xe0) contains
            // 0x20, so a new model rereads all of its parts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each observed slot to the handler that marks its bit; an unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((TextModel) object, fieldId);
            case 1:
                return onDescriptionChanged((TextModel) object, fieldId);
            case 2:
                return onImageChanged((ImageSource) object, fieldId);
            case 3:
                return onClockChanged((ListModelBinding) object, fieldId);
            case 4:
                return onTimeChanged((HeaderItem) object, fieldId);
            case 5:
                return onSettingsChanged((Settings) object, fieldId);
            case 6:
                return onStateChanged((ButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(TextModel Model, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the slot dirty; a notification about
        // a single property returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(TextModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageChanged(ImageSource Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is left out of 0xf7 and out of every view mask, so a change in the nested binding only
     * reaches the executeBindingsOn call at the end of executeBindings.
     */
    private boolean onClockChanged(ListModelBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTimeChanged(HeaderItem viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onSettingsChanged(Settings ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(ButtonViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // binding runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every local below stays null, and each view is then bound with null.
        Settings viewModel = this.viewModel;
        TextModel viewModelTitle = null;
        TextModel viewModelDescription = null;
        ImageSource viewModelImage = null;
        Action viewModelClickAction = null;
        HeaderItem viewModelTime = null;
        ButtonViewModel viewModelState = null;
        Tag viewModelStateImageResource = null;

        // 0xf7 holds every bit except 8, the nested binding's own change, which needs no model
        // read.
        if ((dirtyFlags & 0xf7L) != 0) {

            // Example: after setSettings only 0x20 is set; 0x20 & 0xa0 is nonzero, so the click
            // action is read, and each later mask also contains 0x20.
            if ((dirtyFlags & 0xa0L) != 0) {
                if ((viewModel != null)) {
                    // read viewModel.clickAction
                    viewModelClickAction = viewModel.getClickAction();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Re-registering slot 0 with the value just read moves its observer to that
                // object, so edits to the current title mark bit 1.
                updateRegistration(0, viewModelTitle);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateRegistration(2, viewModelImage);
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(4, viewModelTime);
            }
            // The state also supplies the title view's end image, which is read only when a state
            // exists.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateRegistration(6, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getImageResource()
                    viewModelStateImageResource = viewModelState.getImageResource();
                }
            }
        }
        // Hands the time item to the nested binding; that binding applies it when it is executed
        // at the end of this method.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.statusView.setModel(viewModelTime);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            BindingAdapters.bindImage(this.iconView, viewModelImage, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindings2.bindClick(this.mboundView0, viewModelClickAction);
        }
        // The elevation comes from a fixed dimension resource, so it is applied only on a full
        // refresh (0x80).
        if ((dirtyFlags & 0x80L) != 0) {
            View view = this.mboundView0;
            ViewBindings2.bindElevation(view, view.getResources().getDimension(R.dimen.cardview_default_elevation));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The title view shows the state's image at its end and the state's button text.
            ViewBindings2.bindEndDrawable(this.titleView, viewModelStateImageResource);
            BindingAdapters.bindButtonText(this.titleView, viewModelState);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, viewModelDescription);
        }
        // The detail view shows the model's title text.
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapters.bindLabel(this.detailView, viewModelTitle);
        }
        // Runs the nested binding's pending work now, after its model was set above, so both
        // bindings finish in one pass.
        ViewDataBinding.executeBindingsOn(this.statusView);
    }
}

/*
 * Binds a ButtonMessageViewModel onto a layout with an icon, a title, a subtitle, a second text
 * view and a loading button. setViewModel and the per-object change handlers only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, re-reads each changed sub-object from the model, registers for its changes and pushes it
 * into the matching view. Each of the five sub-objects owns one bit, the model itself owns 0x20,
 * and 0x40 marks a full refresh used for one-time setup such as the container elevation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.message.ButtonMessageViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.cell.EmphasizedTextItem;
import com.dordetro.app.common.view.LoadingButton;

public class ButtonMessageBinding extends LoadingButtonBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view with this id is located by id, into slot 7; the other slots are filled
        // from the layout's binding tags.
        sViewsWithIds.put(ResourceIdGroupFive.buttonMessageView, 7);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView titleView;
    // dirty flag
    private long dirtyFlags = -1;

    public ButtonMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of eight views, indexed by
        // the slot numbers that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ButtonMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, ids 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (LoadingButton) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view; setRootTag then marks the root
        // so this binding can be looked up from it.
        this.loadButton.setTag(null);
        this.icon.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which applies the elevation and binds null content while
        // no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment instead of OR: 0x40 alone still triggers every branch in
            // executeBindings, because each mask includes that bit.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable handled; any other id returns false so the caller can tell the
        // variable was not accepted.
        if (5 == variableId) {
            setViewModel((ButtonMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ButtonMessageViewModel viewModel) {
        // Registering on local field 5 routes later notifications from the model itself through
        // onViewModelChanged; registering null drops the listener on the old model.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 lies inside every sub-object mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new
            // model refreshes all five sub-objects but not the one-time elevation under 0x40.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; the return value tells the base
        // class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ImageSource) object, fieldId);
            case 1 :
                return onMessageChanged((EmphasizedTextItem) object, fieldId);
            case 2 :
                return onButtonChanged((ButtonState) object, fieldId);
            case 3 :
                return onTitleChanged((TextModel) object, fieldId);
            case 4 :
                return onBannerChanged((ButtonViewModel) object, fieldId);
            case 5 :
                return onViewModelChanged((ButtonMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(ImageSource State, int fieldId) {
        // fieldId 0 stands for a change of the whole object; notifications about a single property
        // return false and leave the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMessageChanged(EmphasizedTextItem Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onButtonChanged(ButtonState Button, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBannerChanged(ButtonViewModel Banner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ButtonMessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonMessageViewModel viewModel = this.mViewModel;
            app.button.ImageSource state = null;
            app.ui.cell.EmphasizedTextItem message = null;
            app.button.ButtonState button = null;
            app.indicator.ButtonViewModel banner = null;
            app.model.state.TextModel title = null;

        // Example: only the image source notifies, setting 0x1; 0x1 & 0x61 is nonzero so the icon
        // is rebound, while 0x1 & 0x62 is zero so the message is not reread.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    state = viewModel.getImage();
                }
                // Registering on every pass moves the listener to the object just read, or drops
                // it when the model is null and state stays null.
                updateRegistration(0, state);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    message = viewModel.getMessage();
                }
                updateRegistration(1, message);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.button
                    button = viewModel.getButton();
                }
                updateRegistration(2, button);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateRegistration(3, title);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonViewModel
                    banner = viewModel.getButtonViewModel();
                }
                updateRegistration(4, banner);
        }

        // All reads and registrations above finish before any view is touched, so every view is
        // updated from one snapshot of the model.
        if ((dirtyFlags & 0x64L) != 0) {

            this.loadButton.setViewModel(button);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.bindImageInside(this.icon, state, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The dimension is read from resources only on a full refresh, under bit 0x40, since
            // it does not depend on the model.
            ViewBindings2.bindElevation(this.container, this.container.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdapters.bindButtonText(this.titleView, banner);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The message is bound together with the grey800 color resolved from the title view's
            // resources.
            BindingAdapters.bindEmphasizedText(this.title, message, ViewDataBinding.getColorFromResource(this.title, ResourceIdGroupOne.grey800));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdapters.bindLabel(this.subtitle, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): message
        flag 2 (0x4L): button
        flag 3 (0x8L): title
        flag 4 (0x10L): banner
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

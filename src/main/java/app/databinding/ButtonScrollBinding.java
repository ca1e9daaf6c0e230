package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;
import app.binding.BindingAdapters;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.PollCardContent;
import resources.ColorIds;
import resources.DimenIds;
import app.model.state.TextModel;

import com.dordetro.app.common.view.LoadingButton;
import com.dralanor.coffeeshop.view.touchthroughpadding.TouchThroughPaddingNestedScrollView;

/**
 * Binds a PollCardContent to a scrollable form. Dirty bits: 0x1 indicator, 0x2 title, 0x4
 * description, 0x8 icon, 0x10 button state, 0x20 view model, 0x40 full invalidate.
 */
public class ButtonScrollBinding extends ScrollableFormBinding {

    /**
     * The pending bindings.
     */
    private long pendingFlags = -1L;
    /**
     * The includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The sparse array.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    /**
     * Instantiates a new Button scroll binding.
     *
     * @param bindings the bindings
     * @param view the view
     */
    public ButtonScrollBinding(@NonNull final DataBindingComponent bindings, @NonNull final View view) {
        // Finds 6 tagged views. Indices 0 to 5 below must follow that order.
        this(bindings, view, ViewDataBinding.mapBindings(bindings, view, 6, includedLayouts, sparseIntArray));
    }

    /**
     * Instantiates a new Button scroll binding.
     *
     * @param bindings the bindings
     * @param view the view
     * @param objects the objects
     */
    private ButtonScrollBinding(
        @NonNull final DataBindingComponent bindings,
        @NonNull final View view,
        @NonNull final Object[] objects
    ) {
        // 6 observable slots: 0 to 4 hold the child models read from the view model, and 5 holds
        // the view model itself.
        super(
            bindings,
            view,
            6,
            (TextView) objects[3],
            (ImageView) objects[1],
            (LoadingButton) objects[4],
            (TouchThroughPaddingNestedScrollView) objects[0],
            (TextView) objects[5],
            (TextView) objects[2]
        );
        titleView.setTag(null);
        iconView.setTag(null);
        actionButton.setTag(null);
        scrollView.setTag(null);
        subtitleView.setTag(null);
        descriptionView.setTag(null);
        setRootTag(view);
        // Replaces the -1 initial flags with 0x40 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Checks for pending bindings.
     *
     * @return true if bindings are pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40. It matches every mask in executeBindings and is the only bit that
            // enables the resource styling block.
            pendingFlags = 64L;
        }
        requestRebind();
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object the object
     * @param fieldId the field id
     * @return boolean
     */
    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        // Slot numbers must match the updateRegistration calls in executeBindings and
        // setViewModel.
        switch (localFieldId) {
            case 0 : {
                return onIndicatorChanged(((ButtonViewModel) object), fieldId);
            }
            case 1 : {
                return onTitleChanged(((TextModel) object), fieldId);
            }
            case 2 : {
                return onDescriptionChanged(((TextModel) object), fieldId);
            }
            case 3 : {
                return onIconChanged(((ImageSource) object), fieldId);
            }
            case 4 : {
                return onButtonModelChanged(((ButtonState) object), fieldId);
            }
            case 5 : {
                return onItemChanged(((PollCardContent) object), fieldId);
            }
        }
        return false;
    }

    /**
     * On indicator changed.
     *
     * @param indicatorChanged the indicator
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onIndicatorChanged(
        final ButtonViewModel indicatorChanged,
        final int fieldId
    ) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * On title changed.
     *
     * @param titleChanged the title
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onTitleChanged(
        final TextModel titleChanged,
        final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * On description changed.
     *
     * @param descriptionChanged the description
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onDescriptionChanged(
        final TextModel descriptionChanged,
        final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * On icon changed.
     *
     * @param iconChanged the icon
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onIconChanged(
        final ImageSource iconChanged,
        final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * On button model changed.
     *
     * @param buttonModelChanged the button model
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onButtonModelChanged(
        final ButtonState buttonModelChanged,
        final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * On item changed.
     *
     * @param itemChanged the view model
     * @param fieldId the field id
     * @return boolean
     */
    private boolean onItemChanged(
        final PollCardContent itemChanged,
        final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(
        final int variableId,
        @Nullable final Object variable
    ) {
        boolean variableSet = true;
        // 5 is the id of the view model variable
        if (5 == variableId) {
            // A value that is not a PollCardContent throws ClassCastException.
            setViewModel((PollCardContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the view model
     */
    @Override
    public void setViewModel(@Nullable final PollCardContent viewModel) {
        // Uses slot 5, not 0, because slots 0 to 4 are taken by the child models.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every child mask, so all five children are re-read from the new model.
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Execute bindings.
     */
    @Override
    protected void executeBindings() {
        long pendingFlags;
        // The bits are copied and cleared under the lock, so changes during binding set new bits
        // and schedule another pass.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        PollCardContent viewModel = this.mViewModel;
        TextModel descriptionViewModelTextModel = null;
        ButtonState buttonModelViewModelButtonState = null;
        ImageSource iconViewModelImageSource = null;
        TextModel titleViewModelTextModel = null;
        ButtonViewModel indicatorViewModelButtonViewModel = null;

        // 0x7f is any of the seven bits. Each inner mask is one child bit plus 0x20 and 0x40, for
        // example 0x62 = 0x40 | 0x20 | 0x2.
        if ((pendingFlags & 0x7fL) != 0) {

            if ((pendingFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.indicator
                    indicatorViewModelButtonViewModel = viewModel.getButton();
                }
                // null is passed when the view model or its indicator is absent, which drops the
                // old indicator's listener.
                updateRegistration(0, indicatorViewModelButtonViewModel);
            }
            if ((pendingFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    titleViewModelTextModel = viewModel.getTitle();
                }
                updateRegistration(1, titleViewModelTextModel);
            }
            if ((pendingFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    descriptionViewModelTextModel = viewModel.getDescription();
                }
                updateRegistration(2, descriptionViewModelTextModel);
            }
            if ((pendingFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.icon
                    iconViewModelImageSource = viewModel.getIcon();
                }
                updateRegistration(3, iconViewModelImageSource);
            }
            if ((pendingFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonState
                    buttonModelViewModelButtonState = viewModel.getButtonState();
                }
                updateRegistration(4, buttonModelViewModelButtonState);
            }
        }
        // A description notification sets only 0x4. 0x4 & 0x64 = 4 runs this branch, while 0x61,
        // 0x62, 0x68 and 0x70 each give 0 and are skipped.
        if ((pendingFlags & 0x64L) != 0) {
            BindingAdapters.bindLabel(this.titleView, descriptionViewModelTextModel);
        }
        if ((pendingFlags & 0x68L) != 0) {
            BindingAdapters.bindImageInside(this.iconView, iconViewModelImageSource, null);
        }
        // Elevation and ripple colours come from resources, not the view model, so they are
        // applied only on a full invalidate.
        if ((pendingFlags & 0x40L) != 0) {
            ViewBindings2.bindElevation(this.actionButton, this.actionButton.getResources().getDimension(DimenIds.elevation));
            ListBindingAdapters.setRippleBackground(this.actionButton, ViewDataBinding.getColorFromResource(this.actionButton, ColorIds.buttonBackground), null);

            ViewBindings2.bindElevation(this.subtitleView, this.subtitleView.getResources().getDimension(DimenIds.elevation));
            ListBindingAdapters.setRippleBackground(this.subtitleView, ViewDataBinding.getColorFromResource(this.subtitleView, ColorIds.background), null);
        }
        if ((pendingFlags & 0x70L) != 0) {
            // A null state is passed through when the view model or its button state is absent.
            this.actionButton.setViewModel(buttonModelViewModelButtonState);
        }
        if ((pendingFlags & 0x61L) != 0) {
            BindingAdapters.bindButtonText(this.subtitleView, indicatorViewModelButtonViewModel);
        }
        if ((pendingFlags & 0x62L) != 0) {
            BindingAdapters.bindLabel(this.descriptionView, titleViewModelTextModel);
        }
    }
}

/*
 * Binds a CardsScreen to three text views: one styled as a button that shows the next-button
 * model, and two labels that show the title and subtitle models. Each model read from the screen
 * is observed in its own slot, so a change to one model rebinds only its view. setViewModel or
 * invalidateAll rereads all three. Styling (elevation and ripple colour) is applied only on full
 * invalidation.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.card.CardsScreen;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;

/**
 * Binds a CardsScreen to three text views. dirtyFlags bits: 1 = next button (field 0), 2
 * = view model (field 1), 4 = field 2, 8 = field 3, 16 = full invalidation.
 */
public class OnboardingSeldeZaPageContentBinding extends ThreeTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsByIndex = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public OnboardingSeldeZaPageContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, and the superclass is given 4 observable slots, 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsByIndex));
    }

    private OnboardingSeldeZaPageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views come from indices 3, 2 and 1 and the root from index 0. Each has its
        // layout binding tag cleared after capture.
        super(bindingComponent, root, 4, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.valueView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the next button, 1 the view model,
        // 2 the title and 3 the subtitle. Each handler sets its bit only for field id 0 and
        // otherwise returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((ButtonViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((CardsScreen) object, fieldId);
            case 2:
                return onChangeSubtitleText((TextModel) object, fieldId);
            case 3:
                return onChangeTitleText((TextModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStatus(ButtonViewModel ButtonViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitleText(TextModel TextModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(CardsScreen CardsScreen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTitleText(TextModel TextModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CardsScreen ViewModel) {
        // Registers the screen as slot 1 before storing it. Bit 2 lies in masks 19, 22 and 26, so
        // the next pass rereads and rebinds every model.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ButtonViewModel statusButton;
        TextModel subTitle;
        TextModel title;
        synchronized (this) {
            // Taken and cleared under the lock, so changes that arrive during binding schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardsScreen viewModel = this.viewModel;
        // Each mask is its slot bit plus 2 (new screen) plus 16 (full). Example: a next-button
        // change sets 1. 1 & 19 is nonzero while 1 & 22 and 1 & 26 are zero, so only the button
        // text is reread and rebound.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 19) != 0) {
                if (viewModel != null) {
                    statusButton = viewModel.getNextButton();
                } else {
                    statusButton = null;
                }
                // Re-registering moves slot 0's listener to the current button model; a null model
                // just drops it.
                updateRegistration(0, statusButton);
            } else {
                // The nulls in skipped branches only satisfy Java's definite-assignment rule. The
                // matching adapter below is skipped by the same mask.
                statusButton = null;
            }
            if ((dirtyFlags & 22) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(2, title);
            } else {
                title = null;
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    subTitle = viewModel.getSubTitle();
                } else {
                    subTitle = null;
                }
                updateRegistration(3, subTitle);
            } else {
                subTitle = null;
            }
        } else {
            subTitle = null;
            statusButton = null;
            title = null;
        }
        // Elevation and ripple background depend only on resources, so they are set on full
        // invalidation (bit 16) and nowhere else.
        if ((dirtyFlags & 16) != 0) {
            ViewBindings2.bindElevation(this.titleView, this.titleView.getResources().getDimension(DimenIds.button_elevation));
            ListBindingAdapters.setRippleBackground(this.titleView, ViewDataBinding.getColorFromResource(this.titleView, ColorIds.button_background), null);
        }
        if ((dirtyFlags & 19) != 0) {
            // titleView carries the button model, valueView the title model and subtitleView the
            // subtitle model.
            BindingAdapters.bindButtonText(this.titleView, statusButton);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, subTitle);
        }
        if ((dirtyFlags & 22) != 0) {
            BindingAdapters.bindLabel(this.valueView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16, which passes every mask, including the styling step.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 5; other ids return false without touching the model.
        if (5 != variableId) {
            return false;
        }
        setViewModel((CardsScreen) variable);
        return true;
    }
}

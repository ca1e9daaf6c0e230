/*
 * Binds an EmailFormView view model onto a form layout holding an EditTextFormField, a description
 * text view and a LoadingButton. Four observed objects use local field ids 0 to 3 with dirty bits
 * 0x1 to 0x8, 0x4 being the view model, and 0x10 requests a full rebind. Setters and change
 * handlers only set bits and request a rebind; executeBindings snapshots and clears them, re-reads
 * the submit button state, email field and description as their masks require, and binds each to
 * its view, applying the panel elevation only on a full rebind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.form.EmailFormView;
import binding.FormFieldBindings;
import app.button.ButtonState;
import form.field.FormField;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

import com.dordetro.app.common.form.EditTextFormField;
import com.dordetro.app.common.view.LoadingButton;

public class FormFieldBinding extends EditFormBinding{

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The form LinearLayout is found by id and placed in slot 5.
     */
    private static final SparseIntArray indexByViewId;

    /**
     * All bits are set until invalidateAll narrows them to 0x10; access is guarded by synchronized
     * (this).
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;
    /**
     * Slots 2 and 3 are kept here because the parent constructor does not take them; slot 2 is the
     * layout that receives the elevation.
     */
    private final LinearLayout contentLayout;
    private final AppCompatTextView descriptionView;


    static {
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        indexByViewId.put(ResourceIdGroupFive.formLayout,5);
    }

    public FormFieldBinding(DataBindingComponent component, View view) {
        // Six slots: root, input field, content layout, description, button, and the id-mapped
        // form layout.
        this(component, view, mapBindings(component, view, 6, includedLayouts, indexByViewId));
    }

    private FormFieldBinding(DataBindingComponent component, View view, Object[] loaded) {
        // 4 is the number of local field ids registered, 0 to 3.
        super(component, view, 4
                , (EditTextFormField)loaded[1]
                , (LinearLayout)loaded[5]
                , (LoadingButton)loaded[4]
        );
        this.inputField.setTag(null);

        rootLayout = (ConstraintLayout)loaded[0];
        rootLayout.setTag(null);

        this.contentLayout = (LinearLayout)loaded[2];
        this.contentLayout.setTag(null);

        this.descriptionView = (AppCompatTextView)loaded[3];
        this.descriptionView.setTag(null);

        submitButton.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x10 is in every mask executeBindings tests, so it forces all blocks to run.
        synchronized (this){ dirtyFlags = 0x10L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Case n is the object registered under field id n and its handler sets bit 1<<n; case 1
        // is the email FormField and case 2 the view model.
        switch (i) {
            case 0:
                return this.onChangeEnabled((ButtonState) obj, i2);
            case 1:
                return this.onChangeIcon((FormField) obj, i2);
            case 2:
                return this.onChangeItem((EmailFormView) obj, i2);
            case 3:
                return this.onChangeDescription((TextModel) obj, i2);
        }
        return false;
    }

    private boolean onChangeItem(EmailFormView emailFormView, int i) {
        // Only field id 0, a whole-object change, sets a bit; other ids return false and schedule
        // nothing.
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 4L; }
            return true;
        }
    }

    private boolean onChangeDescription(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 8L; }
            return true;
        }
    }

    private boolean onChangeIcon(FormField formField, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x2L; }
            return true;
        }
    }

    private boolean onChangeEnabled(ButtonState buttonState, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean outcome = false;
        if (5 == i) {
            outcome = true;
            this.setViewModel((EmailFormView) obj);
        }
        return outcome;
    }

    @Override
    public void setViewModel(EmailFormView viewModel) {
        // Registers under field id 2, the id whose handler sets 0x4, replacing the observer on any
        // earlier view model.
        this.updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) { this.dirtyFlags |= 0x4L; }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ButtonState submitButton = null;
        TextModel description = null;
        FormField emailField = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change during binding schedules another
            // pass.
            this.dirtyFlags = 0;
        }
        EmailFormView viewModel = this.mViewModel;
        if ((0x1fL & dirtyFlags) != 0) {

            // 0x15 is 0x10 | 0x4 | 0x1: the button state is re-read on a full rebind, a new view
            // model or a change to the ButtonState itself.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    submitButton = viewModel.getSubmitButton();
                }
                updateRegistration(0, submitButton);
            }
            // 0x16 pairs the email field bit 0x2 with the same two bits.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    emailField = viewModel.getEmailField();
                }
                updateRegistration(1, emailField);
            }
            // Example: setViewModel sets 0x4, which matches 0x15, 0x16 and 0x1c, so all three
            // values are re-read and rebound while the 0x10 elevation block is skipped.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    description = viewModel.getDescription();
                }
                updateRegistration(3, description);
            }
        }

        if ((0x16L & dirtyFlags) != 0) {
            FormFieldBindings.bindFormField(inputField, emailField);
        }
        // values that only change on a full rebind
        if ((0x10L & dirtyFlags) != 0) {
            // Elevation goes on the LinearLayout from slot 2, not on the id-mapped form layout in
            // slot 5.
            ViewBindings2.bindElevation(contentLayout,
                    contentLayout.getResources().getDimension(ResourceIdGroupTwo.panelElevation)
            );
        }

        if ((0x1cL & dirtyFlags) != 0) {
            BindingAdapters.bindLabel(descriptionView, description);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Passes the ButtonState registered under field id 0, possibly null, to the
            // LoadingButton.
            this.submitButton.setViewModel(submitButton);
        }
    }

}

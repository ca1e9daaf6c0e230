/*
 * Binds a password form driven by one PasswordScreen view model: two text form fields, a title
 * label, a loading submit button and four included labeled-image child bindings. setViewModel
 * registers the model for observation and marks its dirty bit. On each rebind, executeBindings
 * reads the model's getters, registers each returned sub-model under its own local field id, and
 * writes only to views whose dirty bits are set. onFieldChange turns a local field id into a dirty
 * bit, so a change in one observed sub-model re-runs only the bindings that depend on it.
 * Invalidation and pending checks pass through to the four child bindings, and their bindings run
 * after this binding's own.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.FormFieldBindings;
import app.button.ButtonState;
import com.dordetro.app.common.form.EditTextFormField;
import com.dordetro.app.common.view.LoadingButton;
import app.connections.PasswordScreen;
import form.field.FormField;
import app.deeplink2.ImageItem;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.ui.binding.ViewBindings2;

public class FormFieldsBinding extends LoginFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. The root at slot 0 hosts four includes of the same
        // labeled-image layout, whose bindings land in slots 5 to 8. The divider found by id goes
        // to slot 9, and slots 1 to 4 hold the tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_labeled_image", "common_labeled_image", "common_labeled_image", "common_labeled_image"},
            new int[] {5, 6, 7, 8},
            new int[] {ResourceIdTable.common_labeled_image, ResourceIdTable.common_labeled_image, ResourceIdTable.common_labeled_image, ResourceIdTable.common_labeled_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.form_divider, 9);
    }

    public FormFieldsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 declares local observed slots 0 to 12, which onFieldChange dispatches on. The
        // casts fix which array slot feeds each superclass field, so reordering the includes or
        // ids changes what each field holds.
        super(bindingComponent, root, 13
            , (ConstraintLayout) bindings[0]
            , (IconTextBinding3) bindings[5]
            , (IconTextBinding3) bindings[8]
            , (EditTextFormField) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (EditTextFormField) bindings[1]
            , (IconTextBinding3) bindings[6]
            , (View) bindings[9]
            , (LoadingButton) bindings[4]
            , (IconTextBinding3) bindings[7]
            );
        this.formLayout.setTag(null);
        // Each included binding is registered as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.headerView);
        setContainedBinding(this.footerView);
        this.emailInput.setTag(null);
        this.titleText.setTag(null);
        this.passwordInput.setTag(null);
        setContainedBinding(this.submitArea);
        this.submitButton.setTag(null);
        setContainedBinding(this.progressView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only the full-rebind bit 0x2000; every update mask
                // below includes it, so the next pass re-reads all sub-models and also applies the
                // elevation.
                mDirtyFlags = 0x2000L;
        }
        // Children are invalidated too, because their bindings run at the end of this binding's
        // pass.
        headerView.invalidateAll();
        submitArea.invalidateAll();
        progressView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole form pending even when this mask is zero.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (submitArea.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it must be a PasswordScreen or the cast throws;
        // other ids return false.
        if (5 == variableId) {
            setViewModel((PasswordScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PasswordScreen ViewModel) {
        // Slot 11 observes the new model, and replacing the model stops observation of the
        // previous one. Bit 0x800 makes every sub-model block re-read its getter.
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Observers of this binding are told that variable 5 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        submitArea.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map one to one onto dirty bits: slot n sets bit 1 << n, so slot 9 sets
        // 0x200 and slot 11 sets 0x800. Unknown ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNameView((IconTextBinding3) object, fieldId);
            case 1 :
                return onChangeLabelModel((ImageItem) object, fieldId);
            case 2 :
                return onChangeHintModel((ImageItem) object, fieldId);
            case 3 :
                return onChangeSummaryItem((FormField) object, fieldId);
            case 4 :
                return onChangeTitleModel((ImageItem) object, fieldId);
            case 5 :
                return onChangeActionState((ButtonState) object, fieldId);
            case 6 :
                return onChangeSubtitleModel((ImageItem) object, fieldId);
            case 7 :
                return onChangeFooterView((IconTextBinding3) object, fieldId);
            case 8 :
                return onChangeEmailView((IconTextBinding3) object, fieldId);
            case 9 :
                return onChangeDetailItem((FormField) object, fieldId);
            case 10 :
                return onChangeStatusState((TextModel) object, fieldId);
            case 11 :
                return onChangeViewModel((PasswordScreen) object, fieldId);
            case 12 :
                return onChangeHeaderView((IconTextBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameView(IconTextBinding3 ViewModel, int fieldId) {
        // Only field id 0 marks the slot dirty and returns true, which asks for a rebind; a change
        // reported under any other field id is ignored. Every handler below follows the same rule
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelModel(ImageItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintModel(ImageItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryItem(FormField ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleModel(ImageItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionState(ButtonState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleModel(ImageItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterView(IconTextBinding3 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailItem(FormField ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailView(IconTextBinding3 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusState(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PasswordScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(IconTextBinding3 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordScreen viewModel = this.viewModel;
        // Each local starts null and stays null if its block doesn't run. The matching write below
        // uses the same mask, so a null from a skipped block never reaches a view.
        ImageItem labelModel = null;
        ImageItem hintModel = null;
        FormField summaryItem = null;
        ImageItem titleModel = null;
        ButtonState actionState = null;
        ImageItem subtitleModel = null;
        FormField detailItem = null;
        TextModel statusState = null;

        // 0x2e7e is the union of every sub-model mask, so all getters are skipped when no relevant
        // bit is set.
        if ((dirtyFlags & 0x2e7eL) != 0) {
                // Each mask combines the sub-model's own bit with 0x800 (the view model) and
                // 0x2000 (full rebind). For example, if only the capital letter rule reports a
                // change, the mask is 0x2: this block re-reads the rule and the other blocks are
                // skipped.
                if ((dirtyFlags & 0x2802L) != 0) {
                        if (viewModel != null) {
                            labelModel = viewModel.getCapitalLetterRule();
                        }
                        // Re-registering keeps slot 1 watching whatever the model now returns;
                        // passing null, when there is no model or no rule, drops the previous
                        // listener.
                        updateRegistration(1, labelModel);
                }
                if ((dirtyFlags & 0x2804L) != 0) {
                        if (viewModel != null) {
                            hintModel = viewModel.getNumericalRule();
                        }
                        updateRegistration(2, hintModel);
                }
                if ((dirtyFlags & 0x2808L) != 0) {
                        if (viewModel != null) {
                            // The confirmation field text read here is bound to passwordInput
                            // under the same mask 0x2808.
                            summaryItem = viewModel.getPasswordConfirmationFormFieldText();
                        }
                        updateRegistration(3, summaryItem);
                }
                if ((dirtyFlags & 0x2810L) != 0) {
                        if (viewModel != null) {
                            titleModel = viewModel.getPasswordLengthRule();
                        }
                        updateRegistration(4, titleModel);
                }
                if ((dirtyFlags & 0x2820L) != 0) {
                        if (viewModel != null) {
                            actionState = viewModel.getSubmitButton();
                        }
                        updateRegistration(5, actionState);
                }
                if ((dirtyFlags & 0x2840L) != 0) {
                        if (viewModel != null) {
                            subtitleModel = viewModel.getSpecialCharacterRule();
                        }
                        updateRegistration(6, subtitleModel);
                }
                if ((dirtyFlags & 0x2a00L) != 0) {
                        if (viewModel != null) {
                            // The text from getPasswordFormFieldText is what emailInput receives
                            // below under mask 0x2a00.
                            detailItem = viewModel.getPasswordFormFieldText();
                        }
                        updateRegistration(9, detailItem);
                }
                if ((dirtyFlags & 0x2c00L) != 0) {
                        if (viewModel != null) {
                            statusState = viewModel.getPasswordRulesLabel();
                        }
                        updateRegistration(10, statusState);
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Elevation is read from a dimension resource only on a full rebind; a new view model
            // alone (0x800) does not reapply it.
            ViewBindings2.bindElevation(this.formLayout, this.formLayout.getResources().getDimension(ResourceIdGroupTwo.form_elevation));
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            // headerView shows the special character rule and footerView the numerical rule, each
            // only when its own mask matched.
            this.headerView.setData(subtitleModel);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.footerView.setData(hintModel);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            FormFieldBindings.bindFormField(this.emailInput, detailItem);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            // The title text shows the password rules label.
            BindingAdapters.bindLabel(this.titleText, statusState);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            FormFieldBindings.bindFormField(this.passwordInput, summaryItem);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            // submitArea receives the capital letter rule, and progressView the length rule below.
            this.submitArea.setData(labelModel);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            // The button model comes from getSubmitButton and is null when the screen model is
            // absent.
            this.submitButton.setViewModel(actionState);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            this.progressView.setData(titleModel);
        }
        // Children run last, so the data set on them just above is applied in this same pass.
        executeBindingsOn(headerView);
        executeBindingsOn(submitArea);
        executeBindingsOn(progressView);
        executeBindingsOn(footerView);
    }
    // One bit per observed value; 0x2000 requests a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a form field row driven by one FormField view model: a text input, a title label, an error
 * label, a toggle image button and two container layouts. setViewModel registers the model in
 * local slot 1. executeBindings reads the model's title label, error label, toggle button and text
 * field, registers them in slots 0, 2, 3 and 4, and writes only to views whose dirty bits are set.
 * The visibility of mboundView1 follows isDisplayErrorLabel, and the visibility of mboundView0
 * follows the text field's isHidden flag. There are no included child layouts.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.EditTextFormBinder;
import form.field.FormField;
import form.field.TextFieldState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.ui.binding.SwitchAndImageBindings;

public class SearchBarBinding extends SearchBarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes or id lookups are used: mapBindings fills slots 0 to 5 from tagged views
        // across the roots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public SearchBarBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 5 declares local slots 0 to 4. The casts tie array slots to fields, so resultText
        // comes from slot 1 and hintText from slot 5.
        super(bindingComponent, roots[0]
            , 5
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (ImageButton) bindings[3]
            );
        this.searchInput.setTag(null);
        this.hintText.setTag(null);
        this.resultText.setTag(null);
        this.clearButton.setTag(null);
        // The two containers are held here instead of in the superclass; executeBindings sets
        // their visibility.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[4];
        this.mboundView1.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x20 is set, and every update mask below includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 must be a FormField or the cast throws; any other id returns false.
        if (5 == variableId) {
            setViewModel((FormField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FormField ViewModel) {
        // Slot 1 observes the model. Bit 0x2, present in every update mask, makes the next pass
        // re-read all sub-models.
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
        // Slot n sets bit 1 << n: title 0x1, model 0x2, error label 0x4, toggle button 0x8, text
        // field 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleState((TextModel) object, fieldId);
            case 1 :
                return onChangeItemData((FormField) object, fieldId);
            case 2 :
                return onChangeSubtitleState((TextModel) object, fieldId);
            case 3 :
                return onChangeIconState((ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeCountModel((TextFieldState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleState(TextModel ViewModel, int fieldId) {
        // Only field id 0 marks the slot dirty and asks for a rebind; each handler below follows
        // the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemData(FormField ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleState(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconState(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountModel(TextFieldState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets a change during the pass schedule a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormField viewModel = this.viewModel;
        int errorLabelVisibility = 0;
        TextModel titleState = null;
        String titleStateText = null;
        ButtonViewModel iconState = null;
        TextFieldState countModel = null;
        TextModel subtitleState = null;
        int countVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
                // Error visibility is read from the model itself, so only a model change or a full
                // rebind (0x22) recomputes it. safeUnbox turns a missing model into false, which
                // gives GONE.
                if ((dirtyFlags & 0x22L) != 0) {
                        boolean displayErrorLabel = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isDisplayErrorLabel() : null);
                    if((dirtyFlags & 0x22L) != 0) {
                        if(displayErrorLabel) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        errorLabelVisibility = displayErrorLabel ? View.VISIBLE : View.GONE;
                }
                // 0x23 is the title bit 0x1 plus the model bit 0x2 and the full-rebind bit 0x20.
                // For example, a title label change alone gives mask 0x1: only the title is
                // re-read and only resultText is rebound.
                if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            titleState = viewModel.getTitleLabel();
                        }
                        updateRegistration(0, titleState);
                        if (titleState != null) {
                            // The title's text is kept apart for the content description and stays
                            // null when there is no title model.
                            titleStateText = titleState.getText();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                        if (viewModel != null) {
                            subtitleState = viewModel.getErrorLabel();
                        }
                        updateRegistration(2, subtitleState);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            iconState = viewModel.getToggleButton();
                        }
                        updateRegistration(3, iconState);
                }
                // The text field drives mboundView0's visibility and is also handed to the input
                // binder below.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            countModel = viewModel.getTextField();
                        }
                        updateRegistration(4, countModel);
                        boolean countEnabled = ViewDataBinding.safeUnbox(countModel != null ? countModel.isHidden() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(countEnabled) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // A hidden text field hides mboundView0. A null count model unboxes to
                        // false and leaves it visible.
                        countVisibility = countEnabled ? View.GONE : View.VISIBLE;
                }
        }
        // A new EditTextFormBinder binds the input on each matching pass. With no text field the
        // input is left as it was, but the visibility is still applied.
        if ((dirtyFlags & 0x32L) != 0) {
            if (countModel != null) {
                new EditTextFormBinder().bind(this.searchInput, countModel);
            }
            this.mboundView0.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // The error label model is shown in hintText.
            BindingAdapters.bindLabel(this.hintText, subtitleState);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The check guards setContentDescription, which exists from API level 4; the title
            // label is bound either way.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.resultText.setContentDescription(titleStateText);
            }

            BindingAdapters.bindLabel(this.resultText, titleState);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The toggle button model sets the clear button's image and may be null.
            SwitchAndImageBindings.bindImage(this.clearButton, iconState);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // mboundView1 shows or hides with isDisplayErrorLabel, which is computed only under
            // mask 0x22.
            this.mboundView1.setVisibility(errorLabelVisibility);
        }
    }
    // One bit per observed value; 0x20 requests a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

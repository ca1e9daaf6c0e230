/*
 * Binds one TextModel to a single TextView through BindingAdapters.bindLabel. setQuestion stores
 * the model in the inherited pageState field, registers it in observable slot 0 and requests a
 * rebind. executeBindings relabels the view when bit 1 (model set or changed) or bit 2 (full
 * invalidation) is set.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.model.state.TextModel;

public class QuestionTextBinding extends PageStateBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Taken from mapped slot 0 in the constructor rather than from the base class.
     */
    private final TextView questionText;
    private long dirtyFlags = -1;

    public QuestionTextBinding(DataBindingComponent bindingComponent, View root) {
        // One mapped slot, with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    private QuestionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.questionText = (TextView) bindings[0];
        this.questionText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 2, so the first pass calls bindLabel once with the
        // current pageState.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onQuestionChanged((TextModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onQuestionChanged(TextModel question, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setQuestion(TextModel question) {
        // Registration makes later field-0 changes on the model set bit 1 through
        // onQuestionChanged, so the label follows the model without another setQuestion call.
        updateRegistration(0, question);
        this.pageState = question;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextModel question;
        synchronized (this) {
            // Snapshot and clear under the lock so a change that arrives during binding triggers
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel question2 = this.pageState;
        if ((dirtyFlags & 3) != 0) {
            question = question2;
        } else {
            question = null;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindLabel(this.questionText, question);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setQuestion((TextModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Binds a Choice to a single GameDetailsSeldeZaAnswerChoiceView, the layout root, by handing it
 * the whole object. setViewModel or a change notification on the Choice raises bit 0x1, and
 * invalidateAll raises 0x2. executeBindings passes the current Choice to the view when either bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button2.Choice;

import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaAnswerChoiceView;

public class SeldeZaAnswerChoiceBinding5 extends BaseViewModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0, the only slot mapBindings fills.
     */
    private final GameDetailsSeldeZaAnswerChoiceView answerChoiceView;

    public SeldeZaAnswerChoiceBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SeldeZaAnswerChoiceBinding5(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1);

        this.answerChoiceView = (GameDetailsSeldeZaAnswerChoiceView) objects[0];
        this.answerChoiceView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(Choice viewModel) {
        // Registers the Choice as local field 0, so its field id 0 notifications raise the same
        // bit as setting it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((Choice) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(Choice ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits raised in the meantime wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Choice viewModel = this.mViewModel;

        // 0x3 covers both bits. The view receives the Choice even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.answerChoiceView.setViewModel(viewModel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the -1 initial value set at construction with the single
            // invalidate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Any other id returns false.
        if (5 == variableId) {
            setViewModel((Choice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

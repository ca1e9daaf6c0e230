/*
 * Forwards a QuestionScreen to a GameDetailsSeldeZaQuestionView, the only view bound here.
 * setQuestion registers the question under local field id 0 and sets bit 1, whole-object changes
 * to it set the same bit, and invalidateAll sets bit 2. executeBindings passes the current
 * question, possibly null, to the view whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button2.QuestionScreen;

import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaQuestionView;

public class SeldeZaQuestionBinding
        extends ViewModelBinding2 {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bit 1 is the question and bit 2 a full rebind; the value starts as all ones until the
     * constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;
    private final GameDetailsSeldeZaQuestionView questionView;

    public SeldeZaQuestionBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, includedLayouts, viewsWithIds));
    }

    private SeldeZaQuestionBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 1);
        this.questionView = ((GameDetailsSeldeZaQuestionView) paramArrayOfObject[0]);
        this.questionView.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Only id 0 is ever registered here, so any other id returns false.
        if (paramInt1 != 0) {
            return false;
        }
        return onQuestionChanged((QuestionScreen) paramObject, paramInt2);
    }

    private boolean onQuestionChanged(QuestionScreen paramQuestionScreen, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public void setQuestion(QuestionScreen paramQuestionScreen) {
        updateRegistration(0, paramQuestionScreen);
        this.mViewModel = paramQuestionScreen;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        if (5 == paramInt) {
            setQuestion((QuestionScreen) paramObject);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuestionScreen viewModel = this.mViewModel;
        // Mask 3 covers both bits, so a question change and a full rebind both push the model to
        // the view, even when it is null.
        if ((dirtyFlags & 3L) != 0L) {
            this.questionView.setViewModel(viewModel);
        }
    }
}

/*
 * Binds a StandingPosition to three labels: its info text, number and number suffix, each a
 * TextModel observed in its own slot. Notifications from the number (slot 0), suffix (slot 1),
 * position (slot 2) and info (slot 3) set bits 1, 2, 4 and 8, and bit 16 marks a full
 * invalidation; executeBindings re-reads and rebinds only the labels whose own bit, or whose
 * owner's bit, is set.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.state.TextModel;
import app.standings2.StandingPosition;

public class TextStatsBinding
        extends TextTripleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextStatsBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has four bound views: the root and three labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Overwritten by invalidateAll below, so the first pass sees only bit 16.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 3, the info text: bit 8, shown in firstText via mask 0x1C.
     */
    private boolean titleChanged(final TextModel title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the number: bit 1, shown in secondText via mask 0x15.
     */
    private boolean numberChanged(final TextModel number, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the number suffix: bit 2, shown in thirdText via mask 0x16.
     */
    private boolean answerChanged(final TextModel answer, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the position: bit 4 sits in all three masks, so every label is re-read.
     */
    private boolean statsChanged(final StandingPosition position, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x1F covers all five bits; with none set, no model is read and no label touched.
        final long dirtyFlags = mDirtyFlags & 0x1FL;
        TextModel title = null;
        TextModel numberModel = null;
        TextModel answerModel = null;
        if (dirtyFlags != 0L) {
            // 0x15 = 16 + 4 + 1: the number is re-read on full invalidation, a new position, or
            // its own change.
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                if (this.viewModel != null) {
                    numberModel = this.viewModel.getNumber();
                }
                // Re-registered even when null so slot 0 stops observing a number that is no
                // longer shown.
                updateRegistration(0, numberModel);
            }
            // Worked case: only the suffix changed, flags = 2. 0x16 matches but 0x15 and 0x1C
            // don't, so only thirdText is rebound and the other locals stay null and unused.
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                if (this.viewModel != null) {
                    answerModel = this.viewModel.getNumberSuffix();
                }
                updateRegistration(1, answerModel);
            }
            // The info text uses slot 3, not 2, because slot 2 is held by the position itself.
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                if (this.viewModel != null) {
                    title = this.viewModel.getInfo();
                }
                updateRegistration(3, title);
            }
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                BindingAdapters.bindLabel(this.firstText, title);
            }
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                BindingAdapters.bindLabel(this.secondText, numberModel);
            }
            if ((0x16L & mDirtyFlags) != 0x0L) {
                BindingAdapters.bindLabel(this.thirdText, answerModel);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so this alone makes the next pass rebind all three labels.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(final StandingPosition position) {
        // Observing the position in slot 2 before storing it means its whole-object changes set
        // bit 4 and refresh all labels.
        updateRegistration(2, position);
        this.viewModel = position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.numberChanged((TextModel) object, fieldId);
            }
            case 1: {
                return this.answerChanged((TextModel) object, fieldId);
            }
            case 2: {
                return this.statsChanged((StandingPosition) object, fieldId);
            }
            case 3: {
                return this.titleChanged((TextModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (5 == variableId) {
            this.setViewModel((StandingPosition) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}

/*
 * Binds a PointsViewState to a card header made of a root container and two text views. The
 * balance goes to titleView; the label and an image resource, shown as a bottom drawable, go to
 * messageText. The model and the three child objects it returns sit in observed slots 0–3. A
 * change notification from a slot ORs one bit into mDirtyFlags and schedules a rebind.
 * executeBindings later snapshots and clears those bits and refreshes only the views whose mask
 * matches, so the setters never touch views directly.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.viewmodel2.Tag;

public class CardHeaderBinding2 extends SingleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView titleView;
    private final ConstraintLayout mContainer;
    /**
     * Bits: 1 is the logo object (slot 0), 2 the label (slot 1), 4 the balance (slot 2), 8 the
     * view model (slot 3) and 16 full invalidation; zero means nothing is pending.
     */
    private long mDirtyFlags;

    public CardHeaderBinding2(DataBindingComponent component, View view) {
        // mapBindings finds the three tagged views: container, messageText and titleView. No
        // included layouts or id-only views are declared, so both lookup tables are null.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private CardHeaderBinding2(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 4, (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.mContainer = (ConstraintLayout) objArr[0];
        this.mContainer.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.titleView = textView;
        this.titleView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with only bit 16, which every mask in executeBindings includes,
        // so the first pass reads and binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((PointsViewState) variable);
        return true;
    }

    @Override
    public void setViewModel(PointsViewState viewModel) {
        // Moves slot 3's listener to the new model, or drops it on null, so later notifications
        // from this model set bit 8.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeTitle((ImageSource) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeDate((TextModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeStatus((TextModel) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModel((PointsViewState) object, fieldId);
    }

    private boolean onChangeTitle(ImageSource theTitle, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and causes no
        // rebind. The other three handlers follow the same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDate(TextModel theDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeStatus(TextModel theStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(PointsViewState theViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Tag drawable;
        TextModel pointsBalance = null;
        ImageSource pointsLogo;
        TextModel pointsLabel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a notification arriving mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        PointsViewState theViewModel = this.viewModel;
        if ((31 & dirtyFlags) != 0) {
            // Mask 25 = 16|8|1, so the logo is re-read on full invalidation, a new view model, or
            // a change in the logo object. Example: only the label notifies, so flags = 2. Then
            // 2&25 and 2&28 are both 0, and only messageText's text is rebound.
            if ((dirtyFlags & 25) != 0) {
                if (theViewModel != null) {
                    pointsLogo = theViewModel.getPointsLogo();
                } else {
                    pointsLogo = null;
                }
                // Re-registers slot 0 on whatever object the model now returns, so a replaced logo
                // object is observed and the old one is not.
                updateRegistration(0, pointsLogo);
                if (pointsLogo != null) {
                    drawable = pointsLogo.getImageResource();
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 26) != 0) {
                if (theViewModel != null) {
                    pointsLabel = theViewModel.getPointsLabel();
                } else {
                    pointsLabel = null;
                }
                updateRegistration(1, pointsLabel);
            } else {
                pointsLabel = null;
            }
            if ((dirtyFlags & 28) != 0) {
                if (theViewModel != null) {
                    pointsBalance = theViewModel.getPointsBalance();
                }
                updateRegistration(2, pointsBalance);
            }
        } else {
            drawable = null;
            pointsLabel = null;
        }
        // When 28 matches, 31 also matched, so pointsBalance was read above; a null model leaves
        // it null.
        if ((28 & dirtyFlags) != 0) {
            BindingAdapters.bindLabel(this.titleView, pointsBalance);
        }
        if ((dirtyFlags & 25) != 0) {
            // The drawable and the label both target messageText; a null model passes null to both
            // adapters.
            ViewBindings2.bindBottomDrawable(this.messageText, drawable);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.bindLabel(this.messageText, pointsLabel);
        }
    }

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = null;
        sIncludes = sIncludes2;
        sViewsWithIds = null;
    }
}

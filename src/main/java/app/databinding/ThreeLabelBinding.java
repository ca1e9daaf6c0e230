/*
 * Binds a StandingsRow to a LinearLayout with two TextViews: the first shows the team city and the
 * second the team name. setModel and the observer callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, re-reads only the covered texts and moves
 * observers onto them. Bit 1 tracks the row, 2 the city text, 4 the name text and 8 a full rebind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.standings2.StandingsRow;
import app.model.state.TextModel;

public class ThreeLabelBinding extends FooterPanel {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;
    /**
     * After construction all access happens inside synchronized (this).
     */
    private long dirtyFlags;

    public ThreeLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 bound views: index 0 the LinearLayout root, and 1 and 2 the two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
    }

    private ThreeLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 3);
        dirtyFlags = -1L;
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        firstLabel = (TextView) bindings[1];
        firstLabel.setTag(null);
        secondLabel = (TextView) bindings[2];
        secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeSecondText(TextModel object, int fieldId) {
        // Field id 0 sets the bit and returns true; other ids return false. Slot 1, registered on
        // the city text, reaches this method.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdText(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(StandingsRow object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextModel secondText = null;
        TextModel firstText = null;
        TextModel thirdText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StandingsRow item = this.model;
        // Mask 11 is bit 2 plus the row and full-rebind bits, and mask 13 is bit 4 plus the same
        // two. A city change sets only bit 2, so flags 2 pass 11 but not 13, and only firstLabel
        // is rebound.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0) {
                firstText = item != null ? item.getTeamCity() : null;
                updateRegistration(1, firstText);
            }
            if ((dirtyFlags & 13) != 0) {
                thirdText = item != null ? item.getTeamName() : null;
                updateRegistration(2, thirdText);
            }
            // secondText takes the team name. When mask 13 did not match it is null here, but in
            // that case it is not applied below.
            secondText = thirdText;
        }
        if ((dirtyFlags & 11) != 0) {
            BindingAdapters.bindLabel(this.firstLabel, firstText);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.bindLabel(this.secondLabel, secondText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Set to 8, which passes both masks, so the first pass fills both labels.
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable StandingsRow model) {
        // Slot 0 observes the row itself, so its notifications set bit 1 and refresh both labels.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeItem((StandingsRow) object, fieldId);
            case 1:
                return onChangeSecondText((TextModel) object, fieldId);
            case 2:
                return onChangeThirdText((TextModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((StandingsRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

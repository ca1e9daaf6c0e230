/*
 * Binds a Header2 section header. The label gets the header's title text and background colour.
 * Two included two-text rows get the header's top and bottom items, and subtitle1 is shown or
 * hidden from the bottom item's isHidden value. setDetails registers the header, while changes
 * inside the title or either item arrive through onFieldChange. executeBindings takes and clears
 * the flags, re-reads only the paths whose masks match, moves the registrations, then runs both
 * included rows so they update in the same pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import color.Color2;
import app.deeplink2.LabeledViewModel;
import app.dossier.model.Header2;
import app.gamedetails.GameSummarySection;
import app.model.state.TextModel;
import resources.Dimen;
import resources.Layout;
import app.ui.binding.ViewBindings2;

/**
 * Binds a Header2 to a labelView, the view subtitle1 and two included TwoTextBinding2 rows. Bits:
 * 0x1/0x2 includes, 0x4 labelView, 0x8 top item, 0x10 bottom item, 0x20 details, 0x40 full.
 */
public class GameDetailsSummaryBinding2 extends SectionHeaderBinding2 {

    /**
     * The same subitem layout is included twice inside the root, at indexes 3 and 4 of a
     * five-entry view array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, 
            new String[] {"game_details_summary_other_information_subitem", "game_details_summary_other_information_subitem"},
            new int[] {3, 4},
            new int[] {Layout.game_details_summary_other_information_subitem, Layout.game_details_summary_other_information_subitem});
        // Every mapped view in this layout has a binding role, so there are no id-only views.
        viewsWithIds = null;
    }
    /**
     * Starts as all ones until invalidateAll in the constructor leaves only the full bit set.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;
    private final View subtitle1;

    public GameDetailsSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    /**
     * The 6 passed up is the observable slot count, matching cases 0 to 5 in onFieldChange.
     * Bindings index 1 is the label, 2 is subtitle1, and 3 and 4 are the included rows.
     */
    private GameDetailsSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (TwoTextBinding2) bindings[4]
            , (TextView) bindings[1]
            , (TwoTextBinding2) bindings[3]
            );
        // Each included row is made a contained binding so that its rebind requests go through
        // this binding.
        setContainedBinding(this.startItem);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle1 = (View) bindings[2];
        this.subtitle1.setTag(null);
        this.labelView.setTag(null);
        setContainedBinding(this.endItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit is set, but every view mask in executeBindings contains 0x40,
                // so one pass refreshes everything.
                mDirtyFlags = 0x40L;
        }
        // Both rows keep their own flags, so each is invalidated as well.
        endItem.invalidateAll();
        startItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in either included row also counts as pending here.
            if (endItem.hasPendingBindings()) {
                return true;
            }
            if (startItem.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false.
        if (5 == variableId) {
            setDetails((Header2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number that was passed to updateRegistration. No mask in
        // executeBindings tests 0x1 or 0x2, so a change in those slots only schedules a pass that
        // runs the rows' own bindings.
        switch (localFieldId) {
        case 0 :
            return onFirstIncludeChanged((TwoTextBinding2) object, fieldId);
        case 1 :
            return onSecondIncludeChanged((TwoTextBinding2) object, fieldId);
        case 2 :
            return onTitleChanged((TextModel) object, fieldId);
        case 3 :
            return onSubtitleChanged((LabeledViewModel) object, fieldId);
        case 4 :
            return onStatusChanged((LabeledViewModel) object, fieldId);
        case 5 :
            return onDetailsChanged((Header2) object, fieldId);
        }
        return false;
    }
    private boolean onFirstIncludeChanged(TwoTextBinding2 object, int fieldId) {
        switch (fieldId) {
            // field id 0: every property of the observed object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondIncludeChanged(TwoTextBinding2 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(TextModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(LabeledViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(LabeledViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetailsChanged(Header2 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // statusVisible defaults to false and stays false when the bottom item is null.
        boolean statusVisible = false;
        TextModel itemTitle = null;
        LabeledViewModel itemSubtitle = null;
        LabeledViewModel itemStatus = null;
        // Each local is filled only when its mask matches, and the views below are updated under
        // the same masks.
        Header2 details = mModel;
        Color2 bgColor = null;

        // 0x7c covers every bit except the two include bits, so an include change on its own skips
        // all reads.
        if ((dirtyFlags & 0x7cL) != 0) {

            // The background colour is read without being registered, so it refreshes only on a
            // new Header2 or a full pass.
            if ((dirtyFlags & 0x60L) != 0) {
                if (details != null) {
                    // read details.titleBackgroundColor
                    bgColor = details.getTitleBackgroundColor();
                }
            }
            // 0x64 = full | details | labelView: labelView text changes without a new Header2 still rebind
            // the label.
            if ((dirtyFlags & 0x64L) != 0) {
                if (details != null) {
                    // read details.title
                    itemTitle = details.getTitle();
                }
                    updateRegistration(2, itemTitle);
            }
            // 0x68 = full | details | top item.
            if ((dirtyFlags & 0x68L) != 0) {
                if (details != null) {
                    // read details.topItem
                    itemSubtitle = details.getTopItem();
                }
                    updateRegistration(3, itemSubtitle);
            }
            // 0x70 = full | details | bottom item. endItem's model and subtitle1's visibility both
            // come from this one read.
            if ((dirtyFlags & 0x70L) != 0) {
                if (details != null) {
                    // read details.bottomItem
                    itemStatus = details.getBottomItem();
                }
                    updateRegistration(4, itemStatus);
                    // read details.bottomItem.visibility
                    statusVisible = ViewDataBinding.safeUnbox(itemStatus != null ? itemStatus.isHidden() : null);
            }
        }
        // endItem receives the bottom item. subtitle1 gets the unboxed isHidden value, so a null
        // item passes false.
        if ((dirtyFlags & 0x70L) != 0) {
            endItem.setModel(itemStatus);
            ViewBindings2.bindVisibility(this.subtitle1, statusVisible);
        }
        // The elevation comes from a dimension resource and is applied only on a full pass, since
        // nothing observed changes it.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings2.bindElevation(this.root, this.root.getResources().getDimension(Dimen.elevation));

        }
        if ((dirtyFlags & 0x60L) != 0) {
            GameSummarySection.bindColor(this.labelView, bgColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.bindLabel(this.labelView, itemTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Setting a row's model only marks that row dirty. The executeBindingsOn calls below
            // update its views.
            startItem.setModel(itemSubtitle);
        }
        // Both rows run their pending bindings on every pass, even when no bit of this binding
        // touched them.
        executeBindingsOn(endItem);
        executeBindingsOn(startItem);
    }
    public void setDetails(Header2 Details) {
        // Slot 5 observes the header itself. A whole-object change sets 0x20, which re-reads the
        // colour, the title and both items.
        updateRegistration(5, Details);
        this.mModel = Details;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 5: id of the bound variable
        notifyPropertyChanged(5);
        // Schedules the pass that reads the new header.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both rows get the same lifecycle owner as this binding.
        endItem.setLifecycleOwner(lifecycleOwner);
        startItem.setLifecycleOwner(lifecycleOwner);
    }
}

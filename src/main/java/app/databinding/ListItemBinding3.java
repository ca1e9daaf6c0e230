/*
 * The model and three TextModel values read from it are each watched in their own observer slot. A
 * change in any of them, or a call to setViewModel, sets one bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose masks meet the set bits.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.BindingAdapters;
import app.peltevo.ComparisonSection;
import app.model.state.TextModel;
import app.resources.DimenIds;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;

/**
 * Binding class to display the [ComparisonSection]
 * @see ComparisonSection
 */
public class ListItemBinding3 extends ListHeaderBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are found only by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ListItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, ids 0 to 3, used by updateRegistration and dispatched
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.header.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.list.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings also sets the elevation, which
        // only bit 0x10 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, telling the caller that this
        // binding lacks that variable.
        if (5 == variableId) {
            setViewModel((ComparisonSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComparisonSection ViewModel) {
        // Replaces whatever slot 3 observed before, so later changes on the old model no longer
        // reach onFieldChange; a null model simply drops the observer.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        // Bit 0x8 is in every mask of executeBindings except the elevation one, so all labels, the
        // list and the visibility are redone.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the library
        // request a rebind, and false leaves the binding alone.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((TextModel) object, fieldId);
            case 1 :
                return onChangeItemSubtitle((TextModel) object, fieldId);
            case 2 :
                return onChangeTitle((TextModel) object, fieldId);
            case 3 :
                return onChangeListModel((ComparisonSection) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(TextModel ItemTitle, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the bit; changes to single
        // properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(TextModel ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModel(ComparisonSection ListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // update sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.itemTitle
        TextModel viewModelItemTitle = null;
        // viewModel.title
        TextModel viewModelTitle = null;
        // viewModel.itemSubtitle
        TextModel viewModelItemSubtitle = null;
        // viewModel.statsList
        List viewModelStatsList = null;
        // viewModel.visible
        boolean viewModelVisible = false;
        // viewModel
        ComparisonSection viewModel = mViewModel;

        // Example: setViewModel alone leaves 0x8, which meets 0x19, 0x18, 0x1a and 0x1c, so all
        // three labels are reread and re-registered and the list and visibility are rebound, while
        // the elevation, gated by 0x10 alone, stays as it is.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers a change in the itemTitle model itself (0x1), a new or notifying section
            // (0x8) and a full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemTitle
                        viewModelItemTitle = viewModel.getHomeTeamName();
                    }
                    // Re-registering moves slot 0 onto the value just read; with a null section it
                    // passes null and slot 0 stops observing.
                    updateRegistration(0, viewModelItemTitle);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    // Neither value is observed, so a new list or hidden state reaches the views
                    // only when the section itself notifies or is replaced.
                    Boolean viewModelVisibleBoxed = null;
                    if (viewModel != null) {
                        // read viewModel.statsList
                        viewModelStatsList = viewModel.getStats();
                        // read viewModel.visible
                        viewModelVisibleBoxed = viewModel.isHidden();
                    }
                    // safeUnbox turns a null Boolean, as produced by a null section, into false.
                    viewModelVisible = ViewDataBinding.safeUnbox(viewModelVisibleBoxed);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemSubtitle
                        viewModelItemSubtitle = viewModel.getAwayTeamName();
                    }
                    updateRegistration(1, viewModelItemSubtitle);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // header shows itemTitle while footer shows title; each reruns on its own bit.
            BindingAdapters.bindLabel(this.header, viewModelItemTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindLabel(this.subtitle, viewModelItemSubtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings2.bindVisibility(this.mboundView0, viewModelVisible);
            ListBindingAdapters.submitList(this.list, viewModelStatsList);
        }
        // Runs only after invalidateAll, because the elevation is read from a dimension resource
        // and never depends on the model.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings2.bindElevation(this.mboundView2, this.mboundView2.getResources().getDimension(DimenIds.elevation));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindLabel(this.footer, viewModelTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemTitle
        flag 1 (0x2L): itemSubtitle
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds an ItemList to a section card: a title label, a second label fed by the list's empty-view
 * text, and a RecyclerView fed by the list's items, with card elevation applied on a full rebind.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots the bits, re-reads the ItemList parts whose masks match, re-registers
 * observers on the current TextModels and writes the affected views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;
import app.match.model.ItemList;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class ListSectionBinding4 extends SectionHeaderBinding3 {

    /**
     * Both null: the layout has no includes and no views located by id only, so every bound view
     * comes from a mapped slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout container;
    private final TextView titleView4;

    public ListSectionBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListSectionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills four slots (0 container, 1 titleView, 2 titleView4, 3 recyclerView)
        // while the binding keeps three observer slots, 0 to 2.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView4 = (TextView) bindings[2];
        this.titleView4.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xf, 0xb, 0xe and 0xa, so a full pass rebinds every view and
                // also applies the elevation, which no other bit triggers.
                mDirtyFlags = 0x8L;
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
        // Only id 5 sets the model; other ids return false.
        if (5 == variableId) {
            setViewModel((ItemList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemList ViewModel) {
        // Observer slot 1 follows the ItemList itself, so a field-0 change it reports sets the
        // same bit as swapping the model.
        updateRegistration(1, ViewModel);
        this.itemList = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 watches the empty-view TextModel, slot 1 the ItemList, slot 2 the title
        // TextModel; each handler marks its bit only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((TextModel) object, fieldId);
            case 1 :
                return onChangeViewModel((ItemList) object, fieldId);
            case 2 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(TextModel ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ItemList ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set during this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemList itemList = this.itemList;
        List items = null;
        TextModel itemTitle = null;
        TextModel title = null;
        // Example: the title TextModel changes, setting 0x4. Only the 0xe test matches, so title
        // is re-read and re-registered; itemTitle and items stay null but are not written, because
        // their view sections test 0xb and 0xa.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb = full | itemList | itemTitle, so the empty-view text is re-read on a model
                // swap or when that TextModel reports a change.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (itemList != null) {
                        // read itemList.emptyView
                        itemTitle = itemList.getEmptyView();
                    }
                    // A null itemList registers null, dropping the observer on the previous
                    // empty-view text.
                    updateRegistration(0, itemTitle);
                }
                // 0xe = full | itemList | title. A title-only change (0x4) leaves the empty-view
                // text and the items untouched.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemList != null) {
                        // read itemList.title
                        title = itemList.getTitle();
                    }
                    updateRegistration(2, title);
                }
                // 0xa = full | itemList only. The list is never registered, so this binding does
                // not rebind on changes inside it; a new list needs a new view model or a full
                // rebind.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (itemList != null) {
                        // read itemList.items
                        items = itemList.getItems();
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Elevation comes from R.dimen.card_elevation and depends on no model, so it is set
            // only on a full rebind.
            ViewBindings2.bindElevation(this.container, this.container.getResources().getDimension(R.dimen.card_elevation));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindLabel(this.titleView4, itemTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // items is null when itemList is null and is passed to submitList as is.
            ViewExtensions.submitList(this.recyclerView, items);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindLabel(this.titleView, title);
        }
    }
    // dirty flags: 0x1 itemTitle, 0x2 itemList, 0x4 title, 0x8 full rebind
    private  long mDirtyFlags = -1L;
}

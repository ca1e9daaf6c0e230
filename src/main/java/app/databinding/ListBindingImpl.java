/*
 * Binds a list section layout: the title goes to listTitleView and the items to the RecyclerView.
 * Two observable slots watch the ListSection (0) and its title (1). setListModel or a change event
 * sets a dirty bit, and executeBindings clears the bits under the lock, re-reads what the masks
 * select and updates the views. Bit 0x4 from invalidateAll is in every mask and also applies card
 * elevation to the root.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.list.section.ListSection;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.resources.ResourceIdGroupTwo;

public class ListBindingImpl extends ListBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, indices 0–2, matched by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the section and 1 for its title.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.listTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask, so it forces a full pass, elevation included.
                mDirtyFlags = 0x4L;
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
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setListModel((ListSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable ListSection ListModel) {
        // Slot 0 watches the section, so a whole-object change comes back through
        // onChangeListModel with the same bit 0x1.
        updateRegistration(0, ListModel);
        this.mListModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListModel((ListSection) object, fieldId);
            case 1 :
                return onChangeListTitle((TextModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; bit 0x1 re-reads both the title and the items.
     */
    private boolean onChangeListModel(ListSection ListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the title; bit 0x2 rebinds only listTitleView.
     */
    private boolean onChangeListTitle(TextModel ListTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so later changes set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List listModelItems = null;
        TextModel listModelTitle = null;
        ListSection listModel = mListModel;

        // The title is read on any pass, since its mask 0x7 equals the outer one.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (listModel != null) {
                        // read listModel.getTitle()
                        listModelTitle = listModel.getTitle();
                    }
                    updateRegistration(1, listModelTitle);

            // 0x5 is 0x4 | 0x1. The items are not registered in a slot, so changes inside the
            // returned list are not observed. Only a new or changed section, or a full rebind,
            // resubmits them.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (listModel != null) {
                        // read listModel.getItems()
                        listModelItems = listModel.getItems();
                    }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Elevation comes from the cardElevation dimension and is applied only on a full
            // rebind.
            ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no section, the RecyclerView is given a null list.
            ViewExtensions.submitList(this.recyclerView, listModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.bindLabel(this.listTitleView, listModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel
        flag 1 (0x2L): listModel.getTitle()
        flag 2 (0x4L): null
    flag mapping end*/
}

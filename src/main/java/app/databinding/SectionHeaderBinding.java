/*
 * Binds a PlayersView section to a rounded card with a title label, a header icon and a
 * RecyclerView of players. setSection observes the section as local field 0 and marks bit 0x1.
 * executeBindings reads the player list and title, observes the title as field 1 so its changes
 * set bit 0x2, and binds only what the set bits require. invalidateAll sets bit 0x4, which also
 * applies the rounded outline.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.PlayerListBinder;
import app.ui.binding.ViewOutlineProviderUtil;
import app.ui.scoring.PlayersView;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;

public class SectionHeaderBinding extends RecyclerListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The header icon has no binding expression, so it is found by id and stored at index 3 of
        // the four mapped views.
        sViewsWithIds.put(ResourceIdGroupFive.headerIcon, 3);
    }
    private final ConstraintLayout rootLayout;
    public SectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones flags with the full-refresh bit 0x4, which every
                // mask in executeBindings includes.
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

    private boolean onChangeSection(PlayersView object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel object, int fieldId) {
        // fieldId 0 marks the title bit, and the players list is not re-read for a title-only
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSection((PlayersView) object, fieldId);
            case 1 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 binds. Any other id returns false.
        if (5 == variableId) {
            setSection((PlayersView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(PlayersView Section) {
        // Slot 0 observes the new section so its own changes reach onChangeSection, which sets the
        // same bit 0x1.
        updateRegistration(0, Section);
        this.viewModel = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayersView viewModel = this.viewModel;
        // 0x7 covers the section, title and full-refresh bits, while the players need 0x5, which
        // leaves out the title bit. For example, a title edit gives 0x2: the title is re-read and
        // rebound, the list stays null and bindPlayers is skipped.
        long sectionOrTitleFlags = dirtyFlags & 0x7L;
        TextModel viewModelTitle = null;
        List viewModelPlayers = null;

        if (sectionOrTitleFlags != 0) {
            viewModelPlayers = (dirtyFlags & 0x5L) != 0 && viewModel != null ? viewModel.getPlayers() : null;
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Re-registers slot 1 on the current title, or clears it when the section or its title
            // is null.
            updateRegistration(1, viewModelTitle);
        } else {
            viewModelTitle = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            View rootLayout = this.rootLayout;
            // Applied only after invalidateAll, using the same corner radius dimension as the
            // other cards.
            ViewOutlineProviderUtil.roundedRectOutline(rootLayout, rootLayout.getResources().getDimension(ResourceIdGroupTwo.roundCornerRadius));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null section passes a null list to bindPlayers.
                PlayerListBinder.bindPlayers(this.recyclerView, viewModelPlayers);
        }
        if (sectionOrTitleFlags != 0) {
                BindingAdapters.bindLabel(this.titleView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

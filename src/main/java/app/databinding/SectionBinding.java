/*
 * Binds a ListViewModel to a section card made of a ConstraintLayout root, a title TextView and a
 * RecyclerView. setViewModel registers the model in slot 0, and its title observable is registered
 * in slot 1; a change to either sets that slot's own dirty bit through onFieldChange.
 * executeBindings re-reads only what the set bits need. It then pushes the items and visibility,
 * the title label and, on a full rebind only, the card elevation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.state.TextModel;
import app.resources.ResourceIdGroupTwo;
import videos.ListViewModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class SectionBinding extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * No views are looked up by id; all three slots are found through tags.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private SectionBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // There are two local field slots: 0 for the view model and 1 for its title.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 forces the static bindings to run again.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the list view model, is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListViewModel ViewModel) {
        // Moves the change listener to the new model in slot 0 and sets 0x1, so items, visibility
        // and title are all re-read.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1 and slot 1 sets 0x2, each only for field id 0; anything else returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change during this pass starts a new
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        List items = null;
        boolean booleanTrueBooleanFalse = false;
        TextModel title = null;

        // 0x5 is 0x4 (full rebind) | 0x1 (model change). safeUnbox turns a null isHidden() result,
        // or a null model, into false.
        if ((dirtyFlags & 0x5L) != 0) {
                Boolean visible = null;
                if (viewModel != null) {
                    items = viewModel.getItems();
                    visible = viewModel.isHidden();
                }

                booleanTrueBooleanFalse = safeUnbox(visible);


        }
        // 0x7 also includes 0x2, so a title change re-reads the title and re-registers it. For
        // example, if only the title observable fires, the flags become 0x2. Then only this block
        // and bindLabel run, and items, visibility and elevation are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                updateRegistration(1, title);


        }
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindings2.bindVisibility(this.rootLayout, booleanTrueBooleanFalse);
                ViewExtensions.submitList(this.recyclerView, items);
        }
        // Elevation depends on no variable, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
                    ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    BindingAdapters.bindLabel(this.titleText, title);
        }
    }
}

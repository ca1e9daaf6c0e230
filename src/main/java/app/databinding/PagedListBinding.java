/*
 * Binds a paged list screen to a PagedListViewModel, feeding a background image, a title, a page
 * indicator, a recycler list and one more image that comes from the indicator model. setViewModel
 * and the observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * reads and clears the bits, re-reads only the parts whose bits are set, re-registers observers on
 * them and applies them to the views. The items list is not observed itself; it is re-read from
 * the observed container.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import postgame2.PagedListContainer;
import postgame2.PagedListViewModel;
import app.resources.ResourceIdGroupFive;
import app.model.state.TextModel;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewExtensions;

public class PagedListBinding extends PagerIndicatorBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView backgroundImage;
    // One bit per observed field; the highest bit requests the initial full bind.
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and placed in slots 6 and 7 of the eight-slot array, not
        // found by tag, so the constructor does not clear their tags.
        sViewsWithIds.put(ResourceIdGroupFive.pager_space, 6);
        sViewsWithIds.put(ResourceIdGroupFive.pager_view, 7);
    }

    public PagedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PagedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 2 is the indicator image, 5 the page indicator, 4
        // the list, 3 the title and 1 the background image kept here. The 5 passed to super is the
        // count of observed local fields.
        super(bindingComponent, root, 5, (ImageView) bindings[2], (Space) bindings[6], (View) bindings[7], (PageIndicatorView) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.background.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.pageIndicator.setTag(null);
        this.pagerList.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 remains, and every mask in executeBindings includes it, so the next pass
            // refreshes all views.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((PagedListViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(PagedListViewModel ViewModel) {
        // Observing the model as local field 4 sends its later changes through onFieldChange case
        // 4, which sets the same bit 16 as this method.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 map to bits 1, 2, 4, 8 and 16: background source, title, container,
        // indicator and view model. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeBackgroundState((ImageSource) object, fieldId);
            case 1:
                return onChangeTitleData((TextModel) object, fieldId);
            case 2:
                return onChangeContainerData((PagedListContainer) object, fieldId);
            case 3:
                return onChangeIndicatorState((ButtonViewModel) object, fieldId);
            case 4:
                return onChangeViewModel((PagedListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBackgroundState(ImageSource BackgroundState, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false without touching the
        // flags. The handlers below work the same way.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitleData(TextModel TitleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeContainerData(PagedListContainer ContainerData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIndicatorState(ButtonViewModel IndicatorState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModel(PagedListViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ButtonViewModel indicator;
        ImageSource backgroundSource;
        TextModel title;
        List list;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PagedListViewModel viewModel = mViewModel;
        if ((63 & dirtyFlags) != 0) {
            // Each part is re-read on its own bit, the model bit 16 or bit 32: 49 is 32|16|1, 50
            // is 32|16|2, 52 is 32|16|4 and 56 is 32|16|8. Registering the fetched object moves
            // the observer to it.
            if ((dirtyFlags & 49) != 0) {
                backgroundSource = viewModel != null ? viewModel.getBackground() : null;
                updateRegistration(0, backgroundSource);
            } else {
                backgroundSource = null;
            }
            if ((dirtyFlags & 50) != 0) {
                title = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(1, title);
            } else {
                title = null;
            }
            if ((dirtyFlags & 52) != 0) {
                PagedListContainer container = viewModel != null ? viewModel.getContainer() : null;
                updateRegistration(2, container);
                // A null container gives a null list, and that null is still passed to both
                // adapters below.
                if (container != null) {
                    list = container.getItems();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((dirtyFlags & 56) != 0) {
                indicator = viewModel != null ? viewModel.getIndicator() : null;
                updateRegistration(3, indicator);
            } else {
                indicator = null;
            }
        } else {
            indicator = null;
            backgroundSource = null;
            list = null;
            title = null;
        }
        // Example: an indicator change alone gives flags 8, so only the 56 test passes.
        // this.background is rebound and the other views are untouched, although their locals are
        // null.
        if ((dirtyFlags & 56) != 0) {
            SwitchAndImageBindings.bindImage(this.background, indicator);
        }
        if ((dirtyFlags & 49) != 0) {
            BindingAdapters.bindImageInside(this.backgroundImage, backgroundSource, null);
        }
        if ((dirtyFlags & 52) != 0) {
            // The same list goes to both the page indicator and the recycler, so both are updated
            // in the same pass.
            BindingAdapters.setPageItems(this.pageIndicator, list);
            ViewExtensions.submitList(this.pagerList, list);
        }
        if ((dirtyFlags & 50) != 0) {
            BindingAdapters.bindLabel(this.titleView, title);
        }
    }
}

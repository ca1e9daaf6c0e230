/*
 * Binds a Page to a predictor screen: the title text, a background image drawn from the
 * back-button model, a page indicator and a pager that both get the container's page list, and an
 * included presented-by section. Each observed object has a bit in dirtyFlags: 1 title, 2 the
 * included binding, 4 container, 8 presented-by, 16 back button, 32 the Page and 64 a full
 * invalidation. Setters and change callbacks set bits, and executeBindings clears them and
 * refreshes only the matching views.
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

import java.util.List;

import app.indicator.ButtonViewModel;
import app.model.LabelContent;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewExtensions;
import app.ui.scoring.Page;
import app.ui.scoring.PagesHolder;

public class PredictorPageBinding extends PredictorBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Six slots: the root at 0, the background image at 1, the title at 2, the pager at 3, the
        // page indicator at 4 and the presented-by include at 5; no views are mapped by plain id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_presented_by"}, new int[]{5}, new int[]{AppResources.ResourceIdTable.view_presented_by});
        sViewsWithIds = null;
    }

    public PredictorPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PredictorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 allows observable fields 0 to 5, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (com.rd.PageIndicatorView) bindings[4]
                , (app.databinding.ImageOnlyBinding) bindings[5]
                , (com.dordetro.app.challenges.predictor.PredictorRecyclerViewPager) bindings[3]
                , (TextView) bindings[2]
        );
        this.backgroundImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageIndicator.setTag(null);
        this.setContainedBinding(this.emptyState);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Whole-object notifications (fieldId 0) from the Page set bit 32, and per-property
     * notifications are ignored. The other handlers follow the same pattern, each with its own
     * bit.
     */
    private boolean onPredictorChanged(Page oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onPickerChanged(ButtonViewModel oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onContainerChanged(PagesHolder oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onPageChanged(ImageOnlyBinding oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onListChanged(LabelContent oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onTitleChanged(TextModel oldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during this pass queues
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel viewModelTextBinding = null;
        Page viewModelBinding = this.viewModel;
        List viewModelPagesBinding = null;
        ButtonViewModel viewModelBackButtonBinding = null;
        PagesHolder viewModelContainerBinding = null;
        LabelContent viewModelPresentedByBinding = null;
    
        // 125 is 64|32|16|8|4|1, the bits that can change a value read from the Page.
        if ((dirtyFlags & 125L) != 0) {
        
            // 97 is 64|32|1, so the title is read again only on a full invalidation, a new Page or
            // a title change.
            if ((dirtyFlags & 97L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelTextBinding = viewModelBinding.getTitle();
                    }
                updateRegistration(0, viewModelTextBinding);
            }
            // 100 is 64|32|4. Example: if the PagesHolder reports a change, only bit 4 is set, so
            // 4 & 100 passes while 97, 104 and 112 fail, and only the container and its page list
            // are fetched again.
            if ((dirtyFlags & 100L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelContainerBinding = viewModelBinding.getContainer();
                    }
                updateRegistration(2, viewModelContainerBinding);


                // With no Page or no container, the page list stays null and goes on as null to
                // both list consumers.
                if (viewModelContainerBinding != null) {
                    viewModelPagesBinding = viewModelContainerBinding.getPages();
                }
            }
            if ((dirtyFlags & 104L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelPresentedByBinding = viewModelBinding.getPresentedBy();
                    }
                updateRegistration(3, viewModelPresentedByBinding);
            }
            if ((dirtyFlags & 112L) != 0) {
                    if (viewModelBinding != null) {
                        viewModelBackButtonBinding = viewModelBinding.getBackButton();
                    }
                updateRegistration(4, viewModelBackButtonBinding);
            }
        }
        if ((dirtyFlags & 112L) != 0) {
            SwitchAndImageBindings.bindImage(this.backgroundImage, viewModelBackButtonBinding);
        }
        if ((dirtyFlags & 100L) != 0) {
            // The indicator and the pager receive the same list in the same pass, so their page
            // counts stay in step.
            BindingAdapters.setPageItems(this.pageIndicator, viewModelPagesBinding);
            ViewExtensions.submitList(this.recyclerView, viewModelPagesBinding);
        }
        if ((dirtyFlags & 104L) != 0) {
            // Pushes the presented-by model into the include; its views are updated by
            // executeBindingsOn below.
            this.emptyState.setViewModel(viewModelPresentedByBinding);
        }
        if ((dirtyFlags & 97L) != 0) {
            BindingAdapters.bindLabel(this.titleView, viewModelTextBinding);
        }
        // Runs the include's own pending bindings on every pass, after its model has been set
        // above.
        executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 on its own passes every mask checked in executeBindings, so one assignment forces
            // a full refresh; the include is invalidated as well.
            this.dirtyFlags = 64;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TextModel) object, fieldId);
            case 1 :
                return onPageChanged((ImageOnlyBinding) object, fieldId);
            case 2 :
                return onContainerChanged((PagesHolder) object, fieldId);
            case 3 :
                return onListChanged((LabelContent) object, fieldId);
            case 4 :
                return onPickerChanged((ButtonViewModel) object, fieldId);
            case 5 :
                return onPredictorChanged((Page) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include observes with the same lifecycle.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((Page) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(Page viewModel) {
        // Registers the Page as field 5, so its whole-object changes set bit 32 through
        // onPredictorChanged.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}

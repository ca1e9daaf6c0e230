/*
 * Binds a scoring Page to a screen with a background image, a title text, a page indicator, a
 * paged recycler view and an included presented-by layout. setViewModel registers the Page in slot
 * 5, bit 0x20. executeBindings reads the title, container, presented-by label and back button from
 * it, registers each in its own slot and pushes them to the views. The container's page list goes
 * to both the indicator and the recycler in the same step. The included binding is invalidated,
 * checked, executed and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;

import com.dordetro.app.challenges.predictor.PredictorRecyclerViewPager;
import com.rd.PageIndicatorView;

public class PredictorFragmentBinding extends PredictorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding indices are used; the include sits in the root at index 0, and its binding
        // lands at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"view_presented_by"},
                new int[] {5}, new int[] {ResourceIdTable.view_presented_by});
        sViewsWithIds = null;
    }
    private final ConstraintLayout cardView0;
    // one dirty bit per observed field; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public PredictorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PredictorFragmentBinding(DataBindingComponent BINDING_COMPONENT, View root, Object[] bindings) {
        // Six local slots, 0 to 5, are declared; the view order must match the superclass
        // parameters.
        super(BINDING_COMPONENT, root, 6
                , (ImageView) bindings[1]
                , (PageIndicatorView) bindings[4]
                , (ImageOnlyBinding) bindings[5]
                , (PredictorRecyclerViewPager) bindings[3]
                , (TextView) bindings[2]
        );
        this.backgroundImage.setTag(null);
        this.cardView0 = (ConstraintLayout) bindings[0];
        this.cardView0.setTag(null);
        this.pageIndicator.setTag(null);
        // Links the included presented-by binding as a child of this one.
        setContainedBinding(this.emptyState);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-rebind bit, and every view mask below contains it, so the first
            // pass binds all views.
            mDirtyFlags = 0x40L;
        }
        // The included binding has its own flags, so it is invalidated separately.
        emptyState.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((app.ui.scoring.Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.ui.scoring.Page ViewModel) {
        // Slot 5 follows the new Page, so its later changes set bit 0x20.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n. Only field id 0 marks a bit; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeRecycler((ImageOnlyBinding) object, fieldId);
            case 2 :
                return onChangeContainer((app.ui.scoring.PagesHolder) object, fieldId);
            case 3 :
                return onChangeStatus((app.model.LabelContent) object, fieldId);
            case 4 :
                return onChangeAction((app.indicator.ButtonViewModel) object, fieldId);
            case 5 :
                return onChangeViewModel((app.ui.scoring.Page) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.ui.scoring.Page ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAction(app.indicator.ButtonViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainer(app.ui.scoring.PagesHolder viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecycler(ImageOnlyBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(app.model.LabelContent viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during this pass sets new bits
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        java.util.List containerPages = null;
        app.model.LabelContent viewModelPresentedBy = null;
        app.ui.scoring.Page viewModel = this.viewModel;
        app.model.state.TextModel viewModelTitle = null;
        app.indicator.ButtonViewModel viewModelBackButton = null;
        app.ui.scoring.PagesHolder viewModelContainer = null;

        // 0x7d is 0x40 + 0x20 + 0x10 + 0x08 + 0x04 + 0x01. This means a full rebind or a change in
        // slot 0, 2, 3, 4 or 5 rereads the Page's children.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x61 is full 0x40, Page 0x20 and title slot 0 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                updateRegistration(0, viewModelTitle);
            }

            // 0x64 is full, Page and container slot 2 0x4. For example, a changed container gives
            // 0x4, which rereads its pages and resubmits them to the indicator and the recycler.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.container
                        viewModelContainer = viewModel.getContainer();
                    }
                // The container is registered but its pages list is not, so a new list reaches the
                // views only when the container or the Page reports a change.
                updateRegistration(2, viewModelContainer);

                    // A null Page or container leaves containerPages null, and null is then passed
                    // to both views.
                    if (viewModelContainer != null) {
                        // read viewModel.container.pages
                        containerPages = viewModelContainer.getPages();
                    }
            }

            // 0x68 is full, Page and presented-by slot 3 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presentedBy
                        viewModelPresentedBy = viewModel.getPresentedBy();
                    }
                updateRegistration(3, viewModelPresentedBy);
            }

            // 0x70 is full, Page and back-button slot 4 0x10; this value drives the background
            // image.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backButton
                        viewModelBackButton = viewModel.getBackButton();
                    }
                updateRegistration(4, viewModelBackButton);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            app.ui.binding.SwitchAndImageBindings.bindImage(this.backgroundImage, viewModelBackButton);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The indicator and the recycler are updated together from the same list reference.
            app.binding.BindingAdapters.setPageItems(this.pageIndicator, containerPages);
            app.ui.binding.ViewExtensions.submitList(this.recyclerView, containerPages);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.emptyState.setViewModel(viewModelPresentedBy);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            app.binding.BindingAdapters.bindLabel(this.titleView, viewModelTitle);
        }
        // Runs the included binding after its view model was set above, within the same pass.
        executeBindingsOn(emptyState);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }
}

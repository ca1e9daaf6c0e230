/*
 * Binds a screen made of a ConstraintLayout root, a guideline and two included layouts to one
 * DemoScreenModel presenter. setPresenter registers the model for change events, marks it dirty
 * and requests a rebind. executeBindings later clears the dirty bits under the lock and hands the
 * presenter to both included bindings before running their own pending work. In dirtyFlags, bits
 * 1, 2 and 4 follow observable slots 0, 1 and 2, and bit 8 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.card.DemoScreenModel;
import resources.LayoutIds;
import resources.ViewIds;

public class OnboardingCentreBinding extends GuidelineLayoutBinding {
    /**
     * Four mapped slots: 0 is the root, 1 and 2 get the two included bindings, and 3 gets the
     * guideline found by id.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        // Both includes hang under view index 0 and land in slots 1 and 2 in the order of the
        // names.
        includedLayouts.setIncludes(0, new String[]{"onboarding_centre_bell_demo", "onboarding_centre_bell_content"}, new int[]{1, 2}, new int[]{LayoutIds.onboarding_centre_bell_demo, LayoutIds.onboarding_centre_bell_content});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.completeGuideline, 3);
    }

    public OnboardingCentreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private OnboardingCentreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Guideline) bindings[3], (TwoLineHeaderBinding) bindings[2], (FrameContentBinding) bindings[1], (ConstraintLayout) bindings[0]);
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with only bit 8, which lies in mask 12, so the first pass
        // pushes the presenter to both includes even though it is still null here.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while either included binding has its own unbound
        // changes.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.content.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot N to the handler that sets bit 1<<N; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((FrameContentBinding) object, fieldId);
            case 1:
                return onStatsChanged((TwoLineHeaderBinding) object, fieldId);
            case 2:
                return onPlayerChanged((DemoScreenModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHeaderChanged(FrameContentBinding FrameContentBinding, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id leaves dirtyFlags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onStatsChanged(TwoLineHeaderBinding TwoLineHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayerChanged(DemoScreenModel demoScreenModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(DemoScreenModel presenter) {
        // Re-registers slot 2 on the new model so its later field-0 changes set bit 4 through
        // onPlayerChanged.
        updateRegistration(2, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Uses the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        DemoScreenModel viewModel;
        synchronized (this) {
            // Snapshot and clear under the lock so changes that arrive during binding set fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DemoScreenModel viewModel2 = this.presenter;
        // Mask 12 is 4|8: the presenter was replaced or everything was invalidated; bits 1 or 2
        // alone skip this and only let the includes run their own bindings.
        if ((dirtyFlags & 12) != 0) {
            viewModel = viewModel2;
        } else {
            viewModel = null;
        }
        if ((dirtyFlags & 12) != 0) {
            this.header.setViewModel(viewModel);
            this.content.setDetailViewModel(viewModel);
        }
        // Runs the included bindings' pending work now, after they have received the new model.
        executeBindingsOn(this.content);
        executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setPresenter((DemoScreenModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

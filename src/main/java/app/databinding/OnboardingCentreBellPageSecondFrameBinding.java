/*
 * Binds a DemoScreenModel into a page built from two included layouts, header and content, under a
 * constraint root with a guideline. The page has no adapters of its own. executeBindings hands the
 * model to both children when it changes and then flushes them. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also forward to both children, so the whole page stays in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.card.DemoScreenModel;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class OnboardingCentreBellPageSecondFrameBinding extends ToolbarBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray viewIdsByIndex;

    private long dirtyFlags = -1L;

    static {
        // The root, at index 0, includes two layouts placed at binding indices 1 and 2. The
        // guideline is found by its id at index 3.
        includedLayouts.setIncludes(0, new String[]{"onboarding_centre_bell_demo", "onboarding_centre_bell_content"}, new int[]{1, 2}, new int[]{LayoutIds.onboarding_centre_bell_demo, LayoutIds.onboarding_centre_bell_content});
        viewIdsByIndex = new SparseIntArray();
        viewIdsByIndex.put(ViewIds.guideline, 3);
    }

    public OnboardingCentreBellPageSecondFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped (indices 0 to 3), while the superclass is given 3 observable
        // slots, 0 to 2, as routed in onFieldChange.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsByIndex));
    }

    private OnboardingCentreBellPageSecondFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Guideline) bindings[3], (TwoLineHeaderBinding) bindings[2], (FrameContentBinding) bindings[1], (ConstraintLayout) bindings[0]);
        // Both included bindings become children, so their rebind requests route through this
        // page.
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the content binding (bit 1), slot 1 the header binding (bit 2) and slot 2 the
        // view model (bit 4); bit 8 is full invalidation. Each handler sets its bit only for field
        // id 0.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModel((DemoScreenModel) object, fieldId);
            }
            return onChangeDemoBinding((TwoLineHeaderBinding) object, fieldId);
        }
        return onChangeContentBinding((FrameContentBinding) object, fieldId);
    }

    private boolean onChangeViewModel(DemoScreenModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeDemoBinding(TwoLineHeaderBinding TwoLineHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeContentBinding(FrameContentBinding FrameContentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public void setViewModel(@Nullable DemoScreenModel ViewModel) {
        // Registers the model as slot 2 first, so its own changes reach onFieldChange. Bit 4 makes
        // the next pass push the model to both children.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DemoScreenModel viewModel2 = this.viewModel;
        // 12 is bits 4 and 8. Example: setViewModel sets 4, and 4 & 12 is nonzero, so both
        // children receive the model. A change in a child only (bit 1 or 2) skips this step and
        // just flushes.
        if ((dirtyFlags & 12) != 0) {
            this.header.setViewModel(viewModel2);
            this.content.setDetailViewModel(viewModel2);
        }
        // Flushing is unconditional, so the model pushed above, or a child's own pending changes,
        // is applied in this pass.
        ViewDataBinding.executeBindingsOn(this.content);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes mask 12, so the model is pushed to both children again. Each
            // child is also invalidated because its flags are its own.
            this.dirtyFlags = 8;
        }
        this.content.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while this page or either child still has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 5, the same id setViewModel announces.
        if (5 != variableId) {
            return false;
        }
        setViewModel((DemoScreenModel) variable);
        return true;
    }
}

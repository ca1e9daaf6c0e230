/*
 * Binding for a frame that holds a Lottie animation view and has no binding expressions. It
 * observes nothing and accepts any variable, and its rebind only clears the single dirty bit that
 * invalidateAll sets, so the animation view is just mapped and exposed through the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieOverlayBinding extends LottieAnimationBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The animation view is found by its id and placed in slot 1 of the two-slot bindings
        // array; slot 0 is the root frame.
        VIEW_IDS.put(app.resources.ResourceIdGroupFive.animation_view, 1);
    }

    private final FrameLayout rootFrame;
    private long dirtyFlags = -1L;

    public LottieOverlayBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEW_IDS));
    }

    private LottieOverlayBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(component, view, 0, (LottieAnimationView) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though nothing is stored, so setting a variable on this
        // binding never reports failure.
        return true;
    }
}

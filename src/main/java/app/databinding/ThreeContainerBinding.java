/*
 * Holds a layout's three FrameLayout containers as public final fields. It declares no model field
 * or setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout firstContainer;
    @NonNull
    public final FrameLayout secondContainer;
    @NonNull
    public final FrameLayout thirdContainer;

    /**
     * Stores the containers exactly as passed and hands localFieldCount to ViewDataBinding.
     */
    protected ThreeContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout firstContainer, FrameLayout secondContainer, FrameLayout thirdContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
    }
}

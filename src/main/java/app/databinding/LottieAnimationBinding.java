/*
 * Abstract binding for a layout whose only bound view is a Lottie animation view. Its static
 * inflate overloads load the layout id from ResourceIdTable through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.resources.ResourceIdTable;

public abstract class LottieAnimationBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    protected LottieAnimationBinding(final Object obj, final View root, final int n, final LottieAnimationView animationView) {
        super(obj, root, n);
        this.animationView = animationView;
    }

    public static LottieAnimationBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Supplies DataBindingUtil's default component, matching the four-argument overload when
        // no custom component is needed.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static LottieAnimationBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // The boolean says whether the inflated root is attached to viewGroup, as in
        // LayoutInflater.inflate.
        return inflateInternal(layoutInflater, ResourceIdTable.lottieAnimationLayout, viewGroup, b, o);
    }
}

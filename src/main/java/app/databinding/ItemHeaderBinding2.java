/*
 * Declares the five bound views of the item_header_2 layout, four texts and a divider, and
 * inflates that layout into a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding2 extends ViewDataBinding {

    protected ItemHeaderBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , View divider
            , TextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
        this.fourthText = fourthText;
    }
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final View divider;
    public final TextView fourthText;
    public static ItemHeaderBinding2 inflate(final LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemHeaderBinding2 inflateWithComponent(final LayoutInflater inflater, final Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container. The cast holds only if the layout produces an ItemHeaderBinding2.
        return (ItemHeaderBinding2) ViewDataBinding.inflateInternal(
        inflater, app.resources.ResourceIdTable.item_header_2,
        null, false, component);
    }
}

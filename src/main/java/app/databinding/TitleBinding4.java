/*
 * Base binding that exposes a single text view. No variable or setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {

    public final TextView text;

    protected TitleBinding4(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}

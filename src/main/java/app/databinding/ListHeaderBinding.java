/*
 * Base binding for a section with header, subtitle and footer texts around a RecyclerView list. It
 * holds a ComparisonSection in mViewModel and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.peltevo.ComparisonSection;

public abstract class ListHeaderBinding extends ViewDataBinding {

    protected ComparisonSection mViewModel;

    public final TextView header;
    public final TextView subtitle;
    public final RecyclerView list;
    public final TextView footer;

    /**
     * The four views are stored as passed, and localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ListHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView header, TextView subtitle, RecyclerView list, TextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.subtitle = subtitle;
        this.list = list;
        this.footer = footer;
    }

    public abstract void setViewModel(ComparisonSection comparisonSection);
}

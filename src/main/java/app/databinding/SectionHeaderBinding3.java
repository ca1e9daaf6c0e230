/*
 * Abstract base for a generated binding that exposes a RecyclerView and a title TextView from a
 * section header layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.match.model.ItemList;

public abstract class SectionHeaderBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * ItemList model that a subclass binds into the two views.
     */
    protected ItemList itemList;

    protected SectionHeaderBinding3(Object on, View root, int switchStatement, RecyclerView recyclerView, TextView titleView) {
        super(on, root, switchStatement);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}

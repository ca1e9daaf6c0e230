/*
 * Abstract holder for a schedule screen's app bar, container, RecyclerView, toolbar and included
 * toolbar layout; subclasses implement setToolbarModel to bind an EventListItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.eventcard.EventListItem;

public abstract class BaseScheduleBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.FrameLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Nothing in this class assigns mToolbarData; it is left for a subclass to fill.
     */
    protected EventListItem mToolbarData;
    public final ImageTextBinding4 toolbarInclude;
    public final androidx.appcompat.widget.Toolbar toolbar;


    /**
     * The contentContainer argument is stored as toolbarInclude, and localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected BaseScheduleBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout AppBar, android.widget.FrameLayout Container, androidx.recyclerview.widget.RecyclerView RecyclerView, ImageTextBinding4 contentContainer, androidx.appcompat.widget.Toolbar Toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = AppBar;
        this.container = Container;
        this.recyclerView = RecyclerView;
        this.toolbarInclude = contentContainer;
        this.toolbar = Toolbar;
    }
    public abstract void setToolbarModel(EventListItem toolbarData);

}

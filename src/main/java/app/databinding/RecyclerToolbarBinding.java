/*
 * Base binding for a screen with a toolbar, a RecyclerView and two nested bindings, carrying a
 * bindable SettingsConfig that subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings3.SettingsConfig;

import com.dordetro.app.common.view.ToolbarView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    /**
     * toolbarContent and emptyState are binding objects of included layouts, not views, so their
     * own views and variables are reached through them.
     */
    @NonNull
    public final ToolbarItemBinding2 toolbarContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarView toolbar;
    @NonNull
    public final AbstractIncludedPickerBinding emptyState;
    @Bindable
    protected SettingsConfig viewModel;

    protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarItemBinding2 toolbarContent, RecyclerView recyclerView, ToolbarView toolbar, AbstractIncludedPickerBinding emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContent = toolbarContent;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
    }

    public abstract void setViewModel(@Nullable SettingsConfig settingsConfig);
}

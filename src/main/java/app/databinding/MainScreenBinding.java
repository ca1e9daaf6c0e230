/*
 * Declares the views of the main screen (app bar, toolbar, frame, club list and two included
 * bindings) with a nullable TicketsScreenViewModel, and offers static inflate methods that build
 * the binding from the main_screen layout. The one-argument inflate picks the default binding
 * component and hands off to the two-argument form, which does the actual inflation.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.tickets.TicketsScreenViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final app.databinding.DualPanelBinding layoutSidebarBottom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listClubs;
    @NonNull
    public final app.databinding.ImageTextBinding4 navigationMain;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    protected TicketsScreenViewModel toolbarmodel;

    /**
     * layoutSidebarBottom and navigationMain are included layouts, so they come in as their own
     * binding objects rather than raw views.
     */
    protected MainScreenBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, AppBarLayout appbar, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.FrameLayout frame, app.databinding.DualPanelBinding layoutSidebarBottom, androidx.recyclerview.widget.RecyclerView listClubs, app.databinding.ImageTextBinding4 navigationMain, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.container = container;
        this.frame = frame;
        this.layoutSidebarBottom = layoutSidebarBottom;
        this.listClubs = listClubs;
        this.navigationMain = navigationMain;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable TicketsScreenViewModel viewModel);

    @NonNull
    public static MainScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is attached
        // nowhere and the caller must add it to a container itself. The cast assumes main_screen
        // is bound to this class and throws ClassCastException otherwise.
        return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_screen, null, false, bindingComponent);
    }
}

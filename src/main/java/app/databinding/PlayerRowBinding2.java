/*
 * Groups four included DetailTextBinding rows (title, subTitle, home and away) under one nullable
 * StatsSummary that concrete bindings receive through setModel.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PlayerRowBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.DetailTextBinding away;
    @NonNull
    public final app.databinding.DetailTextBinding home;
    @NonNull
    public final app.databinding.DetailTextBinding subTitle;
    @NonNull
    public final app.databinding.DetailTextBinding title;
    // variables
    @Nullable
    protected app.buttonlist.StatsSummary playerInfo;

    /**
     * All four rows are included layouts, so each arrives as a binding object, and its views are
     * reached through that object rather than being held here.
     */
    protected PlayerRowBinding2(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, app.databinding.DetailTextBinding away, app.databinding.DetailTextBinding home, app.databinding.DetailTextBinding subTitle, app.databinding.DetailTextBinding title) {
        super(bindingComponent, root, localFieldCount);
        this.away = away;
        this.home = home;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Takes null as well as a summary, so implementations must handle a cleared model.
     */
    public abstract void setModel(@Nullable app.buttonlist.StatsSummary model);
}

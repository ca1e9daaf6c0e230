/*
 * Abstract holder for a layout made of an ad banner, an included header binding, a button picker
 * and a list inside a nested scroll view. Its bound variable is a nullable standings view model,
 * which subclasses push into those views through setSettings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.standings3.StandingsViewModel;
import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.ButtonsPickerView;
import com.dordetro.app.common.view.CommonAdBannerView;

public abstract class AdPickerBinding extends ViewDataBinding {
    @NonNull
    public final CommonAdBannerView adBanner;
    @NonNull
    public final AdNestedScrollView scrollView;
    @NonNull
    public final ButtonsPickerView picker;
    @NonNull
    public final RecyclerView list;
    /**
     * The constructor does not assign this field, so it stays null until a subclass sets it
     * through setSettings.
     */
    @Nullable
    protected StandingsViewModel mSettings;
    @NonNull
    public final ListBindingBase header;

    /**
     * Stores each argument as given. header is an included binding, not a plain view. The argument
     * order (header before picker, scrollView before list) differs from the field order.
     */
    protected AdPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CommonAdBannerView adBanner, ListBindingBase header,
                              ButtonsPickerView picker, AdNestedScrollView scrollView,
                              RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.header = header;
        this.picker = picker;
        this.scrollView = scrollView;
        this.list = list;
    }

    public abstract void setSettings(@Nullable StandingsViewModel settings);
}

/*
 * Abstract binding for the widget_ad_auto_loading_list layout. It exposes an ad banner, nested
 * bindings for the header and the content, a container and a scroll view, plus a GameDetailsTab
 * model slot set through a subclass's setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.CommonAdBannerView;

import app.gamedetails2.GameDetailsTab;
import resources.Layouts;

public abstract class AdScrollBinding extends ViewDataBinding {
    public final CommonAdBannerView adBanner;
    public final ListHeaderBinding header;
    public final ListBinding3 content;
    public final LinearLayout container;
    public final AdNestedScrollView scrollView;
    protected GameDetailsTab viewModel;

    public abstract void setViewModel(GameDetailsTab gameDetailsTab);

    protected AdScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonAdBannerView adBanner2, ListHeaderBinding header2, ListBinding3 content2, LinearLayout container2,
            AdNestedScrollView scrollView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner2;
        this.header = header2;
        this.content = content2;
        this.container = container2;
        this.scrollView = scrollView2;
    }

    public static AdScrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdScrollBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root view
        // itself; the one-argument overload supplies the default component.
        return (AdScrollBinding) ViewDataBinding.inflateInternal(inflater, Layouts.widget_ad_auto_loading_list, null, false, component);
    }
}

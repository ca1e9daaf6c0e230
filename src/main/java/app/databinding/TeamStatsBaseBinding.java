package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.header.ContainerViewModel;

/**
 * Holds the team stats views: the ad banner, the picker, the scroll view and two StatsTableBinding2
 * children. A subclass implements setPageModel and keeps the value in mPageData.
 */
public abstract class TeamStatsBaseBinding extends ViewDataBinding {

    public final com.dordetro.app.common.view.CommonAdBannerView adBanner;
    public final com.dordetro.app.common.view.ButtonsPickerView pickerView;
    public final com.dordetro.app.common.view.AdNestedScrollView scrollView;

    public final StatsTableBinding2 firstInclude;
    public final StatsTableBinding2 secondInclude;
    protected ContainerViewModel mPageData;


    protected TeamStatsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.dordetro.app.common.view.CommonAdBannerView AdBanner, com.dordetro.app.common.view.ButtonsPickerView PickerView, com.dordetro.app.common.view.AdNestedScrollView ScrollView, StatsTableBinding2 FirstInclude, StatsTableBinding2 SecondInclude) {
        // localFieldCount sets how many observed slots this binding can register.
        super(bindingComponent, root, localFieldCount);
        this.adBanner = AdBanner;
        this.pickerView = PickerView;
        this.scrollView = ScrollView;
        this.firstInclude = FirstInclude;
        this.secondInclude = SecondInclude;
    }
    public abstract void setPageModel(ContainerViewModel pageData);
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings3.PickerItem;

/**
 * Holds the views of the included picker layout. A subclass implements setDataModel and keeps the
 * value in mViewData.
 */
public abstract class AbstractIncludedPickerBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final IncludedHeaderBinding includedHeader;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    protected PickerItem mViewData;


    protected AbstractIncludedPickerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView TitleView, android.view.View Divider, IncludedHeaderBinding contentContainer, android.widget.TextView SubtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = TitleView;
        this.divider = Divider;
        // The contentContainer parameter is stored as includedHeader.
        this.includedHeader = contentContainer;
        this.subtitleView = SubtitleView;
    }
    public abstract void setDataModel(PickerItem viewData);
}

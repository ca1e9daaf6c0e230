package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings3.PickerItem;

/**
 * Holds the views of the included picker layout. A subclass implements setSettings and keeps the
 * value in settings.
 */
public abstract class AbstractIncludedPickerBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final SpinnerFormBinding picker;
    public final android.widget.TextView descriptionView;
    public final android.widget.TextView headerView;
    protected PickerItem settings;


    protected AbstractIncludedPickerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView TitleView, android.view.View Divider, SpinnerFormBinding contentContainer, android.widget.TextView SubtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = TitleView;
        this.divider = Divider;
        // The contentContainer parameter is stored as picker.
        this.picker = contentContainer;
        this.descriptionView = SubtitleView;
    }
    public abstract void setSettings(PickerItem settings);
}

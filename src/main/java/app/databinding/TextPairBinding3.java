/*
 * Abstract base binding for a subtitle and a title TextView plus a PlayerRow data variable; it
 * declares no setter for mData, and the constructor keeps both views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.stats.PlayerRow;

public abstract class TextPairBinding3 extends ViewDataBinding {
    protected PlayerRow mData;
    public final TextView subtitleView;
    public final TextView titleView;

    protected TextPairBinding3(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}

/*
 * Abstract data binding for a quiz screen: a concrete subclass hands the inflated views and nested
 * include bindings to the constructor, which keeps them in public final fields, and implements
 * setViewModel to bind a ScreenContent to them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.card2.ScreenContent;

public abstract class AbstractQuizBinding
        extends ViewDataBinding {

    public final View header;

    public final ImageView icon;

    public final FrameLayout container;

    public final AnimatedHeaderBinding playerInfo;

    public final ImageView logo;

    public final ChallengeContentBinding details;

    /**
     * Options and result views sit behind ViewStub proxies, so they exist as views only once the
     * stub has been inflated.
     */
    public final ViewStubProxy optionsStub;

    public final ScrollableFormBinding infoBoxHolder;

    public final ViewStubProxy resultStub;

    public final TextView titleView;

    protected ScreenContent mViewModel;

    protected AbstractQuizBinding(final Object bindingComponent, final View view, final int localFieldCount, final View header, final ImageView icon, final FrameLayout container, final AnimatedHeaderBinding playerInfo, final ImageView logo, final ChallengeContentBinding details, final ViewStubProxy optionsStub, final ScrollableFormBinding infoBoxHolder, final ViewStubProxy resultStub, final TextView titleView) {
        // localFieldCount tells the base class how many observer slots updateRegistration may use.
        super(bindingComponent, view, localFieldCount);
        this.header = header;
        this.icon = icon;
        this.container = container;
        this.playerInfo = playerInfo;
        this.logo = logo;
        this.details = details;
        this.optionsStub = optionsStub;
        this.infoBoxHolder = infoBoxHolder;
        this.resultStub = resultStub;
        this.titleView = titleView;
    }

    public abstract void setViewModel(final ScreenContent mViewModel);
}

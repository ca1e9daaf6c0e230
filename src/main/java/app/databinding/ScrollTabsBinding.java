/*
 * Abstract base binding for the scroll_tabs layout. It exposes the included ad and notice bindings
 * and the scroll, progress, tab and bottom-bar views as public finals, and keeps a protected
 * CalendarContent for subclasses to set through setViewModel. The constructor only stores what it
 * is given, and the inflate methods create the concrete binding from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.calendar2.CalendarContent;

import com.dordetro.app.common.view.VerticalScrollView;
import com.google.android.material.tabs.TabLayout;

public abstract class ScrollTabsBinding extends ViewDataBinding {

    protected CalendarContent viewModel;

    public final CommonAdBinding headerBinding;
    public final NoticeItemBinding footerBinding;
    public final VerticalScrollView scrollView;
    public final View progressView;
    public final TabLayout tabLayout;
    public final View bottomBar;

    protected ScrollTabsBinding(Object bindingComponent, View root, int localFieldCount,
                                CommonAdBinding headerBinding, NoticeItemBinding footerBinding, VerticalScrollView scrollView, View progressView, TabLayout tabLayout, View bottomBar) {
        super(bindingComponent, root, localFieldCount);

        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.tabLayout = tabLayout;
        this.bottomBar = bottomBar;
    }

    public abstract void setViewModel(CalendarContent calendarContent);

    public static ScrollTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScrollTabsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching; the cast assumes the layout's registered
        // binding extends this class.
        return (ScrollTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scroll_tabs, null, false, bindingComponent);
    }
}

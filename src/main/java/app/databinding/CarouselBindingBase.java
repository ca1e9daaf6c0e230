/*
 * Keeps a caption, a RecyclerView and a page indicator from one layout, plus the PlayerCardSummary
 * a subclass binds through setViewModel. The constructor stores the views and forwards the binding
 * component, root and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import app.playercard.PlayerCardSummary;

public abstract class CarouselBindingBase extends ViewDataBinding {
    public final TextView captionView;
    public final RecyclerView recyclerList;
    public final PageIndicatorView pageIndicator;
    protected PlayerCardSummary viewModel;

    protected CarouselBindingBase(Object bindingComponent, View root, int localFieldCount, PageIndicatorView pageIndicator, RecyclerView recyclerList, TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.recyclerList = recyclerList;
        this.captionView = captionView;
    }

    public abstract void setViewModel(PlayerCardSummary viewModel);
}

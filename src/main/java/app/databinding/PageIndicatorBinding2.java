/*
 * Abstract binding that holds a label, a page indicator and a recycler view, with a
 * RelatedGamesSection state that a subclass binds through setViewState. Its constructor takes the
 * indicator, the recycler and then the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import game.card.RelatedGamesSection;

public abstract class PageIndicatorBinding2 extends ViewDataBinding {
    public final TextView label;
    public final PageIndicatorView pageIndicator;
    public final RecyclerView recyclerView;
    protected RelatedGamesSection viewState;

    public abstract void setViewState(RelatedGamesSection relatedGamesSection);

    protected PageIndicatorBinding2(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView pageIndicator2, RecyclerView recyclerView2, TextView label2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator2;
        this.recyclerView = recyclerView2;
        this.label = label2;
    }
}

package news;

import androidx.databinding.BaseObservable;

import java.util.Collections;
import java.util.List;

import ref.WeakRef;
import util.ListUtils;

/**
 * Holds the articles of the news section; an empty or null list hides it. A pick is passed on to
 * the listener while it is alive.
 */
public class NewsViewModelImpl extends BaseObservable implements NewsViewModel, NewsListener {
    private List news = Collections.emptyList();
    private WeakRef listenerRef = new WeakRef();

    @Override
    public List getNews() {
        return news;
    }

    @Override
    public Boolean getHidden() {
        return ListUtils.isEmpty(news);
    }

    public void setItems(List items) {
        this.news = ListUtils.nullToEmpty(items);
        notifyChange();
    }

    public void setListener(NewsListener listener) {
        this.listenerRef = new WeakRef(listener);
    }

    @Override
    public void onNewsEvent(String news) {
        NewsListener listener = (NewsListener) listenerRef.get();
        if (listener != null) {
            listener.onNewsEvent(news);
        }
    }
}

package videos;

import androidx.databinding.BaseObservable;

import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import ref.WeakRef;
import util.ListUtils;

/**
 * Holds the videos of the section; an empty or null list hides it. A pick is passed on to the
 * listener while it is alive.
 */
public class ListViewModelImpl extends BaseObservable implements ListViewModel, VideosListener {
    private final TextModel title;
    private List items = Collections.emptyList();
    private WeakRef listenerRef = new WeakRef();

    public ListViewModelImpl(TextModel title) {
        this.title = title;
    }

    @Override
    public TextModel getTitle() {
        return title;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public Boolean getHidden() {
        return ListUtils.isEmpty(items);
    }

    public void setItems(List items) {
        this.items = ListUtils.nullToEmpty(items);
        notifyChange();
    }

    public void setListener(VideosListener listener) {
        this.listenerRef = new WeakRef(listener);
    }

    @Override
    public void onVideosEvent(String video) {
        VideosListener listener = (VideosListener) listenerRef.get();
        if (listener != null) {
            listener.onVideosEvent(video);
        }
    }
}

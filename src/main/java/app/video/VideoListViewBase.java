/*
 * Stores the video list screen's fields in a CallbackViewModel keyed by VideoPageModel keys and
 * exposes them through typed getters. Single fields change through set(); several change at once
 * through edit(), whose Builder stages puts in one transaction until apply(). The store's event
 * queue is handed out as the subscription handle, and equality, hashing, lifecycle and callback
 * registration all defer to the store.
 */
package app.video;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.ui.cell.NavigationBarItem;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class VideoListViewBase
        implements VideoListView
{
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * Must stay declared after store: field initializers run in textual order, and getObservable()
     * reads store.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());
    VideoListViewBase()
    {
    }

    public SCRATCHObservable getObservable()
    {
        return store.observable();
    }

    /**
     * Writes straight to the store, outside any transaction; the presenter calls this from
     * scrollToVideo.
     */
    public void setStartIndex(int startIndex)
    {
        set(VideoPageModel.startIndex, startIndex);
    }

    @Override
    public final void retain()
    {
        store.retain();
    }

    public void setTags(List tags)
    {
        set(VideoPageModel.tags, tags);
    }

    @Override
    public VideoListModel getVideoList()
    {
        return (VideoListModel) get(VideoPageModel.videoList);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key)
    {
        return store.observe(key);
    }

    @Override
    public VideoItemModel getHeader()
    {
        return (VideoItemModel) get(VideoPageModel.header);
    }

    @Override
    public synchronized void cancel()
    {
        store.cancel();
    }

    @Override
    public LoadingState getLoading()
    {
        return (LoadingState) get(VideoPageModel.loading);
    }

    /**
     * Equality and hashCode both defer to the store, so they agree as far as the store's own pair
     * does.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof VideoListViewBase))
            return false;
        VideoListViewBase other = (VideoListViewBase) o;
        return (store.equals(other.store));
    }

    /**
     * Each call opens a new transaction; its staged values are committed by Builder.apply().
     */
    public Builder edit()
    {
        return new Builder(openEditor());
    }

    /**
     * Returns the store's event queue; the presenter passes it to each subscription and to the
     * paged source's refresh and next-page calls.
     */
    public com.dralanor.scratch.core.event.SubscriptionGroup getSubscriptionHandle()
    {
        return store.getEventQueue();
    }

    @Override
    public ErrorState2 getError()
    {
        return (ErrorState2) get(VideoPageModel.error);
    }

    @Override
    public List getTags()
    {
        return (List) get(VideoPageModel.tags);
    }

    @Override
    public int hashCode()
    {
        return store.hashCode();
    }

    @Override
    public final void release()
    {
        store.release();
    }

    @Override
    public NavigationBarItem getToolbar()
    {
        return (NavigationBarItem) get(VideoPageModel.toolbar);
    }

    @Override
    public LoadingState getMoreDataLoading()
    {
        return (LoadingState) get(VideoPageModel.moreDataLoading);
    }

    public Object get(FieldKey key)
    {
        return store.get(key);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Single-field write used for tags and the start index, without opening a transaction.
     */
    public void set(FieldKey key, Object value)
    {
        store.set(key, value);
    }

    public synchronized Transaction2 openEditor()
    {
        return store.beginTransaction();
    }

    /**
     * Wraps one transaction; setters return the builder for chaining, and apply(), returning
     * nothing, ends the chain.
     */
    public static class Builder
    {
        private final Transaction2 transaction;
        Builder(Transaction2 transaction)
        {
            this.transaction = transaction;
        }

        public void apply()
        {
            transaction.apply();
        }

        public Builder setError(ErrorState2 error)
        {
            transaction.put(VideoPageModel.error, error);
            return this;
        }

        public Builder setHeader(VideoItemModel header)
        {
            transaction.put(VideoPageModel.header, header);
            return this;
        }

        public Builder setLoading(LoadingState loading)
        {
            transaction.put(VideoPageModel.loading, loading);
            return this;
        }

        public Builder setMoreDataLoading(LoadingState moreDataLoading)
        {
            transaction.put(VideoPageModel.moreDataLoading, moreDataLoading);
            return this;
        }

        public Builder setStartIndex(int startIndex)
        {
            transaction.put(VideoPageModel.startIndex, startIndex);
            return this;
        }

        public Builder setTags(List tags)
        {
            transaction.put(VideoPageModel.tags, tags);
            return this;
        }

        public Builder setToolbar(NavigationBarItem toolbar)
        {
            transaction.put(VideoPageModel.toolbar, toolbar);
            return this;
        }

        public Builder setVideoList(VideoListModel videoList)
        {
            transaction.put(VideoPageModel.videoList, videoList);
            return this;
        }
    }
}

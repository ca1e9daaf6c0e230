/*
 * Abstract data-binding base that only exposes a YouTubePlayerView and a ContentItem view model.
 * It has no setter or inflate helper, so instances come only from a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.article.ContentItem;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final YouTubePlayerView playerView;

    protected ContentItem mViewModel;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 YouTubePlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}

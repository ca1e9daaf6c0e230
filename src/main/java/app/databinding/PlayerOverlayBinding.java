/*
 * Abstract data-binding base for a video player overlay. It keeps references to the thumbnail,
 * title and subtitle texts, play button, an icon, the Media3 PlayerView and its FrameLayout
 * container, plus a VideoCard view model. The static inflate methods build it from the
 * player_overlay layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.resources.ResourceIdTable;
import app.videocard.VideoCard;

public abstract class PlayerOverlayBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final TextView titleText;
    public final ImageView playButton;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final PlayerView playerView;
    public final FrameLayout playerContainer;

    /**
     * Null until a subclass assigns it; getViewModel exposes it to callers.
     */
    protected VideoCard mViewModel;

    protected PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView thumbnail, TextView titleText, ImageView playButton,
                                   ImageView iconView, TextView subtitleText,
                                   PlayerView playerView, FrameLayout playerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.playButton = playButton;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.playerView = playerView;
        this.playerContainer = playerContainer;
    }

    /**
     * Returns the field directly, so the result is null before any model has been assigned.
     */
    public VideoCard getViewModel() {
        return mViewModel;
    }

    public static PlayerOverlayBinding inflate(LayoutInflater inflater,
                                               ViewGroup root,
                                               boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerOverlayBinding inflate(LayoutInflater inflater,
                                               ViewGroup root,
                                               boolean attachToRoot,
                                               Object component) {
        // When attachToRoot is false, root only supplies layout params and the caller must add the
        // returned root view itself.
        return ViewDataBinding.<PlayerOverlayBinding>inflateInternal(
                inflater, ResourceIdTable.player_overlay, root, attachToRoot, component);
    }
}

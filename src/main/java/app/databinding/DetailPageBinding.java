/*
 * Abstract data-binding base for a detail page with a header, several texts, an episode
 * RecyclerView and a playable thumbnail. It only holds public final references to those views and
 * a MatchSummary view model. It has no inflate helpers, so instances come from a concrete subclass
 * that receives the views through the protected constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scoreboard.MatchSummary;

public abstract class DetailPageBinding extends ViewDataBinding {

    public final ImageView headerImage;
    public final TextView titleText;
    public final ImageView logoImage;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView dateText;
    public final RecyclerView episodesList;
    public final ImageView thumbnailImage;
    public final TextView durationText;
    public final ImageView playIcon;
    public final TextView viewCountText;
    public final TextView shareText;

    /**
     * Null until a subclass stores a model here; being protected, only subclasses and this package
     * can write it.
     */
    protected MatchSummary mViewModel;

    protected DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView headerImage, TextView titleText, ImageView logoImage,
                                TextView subtitleText, TextView descriptionText, TextView dateText,
                                RecyclerView episodesList, ImageView thumbnailImage,
                                TextView durationText, ImageView playIcon, TextView viewCountText,
                                TextView shareText) {
        // Must run before the field assignments, so the base binding knows its root view and
        // observable slot count before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.episodesList = episodesList;
        this.thumbnailImage = thumbnailImage;
        this.durationText = durationText;
        this.playIcon = playIcon;
        this.viewCountText = viewCountText;
        this.shareText = shareText;
    }

    public abstract void setViewModel(MatchSummary viewModel);
}

/*
 * Keeps the views of a game summary layout, among them an included SingleTextBinding named info,
 * together with a nullable SponsorCard held in summary for concrete bindings to read.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GameSummaryBinding3 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final TextView badge;
    @NonNull
    public final ImageView homeTeam;
    @NonNull
    public final app.databinding.SingleTextBinding info;
    @NonNull
    public final ImageView mediaButton;
    @NonNull
    public final TextView starsText;
    // variables
    @Nullable
    protected app.card2.SponsorCard summary;

    /**
     * The included info layout arrives as a finished binding object rather than a view, so its own
     * views are reached through that object.
     */
    protected GameSummaryBinding3(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, TextView badge, ImageView homeTeam, app.databinding.SingleTextBinding info, ImageView mediaButton, TextView starsText) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.homeTeam = homeTeam;
        this.info = info;
        this.mediaButton = mediaButton;
        this.starsText = starsText;
    }
}

/*
 * Pairs a score TextView with two included bindings, a TwoTextBinding in hometeam and a
 * TwoImageBinding in awayteam, and keeps a nullable CardsScreenModel in list for concrete bindings
 * to read.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MatchHeaderBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.TwoImageBinding awayteam;
    @NonNull
    public final app.databinding.TwoTextBinding hometeam;
    @NonNull
    public final TextView score;
    // variables
    @Nullable
    protected app.card.CardsScreenModel list;

    protected MatchHeaderBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount, app.databinding.TwoImageBinding awayteam, app.databinding.TwoTextBinding hometeam, TextView score) {
        super(bindingComponent, root, localFieldCount);
        this.awayteam = awayteam;
        this.hometeam = hometeam;
        this.score = score;
    }
}

/*
 * Holds references to a predictor card's two winner-team views, its stats progress view and its
 * title text, plus a GameSummary model that a subclass receives through setModel. The constructor
 * only stores the views it is given and passes localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.game.model.GameSummary;

import com.dordetro.app.challenges.predictor.PredictorStatsProgress;
import com.dordetro.app.challenges.predictor.PredictorWinnerTeam;

public abstract class PredictorBinding3 extends ViewDataBinding {
    @NonNull
    public final PredictorWinnerTeam firstTeamView;
    @NonNull
    public final PredictorWinnerTeam secondTeamView;
    @NonNull
    public final PredictorStatsProgress statsView;
    @NonNull
    public final TextView titleView;
    /**
     * Never assigned in this class.
     */
    protected GameSummary mModel;

    /**
     * Left to a subclass, which decides how the summary is stored and bound.
     */
    public abstract void setModel(@Nullable GameSummary gameSummary);

    protected PredictorBinding3(Object bindingComponent, View root, int localFieldCount, PredictorWinnerTeam firstTeamView, PredictorWinnerTeam secondTeamView, PredictorStatsProgress statsView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTeamView = firstTeamView;
        this.secondTeamView = secondTeamView;
        this.statsView = statsView;
        this.titleView = titleView;
    }
}

/*
 * Holds typed references to the predictor layout's views: two PredictorWinnerTeam views, a
 * PredictorStatsProgress, an ImageOnlyBinding header, a Space and three texts. It also declares a
 * protected PredictorItem field. Instances come from the inflate overloads, which pass
 * ResourceIdTable.predictorLayout to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;

import com.dordetro.app.challenges.predictor.PredictorStatsProgress;
import com.dordetro.app.challenges.predictor.PredictorWinnerTeam;

import predictor.PredictorItem;

public abstract class PredictorLayoutBinding extends ViewDataBinding {
  public final PredictorWinnerTeam homeTeam;

  public final PredictorWinnerTeam awayTeam;

  public final PredictorStatsProgress statsProgress;

  public final ImageOnlyBinding headerView;

  public final Space spacer;

  public final TextView titleText;

  public final TextView leftLabel;

  public final TextView rightLabel;

  /**
   * Protected so that subclasses can read and bind the PredictorItem. This class only declares it.
   */
  protected PredictorItem viewState;

  protected PredictorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PredictorWinnerTeam homeTeam, PredictorWinnerTeam awayTeam,
      PredictorStatsProgress statsProgress, ImageOnlyBinding headerView, Space spacer,
      TextView titleText, TextView leftLabel, TextView rightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTeam = homeTeam;
    this.awayTeam = awayTeam;
    this.statsProgress = statsProgress;
    this.headerView = headerView;
    this.spacer = spacer;
    this.titleText = titleText;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

  public static PredictorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The shorter overload supplies DataBindingUtil's default component, so both forms inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PredictorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PredictorLayoutBinding>inflateInternal(inflater, ResourceIdTable.predictorLayout, root, attachToRoot, component);
  }
}

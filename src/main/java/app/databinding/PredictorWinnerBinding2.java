/*
 * Binds a predictor winner card to a GameSummary. setModel registers the summary in slot 3 and
 * marks bit 0x8; change events from its home team, away team or title mark bits 0x1, 0x2 and 0x4.
 * executeBindings snapshots the bits and reads only the getters whose masks match. The away team
 * goes to firstTeamView, the home team to secondTeamView, the title to titleView, and statsView
 * receives the whole GameSummary.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.game.model.GameSummary;
import app.model.state.TextModel;
import com.dordetro.app.challenges.predictor.PredictorStatsProgress;
import com.dordetro.app.challenges.predictor.PredictorWinnerTeam;
import feed.predictor.PredictorItemProperties;

public class PredictorWinnerBinding2 extends PredictorBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PredictorWinnerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 5 views, in slots 0 to 4, which the private constructor casts into the
    // team, stats and title views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PredictorWinnerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 here counts the observable slots, 0 to 3, that updateRegistration uses; it is separate
    // from the 5 mapped views.
    super(bindingComponent, root, 4
        , (PredictorWinnerTeam) bindings[2], (PredictorWinnerTeam) bindings[3], (PredictorStatsProgress) bindings[1], (TextView) bindings[4]
        );
    this.firstTeamView.setTag(null);
    this.secondTeamView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statsView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate bit and is in every mask, so this alone forces a full pass.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 sets the model; any other id returns false and changes nothing.
    if (5 == variableId) {
      setModel((GameSummary) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable GameSummary Model) {
    updateRegistration(3, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow executeBindings: 0 home team, 1 away team, 2 winner title, 3 the GameSummary
    // itself.
    switch (localFieldId) {
      case 0 :
        return onHomeTeamChanged((PredictorItemProperties) object, fieldId);
      case 1 :
        return onAwayTeamChanged((PredictorItemProperties) object, fieldId);
      case 2 :
        return onStatsChanged((TextModel) object, fieldId);
      case 3 :
        return onWinnerChanged((GameSummary) object, fieldId);
    }
    return false;
  }

  private boolean onHomeTeamChanged(PredictorItemProperties Modelitem, int fieldId) {
    // Only fieldId 0 marks the bit; events for other property ids return false and cause no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onAwayTeamChanged(PredictorItemProperties Modelitem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onStatsChanged(TextModel ModelItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x4 meets only mask 0x1c, so a title change re-reads getWinnerTitle and rebinds
        // titleView without touching the team views.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onWinnerChanged(GameSummary Modelitem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps changes that arrive during the pass for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PredictorItemProperties winnerHomeTeam = null;
    PredictorItemProperties winnerAwayTeam = null;
    TextModel winnerWinnerTitle = null;
    GameSummary Model = mModel;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Mask 0x19 is the home team bit 0x1 plus model bit 0x8 and invalidate bit 0x10. With a
        // null Model, the team stays null and slot 0's listener is dropped.
        if ((dirtyFlags & 0x19L) != 0) {
                if (Model != null) {
                    // read Model.homeTeam
                    winnerHomeTeam = Model.getHomeTeam();
                }
                updateRegistration(0, winnerHomeTeam);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (Model != null) {
                    // read Model.awayTeam
                    winnerAwayTeam = Model.getAwayTeam();
                }
                updateRegistration(1, winnerAwayTeam);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (Model != null) {
                    // read Model.winnerTitle
                    winnerWinnerTitle = Model.getWinnerTitle();
                }
                updateRegistration(2, winnerWinnerTitle);
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.firstTeamView.setViewModel(winnerAwayTeam);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.secondTeamView.setViewModel(winnerHomeTeam);
    }
    // Mask 0x18 holds no child bit, so statsView refreshes only on a new model or invalidateAll,
    // not on team or title events.
    if ((dirtyFlags & 0x18L) != 0) {

        this.statsView.setViewModel(Model);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        BindingAdapters.bindLabel(this.titleView, winnerWinnerTitle);
    }
  }
}

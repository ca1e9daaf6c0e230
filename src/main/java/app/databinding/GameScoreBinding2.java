/*
 * Keeps a game card's views in step with a GameItem and its observable parts, with one bit per
 * source in mDirtyFlags. setGame, or a change event from a registered child, marks bits and
 * requestRebind schedules a pass. executeBindings then snapshots the bits, re-reads only the
 * affected getters, re-registers each child under its slot and writes the matching views. Bit 0x40
 * (the game itself) and bit 0x100 (invalidateAll) are in every mask, so replacing the game or
 * invalidating refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.button.ImageSource;
import app.model.state.TextModel;
import action.Action;
import app.ui.binding.ViewBindingAdapters;
import game.card.GameItem;

public class GameScoreBinding2 extends ItemCardBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout constraintLayout;

  @NonNull
  private final TextView homeScoreText;

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows the bits to 0x100.
   */
  private long mDirtyFlags = -1L;

  public GameScoreBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's 8 views into an array by index. With no includes and no
    // extra id map, slots 0 to 7 are exactly the views the private constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private GameScoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 8
        , (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (ImageView) bindings[5], (TextView) bindings[6]
        );
    // Clears the tag each view carried so that mapBindings could find it; the root gets its own
    // tag back through setRootTag.
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.valueView.setTag(null);
    this.badgeView.setTag(null);
    this.footerView.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.homeScoreText = (TextView) bindings[7];
    this.homeScoreText.setTag(null);
    setRootTag(root);
    // Schedules a first full pass over all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits instead of OR-ing them, because 0x100 alone already matches every mask
        // in executeBindings.
        mDirtyFlags = 0x100L;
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
    // Only variable id 5 is accepted. Any other id leaves the binding unchanged and returns false,
    // so the caller can tell that this binding does not hold that variable.
    if (5 == variableId) {
      setGame((GameItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setGame(@Nullable GameItem Game) {
    // Slot 6 listens for change events on the game itself; passing null drops the previous
    // listener.
    updateRegistration(6, Game);
    this.mModel = Game;
    synchronized(this) {
      // Bit 0x40 is in every mask, so a new game makes the next pass re-read all getters and
      // rebind all views.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that executeBindings gave to updateRegistration: 0 away
    // name, 1 date, 2 home name, 3 away score, 4 home score, 5 home logo, 6 game, 7 away logo.
    switch (localFieldId) {
      case 0 :
        return onFirstTextChanged((TextModel) object, fieldId);
      case 1 :
        return onDateChanged((TextModel) object, fieldId);
      case 2 :
        return onScoreChanged((TextModel) object, fieldId);
      case 3 :
        return onAwayScoreChanged((TextModel) object, fieldId);
      case 4 :
        return onHomeScoreChanged((TextModel) object, fieldId);
      case 5 :
        return onStatusChanged((ImageSource) object, fieldId);
      case 6 :
        return onGameChanged((GameItem) object, fieldId);
      case 7 :
        return onLiveChanged((ImageSource) object, fieldId);
    }
    return false;
  }

  private boolean onFirstTextChanged(TextModel ModelItem, int fieldId) {
    // Only fieldId 0 marks the bit. An event for any other property id is ignored, and false tells
    // the framework that no rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onHomeScoreChanged(TextModel ModelItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x10 meets only mask 0x150, so a home score change re-reads getHomeTeamScore and
        // rebinds homeScoreText alone.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onAwayScoreChanged(TextModel ModelItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onDateChanged(TextModel ModelItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onGameChanged(GameItem Modelitem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onLiveChanged(ImageSource currentValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x80 meets only mask 0x1c0, which re-reads the away team logo registered in slot 7
        // and rebinds iconView.
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onStatusChanged(ImageSource currentValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x20 meets only mask 0x160, which re-reads the home team logo registered in slot 5
        // and rebinds badgeView.
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onScoreChanged(TextModel ModelItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the same lock. A change that arrives mid-pass
      // therefore sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean gameTapActionAppliesToTap = false;
    TextModel gameAwayTeamName = null;
    TextModel gameDate = null;
    TextModel gameHomeTeamName = null;
    ImageSource gameAwayTeamLogo = null;
    TextModel gameAwayTeamScore = null;
    Action gameTapAction = null;
    ImageSource gameLive = null;
    ImageSource gameHomeTeamLogo = null;
    // Read once, so the whole pass works on a single game even if setGame runs meanwhile.
    GameItem Game = mModel;
    TextModel gameHomeTeamScore = null;

    // 0x1ff covers every bit; the getters below are consulted only when at least one bit is set.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // When Game is null, every local below stays null. The views then receive nulls, and
        // updateRegistration with null detaches the old listeners.
        if ((dirtyFlags & 0x140L) != 0) {
                if (Game != null) {
                    // read Model.tapAction
                    gameTapAction = Game.getTapAction();
                }


                // clickable only when a tap action is set
                gameTapActionAppliesToTap = (gameTapAction != null);
        }
        // Mask 0x141 is the away name bit 0x1 plus 0x40 and 0x100. Dirty bits of 0x1 re-read only
        // the away name, while 0x40 re-reads every part.
        if ((dirtyFlags & 0x141L) != 0) {
                if (Game != null) {
                    // read Model.awayTeamName
                    gameAwayTeamName = Game.getAwayTeamName();
                }
                // Registering the child on every read moves the listener to the new object when
                // the game returns a different instance.
                updateRegistration(0, gameAwayTeamName);
        }
        if ((dirtyFlags & 0x142L) != 0) {
                if (Game != null) {
                    // read Model.date
                    gameDate = Game.getDate();
                }
                updateRegistration(1, gameDate);
        }
        if ((dirtyFlags & 0x144L) != 0) {
                if (Game != null) {
                    // read Model.homeTeamName
                    gameHomeTeamName = Game.getHomeTeamName();
                }
                updateRegistration(2, gameHomeTeamName);
        }
        if ((dirtyFlags & 0x148L) != 0) {
                if (Game != null) {
                    // read Model.awayTeamScore
                    gameAwayTeamScore = Game.getAwayTeamScore();
                }
                updateRegistration(3, gameAwayTeamScore);
        }
        if ((dirtyFlags & 0x150L) != 0) {
                if (Game != null) {
                    // read Model.homeTeamScore
                    gameHomeTeamScore = Game.getHomeTeamScore();
                }
                updateRegistration(4, gameHomeTeamScore);
        }
        if ((dirtyFlags & 0x160L) != 0) {
                if (Game != null) {
                    // read Model.homeTeamLogo
                    gameHomeTeamLogo = Game.getHomeTeamLogo();
                }
                updateRegistration(5, gameHomeTeamLogo);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                if (Game != null) {
                    // read Model.awayTeamLogo
                    gameAwayTeamLogo = Game.getAwayTeamLogo();
                }
                updateRegistration(7, gameAwayTeamLogo);
        }
    }
    // Each write block uses the same mask as the read block that produced its value, so a view is
    // never written from a local still at its null default.
    if ((dirtyFlags & 0x1c0L) != 0) {

        BindingAdapters.bindImageInside(this.iconView, gameAwayTeamLogo, null);
    }
    if ((dirtyFlags & 0x141L) != 0) {

        BindingAdapters.bindLabel(this.titleView, gameAwayTeamName);
    }
    if ((dirtyFlags & 0x148L) != 0) {

        BindingAdapters.bindLabel(this.subtitleView, gameAwayTeamScore);
    }
    if ((dirtyFlags & 0x142L) != 0) {

        BindingAdapters.bindLabel(this.valueView, gameDate);
    }
    if ((dirtyFlags & 0x160L) != 0) {

        BindingAdapters.bindImageInside(this.badgeView, gameHomeTeamLogo, null);
    }
    if ((dirtyFlags & 0x144L) != 0) {

        BindingAdapters.bindLabel(this.footerView, gameHomeTeamName);
    }
    if ((dirtyFlags & 0x140L) != 0) {

        // The layout is marked clickable exactly when gameTapAction is non-null, using the same
        // value that bindClick receives.
        this.constraintLayout.setClickable(gameTapActionAppliesToTap);
        app.ui.binding.ViewBindingAdapters.bindClick(this.constraintLayout, gameTapAction);
    }
    if ((dirtyFlags & 0x150L) != 0) {

        BindingAdapters.bindLabel(this.homeScoreText, gameHomeTeamScore);
    }
  }
}

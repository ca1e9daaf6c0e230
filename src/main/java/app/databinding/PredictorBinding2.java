/*
 * Binds a PredictionItem to a card that holds a title, a subtitle, a submit button and two nested
 * bindings, headerBinding and footerBinding. Each observed object sits in one of eight local
 * slots, and a whole-object change on slot N sets bit 1<<N in dirtyFlags through onFieldChange.
 * setViewModel and invalidateAll set bits directly and request a rebind. executeBindings then
 * takes and clears the flags under the lock, reads only the getters whose masks are hit,
 * re-registers what they return, writes the views, and finally runs both nested bindings. The
 * lifecycle owner and invalidation are passed down to the nested bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dordetro.app.common.view.LoadingButton;

import app.button.ButtonState;
import app.game.model.GameSummary;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.scoreboard2.PredictionItem;
import app.scoreboard2.TitledButtonsModel;
import app.ui.binding.ViewBindings2;

/**
 * Predictor view databinding.
 */
@SuppressWarnings("unchecked")
public class PredictorBinding2 extends ActionFooterBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the root layout; the two included layouts fill binding slots 4 and 5, which the
    // private constructor casts to PredictorBinding3 and ThreeItemBinding.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(0,
                          new String[]{"game_details_play_by_play_predictor_winner",
                              "game_details_play_by_play_predictor_first_goal"},
                          new int[]{4, 5},
                          new int[]{ResourceIdTable.game_details_play_by_play_predictor_winner,
                              ResourceIdTable.game_details_play_by_play_predictor_first_goal});

    // Views with ids but no expressions get slots 6, 7 and 8, and reach the superclass in reverse
    // order: bottom divider, spacer, top divider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdGroupFive.top_divider, 6);
    sViewsWithIds.put(ResourceIdGroupFive.spacer, 7);
    sViewsWithIds.put(ResourceIdGroupFive.bottom_divider, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits 0x1 to 0x80 match local slots 0 to 7 and 0x100 means a full rebind; 0x200 and 0x400 are
   * set only on the local copy inside executeBindings, for the button's enabled branch.
   */
  private long dirtyFlags;

  public PredictorBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the inflated tree and fills a nine-slot array indexed as the static block
    // set up.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PredictorBinding2(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // 8 is the number of local slots that onFieldChange dispatches.
    super(bindingComponent, root, 8, (ThreeItemBinding) bindings[5], (View) bindings[8],
          (Space) bindings[7], (View) bindings[6], (LoadingButton) bindings[3],
          (TextView) bindings[1], (TextView) bindings[2], (PredictorBinding3) bindings[4]);
    // All bits start set; invalidateAll below narrows them to the full-rebind bit.
    this.dirtyFlags = -1;

    this.setContainedBinding(headerBinding);
    (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
    this.submitButton.setTag((Object) null);
    this.titleView.setTag((Object) null);
    this.subtitleView.setTag((Object) null);
    this.setContainedBinding(footerBinding);
    this.setRootTag(root);
    // Sets dirtyFlags to 0x100 and schedules the first pass, so every view is written once even
    // before a model is set.
    this.invalidateAll();
  }

  /**
   * Every handler here keeps one rule: only fieldId 0, a whole-object change, sets its bit and
   * returns true, while any other property id returns false and schedules nothing.
   */
  private boolean onFirstGoalViewModelChanged(final TitledButtonsModel firstGoalViewModel,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  private boolean onFirstGoalBindingChanged(final PredictorBinding3 firstGoalBinding,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  private boolean onButtonStateChanged(final ButtonState buttonState, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  private boolean onTitleChanged(final TextModel title, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bits 0x1 and 0x40 lie outside every mask in executeBindings, so these changes read no getter;
   * the nested bindings are still run at the end of each pass.
   */
  private boolean onWinnerBindingChanged(final ThreeItemBinding winnerBinding, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onViewModelChanged(final PredictionItem input, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onWinnerViewModelChanged(final GameSummary winnerViewModel, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onSubtitleChanged(final TextModel subtitle, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 5 registration routes later whole-object changes to onViewModelChanged; bit 0x20 is part
   * of every mask except the elevation-only 0x100 check, so a new item refreshes every derived
   * value before property id 5 is announced.
   */
  public void setViewModel(@Nullable final PredictionItem viewModel) {
    this.updateRegistration(5, viewModel);
    this.mModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
    }
    this.notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so that a change arriving during the pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final PredictionItem model = this.mModel;
    GameSummary match = null;
    TextModel subtitle = null;
    TextModel title = null;
    boolean visible = false;
    ButtonState button = null;
    float alpha = 0.0f;
    TitledButtonsModel first = null;

    // 0x1BE is the full-rebind bit plus every slot bit except the nested-binding bits 0x1 and
    // 0x40; when it misses, all locals keep their null, false and 0 defaults.
    if ((dirtyFlags & 0x1BEL) != 0x0L) {
      // Each inner mask is one slot bit plus 0x20 and 0x100, for example 0x122 = winner 0x2 + item
      // 0x20 + full 0x100. A null model leaves the value null, and the slot is re-registered with
      // that value.
      if ((dirtyFlags & 0x122L) != 0x0L) {
        if (model != null) {
          match = model.getWinner();
        }
        this.updateRegistration(1, match);
      }

      if ((dirtyFlags & 0x124L) != 0x0L) {
        if (model != null) {
          title = model.getTitle();
        }
        this.updateRegistration(2, title);
      }

      if ((dirtyFlags & 0x128L) != 0x0L) {
        if (model != null) {
          button = model.getPredictorButton();
        }
        this.updateRegistration(3, button);
        // safeUnbox turns a null Boolean into false, so a missing button counts as disabled:
        // enabled gives alpha 1.0, and anything else gives 0.4.
        final boolean enabled = safeUnbox((button != null) ? button.isEnabled() : null);
        if ((dirtyFlags & 0x128L) != 0x0L) {
          dirtyFlags |= (enabled ? 1024L : 512L);
        }
        alpha = (enabled ? 1.0f : 0.4f);
      }

      if ((dirtyFlags & 0x130L) != 0x0L) {
        if (model != null) {
          subtitle = model.getVoteCount();
        }
        this.updateRegistration(4, subtitle);
      }

      if ((dirtyFlags & 0x120L) != 0x0L) {
        // bindVisibility receives model.isHidden(), or false when no model is set.
        visible = safeUnbox((model != null) ? model.isHidden() : null);
      }

      if ((dirtyFlags & 0x1A0L) != 0x0L) {
        if (model != null) {
          first = model.getFirstGoal();
        }
        this.updateRegistration(7, first);
      }
    }

    if ((dirtyFlags & 0x1A0L) != 0x0L) {
      headerBinding.setViewModel(first);
    }

    if ((dirtyFlags & 0x120L) != 0x0L) {
      ViewBindings2.bindVisibility(rootLayout, visible);
    }

    // Elevation depends on no model value, so it is written only on a full rebind.
    if ((dirtyFlags & 0x100L) != 0x0L) {
      final View view = rootLayout;
      ViewBindings2.bindElevation(view, view.getResources().getDimension(ResourceIdGroupTwo.item_elevation));
    }

    if ((dirtyFlags & 0x128L) != 0x0L) {
      // setAlpha needs API level 11 or higher; below that, only the button model is applied.
      if (getBuildSdkInt() >= 11) {
        submitButton.setAlpha(alpha);
      }
      submitButton.setViewModel(button);
    }

    if ((dirtyFlags & 0x124L) != 0x0L) {
      BindingAdapters.bindLabel(this.titleView, title);
    }

    if ((dirtyFlags & 0x130L) != 0x0L) {
      BindingAdapters.bindLabel(this.subtitleView, subtitle);
    }

    if ((dirtyFlags & 0x122L) != 0x0L) {
      this.footerBinding.setModel(match);
    }

    // The nested bindings run after receiving their new models, so they apply them in this same
    // pass.
    executeBindingsOn(this.footerBinding);
    executeBindingsOn(this.headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0x0L) {
        return true;
      }
    }
    // Pending when this layout has bits set or when either nested binding reports pending work.
    return footerBinding.hasPendingBindings()
        || headerBinding.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment replaces any bits with 0x100, which every mask contains; the nested bindings
      // are invalidated as well, so they redraw too.
      this.dirtyFlags = 256L;
    }
    footerBinding.invalidateAll();
    headerBinding.invalidateAll();
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot N goes to the handler that sets bit 1<<N; the casts expect the same object types that
    // were registered on each slot.
    switch (localFieldId) {
      case 0: {
        return this.onWinnerBindingChanged((ThreeItemBinding) object, fieldId);
      }

      case 1: {
        return this.onWinnerViewModelChanged((GameSummary) object, fieldId);
      }

      case 2: {
        return this.onTitleChanged((TextModel) object, fieldId);
      }

      case 3: {
        return this.onButtonStateChanged((ButtonState) object, fieldId);
      }

      case 4: {
        return this.onSubtitleChanged((TextModel) object, fieldId);
      }

      case 5: {
        return this.onViewModelChanged((PredictionItem) object, fieldId);
      }

      case 6: {
        return this.onFirstGoalBindingChanged((PredictorBinding3) object, fieldId);
      }

      case 7: {
        return this.onFirstGoalViewModelChanged((TitledButtonsModel) object, fieldId);
      }

      default: {
        return false;
      }
    }
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    // The nested bindings get the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean b = true;
    // Only variable id 5, the id that setViewModel announces, is accepted; any other id returns
    // false.
    if (5 == variableId) {
      this.setViewModel((PredictionItem) variable);
    } else {
      b = false;
    }
    return b;
  }
}

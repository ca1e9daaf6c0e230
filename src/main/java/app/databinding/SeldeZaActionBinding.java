/*
 * Binds a MatchViewModel to a play-by-play action row: an icon, four text views, a divider and two
 * nested LabelValueBinding panels filled from the away and home players. Ten local slots each map
 * to one dirtyFlags bit, slot N to 1<<N. setActionViewModel and invalidateAll set bits and request
 * a rebind, and observed whole-object changes arrive through onFieldChange. executeBindings
 * snapshots and clears the flags, reads only the getters whose masks are hit, re-registers the
 * returned objects, writes the views and then runs both panels. The lifecycle owner and
 * invalidation are forwarded to the panels.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.resources.ResourceIdTable;
import app.scoreboard2.MatchViewModel;
import app.scoreboard2.PlayerViewModel;
import app.scoreboard2.SectionPosition;

@SuppressWarnings("unchecked")
public class SeldeZaActionBinding extends ListItemBinding5 {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The same included layout is inflated twice, into slots 7 and 8, and both are cast to
    // LabelValueBinding.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(0,
                          new String[]{"game_details_play_by_play_action_player_item",
                                       "game_details_play_by_play_action_player_item"},
                          new int[]{7, 8},
                          new int[]{ResourceIdTable.game_details_play_by_play_action_player_item,
                                    ResourceIdTable.game_details_play_by_play_action_player_item});

    // There are no extra id-only views; the divider is taken from slot 6 in the private
    // constructor.
    sViewsWithIds = null;
  }

  @NonNull
  private final View divider;
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits 0x1 to 0x200 match local slots 0 to 9 and 0x400 is the full-rebind bit; 0x800 and 0x1000
   * are set only on the local copy in executeBindings, for the divider branch.
   */
  private long dirtyFlags;

  public SeldeZaActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SeldeZaActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 is the local slot count used by onFieldChange; array slots 1 to 6 hold the plain views,
    // and 7 and 8 hold the included panels.
    super(bindingComponent, root, 10, (TextView) bindings[4], (LabelValueBinding) bindings[7],
          (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5],
          (LabelValueBinding) bindings[8], (TextView) bindings[2]);
    this.dirtyFlags = -1;

    this.titleView.setTag((Object) null);
    this.setContainedBinding(leftPanel);
    this.iconView.setTag((Object) null);
    (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
    (this.divider = (View) bindings[6]).setTag((Object) null);
    this.captionView.setTag((Object) null);
    this.valueView.setTag((Object) null);
    this.setContainedBinding(rightPanel);
    this.footerView.setTag((Object) null);
    this.setRootTag(root);
    // Narrows the -1 start value to 0x400 and schedules the first pass.
    this.invalidateAll();
  }

  /**
   * As in every handler here, only fieldId 0 sets the bit; a change reported for a single property
   * id returns false.
   */
  private boolean onActionViewModelChanged(final MatchViewModel input, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  private boolean onSecondaryViewModelChanged(final PlayerViewModel input, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  private boolean onImageChanged(final ImageSource image, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onDescriptionChanged(final TextModel description, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onTitleChanged(final TextModel title, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onPrimaryViewModelChanged(final PlayerViewModel input, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  /**
   * Bits 0x4 and 0x100 lie outside every mask in executeBindings, so these changes only lead to
   * the panels being run again.
   */
  private boolean onFirstItemChanged(final LabelValueBinding labelValue, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  private boolean onSecondItemChanged(final LabelValueBinding labelValue, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  private boolean onNameChanged(final TextModel name, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onStrengthChanged(final TextModel strength, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final MatchViewModel model = this.mModel;
    TextModel score = null;
    PlayerViewModel primary = null;
    PlayerViewModel secondary = null;
    TextModel title = null;
    TextModel description = null;
    ImageSource image = null;
    TextModel strength = null;

    // n first holds a BOTTOM flag and then a View visibility constant for the divider.
    int n = 0;
    // 0x6FB is the full-rebind bit plus every slot bit except the panel bits 0x4 and 0x100.
    if ((dirtyFlags & 0x6FBL) != 0L) {
      // Each mask is a slot bit plus 0x80 (new model) plus 0x400 (full rebind), ranging from 0x481
      // for the score on slot 0 to 0x680 for the home player on slot 9.
      if ((dirtyFlags & 0x481L) != 0L) {
        if (model != null) {
          score = model.getScore();
        }
        // Whole-object changes on slot 0 reach onNameChanged, which sets 0x1; a null model
        // registers null here.
        this.updateRegistration(0, score);
      }

      if ((dirtyFlags & 0x482L) != 0L) {
        if (model != null) {
          image = model.getTeamIcon();
        }
        this.updateRegistration(1, image);
      }

      if ((dirtyFlags & 0x488L) != 0L) {
        if (model != null) {
          strength = model.getPlayStrength();
        }
        this.updateRegistration(3, strength);
      }

      if ((dirtyFlags & 0x490L) != 0L) {
        if (model != null) {
          title = model.getTitle();
        }
        this.updateRegistration(4, title);
      }

      if ((dirtyFlags & 0x4A0L) != 0L) {
        if (model != null) {
          description = model.getDescription();
        }
        this.updateRegistration(5, description);
      }

      if ((dirtyFlags & 0x4C0L) != 0L) {
        if (model != null) {
          primary = model.getAwayPlayer();
        }
        this.updateRegistration(6, primary);
      }

      // The divider value has no registration of its own, so only 0x80 and 0x400 trigger it.
      if ((dirtyFlags & 0x480L) != 0L) {
        if (model != null) {
          // For example, a BOTTOM scoreboard gives n = 1 and then 8, which is View.GONE; any other
          // position, or a null model, leaves 0, which is View.VISIBLE.
          n = ((model.getScoreboard() == SectionPosition.BOTTOM) ? 1 : 0);
        }

        if ((dirtyFlags & 0x480L) != 0L) {
          dirtyFlags |= ((n != 0) ? 4096L : 2048L);
        }
        n = ((n != 0) ? 8 : 0);
      }

      if ((dirtyFlags & 0x680L) != 0L) {
        if (model != null) {
          secondary = model.getHomePlayer();
        }
        this.updateRegistration(9, secondary);
      }
    }

    // Pairing of views and values: titleView shows the description, footerView the title,
    // captionView the score and valueView the play strength.
    if ((dirtyFlags & 0x4A0L) != 0L) {
      BindingAdapters.bindLabel(this.titleView, description);
    }

    // The away player feeds leftPanel and the home player feeds rightPanel below.
    if ((dirtyFlags & 0x4C0L) != 0L) {
      this.leftPanel.setModel(primary);
    }

    if ((dirtyFlags & 0x482L) != 0L) {
      BindingAdapters.bindImageInside(this.iconView, image, (Object) null);
    }

    if ((dirtyFlags & 0x480L) != 0L) {
      this.divider.setVisibility(n);
    }

    if ((dirtyFlags & 0x481L) != 0L) {
      BindingAdapters.bindLabel(this.captionView, score);
    }

    if ((dirtyFlags & 0x488L) != 0L) {
      BindingAdapters.bindLabel(this.valueView, strength);
    }

    if ((dirtyFlags & 0x680L) != 0L) {
      this.rightPanel.setModel(secondary);
    }

    if ((dirtyFlags & 0x490L) != 0L) {
      BindingAdapters.bindLabel(this.footerView, title);
    }

    // The panels run after receiving their new models, so they apply them in this same pass.
    executeBindingsOn(this.leftPanel);
    executeBindingsOn(this.rightPanel);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending when this row has bits set or when either panel reports pending work.
    return leftPanel.hasPendingBindings()
        || rightPanel.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x400, which every mask contains, and invalidates both panels so
      // they redraw too.
      this.dirtyFlags = 1024L;
    }
    leftPanel.invalidateAll();
    rightPanel.invalidateAll();
    this.requestRebind();
  }

  /**
   * Registering on slot 7 sends whole-object changes to bit 0x80, which appears in every slot
   * mask, so a new model refreshes every view; property id 5 is then announced.
   */
  public void setActionViewModel(@Nullable final MatchViewModel model) {
    this.updateRegistration(7, model);
    this.mModel = model;
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
    }
    this.notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot N goes to the handler that sets bit 1<<N, and each cast expects the type observed on
    // that slot.
    switch (localFieldId) {
      case 0: {
        return this.onNameChanged((TextModel) object, fieldId);
      }

      case 1: {
        return this.onImageChanged((ImageSource) object, fieldId);
      }

      case 2: {
        return this.onFirstItemChanged((LabelValueBinding) object, fieldId);
      }

      case 3: {
        return this.onStrengthChanged((TextModel) object, fieldId);
      }

      case 4: {
        return this.onTitleChanged((TextModel) object, fieldId);
      }

      case 5: {
        return this.onDescriptionChanged((TextModel) object, fieldId);
      }

      case 6: {
        return this.onPrimaryViewModelChanged((PlayerViewModel) object, fieldId);
      }

      case 7: {
        return this.onActionViewModelChanged((MatchViewModel) object, fieldId);
      }

      case 8: {
        return this.onSecondItemChanged((LabelValueBinding) object, fieldId);
      }

      case 9: {
        return this.onSecondaryViewModelChanged((PlayerViewModel) object, fieldId);
      }

      default: {
        return false;
      }
    }
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    leftPanel.setLifecycleOwner(lifecycleOwner);
    rightPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Only id 5, the id that setActionViewModel announces, is accepted; any other id returns
    // false.
    boolean b = true;
    if (5 == variableId) {
      this.setActionViewModel((MatchViewModel) variable);
    } else {
      b = false;
    }
    return b;
  }
}

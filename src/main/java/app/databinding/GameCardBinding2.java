/*
 * Binds a game card whose layout includes game_card_content as a nested binding, fed by a
 * GameFeedCard variable. Five slots are observed: the card's game button, the nested binding, the
 * game card item, the fan pulse button and the card itself, each mapped to one dirty bit, with
 * 0x20 for a full rebind. executeBindings reads only the card properties whose bits are set,
 * re-registers their observers, updates the views and finally runs the nested binding's own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the nested binding so
 * both stay in step.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;

public class GameCardBinding2 extends PlayerControlsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits inside the view at index 0, and its binding is stored at index 5 of the
    // views array. That is why the constructor casts views[5] to GameCardContentBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"game_card_content"},
        new int[] {5},
        new int[] {R.layout.game_card_content});
    sViewsWithIds = null;
  }

  // runtime
  private long mDirtyFlags = -1L;

  public GameCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private GameCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] views) {
    // 5 is the observed slot count, matching cases 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5,
        (app.databinding.GameCardContentBinding) views[5],
        (androidx.constraintlayout.widget.ConstraintLayout) views[0],
        (android.view.View) views[1],
        (android.view.View) views[3],
        (android.widget.TextView) views[4],
        (android.widget.TextView) views[2]);
    // Registers the nested binding as a child of this one, so its rebinds run through this
    // binding's pass.
    setContainedBinding(this.includedBar);
    this.container2.setTag(null);
    this.divider.setTag(null);
    this.headerView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x20 remains set. Every mask in executeBindings (0x3d, 0x30, 0x31, 0x34, 0x38, 0x20)
      // contains it, so every property is re-read and every view is refreshed.
      mDirtyFlags = 0x20L;
    }
    // The nested binding is invalidated separately because its views are not covered by this
    // binding's flags.
    includedBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding also counts as pending for this one.
    if (includedBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((app.model.game.GameFeedCard) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.model.game.GameFeedCard viewModel) {
    // Slot 4 follows the card itself. Setting 0x10 makes every card property be re-read, since
    // each property mask includes 0x10.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same lifecycle owner as this one.
    includedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeLogo((app.indicator.ButtonViewModel) object, fieldId);
      case 1:
        // Slot 1 belongs to the nested binding. Its bit 0x2 is left out of the 0x3d mask, so that
        // change alone reads no card properties.
        return onChangeIncludedBinding((app.databinding.GameCardContentBinding) object, fieldId);
      case 2:
        return onChangeContent((app.game.model.GameListItem) object, fieldId);
      case 3:
        return onChangeBadge((app.indicator.ButtonViewModel) object, fieldId);
      case 4:
        return onChangeViewModel((app.model.game.GameFeedCard) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLogo(app.indicator.ButtonViewModel Logo, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIncludedBinding(GameCardContentBinding includedBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContent(app.game.model.GameListItem Content, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBadge(app.indicator.ButtonViewModel Badge, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(app.model.game.GameFeedCard ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.game.model.GameListItem Content1 = null;
    boolean androidXDatabindingViewDataBindingSafeUnboxBadgeVisible = false;
    app.model.game.GameFeedCard viewModel = this.viewModel;
    boolean androidXDatabindingViewDataBindingSafeUnboxContentVisible = false;
    app.indicator.ButtonViewModel Content = null;
    app.indicator.ButtonViewModel Badge = null;
    action.Action viewModelTapAction = null;

    // Each mask joins one slot bit with 0x10 (a new card) and 0x20 (a full rebind). For example, a
    // fanPulseButton change sets 0x8, which matches 0x38 but not 0x30, 0x31 or 0x34, so only
    // headerView's visibility and titleView's text are updated.
    if ((dirtyFlags & 0x3dL) != 0) {
      // The tap action has no observer slot, so it is re-read only when the card is replaced or
      // fully rebound.
      if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
          // read GameFeedCard.tapAction
          viewModelTapAction = viewModel.getTapAction();
        }
      }
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read GameFeedCard.gameButton
          Content = viewModel.getGameButton();
        }
        // Registers slot 0 again, so only the current gameButton triggers rebinds. With a null
        // card or a null button the flag is false; a null hidden value counts as not hidden.
        updateRegistration(0, Content);

        // read ButtonViewModel.visible
        androidXDatabindingViewDataBindingSafeUnboxContentVisible =
            Content != null && !androidx.databinding.ViewDataBinding
                .safeUnbox(Content.isHidden());
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read GameFeedCard.gameCard
          Content1 = viewModel.getGameCard();
        }
        // Re-registering slot 2 with the current gameCard, or null when the card is null, stops
        // the previous item from triggering rebinds.
        updateRegistration(2, Content1);
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read GameFeedCard.fanPulseButton
          Badge = viewModel.getFanPulseButton();
        }
        updateRegistration(3, Badge);

        // read ButtonViewModel.visible
        androidXDatabindingViewDataBindingSafeUnboxBadgeVisible =
            Badge != null && !androidx.databinding.ViewDataBinding
                .safeUnbox(Badge.isHidden());
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // The item is handed to the nested binding here; it renders in the executeBindingsOn call at
      // the end of this pass.
      this.includedBar.setContent(Content1);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      ViewBindings2.bindClick(this.container2, viewModelTapAction);
    }
    // Elevation and ripple come from fixed resources, so they are applied only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
      app.ui.binding.ViewBindings
          .bindElevation(this.container2,
              this.container2.getResources().getDimension(R.dimen.card_elevation));
      app.ui.binding.ViewExtensions
          .setRippleBackground(this.container2,
              getColorFromResource(this.container2, R.color.card_ripple), null);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      app.ui.binding.ViewBindings
          .bindVisibility(this.divider, androidXDatabindingViewDataBindingSafeUnboxContentVisible);
      app.binding.BindingAdapters.bindButtonText(this.subtitleView, Content);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      app.ui.binding.ViewBindings
          .bindVisibility(this.headerView, androidXDatabindingViewDataBindingSafeUnboxBadgeVisible);
      app.binding.BindingAdapters.bindButtonText(this.titleView, Badge);
    }
    // This runs after setContent above, so the nested binding renders the item in the same pass.
    executeBindingsOn(includedBar);
  }
}

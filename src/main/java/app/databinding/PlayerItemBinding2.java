/*
 * Binds a player row made of an icon image, a label, a visibility switch on the root, and an
 * included layout whose binding receives the player object. The ScorerViewModel passed to
 * setViewModel is observed in slot 3, and each object read from it (icon, percentage text, player)
 * is observed in its own slot. A change to any of them therefore raises one dirty bit and
 * schedules a rebind. executeBindings then rereads only the values whose bits are set, applies
 * them to the views, and runs the included binding in the same pass.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.resources.ResourceIdTable;
import app.scoreboard2.ScorerViewModel;
import app.ui.binding.ViewBindings2;
import app.ui.scoring.SelectableRow;

public class PlayerItemBinding2 extends ImageTextBinding2 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots are used: the root in slot 0 hosts the included horizontal player item, whose
    // binding takes slot 3, while slots 1 and 2 hold the icon and the label.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
            new String[] {"common_player_item_horizontal"},
            new int[] {3},
            new int[] {ResourceIdTable.common_player_item_horizontal});
    // No views are looked up by id alone.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public PlayerItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PlayerItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Five local field slots are reserved: 0 icon, 1 title, 2 included item, 3 view model, 4
    // player, matching the cases in onFieldChange.
    super(bindingComponent, root, 5, (ImageView) bindings[1], (TextView) bindings[2], (AdContainerBinding) bindings[3]);
    this.iconView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.labelView.setTag(null);
    setContainedBinding(this.badgeView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit; every mask in executeBindings includes it, so a full pass
        // rereads and reapplies all values.
        mDirtyFlags = 0x20L;
    }
    badgeView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (badgeView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((ScorerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ScorerViewModel ViewModel) {
    // Registering slot 3 before storing the field moves the listener from any previous model to
    // the new one; a null model just empties the slot.
    updateRegistration(3, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding under property id 5, then schedules the pass that reads
    // the new model.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    badgeView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIcon((ImageSource) object, fieldId);
      case 1 :
        return onChangeTitle((TextModel) object, fieldId);
      case 2 :
        return onChangeIncludedItem((AdContainerBinding) object, fieldId);
      case 3 :
        return onChangeViewModel((ScorerViewModel) object, fieldId);
      case 4 :
        return onChangePlayer((SelectableRow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIcon(ImageSource Icon, int fieldId) {
    // As in every onChange handler here, only field id 0 counts, and the bit set is the one the
    // flag mapping lists for this slot.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(TextModel Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedItem(AdContainerBinding includedItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ScorerViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlayer(SelectableRow player, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock means a change arriving while views are
      // updated sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScorerViewModel viewModel = this.viewModel;
    ImageSource icon = null;
    TextModel title = null;
    boolean isVisible = false;
    SelectableRow player = null;

    if ((dirtyFlags & 0x3fL) != 0) {

        // Mask 0x29 is full rebind, view-model swap or icon change; for example, when the observed
        // icon reports a change, bit 0x1 passes this test and the icon is reread and re-registered
        // in slot 0.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    icon = viewModel.getIcon();
                }
            updateRegistration(0, icon);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.percentage
                    title = viewModel.getPercentage();
                }
            updateRegistration(1, title);
        }
        // safeUnbox turns a null Boolean from isHidden into false, and isVisible also stays false
        // when there is no view model.
        if ((dirtyFlags & 0x28L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible
                    isVisible = ViewDataBinding.safeUnbox(viewModel.isHidden());
                }
        }
        // Mask 0x38 rereads the player and re-registers it in slot 4 on a full rebind, a
        // view-model swap or a player change, before it is handed to the included binding.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.player
                    player = viewModel.getPlayer();
                }
            updateRegistration(4, player);
        }
    }
    // Views are updated only after all values are read, each under the same mask that decided
    // whether its value was refreshed.
    if ((dirtyFlags & 0x29L) != 0) {

        BindingAdapters.bindImageInside(this.iconView, icon, null);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        ViewBindings2.bindVisibility(this.mboundView0, isVisible);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        BindingAdapters.bindLabel(this.labelView, title);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        this.badgeView.setViewModel(player);
    }
    // Runs the included binding's pending work now, in this pass, instead of leaving it for a
    // later rebind.
    executeBindingsOn(badgeView);
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with the full-rebind
   * bit.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.icon
      flag 1 (0x2L): viewModel.percentage
      flag 2 (0x4L): includedItem
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): viewModel.player
      flag 5 (0x20L): null
    flag mapping end*/
}

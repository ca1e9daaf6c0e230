/*
 * Binds a game details header card to a GameFeedItem, showing date, title and versus labels, away
 * and home logos, a tickets image and a click action on the whole card. Seven slots are observed:
 * the date, title and vs label, the tickets button, the item itself, and the away and home logos.
 * Each sets one dirty bit from 0x1 to 0x40, and 0x80 marks a full rebind. executeBindings takes
 * and clears the bits, reads only the properties whose own bit or the item bit is set,
 * re-registers those slots, then updates each view whose mask matches.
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

import app.R;

public class GameDetailsHeaderBinding extends HeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // runtime
  private long mDirtyFlags = -1L;

  public GameDetailsHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private GameDetailsHeaderBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] views) {
    // This 7 is the observed slot count, matching cases 0 to 6 in onFieldChange; it is not the
    // view count passed to mapBindings. views[0] is the root card layout.
    super(bindingComponent, root, 7,
        (android.widget.ImageView) views[3],
        (androidx.constraintlayout.widget.ConstraintLayout) views[0],
        (android.widget.TextView) views[2], (android.widget.ImageView) views[5],
        (android.widget.ImageView) views[6], (android.widget.TextView) views[1],
        (android.widget.TextView) views[4]);
    this.avatarView.setTag(null);
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    this.badgeView.setTag(null);
    this.iconView.setTag(null);
    this.statusView.setTag(null);
    this.detailView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x80 is left set. Each mask in executeBindings includes 0x80 (0xb0 and 0xd0 as well),
      // so a full rebind refreshes every view.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((app.feed.game.GameFeedItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Moves the slot 4 observer to the new item and sets 0x10, which every property mask contains,
   * so all properties are re-read on the next pass.
   */
  public void setViewModel(@Nullable app.feed.game.GameFeedItem viewModel) {
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers must match the updateRegistration calls in executeBindings. Slots 5 and 6 are
    // the away and home logos, with bits 0x20 and 0x40 placed after the item's 0x10.
    switch (localFieldId) {
      case 0:
        return onChangeDate((app.model.state.TextModel) object, fieldId);
      case 1:
        return onChangeTitle((app.model.state.TextModel) object, fieldId);
      case 2:
        return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
      case 3:
        return onChangeImage((app.indicator.ButtonViewModel) object, fieldId);
      case 4:
        return onChangeViewModel((app.feed.game.GameFeedItem) object, fieldId);
      case 5:
        return onChangeAwayTeam((app.button.ImageSource) object, fieldId);
      case 6:
        return onChangeHomeTeam((app.button.ImageSource) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDate(app.model.state.TextModel Date, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitle(app.model.state.TextModel Title, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeImage(app.indicator.ButtonViewModel Image, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(app.feed.game.GameFeedItem ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAwayTeam(app.button.ImageSource AwayTeam, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHomeTeam(app.button.ImageSource HomeTeam, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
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
      // The flags are cleared inside the lock, so changes reported during this pass set bits for
      // the next one.
      mDirtyFlags = 0;
    }
    app.feed.game.GameFeedItem viewModel = this.viewModel;
    app.model.state.TextModel Date2 = null;
    action.Action viewModelTapAction = null;
    app.model.state.TextModel Title = null;
    app.button.ImageSource viewModelAwayTeam = null;
    app.model.state.TextModel Subtitle = null;
    app.button.ImageSource viewModelHomeTeam = null;
    app.indicator.ButtonViewModel Image = null;

    // Each inner mask is one property bit plus 0x10 and 0x80. For example, a home logo change sets
    // 0x40, which matches only 0xd0, so only the home logo is re-read and only badgeView reloads.
    if ((dirtyFlags & 0xffL) != 0) {
      // The tap action has no slot, so only a new item or a full rebind re-reads it.
      if ((dirtyFlags & 0x90L) != 0) {
        if (viewModel != null) {
          // read GameFeedItem.tapAction
          viewModelTapAction = viewModel.getTapAction();
        }
      }
      if ((dirtyFlags & 0x91L) != 0) {
        if (viewModel != null) {
          // read GameFeedItem.date
          Date2 = viewModel.getDate();
        }
        // When the item is null, the date is null too, and registering null drops the previous
        // date observer.
        updateRegistration(0, Date2);
      }
      if ((dirtyFlags & 0x92L) != 0) {
        if (viewModel != null) {
          // read GameFeedItem.title
          Title = viewModel.getTitle();
        }
        updateRegistration(1, Title);
      }
      if ((dirtyFlags & 0x94L) != 0) {
        if (viewModel != null) {
          // read GameFeedItem.vsLabel
          Subtitle = viewModel.getVsLabel();
        }
        updateRegistration(2, Subtitle);
      }
      if ((dirtyFlags & 0x98L) != 0) {
        if (viewModel != null) {
          // read GameFeedItem.ticketsButton
          Image = viewModel.getTicketsButton();
        }
        updateRegistration(3, Image);
      }
      if ((dirtyFlags & 0xb0L) != 0) {
        if (viewModel != null) {
          // read GameFeedItem.awayLogo
          viewModelAwayTeam = viewModel.getAwayLogo();
        }
        updateRegistration(5, viewModelAwayTeam);
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        if (viewModel != null) {
          // read GameFeedItem.homeLogo
          viewModelHomeTeam = viewModel.getHomeLogo();
        }
        updateRegistration(6, viewModelHomeTeam);
      }
    }
    if ((dirtyFlags & 0xb0L) != 0) {
      // The away logo goes into avatarView here and the home logo into badgeView below, each with
      // null as the third argument.
      app.binding.BindingAdapters.bindImageInside(this.avatarView, viewModelAwayTeam, null);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      ViewBindings2.bindClick(this.rootLayout, viewModelTapAction);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      app.ui.binding.ViewBindings
          .bindElevation(this.rootLayout,
              this.rootLayout.getResources().getDimension(R.dimen.card_elevation));
      app.ui.binding.ViewExtensions
          .setRippleBackground(this.rootLayout,
              getColorFromResource(this.rootLayout, R.color.card_ripple), null);
      // The fixed radius of 13 for the tickets image is applied only on a full rebind.
      app.ui.binding.ViewExtensions.setCornerRadius(this.iconView, 13);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      // nameView shows the date, statusView the title and detailView the vs label.
      app.binding.BindingAdapters.bindLabel(this.nameView, Date2);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      app.binding.BindingAdapters.bindImageInside(this.badgeView, viewModelHomeTeam, null);
    }
    if ((dirtyFlags & 0x98L) != 0) {
      // iconView shows the tickets button's image and is refreshed by a tickets change, a new item
      // or a full rebind.
      app.ui.binding.SwitchAndImageBindings.bindImage(this.iconView, Image);
    }
    if ((dirtyFlags & 0x92L) != 0) {
      app.binding.BindingAdapters.bindLabel(this.statusView, Title);
    }
    if ((dirtyFlags & 0x94L) != 0) {
      app.binding.BindingAdapters.bindLabel(this.detailView, Subtitle);
    }
  }
}

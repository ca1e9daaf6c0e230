/*
 * Binds a club account card to a ClubViewState: a logo image, a tappable area, login button text,
 * a progress bar for loading, and a points balance plus a label with a logo drawable. The view
 * model sits in observer slot 6 and its six observable parts in slots 0 to 5. Change events,
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, re-reads and re-registers only the parts whose mask matches, and
 * writes each view under the same mask.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import app.button.ImageSource;
import app.button.LoadingState;
import app.club.ClubViewState;
import app.viewmodel2.Tag;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings2;

public class PlayerCardBinding extends ItemIconBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null: each of the seven views is found by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root layout; only its tag is cleared, and no data is bound to it.
   */
  private final android.widget.LinearLayout mboundView0;

  /**
   * Tappable area that receives the view model's account action as its click handler.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

  /**
   * Progress bar driven by the loading state.
   */
  private final android.widget.ProgressBar mboundView4;

  /**
   * Shows the points balance text.
   */
  private final android.widget.TextView mboundView6;

  /**
   * Declared here rather than in the base class; shows the login button's text.
   */
  private final android.widget.TextView subtitleView;

  public PlayerCardBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a seven-slot array, indices 0 to 6, from the tagged views under root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PlayerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven here is the observer slot count, 0 to 6, used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 7
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.iconView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 7 is in every mask that executeBindings checks, so assigning it alone forces a full
        // rebind.
        mDirtyFlags = 0x80L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((app.club.ClubViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.club.ClubViewState ViewModel) {
    // Moves slot 6 to the new state. Bit 6 is in every mask, so all parts are re-read and all
    // views rewritten.
    updateRegistration(6, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps the slot that reported a change to its handler; an unknown slot returns false and marks
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((app.button.LoadingState) object, fieldId);
      case 1 :
        return onChangeClub1909Logo((app.indicator.ButtonViewModel) object, fieldId);
      case 2 :
        return onChangeLoginButton((app.indicator.ButtonViewModel) object, fieldId);
      case 3 :
        return onChangePointsLogo((app.button.ImageSource) object, fieldId);
      case 4 :
        return onChangePointsLabel((app.model.state.TextModel) object, fieldId);
      case 5 :
        return onChangePointsBalance((app.model.state.TextModel) object, fieldId);
      case 6 :
        return onViewModelChanged((app.club.ClubViewState) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler acts only on fieldId 0, a change of the whole object, by setting its slot's bit;
   * other property ids return false.
   */
  private boolean onChangeLoading(app.button.LoadingState ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeClub1909Logo(app.indicator.ButtonViewModel ViewModelClub1909Logo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoginButton(app.indicator.ButtonViewModel ViewModelLoginButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePointsLogo(app.button.ImageSource ViewModelPointsLogo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePointsLabel(app.model.state.TextModel ViewModelPointsLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePointsBalance(app.model.state.TextModel ViewModelPointsBalance, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(app.club.ClubViewState ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock keeps changes that arrive mid-pass for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClubViewState viewModel = this.viewModel;
    LoadingState ViewModelLoading = null;
    ButtonViewModel ViewModelClub1909Logo = null;
    ButtonViewModel ViewModelLoginButton = null;
    Tag viewModelPointsLogoImageResource = null;
    TextModel ViewModelPointsLabel = null;
    TextModel ViewModelPointsBalance = null;
    // These locals stay null when the view model is null or their mask is clear, so a null state
    // sends null to every bound view.
    Action viewModelShowAccountTapAction = null;

    // 0xff covers all eight bits. Each block then narrows with bit 7, bit 6 and its own slot bit,
    // for example 0xc8 = 0x80 | 0x40 | 0x8 for the points logo.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.loading
                    ViewModelLoading = viewModel.getLoading();
                }
                updateRegistration(0, ViewModelLoading);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.club1909Logo
                    ViewModelClub1909Logo = viewModel.getClub1909Logo();
                }
                updateRegistration(1, ViewModelClub1909Logo);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.loginButton
                    ViewModelLoginButton = viewModel.getLoginButton();
                }
                updateRegistration(2, ViewModelLoginButton);
        }
        // The ImageSource is needed only for its image resource, so it stays local here. Its slot
        // 3 registration still re-runs this block when the logo object reports a change.
        if ((dirtyFlags & 0xc8L) != 0) {
                ImageSource ViewModelPointsLogo = null;

                if (viewModel != null) {
                    // read ViewModel.pointsLogo
                    ViewModelPointsLogo = viewModel.getPointsLogo();
                }
                updateRegistration(3, ViewModelPointsLogo);


                // The image resource itself is not registered; it refreshes only through bits 3, 6
                // or 7.
                if (ViewModelPointsLogo != null) {
                    // read ViewModel.pointsLogo.imageResource
                    viewModelPointsLogoImageResource = ViewModelPointsLogo.getImageResource();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.pointsLabel
                    ViewModelPointsLabel = viewModel.getPointsLabel();
                }
                updateRegistration(4, ViewModelPointsLabel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.pointsBalance
                    ViewModelPointsBalance = viewModel.getPointsBalance();
                }
                updateRegistration(5, ViewModelPointsBalance);
        }
        // The tap action is not registered. With mask 0xc0 it is re-read only for a new or changed
        // view model or on full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.showAccountTapAction
                    viewModelShowAccountTapAction = viewModel.getShowAccountTapAction();
                }
        }
    }

    // Write phase: each view is updated under the same mask that computed its value.
    if ((dirtyFlags & 0xc2L) != 0) {

        SwitchAndImageBindings.bindImage(this.iconView, ViewModelClub1909Logo);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        ViewBindings2.bindClick(this.mboundView2, viewModelShowAccountTapAction);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        BindingAdapters.bindButtonText(this.subtitleView, ViewModelLoginButton);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        BindingAdapters.bindProgressBar(this.mboundView4, ViewModelLoading);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        BindingAdapters.bindLabel(this.mboundView6, ViewModelPointsBalance);
    }
    // The title view takes two bindings from different parts: the bottom drawable from the points
    // logo (0xc8) and the text from the points label (0xd0). Either one can change without redoing
    // the other.
    if ((dirtyFlags & 0xc8L) != 0) {

        ViewBindings2.bindBottomDrawable(this.titleView, viewModelPointsLogoImageResource);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        BindingAdapters.bindLabel(this.titleView, ViewModelPointsLabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.club1909Logo
      flag 2 (0x4L): viewModel.loginButton
      flag 3 (0x8L): viewModel.pointsLogo
      flag 4 (0x10L): viewModel.pointsLabel
      flag 5 (0x20L): viewModel.pointsBalance
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Binds a ChoiceDialog to an answer-choice layout with four views. A Lottie animation takes the
 * accept button's tap and plays or stops with that button's loading state. A circle-clipped icon
 * shows the cancel button, and a choice view gets the selected choice. Observers on the dialog and
 * its nested objects set bits in dirtyFlags. A rebind then runs executeBindings, which reads and
 * clears those bits and updates only the views whose mask matches.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import app.button.ButtonState;
import app.button.LoadingState;
import app.button2.Choice;
import app.button2.ChoiceDialog;
import app.indicator.ButtonViewModel;
import app.ui.binding.CropType;
import app.ui.binding.SwitchAndImageBindings;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewExtensions;
import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaAnswerChoiceView;

public class SeldeZaAnswerChoiceBinding4
  extends SeldeZaAnswerChoiceBinding3
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Bit map: 0x1 accept button, 0x2 its loading state, 0x4 cancel button, 0x8 the dialog, 0x10
   * selected choice, 0x20 full rebind. It starts as all ones until the constructor's invalidateAll
   * sets it to 0x20.
   */
  private long dirtyFlags = -1L;
  
  private static final android.util.SparseIntArray viewIdMap = null;
  
  public SeldeZaAnswerChoiceBinding4(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings fills a four-slot array from the root: slot 0 is the root ConstraintLayout, 1
    // the choice view, 2 the icon and 3 the animation.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  
  private SeldeZaAnswerChoiceBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 5 is the count of observable local field ids, 0 to 4, that updateRegistration and
    // onFieldChange use.
    super(bindingComponent, root, 5, (LottieAnimationView)bindings[3], (ImageView)bindings[2], (GameDetailsSeldeZaAnswerChoiceView)bindings[1], (ConstraintLayout)bindings[0]);
    this.animationView.setTag(null);
    this.iconView.setTag(null);
    this.answerChoiceView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Flags a full rebind, so the first executeBindings sets every view, including the circle
    // clips that run only then.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // The flags are read and cleared under the lock, so a change that arrives while views are
    // being set adds bits for the next pass and is not lost.
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ChoiceDialog viewModel = this.viewModel;
    ButtonViewModel cancelButton = null;
    
    Choice selectedChoice = null;
    final long pendingFlags = dirtyFlags & 0x3F;
    ButtonState acceptButton = null;
    Action tapAction = null;
    LoadingState loadingState = null;
    if (pendingFlags != 0L)
    {
      // 0x2B covers full rebind, dialog, accept button and loading state. Example: only the
      // loading state changes, so dirtyFlags is 0x2. Then 0x2 & 0x2B is nonzero and both objects
      // are re-read, but 0x2 & 0x29 is zero, so the tap action is neither fetched nor rebound.
      if ((dirtyFlags & 0x2B) != 0L)
      {
        acceptButton = viewModel != null ? viewModel.getAcceptButton() : null;
        // Re-registering moves the observer to the object now returned, so its later changes
        // arrive as local field 0. A null dialog passes null here.
        updateRegistration(0, acceptButton);
        loadingState = acceptButton != null ? acceptButton.getLoadingState() : null;
        updateRegistration(1, loadingState);
        // The tap is needed only when the click binding below runs, hence the narrower 0x29 mask.
        if (((dirtyFlags & 0x29) != 0L) && (acceptButton != null)) {
          tapAction = acceptButton.getTap();
        }
      }
      if ((dirtyFlags & 0x2C) != 0L)
      {
        cancelButton = viewModel != null ? viewModel.getCancelButton() : null;
        updateRegistration(2, cancelButton);
      }
      if ((dirtyFlags & 0x38) != 0L)
      {
        selectedChoice = viewModel != null ? viewModel.getSelectedChoice() : null;
        updateRegistration(4, selectedChoice);
      }
    }
    if ((dirtyFlags & 0x20) != 0L)
    {
      // Bit 0x20 is set only by invalidateAll, so these fixed circle clips run on a full rebind
      // and never on a model change.
      ViewExtensions.clipCircle(this.animationView, CropType.CIRCLE);
      ViewExtensions.clipCircle(this.iconView, CropType.CIRCLE);
    }
    if ((dirtyFlags & 0x29) != 0L) {
      ViewBindings2.bindClick(this.animationView, tapAction);
    }
    if ((dirtyFlags & 0x2B) != 0L) {
      // The accept button is the animation itself: it stays shown, and plays while the answer is sent.
      if (loadingState != null && loadingState.isHidden()) {
        this.animationView.cancelAnimation();
      } else if (loadingState != null) {
        // Any state that is not hidden plays. A null state matches neither branch and leaves the
        // animation as it is.
        this.animationView.playAnimation();
      }
    }
    if ((dirtyFlags & 0x2C) != 0L) {
      SwitchAndImageBindings.bindImage(this.iconView, cancelButton);
    }
    if ((dirtyFlags & 0x38) != 0L) {
      // Mask 0x38 is full rebind, dialog or selected choice. A null dialog passes null to the
      // choice view.
      this.answerChoiceView.setViewModel(selectedChoice);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Reports true while any bit, including a full-rebind request, waits for executeBindings.
    synchronized (this)
    {
      boolean bool;
      if (this.dirtyFlags != 0L)
      {
        bool = true;
        return bool;
      }
      bool = false;
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // The flags are replaced, not ORed, because 0x20 alone passes every mask in executeBindings.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field ids match the slots given to updateRegistration: 0 accept button, 1 loading
    // state, 2 cancel button, 3 dialog, 4 selected choice. The result tells the caller whether a
    // rebind is due.
    switch (localFieldId)
    {
    case 0: 
      return onChangeEventModel((ButtonState)object, fieldId);
    case 1: 
      return onChangePlayerInfo((LoadingState)object, fieldId);
    case 2: 
      return onChangeAnswer((ButtonViewModel)object, fieldId);
    case 3: 
      return onChangeViewModel((ChoiceDialog)object, fieldId);
    case 4: 
      return onChangeState((Choice)object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    // Only variable id 5 is accepted; any other id returns false and changes nothing.
    if (5 == variableId) {
      setViewModel((ChoiceDialog)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(ChoiceDialog viewModel)
  {
    // Registers the dialog as local field 3, so its own change notices set 0x8, the same bit this
    // setter sets.
    updateRegistration(3, viewModel);
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x8;
    }
    // Announces the change under id 5, the id setVariable accepts, then schedules the rebind that
    // consumes the flag.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  /**
   * Each handler below follows one pattern: only field id 0 sets its bit and returns true, and any
   * other id returns false and schedules nothing. Here the bit is 0x1, for the accept button.
   */
  private boolean onChangeEventModel(ButtonState object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Bit 0x2 feeds only mask 0x2B, so a loading change replays or stops the animation without
   * rebinding the tap.
   */
  private boolean onChangePlayerInfo(LoadingState object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Bit 0x4 reaches only the icon binding, through mask 0x2C.
   */
  private boolean onChangeAnswer(ButtonViewModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Bit 0x8 is in every model-driven mask, so a dialog-wide change re-reads all three nested
   * objects.
   */
  private boolean onChangeViewModel(ChoiceDialog object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Bit 0x10 reaches only the choice view, through mask 0x38.
   */
  private boolean onChangeState(Choice object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
        bool = true;
      }
    }
    return bool;
  }
}

/*
 * Binds a button layout with an image, a progress bar and a title to a ButtonState variable.
 * Observed objects report changes through onFieldChange, which sets bits in mDirtyFlags;
 * setViewModel and invalidateAll also set bits and request a rebind. executeBindings then takes
 * and clears the flags under the lock and updates only the views whose masks match. Slot 0 watches
 * the button's LoadingState and slot 1 watches the ButtonState itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameCard extends LoadingBinding2 {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // runtime
  private long mDirtyFlags = -1L;

  public GameCard(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Finds the three bound views among the root views, then hands the array to the private
    // constructor.
    this(bindingComponent, roots, ViewDataBinding
        .mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private GameCard(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots,
      @NonNull Object[] views) {
    // 2 is the number of observed slots, matching the two cases in onFieldChange. views[0],
    // views[2] and views[1] become the image, the progress bar and the title.
    super(bindingComponent, roots[0], 2, (android.widget.ImageView) views[0],
        (android.widget.ProgressBar) views[2], (android.widget.TextView) views[1]);
    // Clears the tags on the bound views before setRootTag tags the roots with this binding.
    this.imageView.setTag(null);
    this.progressBar.setTag(null);
    this.titleView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so only 0x4 stays set. Every mask in executeBindings (0x7,
      // 0x4, 0x6) contains 0x4, so all views refresh.
      mDirtyFlags = 0x4L;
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
    // 5 is the only id this binding accepts. Any other id returns false, so the caller can tell
    // the variable was not applied.
    if (5 == variableId) {
      setViewModel((app.button.ButtonState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.button.ButtonState viewModel) {
    // Moves the slot 1 observer to the new model before storing it, so changes on the previous
    // model no longer mark this binding dirty.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeState((app.button.LoadingState) object, fieldId);
      case 1:
        return onChangeModel((app.button.ButtonState) object, fieldId);
    }
    return false;
  }

  private boolean onChangeState(app.button.LoadingState State, int fieldId) {
    // Only fieldId 0 marks the binding dirty; changes reported with any other field id are
    // ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModel(app.button.ButtonState Model, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so changes that arrive during binding
      // set fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.button.ButtonState viewModel = this.viewModel;
    app.button.LoadingState State = null;
    int viewModelStateVisibility = View.VISIBLE;
    boolean androidXDatabindingViewDataBindingSafeUnboxViewModelStateVisible = false;

    if ((dirtyFlags & 0x7L) != 0) {
      // read ButtonState.state
      State = viewModel != null ? viewModel.getLoadingState() : null;
      // Slot 0 is re-registered on each pass with the current state, so a replaced LoadingState
      // stops being watched.
      updateRegistration(0, State);

      // read LoadingState.visible
      androidXDatabindingViewDataBindingSafeUnboxViewModelStateVisible =
          ViewDataBinding.safeUnbox(State != null ? State.isHidden() : null);

      if ((dirtyFlags & 0x7L) != 0) {
        if (androidXDatabindingViewDataBindingSafeUnboxViewModelStateVisible) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // safeUnbox turns a null state or a null result into false. For example, a null view model
      // gives false, which leaves the image and title INVISIBLE and the title not clickable.
      if (!androidXDatabindingViewDataBindingSafeUnboxViewModelStateVisible) {
        viewModelStateVisibility = View.INVISIBLE;
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      this.imageView.setVisibility(viewModelStateVisibility);
      app.binding.BindingAdapters.bindProgressBar(this.progressBar, State);
      this.titleView.setClickable(androidXDatabindingViewDataBindingSafeUnboxViewModelStateVisible);
      this.titleView.setVisibility(viewModelStateVisibility);
    }
    // The constant radius of 16 is applied only on a full rebind, since no observed value affects
    // it.
    if ((dirtyFlags & 0x4L) != 0) {
      app.ui.binding.ViewExtensions.setCornerRadius(this.titleView, 16);
    }
    // Mask 0x6 covers a model change or a full rebind. A change reported only by the loading state
    // (0x1) does not re-run the text binding.
    if ((dirtyFlags & 0x6L) != 0) {
      app.binding.BindingAdapters.bindButtonTextEnabled(this.titleView, viewModel);
    }
  }
}

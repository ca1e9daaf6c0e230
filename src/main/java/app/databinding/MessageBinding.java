/*
 * Binds an ErrorState2 into a layout made of a root constraint layout, an icon image and a title
 * text. The image goes to the icon, the message to the title, and a boolean from the state drives
 * the root's visibility. setData and the observable callbacks OR bits into a dirty mask and
 * request a rebind. executeBindings then snapshots and clears the mask and updates only the views
 * whose bits are set.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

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
import app.button.ErrorState2;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.ui.binding.ViewBindingAdapters;

public class MessageBinding extends ImageTitleBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both tables are null: the layout has no included layouts and no views looked up only by id.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 message changed, 0x2 state object changed, 0x4 image changed, 0x8 full invalidation.
   * Starting at -1 marks everything dirty before the first pass.
   */
  private long mDirtyFlags = -1L;

  public MessageBinding(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings fills three slots: 0 root layout, 1 icon, 2 title.
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MessageBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // Local field count 3 matches the three watched observables: 0 message, 1 state, 2 image.
    super(
        bindingComponent,
        root,
        3,
        (ImageView) bindings[1],
        (TextView) bindings[2]);
    iconView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only a whole-object change (field id 0) of the image marks bit 0x4; any other field id returns
   * false, so no rebind is requested.
   */
  private boolean onImageChanged(final ImageSource model, final int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
    }
    return false;
  }

  private boolean onMessageChanged(final TextModel model, final int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  private boolean onViewModelChanged(final ErrorState2 model, final int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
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
    final ErrorState2 data = mData;
    boolean isVisible = false;
    TextModel viewModelMessage = null;
    ImageSource viewModelImage = null;

    // Each mask holds the bits a value depends on: 0xa is state or invalidation, 0xb adds message,
    // and 0xe adds image. For example, a message change sets 0x1; only 0xb matches, so only the
    // title is re-read and rebound.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xaL) != 0) {

        // read viewModel.isVisible
        isVisible = ViewDataBinding.safeUnbox(data != null ? data.isHidden() : null);
      }
      if ((dirtyFlags & 0xbL) != 0) {

        if (data != null) {
          // read viewModel.message
          viewModelMessage = data.getMessage();
        }
        // Re-registering at local field 0 moves the listener to whichever message object is
        // current, or drops it when the message is null.
        updateRegistration(0, viewModelMessage);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (data != null) {
          // read viewModel.image
          viewModelImage = data.getImage();
        }
        updateRegistration(2, viewModelImage);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      BindingAdapters.bindImageInside(this.iconView, viewModelImage, null);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      ViewBindings2.bindVisibility(this.rootLayout, isVisible);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      BindingAdapters.bindLabel(this.titleView, viewModelMessage);
    }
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

  /**
   * Assignment, not OR: invalidation sets 0x8, which every mask in executeBindings includes, so
   * the next pass rebinds all views.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void setData(@Nullable final ErrorState2 Data) {
    // Watches the new state at local field 1 so its own notifications reach onViewModelChanged.
    updateRegistration(1, Data);
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onMessageChanged((TextModel) object, fieldId);
      case 1:
        return onViewModelChanged((ErrorState2) object, fieldId);
      case 2:
        return onImageChanged((ImageSource) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is accepted; any other id returns false without changing anything.
    if (5 == variableId) {
      setData((ErrorState2) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

/*
 * Binds an ImageItem to an image view and a text view: the item's image goes into iconView and its
 * label into textView. setData and the observable callbacks OR bits into dirtyFlags under the lock
 * and request a rebind. executeBindings takes the flags and re-reads the image or label only when
 * that value's mask matches. It then moves the listener to the object just read and rewrites only
 * that view.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.button.ImageSource;
import app.deeplink2.ImageItem;
import app.model.state.TextModel;

public class IconLabelBinding2 extends IconTextBinding3 {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final LinearLayoutCompat rootLayout;

  // dirty bits: 0x1 label, 0x2 data, 0x4 image, 0x8 full rebind
  private long dirtyFlags = -1;

  public IconLabelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
  }

  private IconLabelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // There are three observable local fields: 0 for the label, 1 for the item and 2 for the
    // image. Binding slots 1 and 2 are the image and text views handed to the superclass.
    super(bindingComponent, root, 3
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Binding tags are cleared after mapping so these views are not matched again.
    this.iconView.setTag(null);
    this.textView.setTag(null);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x8 alone means a full rebind. It is in both view masks, so the next pass re-reads and
   * rewrites both views.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 5 must carry an ImageItem or null, or the cast throws; other ids return false.
    if (5 == variableId) {
      setData((ImageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Field ids follow the updateRegistration calls: 0 for the label, 1 for the item and 2 for the
   * image. Each handler marks 1 shifted by its id, and only for BR._all.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLabelChanged((TextModel) object, fieldId);
      case 1 :
        return onViewModelChanged((ImageItem) object, fieldId);
      case 2 :
        return onImageChanged((ImageSource) object, fieldId);
    }
    return false;
  }

  private boolean onLabelChanged(TextModel label, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onViewModelChanged(ImageItem ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onImageChanged(ImageSource Image, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable ImageItem data) {
    updateRegistration(1, data);
    this.mData = data;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means a change made during this pass schedules
    // another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ImageSource Image;
    TextModel label;
    ImageItem viewModel = mData;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xb covers a full rebind, the item or the label. For example, a label change sets 0x1,
      // which matches 0xb but not 0xe, so only getLabel is read and only textView is rewritten.
      if ((dirtyFlags & 0xbL) != 0) {
        if (viewModel != null) {
          // read viewModel.label
          label = viewModel.getLabel();
        } else {
          label = null;
        }
        // Registering the label, or clearing the slot when it is null, lets later whole-object
        // changes to the label set 0x1.
        updateRegistration(0, label);
      } else {
        label = null;
      }
      // 0xe covers a full rebind, the image or the item.
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.image
          Image = viewModel.getImage();
        } else {
          Image = null;
        }
        updateRegistration(2, Image);
      } else {
        Image = null;
      }
    } else {
      Image = null;
      label = null;
    }
    if ((dirtyFlags & 0xeL) != 0) {
      BindingAdapters.bindImageInside(this.iconView, Image, null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      BindingAdapters.bindLabel(this.textView, label);
    }
  }
}

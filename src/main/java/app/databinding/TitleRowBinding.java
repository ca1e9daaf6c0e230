/*
 * Binds a PointsViewState to two text views. The points label becomes textView's text, the image
 * resource of the points logo becomes its bottom drawable, and the points balance becomes
 * titleView's text. Setters and callbacks OR bits into dirtyFlags under the lock and request a
 * rebind. executeBindings then re-reads each of the three values only when its mask matches,
 * re-registers listeners on them and writes only the views that depend on them.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.button.ImageSource;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.viewmodel2.Tag;

public class TitleRowBinding extends SingleTextBinding2 {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final ConstraintLayout rootContainer;

  /**
   * Text view from slot 2 that shows the balance; textView in slot 1 comes from the superclass.
   */
  @NonNull
  private final TextView titleView;

  // dirty bits: 0x1 points logo, 0x2 points label, 0x4 points balance, 0x8 data, 0x10 full rebind
  private long dirtyFlags = -1;

  public TitleRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
  }

  private TitleRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // There are four observable local fields: 0 for the logo, 1 for the label, 2 for the balance
    // and 3 for the view state.
    super(bindingComponent, root, 4
        , (TextView) bindings[1]
        );
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x10 alone means a full rebind. It is in every mask, so all three bindings are rewritten.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x10L;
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
    // Only id 5 is accepted; a value that is not a PointsViewState or null makes the cast throw.
    if (5 == variableId) {
      setData((PointsViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Field ids follow the updateRegistration calls. Each handler marks 1 shifted by its id, only
   * for BR._all, and returns true so a rebind is requested.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIconChanged((ImageSource) object, fieldId);
      case 1 :
        return onTitleChanged((TextModel) object, fieldId);
      case 2 :
        return onSubtitleChanged((TextModel) object, fieldId);
      case 3 :
        return onViewModelChanged((PointsViewState) object, fieldId);
    }
    return false;
  }

  private boolean onIconChanged(ImageSource Icon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(TextModel Title, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(TextModel Subtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onViewModelChanged(PointsViewState ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable PointsViewState data) {
    updateRegistration(3, data);
    this.mData = data;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Subtitle starts as null because the balance branch below has no else. It stays null when the
    // view state is null or when the balance mask misses.
    TextModel Subtitle = null;
    TextModel Title;
    PointsViewState viewModel = mData;
    Tag IconTag;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 covers a full rebind, the state or the logo. For example, a logo change gives flags
      // of 0x1, which matches 0x1f and 0x19 but not 0x1a or 0x1c. So only the logo is re-read and
      // only the bottom drawable is rebound.
      if ((dirtyFlags & 0x19L) != 0) {
        ImageSource Icon;
        if (viewModel != null) {
          // read viewModel.pointsLogo
          Icon = viewModel.getPointsLogo();
        } else {
          Icon = null;
        }
        updateRegistration(0, Icon);
        // A null logo yields a null tag, which is passed to bindBottomDrawable as it is.
        if (Icon != null) {
          IconTag = Icon.getImageResource();
        } else {
          IconTag = null;
        }
      } else {
        IconTag = null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.pointsLabel
          Title = viewModel.getPointsLabel();
        } else {
          Title = null;
        }
        updateRegistration(1, Title);
      } else {
        Title = null;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.pointsBalance
          Subtitle = viewModel.getPointsBalance();
        }
        // Registers the balance even when it is null, which removes the listener from the previous
        // balance.
        updateRegistration(2, Subtitle);
      }
    } else {
      IconTag = null;
      Title = null;
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The balance goes to titleView, while both the label text and the logo drawable go to
      // textView.
      BindingAdapters.bindLabel(this.titleView, Subtitle);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      ViewBindings2.bindBottomDrawable(this.textView, IconTag);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.bindLabel(this.textView, Title);
    }
  }
}

/*
 * Binds a points item to a card made of a linear layout with title and subtitle texts. The points
 * text goes to the title, the points label to the subtitle, and the selection state picks the
 * container's background color. Three observables are watched: the points text, the points label
 * and the item. Each change ORs a bit into the dirty mask and requests a rebind. executeBindings
 * snapshots and clears the mask, re-reads only what the set bits affect, and re-registers the text
 * observables whenever it re-reads them.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import app.feed.challenge.PointsItem;
import app.feed.challenge.SelectablePointsItem;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.binding.ViewBindingAdapters;

public class StatusCardBinding extends PlainBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both tables are null: the layout has no includes and no views looked up only by id.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout container;
  private final TextView titleView;
  private final TextView subtitleView;

  /**
   * Bits: 0x1 points text changed, 0x2 points label changed, 0x4 item changed, 0x8 full
   * invalidation; -1 forces a full first pass.
   */
  private long mDirtyFlags = -1L;

  public StatusCardBinding(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Three slots: 0 container, 1 title, 2 subtitle.
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StatusCardBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 3);
    container = (LinearLayout) bindings[0];
    container.setTag(null);
    titleView = (TextView) bindings[1];
    titleView.setTag(null);
    subtitleView = (TextView) bindings[2];
    subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onSubtitleChanged(final TextModel model, final int fieldId) {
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

  private boolean onItemChanged(final PointsItem model, final int fieldId) {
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

  private boolean onTitleChanged(final TextModel model, final int fieldId) {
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

  /**
   * Watches the item at local field 2, which onFieldChange routes to onItemChanged, and marks bit
   * 0x4.
   */
  public void setItem(@Nullable final PointsItem Item) {
    updateRegistration(2, Item);
    this.mData = Item;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final SelectablePointsItem item = mData;
    TextModel pointsItemSubtitle = null;
    int backgroundColor = 0;
    boolean isSelected = false;
    TextModel pointsItemPoints = null;

    // Masks: 0xd is points text, item or invalidation; 0xc is item or invalidation; 0xe is points
    // label, item or invalidation. For example, a points label change sets 0x2; only 0xe matches,
    // so only the subtitle is re-read and rebound. An item change (0x4) matches all three.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {

        if (item != null) {
          // read item.points
          pointsItemPoints = item.getPoints();
        }
        updateRegistration(0, pointsItemPoints);
      }
      if ((dirtyFlags & 0xcL) != 0) {

        // read item.isSelected
        isSelected = ViewDataBinding.safeUnbox(item != null ? item.isSelected() : null);
        if ((dirtyFlags & 0xcL) != 0) {
          if (isSelected) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }

        // A null item unboxes to false, so it gets the unselected color.
        backgroundColor =
            getColorFromResource(
                container,
                isSelected
                    ? AppResources.ResourceIdGroupOne.colorSelected
                    : AppResources.ResourceIdGroupOne.colorPrimaryDarkColorPrimaryAccent);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (item != null) {
          // read item.pointsLabel
          pointsItemSubtitle = item.getPointsLabel();
        }
        updateRegistration(1, pointsItemSubtitle);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      ViewBindingAdapter.setBackground(
          this.container,
          Converters.convertColorToDrawable(backgroundColor));
    }
    // Elevation is a fixed resource dimension, so it is applied only on full invalidation (0x8).
    if ((dirtyFlags & 0x8L) != 0) {

      ViewBindings2.bindElevation(
          this.container,
          this.container.getResources().getDimension(AppResources.ResourceIdGroupTwo.elevationDefault));
    }
    if ((dirtyFlags & 0xdL) != 0) {

      BindingAdapters.bindLabel(this.titleView, pointsItemPoints);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      BindingAdapters.bindLabel(this.subtitleView, pointsItemSubtitle);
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment to 0x8, which every mask includes, so the next pass rebinds all views.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field ids match the updateRegistration calls: 0 points text, 1 points label, 2 item.
    switch (localFieldId) {
      case 0:
        return onTitleChanged((TextModel) object, fieldId);
      case 1:
        return onSubtitleChanged((TextModel) object, fieldId);
      case 2:
        return onItemChanged((PointsItem) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is accepted; any other id returns false.
    if (5 == variableId) {
      setItem((PointsItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

/*
 * Binds a PageModel into a layout with a title text and a page indicator. The model's title goes
 * to the text view, and its current page index and page count go to the indicator. setModel and
 * the observable callbacks set bits in a dirty mask and request a rebind. executeBindings then
 * snapshots and clears the mask and updates only the parts whose bits are set. The model is
 * watched at local field 0 and its title at local field 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.model.state.TextModel;
import app.navigation.PageModel;
import app.resources.AppResources;

import com.rd.PageIndicatorView;

public class PagerIndicatorBinding extends PageIndicatorBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views are found by resource id rather than by binding tag, and are placed in mapBindings
   * slots 3 and 4.
   */
  @NonNull private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ResourceIdGroupFive.pageIndicatorContainer, 3);
    sViewsWithIds.put(AppResources.ResourceIdGroupFive.pageIndicatorSpacer, 4);
  }

  // views
  @NonNull private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 model changed, 0x2 title text changed, 0x4 full invalidation; -1 forces a complete
   * first pass.
   */
  private long dirtyFlags = -1L;

  public PagerIndicatorBinding(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Five slots: 0 root, 1 title, 2 indicator, 3 container, 4 spacer.
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PagerIndicatorBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // Two local fields are observed: the model and its title.
    super(
        bindingComponent,
        root,
        2,
        (FrameLayout) bindings[3],
        (PageIndicatorView) bindings[2],
        (Space) bindings[4],
        (TextView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    mPageIndicator.setTag(null);
    mTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onItemChanged(final PageModel model, final int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized (this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags |= 0x2L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The local copy shadows the field. Clearing the field under the lock lets changes that arrive
    // during this pass set fresh bits for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final PageModel model = mModel;
    TextModel titleText = null;
    int currentPage = 0;
    int pageCount = 0;

    if ((dirtyFlags & 0x7L) != 0) {

      if (model != null) {
        // read model.title
        titleText = model.getTitle();
      }
      updateRegistration(1, titleText);

      // 0x5 is model or invalidation only, so a title text change (0x2) rebinds the label but
      // leaves the indicator untouched. With a null model, both page values stay 0.
      if ((dirtyFlags & 0x5L) != 0) {

        if (model != null) {
          // read model.currentPageIndex
          currentPage = model.getCurrentPageIndex();
          // read model.numberOfPages
          pageCount = model.getNumberOfPages();
        }
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      BindingAdapters.setPageSelected(this.mPageIndicator, currentPage);
      BindingAdapters.setPageCount(this.mPageIndicator, pageCount);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      BindingAdapters.bindLabel(this.mTitle, titleText);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x4, which both masks in executeBindings include.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onItemChanged((PageModel) object, fieldId);
      case 1:
        return onTitleChanged((TextModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setModel(@Nullable final PageModel Model) {
    // Watches the new model at local field 0 so its notifications reach onItemChanged.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setModel((PageModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

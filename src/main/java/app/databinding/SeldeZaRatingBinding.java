/*
 * Fills a rating prompt layout with fixed content: four localized strings for title, message and
 * the negative and positive labels, elevation on the root layout and the positive label, and an
 * accent-colored ripple on that label. It observes no model and stores no variable. The single
 * dirty bit set by invalidateAll is therefore the only thing that ever triggers binding.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.LocalizedStringKey;
import app.resources.Colors;
import app.resources.Dimens;
import app.resources.Ids;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewExtensions;

public class SeldeZaRatingBinding
  extends ItemHeaderBinding2
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Only bit 0x1, a full rebind, is used. invalidateAll in the constructor resets the initial
   * all-ones value to it.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final FrameLayout frameContainer;
  private static final SparseIntArray viewIdMap;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    // The spacer is found by id and placed in slot 6 of the seven slots mapBindings fills.
    idMap.put(Ids.firstSpacer, 6);
  }
  
  public SeldeZaRatingBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  
  private SeldeZaRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 0 observable fields. Slot 0 is the frame container and slot 1 the constraint layout stored
    // below.
    super(bindingComponent, root, 0, (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[3], (View)bindings[6], (TextView)bindings[2]);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.frameContainer = ((FrameLayout)bindings[0]);
    this.frameContainer.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[1]);
    this.rootLayout.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Every value here is constant, so this runs only after invalidateAll has set bit 0x1.
    if ((dirtyFlags & 0x1) != 0L)
    {
      BindingAdapters.bindLocalizedText(this.firstText, LocalizedStringKey.APP_RATING_ANDROID_NEGATIVE);
      BindingAdapters.bindLocalizedText(this.secondText, LocalizedStringKey.APP_RATING_ANDROID_POSITIVE);
      // The secondText label gets its elevation from a dimension resource, then a ripple tinted
      // with the accent color, with null as the third argument.
      View elevatedView = this.secondText;ViewBindings.bindElevation(elevatedView, elevatedView.getResources().getDimension(Dimens.elevationSmall));
      TextView rippleView = this.secondText;int rippleColor = getColorFromResource(rippleView, Colors.accentColor);ViewExtensions.setRippleBackground(rippleView, rippleColor, null);
      ViewBindings.bindElevationDp(this.rootLayout, 4.0F);
      BindingAdapters.bindLocalizedText(this.thirdText, LocalizedStringKey.APP_RATING_ANDROID_MESSAGE);
      BindingAdapters.bindLocalizedText(this.fourthText, LocalizedStringKey.APP_RATING_ANDROID_TITLE);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observables are registered, so no field change ever requests a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for every id without storing anything, since there is no variable field to set.
    return true;
  }
}

/*
 * Base binding whose constructor only stores views resolved by the caller and passes the
 * component, root and local field count to ViewDataBinding; it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.card.CardsScreen;

/**
 * Holds four images, the included ThreeTextBinding2 as overlayContent, and a divider, all resolved
 * before construction. Subclasses bind a CardsScreen.
 */
abstract public class SeldeZaBase extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView firstImage;

  @NonNull
  public final android.widget.ImageView secondImage;

  @NonNull
  public final android.widget.ImageView thirdImage;

  @NonNull
  public final android.widget.ImageView fourthImage;

  /**
   * A nested binding object, not a View; its views are reached through it.
   */
  @NonNull
  public final ThreeTextBinding2 overlayContent;

  @NonNull
  public final View divider;

  /**
   * Assigned by subclasses; this class declares no setter for it.
   */
  protected CardsScreen mViewModel;

    protected SeldeZaBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
        ThreeTextBinding2 overlayContent, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
            this.firstImage = firstImage;
            this.secondImage = secondImage;
            this.thirdImage = thirdImage;
            this.fourthImage = fourthImage;
            this.overlayContent = overlayContent;
            this.divider = divider;
    }

}

/*
 * Declares the abstract data-binding holder for a layout with a Lottie animation, an included
 * player item binding and an AdRecyclerView. The constructor only stores the views a generated
 * subclass has located. That subclass implements setCardList, which supplies the nullable CardList
 * that drives the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.ad.AdRecyclerView;

import app.challenges.CardList;

public abstract class FeedAdBinding extends ViewDataBinding {

  public final LottieAnimationView lottieView;

  public final PlayerItemBinding playerItem;

  public final AdRecyclerView adRecycler;

  protected CardList mCardList;

  protected FeedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView lottieView, PlayerItemBinding playerItem, AdRecyclerView adRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.playerItem = playerItem;
    this.adRecycler = adRecycler;
  }

  public abstract void setCardList(@Nullable CardList CardList);
}

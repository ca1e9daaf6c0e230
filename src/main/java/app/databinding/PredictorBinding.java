/*
 * Abstract binding for a paged predictor screen with a background image, a page indicator, a pager
 * recycler view, a title and a nested empty-state binding; it holds a bindable Page view model
 * that subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.scoring.Page;

import com.dordetro.app.challenges.predictor.PredictorRecyclerViewPager;
import com.rd.PageIndicatorView;

public abstract class PredictorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * The empty state is itself a binding object, so its views are reached through it.
   */
  @NonNull
  public final ImageOnlyBinding emptyState;

  @NonNull
  public final PredictorRecyclerViewPager recyclerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected Page viewModel;

  protected PredictorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, PageIndicatorView pageIndicator, ImageOnlyBinding emptyState,
      PredictorRecyclerViewPager recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.pageIndicator = pageIndicator;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable Page viewModel);
}

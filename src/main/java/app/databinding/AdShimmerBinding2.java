/*
 * Holds typed references to an ad container, a nested frame-container binding, a shimmer layout
 * and a message text view, and offers two ways to inflate the layout. Both inflate overloads end
 * in inflateInternal with the same layout id, and data binding creates the concrete subclass
 * there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.AdContainer;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsHolder;
import app.resources.ResourceIdTable;

public abstract class AdShimmerBinding2 extends ViewDataBinding {
  public final AdContainer adContainer;
  public final FrameContainerBinding adView;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView messageView;

  /**
   * State slot for subclasses to bind; nothing in this class reads or writes it.
   */
  protected AdsHolder contentState;

  protected AdShimmerBinding2(Object component, View root, int index, AdContainer adContainer,
      FrameContainerBinding adView, ShimmerFrameLayout shimmerLayout, TextView messageView) {
    super(component, root, index);
    this.adContainer = adContainer;
    this.adView = adView;
    this.shimmerLayout = shimmerLayout;
    this.messageView = messageView;
  }

  public static AdShimmerBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdShimmerBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (AdShimmerBinding2)ViewDataBinding.<AdShimmerBinding2>inflateInternal(inflater, ResourceIdTable.adShimmer, root, attachToRoot, component);
  }
}

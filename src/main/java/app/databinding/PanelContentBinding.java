/*
 * Holds the views of a standings panel layout plus the StandingsRow it shows. Two of those views,
 * summaryView and footerPanel, are included layouts exposed as their own bindings. Both inflate
 * overloads reach inflateInternal with the panel_content layout, and the shorter one supplies
 * DataBindingUtil's default component. A concrete subclass implements setPanelModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.standings2.StandingsRow;
import app.resources.ResourceIdTable;

public abstract class PanelContentBinding extends ViewDataBinding {
  @NonNull public final ImageView iconView;

  @NonNull public final View headerView;

  /**
   * This is the included layout's binding, so its views are reached through it rather than as
   * direct fields here.
   */
  @NonNull public final TextTripleBinding summaryView;

  @NonNull public final LinearLayout leftPanel;

  @NonNull public final LinearLayout rightPanel;

  @NonNull public final ModelBinding2 footerPanel;

  @NonNull public final View bottomDivider;

  protected StandingsRow mPanelModel;

  protected PanelContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View headerView, TextTripleBinding summaryView, LinearLayout leftPanel,
      LinearLayout rightPanel, ModelBinding2 footerPanel, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.headerView = headerView;
    this.summaryView = summaryView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerPanel = footerPanel;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static PanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @NonNull boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PanelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @NonNull boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal picks the binding class registered for this layout id.
    return inflateInternal(inflater, ResourceIdTable.panel_content, root, attachToRoot, component);
  }

  public abstract void setPanelModel(@Nullable StandingsRow panelModel);
}

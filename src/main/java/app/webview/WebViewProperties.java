/*
 * Declares field keys for the web view model's three properties, each naming the property, its
 * getter, its setter and its value type. The keys are gathered into one list and handed to
 * DirtyTrackedModel for change tracking.
 */
package app.webview;

import app.viewmodel2.NamedFieldKey;

import app.ui.cell.NavigationBarItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class WebViewProperties extends DirtyTrackedModel {
  public static final NamedFieldKey toolbar = new NamedFieldKey("toolbar", "getToolbar", "setToolbar", NavigationBarItem.class);
  public static final NamedFieldKey url = new NamedFieldKey("url", "getUrl", "setUrl", String.class);
  public static final NamedFieldKey shouldBlockDismiss = new NamedFieldKey("shouldBlockDismiss", "getShouldBlockDismiss", "setShouldBlockDismiss", Boolean.class);

  /**
   * A property that lacks a key in this list is not tracked; the list is unmodifiable.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
    toolbar,
    url,
    shouldBlockDismiss
  ));

  public WebViewProperties(BaseWebViewModel propertyBag, boolean dirty, boolean fullTracking) {
    super(propertyBag, dirty, fullTracking, propertyFields);
  }
}

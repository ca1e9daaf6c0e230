package app.webview;

import app.button.ObservableView;

import app.ui.cell.NavigationBarItem;

/**
 * Gives the web view screen its page URL and toolbar, and lets it request a close.
 */
public interface WebViewContract extends ObservableView {
  String getUrl();

  void close();

  NavigationBarItem getToolbar();
}

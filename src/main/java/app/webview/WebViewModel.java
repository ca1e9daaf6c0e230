/*
 * Drives a web view screen. bind receives a Route built by buildParams and stores its decoded URL,
 * a toolbar and the dismiss-block flag. close either finishes through the attached ResultHandler
 * or, when dismissal is blocked, shows a confirmation dialog, and onNavigate finishes once that
 * dialog reports confirmation. The handler is held through a WeakRef, so both paths do nothing
 * after it is gone.
 */
package app.webview;

import te.ComponentFactory;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import app.codec.UrlDecoder;
import items.BindableItem;
import app.model.detail.ConfirmDialog;
import app.route.Route;
import app.ui.cell.NavigationBarItem;

import analytics.AnalyticsEventTrigger;

import action.CallbackAction;

import util.StringUtils;

import ref.WeakRef;

public class WebViewModel extends BaseWebViewModel implements BindableItem {
  /**
   * Empty until attachView runs; close and onNavigate check its result for null before use.
   */
  private WeakRef presenter = new WeakRef();

  @Override
  public void onStart() {

  }

  @Override
  public void onNavigate(Route previousRoute) {
    // Close once the user has confirmed the dismiss dialog
    if (ConfirmDialog.isConfirmed(previousRoute)) {
      ResultHandler p = (ResultHandler) presenter.get();
      if (p != null) {
        p.finishWithRoute(AnalyticsEventTrigger.create());
      }
    }
  }

  @Override
  public void bind(Object customEvent) {
    // The event must be a Route carrying the url, title and dismissConfirmation params.
    openWebView((Route) customEvent);
  }

  @Override
  public boolean isLoading() {
    return false;
  }

  @Override
  public void onStop() {

  }

  @Override
  public void close() {
    ResultHandler p = (ResultHandler) presenter.get();

    if (p == null) {
      return;
    }

    // Unboxes the flag, so openWebView must have set it before close is called.
    if (!getShouldBlockDismiss()) {
      p.finishWithRoute(AnalyticsEventTrigger.create());
    } else {
      p.showConfirmationDialog(ConfirmDialog.createParams(LocalizedStringKey.CLOSE_AUTHENTICATED_WEBVIEW_TITLE,
              LocalizedStringKey.CLOSE_AUTHENTICATED_WEBVIEW_MESSAGE,
              LocalizedStringKey.CLOSE_AUTHENTICATED_WEBVIEW_CONFIRM,
              LocalizedStringKey.GENERIC_CANCEL));
    }
  }

  private NavigationBarItem createToolbar(String title) {
    // The toolbar's callback receives this model as caller and closes it, taking the same
    // confirm-or-finish path as close.
    return ComponentFactory.createToolbarHeader(title, new CallbackAction(this) {
      @Override
      protected void onCallback(Object caller) {
        closeModel((WebViewModel) caller);
      }

      protected void closeModel(WebViewModel obj) {
        obj.close();
      }
    });
  }

  public static Route buildParams(String url, String title, boolean showDismissConfirmation) {
    Route.Builder page = Route.builder();

    // The URL is encoded and normalized here and decoded and normalized again in openWebView, so
    // it survives being carried as a route param.
    page.putParam("url", StringUtils.normalize(UrlDecoder.encode(url)));
    page.putParam("title", title);
    // Stored as "true" or "false"; openWebView parses it with Boolean.parseBoolean, so a missing
    // or other value reads as false.
    page.putParam("dismissConfirmation", String.valueOf(showDismissConfirmation));
    return page.build();
  }

  public void openWebView(Route page) {

    String url = page.getParam("url");
    String title = page.getParam("title");

    builder()
            .setToolbar(createToolbar(title))
            .setUrl(StringUtils.normalize(UrlDecoder.decode(url)))
            .setShouldBlockDismiss(Boolean.parseBoolean(page.getParam("dismissConfirmation")))
            .apply();
  }

  @Override
  public void attachView(ResultHandler view) {
    // Each call replaces the held reference with a new weak one to the given handler.
    presenter = new WeakRef(view);
  }
}

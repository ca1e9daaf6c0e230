/*
 * Injects a CustomContentDetailsActivity by forwarding it to the injector that the context holds
 * for BaseDeeplinkActivity.
 */
package app.deeplink;

import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.customcontent.CustomContentDetailsActivity;

import injection.Injector;
import injection.InjectionContext;

public final class CustomContentDeeplinkHandler extends Injector {
  public CustomContentDeeplinkHandler(InjectionContext c) {
    super(c);
  }
  @Override
  public void inject(Object target) {
    // The cast throws ClassCastException for any other target type.
    openDetails((CustomContentDetailsActivity)target);
  }
  public void openDetails(CustomContentDetailsActivity instance) {
    ((Injector) context.getInjector(BaseDeeplinkActivity.class)).inject(instance);
  }
}

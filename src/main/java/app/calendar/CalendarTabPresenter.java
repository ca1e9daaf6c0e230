/*
 * Injects a view controller by casting the target to CalendarTabViewController and filling its
 * service field from the injection context under the default scope; any other target type makes
 * the cast throw ClassCastException.
 */
package app.calendar;

import com.dordetro.app.calendar.CalendarTabViewController;

import com.dordetro.app.service.AndroidTicketmasterService;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

public final class CalendarTabPresenter extends Injector {
  public CalendarTabPresenter(InjectionContext injectionContext) {
    super(injectionContext);
  }

  @Override
  public void inject(Object target) {
    bindController((CalendarTabViewController) target);
  }

  public void bindController(CalendarTabViewController viewController) {
    viewController.androidTicketmasterService = context.get(TypeKey.of(AndroidTicketmasterService.class), Scopes.defaultScope());
  }
}

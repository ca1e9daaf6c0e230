package app.calendar;

import com.dordetro.app.calendar.CalendarTabViewController;

import app.feed.FeedRepository;
import injection.InjectionContext;
import injection.Injector;

public final class CalendarTabPresenter extends Injector {
  public CalendarTabPresenter(InjectionContext injectionContext) {
    super(injectionContext);
  }

  @Override
  public void inject(Object target) {
    // The target must be a CalendarTabViewController or the cast throws.
    bindController((CalendarTabViewController) target);
  }

  public void bindController(CalendarTabViewController viewController) {
    // Binds the FeedRepository from the injection context to this controller.
    this.injectionContext.get(FeedRepository.class).bind(viewController);
  }
}

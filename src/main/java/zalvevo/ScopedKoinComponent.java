package zalvevo;

public interface ScopedKoinComponent extends KoinAware {
  q80.a_2 getScope();

  public static abstract class ScopedKoinComponentDefaults {
    /**
     * Both calls go through getScope(), so it must return the same scope each time for the check
     * to cover the scope that gets closed.
     */
    public static void closeScopeIfOpen(ScopedKoinComponent scopedKoinComponent) {
      if (scopedKoinComponent.getScope().m()) {
        scopedKoinComponent.getScope().c();
      }
    }
  }
}

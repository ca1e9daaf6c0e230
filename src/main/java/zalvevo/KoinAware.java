package zalvevo;

/**
 * Implementers supply getKoin. KoinAwareDefaults offers the globally registered instance for those
 * that have none of their own.
 */
public interface KoinAware {
  e80.a_2 getKoin();

  public static abstract class KoinAwareDefaults {
    // Falls back to the globally registered instance
    public static e80.a_2 getKoin(KoinAware koinAware) {
      return u80.b_2.a.a().get();
    }
  }
}

package org.koin.core.component;

import org.koin.core.Koin;
import org.koin.mp.KoinPlatformTools;

/**
 * Implementers supply getKoin. KoinAwareDefaults offers the globally registered instance for those
 * that have none of their own.
 */
public interface KoinAware {
  Koin getKoin();

  public static abstract class KoinAwareDefaults {
    // Falls back to the globally registered instance
    public static Koin getKoin(KoinAware koinAware) {
      return KoinPlatformTools.INSTANCE.defaultContext().get();
    }
  }
}

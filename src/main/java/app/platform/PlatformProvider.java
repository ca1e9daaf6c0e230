/*
 * current() always returns null. Loading the class resolves and registers DefaultPlatformProvider,
 * and any Throwable is ignored.
 */
package app.platform;

import reflect.ClassResolver;

import util.BindingUtil;

public abstract class PlatformProvider {
  public static PlatformProvider current() {
    return null;
  }

  static {
    try {
      BindingUtil.register(ClassResolver.resolve(DefaultPlatformProvider.class, false));
    } catch (Throwable ignore) {
    }
  }
}

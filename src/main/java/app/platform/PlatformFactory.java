/*
 * current() always returns null. Loading the class resolves and registers DefaultPlatformFactory,
 * and any Throwable is ignored.
 */
package app.platform;

import reflect.ClassResolver;

import util.BindingUtil;

public abstract class PlatformFactory {
  public static PlatformFactory current() {
    return null;
  }

  static {
    try {
      BindingUtil.register(ClassResolver.resolve(DefaultPlatformFactory.class, false));
    } catch (Throwable ignore) {
    }
  }
}

package app;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class RawResources {
  private RawResources() {}

  public static int headerAnimationDefault = R.raw.header_animation_default;
  public static int headerAnimationFrench = R.raw.header_animation_french;
}

package app.resources;

import app.R;

/**
 * Abstract; the fields are static and non-final, so an assignment anywhere changes them.
 */
public abstract class ResourceIds {

    /**
     * Represent the first Android resource ID.
     * Type: int
     */
    public static int firstResourceId = 2131034114;

    /**
     * Represent the second Android resource ID.
     * Type: int
     */
    public static int secondResourceId = 2131034120;

  // Names the code reads, each pointing at the app's resource.
  public static int TABLET_ENABLED = R.bool.tablet_enabled;
  public static int isTablet = R.bool.is_tablet;
}

package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ViewIds {
  private ViewIds() {}

  public static int firstView = R.id.first_view;
  public static int secondView = R.id.second_view;
  public static int thirdView = R.id.third_view;
}

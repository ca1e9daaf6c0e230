package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Id {
  private Id() {}

  public static int anchor_view = R.id.anchor_view;
  public static int bottom_tab_bar = R.id.bottom_tab_bar;
  public static int content_layout = R.id.content_layout;
  public static int first_barrier = R.id.first_barrier;
  public static int first_space = R.id.first_space;
  public static int main_frame = R.id.main_frame;
  public static int second_barrier = R.id.second_barrier;
  public static int second_space = R.id.second_space;
  public static int secondary_frame = R.id.secondary_frame;
  public static int third_space = R.id.third_space;
}

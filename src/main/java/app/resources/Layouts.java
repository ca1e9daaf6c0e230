package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Layouts {
  private Layouts() {}

  public static int onboarding_notifications_page_content = R.layout.onboarding_notifications_page_content;
  public static int play_by_play = R.layout.game_details_play_by_play_tab;
}

package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class ViewIds {
  private ViewIds() {}

  public static int animation = R.id.animation;
  public static int completeGuideline = R.id.complete_guideline;
  public static int headerImage = R.id.header_image;
  public static int playerContainer = R.id.player_container;
  public static int playerImage = R.id.player_image;
  public static int playerView = R.id.player_view;
  public static int separator = R.id.separator;
  public static int videoThumbnail = R.id.video_thumbnail;
}

/*
 * Maps readable names to layout resource ids so that callers refer to a layout through these
 * fields and not through R directly.
 */
package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class LayoutIds {
  /**
   * The private constructor keeps the class from being instantiated; only its static fields are
   * used.
   */
  private LayoutIds() {}

  /**
   * The fields are not final, so assigning one at runtime changes the layout that every later
   * reader of that field gets.
   */
  public static int commonErrorViewWithRetry = R.layout.common_error_view_with_retry;
  public static int gameComparativeStats = R.layout.game_comparative_stats;
  public static int gameDetailsCoverageNews = R.layout.game_details_coverage_news;
  public static int gameDetailsCoveragePromotionalNight = R.layout.game_details_coverage_promotional_night;
  public static int gameDetailsCoverageRelatedGames = R.layout.game_details_coverage_related_games;
  public static int gameDetailsCoverageTabLoading = R.layout.game_details_coverage_tab_loading;
  public static int gameDetailsCoverageVideos = R.layout.game_details_coverage_videos;
  public static int onboarding_centre_bell_content = R.layout.onboarding_centre_bell_content;
  public static int onboarding_centre_bell_demo = R.layout.onboarding_centre_bell_demo;
  public static int onboarding_notifications_page_content = R.layout.onboarding_notifications_page_content;
  public static int player_details_bio = R.layout.player_details_bio;
  public static int player_details_career_stats = R.layout.player_details_career_stats;
  public static int player_details_main_attributes = R.layout.player_details_main_attributes;
  public static int player_details_secondary_attributes = R.layout.player_details_secondary_attributes;
  /**
   * Despite its name, this field holds the id of the ad_list_2_item_1 layout.
   */
  public static int videoListItem = R.layout.ad_list_2_item_1;
}

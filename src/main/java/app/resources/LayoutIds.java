/*
 * Gives code-side names to layout ids from R.layout, assigned when the class is initialized.
 * Several field names don't match the layout they hold, so read the right-hand side before reusing
 * a field.
 */
package app.resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class LayoutIds {
  private LayoutIds() {}

  public static int FRAGMENT_HEADER = R.layout.app_mode_switch_dialog_fragment;
  /**
   * ITEM_TITLE and text below both come from the goalies summary layouts: ITEM_TITLE is the header
   * title and text is the content value cell.
   */
  public static int ITEM_TITLE = R.layout.game_details_summary_goalies_header_title;
  public static int TINTED_STATE_BUTTON = R.layout.tinted_state_button;
  public static int feed_game_item = R.layout.feed_game_item;
  public static int feed_header = R.layout.feed_header;
  public static int loading_button = R.layout.loading_button;
  public static int onboarding_centre_bell_content = R.layout.onboarding_centre_bell_content;
  public static int onboarding_centre_bell_demo = R.layout.onboarding_centre_bell_demo;
  public static int onboarding_club = R.layout.onboarding_club1909_page_first_frame;
  /**
   * Holds the same id as Layouts.onboarding_notifications_page_content, so either field can be
   * used for that layout.
   */
  public static int onboarding_notifications_page_content = R.layout.onboarding_notifications_page_content;
  public static int onboarding_play_by_play_page_content = R.layout.onboarding_play_by_play_page_content;
  public static int player_details_header = R.layout.player_details_header;
  public static int player_details_main_attributes_item = R.layout.player_details_main_attributes_item;
  public static int player_details_rink = R.layout.player_details_rink;
  public static int player_details_stats_summary = R.layout.player_details_stats_summary;
  /**
   * Despite the name, this holds the play-by-play fast scroller thumb layout.
   */
  public static int question_detail = R.layout.game_details_play_by_play_fast_scroller_thumb;
  public static int question_quiz_error = R.layout.question_quiz_error;
  public static int survey_card_content = R.layout.survey_card_content;
  public static int text = R.layout.game_details_summary_goalies_content_value;
}

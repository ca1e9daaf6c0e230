package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Layouts {
  private Layouts() {}

  public static int adList = R.layout.news_activity;
  public static int onboardingFeedPageCards = R.layout.onboarding_feed_page_cards;
  public static int onboardingFeedPageContent = R.layout.onboarding_feed_page_content;
  public static int onboardingTicketmasterPageContent = R.layout.onboarding_ticketmaster_page_content;
  public static int widget_ad_auto_loading_list = R.layout.game_details_stats_tab;
  public static int widget_news_medium = R.layout.news_article_big_item;
  public static int widget_question_choice = R.layout.game_details_play_by_play_question_item_answer_simple_choice;
}

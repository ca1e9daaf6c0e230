package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class Layouts {
  private Layouts() {}

  public static int club1909Balance = R.layout.club1909_balance;
  public static int common_error_view = R.layout.common_error_view;
  public static int common_placeholder_banner_ad = R.layout.common_placeholder_banner_ad;
  public static int feed_daily_quiz_large_item = R.layout.feed_daily_quiz_large_item;
  public static int frame_item = R.layout.common_player_item;
  public static int question_quiz_content = R.layout.question_quiz_content;
  public static int question_quiz_question = R.layout.question_quiz_question;
  public static int question_quiz_result = R.layout.question_quiz_result;
  public static int standing_content = R.layout.standing_content;
  public static int timer_card = R.layout.tickets_product_item;
}

/*
 * Gathers string and color resource ids as public static ints. Letter-named fields hold fixed
 * numbers, and named fields take their values from the generated R class at class initialization.
 */
package app.resources;

import app.R;

public abstract class StringIdTable {
  public static int STRING_a = 2131951649;
  public static int STRING_b = 2131951724;
  public static int STRING_c = 2131951732;
  public static int STRING_d = 2131951836;
  public static int STRING_e = 2131952083;
  public static int STRING_f = 2131952723;

  // Names the code reads, each pointing at the app's resource.
  public static int copyNotificationToken = R.string.copy_notification_token;
  /**
   * Takes a color id, not a string id.
   */
  public static int dialogColor = R.color.dialog_color;
  public static int shareNotificationToken = R.string.share_notification_token;
  public static int ticketmasterApiKey = R.string.ticketmaster_api_key;
  public static int ticketmasterClientName = R.string.ticketmaster_client_name;
}

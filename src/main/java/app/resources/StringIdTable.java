package app.resources;

/**
 * Values ascend from STRING_a to STRING_f with wide gaps, so look each up by name.
 */
public abstract class StringIdTable {
  public static int STRING_a = 2131951649;
  public static int STRING_b = 2131951724;
  public static int STRING_c = 2131951732;
  public static int STRING_d = 2131951836;
  public static int STRING_e = 2131952083;
  public static int STRING_f = 2131952723;
}

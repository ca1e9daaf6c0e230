package app.resources;

public abstract class StyleableAttrs {
  /**
   * ATTR_ fields without an initializer, like this one, hold 0 by Java default.
   */
  public static int ATTR_b;
  public static int ATTR_c = 1;
  public static int ATTR_f;
  public static int ATTR_g = 1;
  public static int ATTR_h = 2;
  public static int ATTR_i = 4;
  public static int ATTR_k;
  public static int ATTR_l = 1;
  public static int ATTR_m = 2;
  public static int ATTR_p;
  public static int ATTR_q = 1;
  /**
   * These arrays are public and their elements mutable. Each array is in ascending order, and
   * ATTRS_j begins with the three entries of ATTRS_n.
   */
  public static int[] ATTRS_a = {2130968662, 2130968985};
  public static int[] ATTRS_d = {2130968976, 2130969482};
  public static int[] ATTRS_e = {2130969193, 2130969222, 2130969265, 2130969266, 2130969924};
  public static int[] ATTRS_j = {16842901, 16842904, 16843881, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
      2130969373, 2130969374};
  public static int[] ATTRS_n = {16842901, 16842904, 16843881};
  public static int[] ATTRS_o = {16842904, 16842964};
}

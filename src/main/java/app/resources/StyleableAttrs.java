package app.resources;

import app.R;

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

  // Names the code reads, each pointing at the app's resource.
  public static int[] ATTRS = R.styleable.CommonAdBannerView;
  public static int AVAILABLE_WIDTH = R.styleable.CommonAdBannerView_availableWidth;
  public static int DELAY_LOADING = R.styleable.CommonAdBannerView_delayLoading;
  public static int[] editTextFormField = R.styleable.EditTextFormField;
  public static int iconTint = R.styleable.EditTextFormField_iconTint;
  public static int labelTextColor = R.styleable.EditTextFormField_labelTextColor;
  public static int[] loadingButton = R.styleable.AppLoadingButton;
  public static int[] loadingButtonBorderless = R.styleable.AppLoadingButtonBorderless;
  public static int progressColor = R.styleable.AppLoadingButton_progressColor;
  public static int required = R.styleable.EditTextFormField_required;
  public static int textColor = R.styleable.AppLoadingButton_textColor;
  public static int textSize = R.styleable.AppLoadingButton_textSize;
  public static int toolbarBackgroundColor = R.styleable.ToolbarView_toolbarBackgroundColor;
  public static int toolbarForegroundColor = R.styleable.ToolbarView_toolbarForegroundColor;
  public static int[] toolbarView = R.styleable.ToolbarView;
  public static int valueTextColor = R.styleable.EditTextFormField_valueTextColor;
}

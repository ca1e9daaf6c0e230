/*
 * Keeps attribute arrays and the positions used to read them from a TypedArray obtained with those
 * arrays. Array fields list attribute ids, and int fields are indexes into one such array, so a
 * value read at index i belongs to that array's entry i. Named fields are copied from the
 * generated R.styleable class at class initialization. Every field is public, static and
 * non-final, so any code can reassign it.
 */
package app.resources;

import app.R;

public abstract class StyleableAttrs {
  /**
   * Left without an initializer, so it starts at 0, the first position of its array; ATTR_f,
   * ATTR_k and ATTR_p do the same.
   */
  public static int ATTR_b;
  public static int ATTR_c = 1;
  public static int ATTR_f;
  public static int ATTR_g = 1;
  public static int ATTR_h = 2;
  /**
   * Position 4 is the largest index here, so it needs an array with at least five entries, such as
   * ATTRS_e or ATTRS_j.
   */
  public static int ATTR_i = 4;
  public static int ATTR_k;
  public static int ATTR_l = 1;
  public static int ATTR_m = 2;
  public static int ATTR_p;
  public static int ATTR_q = 1;
  /**
   * Each array here lists its ids in ascending order, and a TypedArray obtained with one is
   * indexed in that same order, so reordering entries would shift every index used with it.
   */
  public static int[] ATTRS_a = {2130968662, 2130968985};
  public static int[] ATTRS_d = {2130968976, 2130969482};
  public static int[] ATTRS_e = {2130969193, 2130969222, 2130969265, 2130969266, 2130969924};
  /**
   * Ten entries, indexes 0 to 9; its first three entries repeat ATTRS_n in the same order.
   */
  public static int[] ATTRS_j = {16842901, 16842904, 16843881, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
      2130969373, 2130969374};
  public static int[] ATTRS_n = {16842901, 16842904, 16843881};
  public static int[] ATTRS_o = {16842904, 16842964};

  // Names the code reads, each pointing at the app's resource.
  public static int[] ATTRS = R.styleable.CommonAdBannerView;
  public static int AVAILABLE_WIDTH = R.styleable.CommonAdBannerView_availableWidth;
  public static int[] CheckableTextView = R.styleable.CheckableTextView;
  public static int CheckableTextView_textChecked = R.styleable.CheckableTextView_textChecked;
  public static int CheckableTextView_textUnchecked = R.styleable.CheckableTextView_textUnchecked;
  public static int DELAY_LOADING = R.styleable.CommonAdBannerView_delayLoading;
  public static int[] ImageViewWithRatio = R.styleable.ImageViewWithRatio;
  public static int ImageViewWithRatio_heightRatio = R.styleable.ImageViewWithRatio_heightRatio;
  public static int ImageViewWithRatio_widthRatio = R.styleable.ImageViewWithRatio_widthRatio;
  public static int[] LoadingButton = R.styleable.LoadingButton;
  public static int LoadingButton_allCaps = R.styleable.LoadingButton_allCaps;
  public static int LoadingButton_autoAlpha = R.styleable.LoadingButton_autoAlpha;
  public static int LoadingButton_background = R.styleable.LoadingButton_background;
  public static int LoadingButton_spinnerTint = R.styleable.LoadingButton_spinnerTint;
  public static int LoadingButton_text = R.styleable.LoadingButton_text;
  public static int LoadingButton_textColor = R.styleable.LoadingButton_textColor;
  public static int LoadingButton_textSize = R.styleable.LoadingButton_textSize;
  public static int[] MASKED_EDIT_TEXT = R.styleable.MaskedEditText;
  public static int MASKED_EDIT_TEXT_CHAR_REPRESENTATION = R.styleable.MaskedEditText_charRepresentation;
  public static int MASKED_EDIT_TEXT_MASK = R.styleable.MaskedEditText_mask;
  public static int MASKED_EDIT_TEXT_MASK_TYPE = R.styleable.MaskedEditText_maskType;
  public static int MASKED_EDIT_TEXT_PATTERN = R.styleable.MaskedEditText_maskPattern;
  public static int[] TINTED_STATE_BUTTON = R.styleable.TintedStateButton;
  public static int TINTED_STATE_BUTTON_DISABLED_COLOR = R.styleable.TintedStateButton_disabledColor;
  public static int TINTED_STATE_BUTTON_IMAGE = R.styleable.TintedStateButton_image;
  public static int TINTED_STATE_BUTTON_IMAGE_SIZE = R.styleable.TintedStateButton_imageSize;
  public static int TINTED_STATE_BUTTON_PRESSED_COLOR = R.styleable.TintedStateButton_pressedColor;
  public static int TINTED_STATE_BUTTON_SELECTED_COLOR = R.styleable.TintedStateButton_selectedColor;
  public static int TINTED_STATE_BUTTON_TINT = R.styleable.TintedStateButton_tint;
  public static int[] ViewSelector = R.styleable.ViewSelector;
  public static int ViewSelector_initialView = R.styleable.ViewSelector_initialView;
  /**
   * Separate from LoadingButton_autoAlpha, which indexes into LoadingButton; only
   * autoAlphaNormalAlpha and autoAlphaPressedAlpha index into this array.
   */
  public static int[] autoAlpha = R.styleable.AutoAlpha;
  public static int autoAlphaNormalAlpha = R.styleable.AutoAlpha_normalAlpha;
  public static int autoAlphaPressedAlpha = R.styleable.AutoAlpha_pressedAlpha;
  public static int[] autoSize = R.styleable.AutoSize;
  public static int autoSizeMaxLines = R.styleable.AutoSize_autoSizeMaxLines;
  public static int[] editTextFormField = R.styleable.EditTextFormField;
  public static int iconTint = R.styleable.EditTextFormField_iconTint;
  public static int labelTextColor = R.styleable.EditTextFormField_labelTextColor;
  /**
   * AppLoadingButton's array, read with progressColor, textColor and textSize below; these differ
   * from the LoadingButton_textColor and LoadingButton_textSize indexes, and using one with the
   * other's TypedArray could read a different attribute.
   */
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

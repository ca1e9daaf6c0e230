package tm;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class StyleableAttrs {
  private StyleableAttrs() {}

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

  // Names the code reads, each pointing at the app's resource.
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
}

package res;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class StyleableAttrs {
  private StyleableAttrs() {}

  public static int[] autoAlpha = R.styleable.AutoAlpha;
  public static int autoAlphaNormalAlpha = R.styleable.AutoAlpha_normalAlpha;
  public static int autoAlphaPressedAlpha = R.styleable.AutoAlpha_pressedAlpha;
  public static int[] autoSize = R.styleable.AutoSize;
  public static int autoSizeMaxLines = R.styleable.AutoSize_autoSizeMaxLines;

  // Names the code reads, each pointing at the app's resource.
  public static int[] autoAlpha = R.styleable.AutoAlpha;
  public static int autoAlphaNormalAlpha = R.styleable.AutoAlpha_normalAlpha;
  public static int autoAlphaPressedAlpha = R.styleable.AutoAlpha_pressedAlpha;
  public static int[] autoSize = R.styleable.AutoSize;
  public static int autoSizeMaxLines = R.styleable.AutoSize_autoSizeMaxLines;
}

package resources;

import app.R;

/**
 * Holds resource ids as public static fields, each pointing at the R field of the resource. The
 * fields are not final, like the other resource tables.
 */
public final class StyleableAttrs {
  private StyleableAttrs() {}

  public static int[] CheckableTextView = R.styleable.CheckableTextView;
  public static int CheckableTextView_textChecked = R.styleable.CheckableTextView_textChecked;
  public static int CheckableTextView_textUnchecked = R.styleable.CheckableTextView_textUnchecked;

  // Names the code reads, each pointing at the app's resource.
  public static int[] CheckableTextView = R.styleable.CheckableTextView;
  public static int CheckableTextView_textChecked = R.styleable.CheckableTextView_textChecked;
  public static int CheckableTextView_textUnchecked = R.styleable.CheckableTextView_textUnchecked;
}

package androidx.test.core;

public final class R {
  private R() {}

  public static final class id {
    public static int view_tree_lifecycle_owner;

    private id() {}

    static {
      androidx.test.core.R.id.view_tree_lifecycle_owner = 2131363614;
    }
  }

  public static final class style {
    public static int WhiteBackgroundDialogTheme;

    public static int WhiteBackgroundTheme;

    private style() {}

    static {
      androidx.test.core.R.style.WhiteBackgroundDialogTheme = 2132018424;
      androidx.test.core.R.style.WhiteBackgroundTheme = 2132018425;
    }
  }
}

package androidx.lifecycle.runtime;

public final class R {
  private R() {}

  public static final class id {
    public static int view_tree_lifecycle_owner;

    private id() {}

    static {
      androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner = 2131363614;
    }
  }
}

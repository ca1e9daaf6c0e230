package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static int fastScrollEnabled;

    public static int fastScrollHorizontalThumbDrawable;

    public static int fastScrollHorizontalTrackDrawable;

    public static int fastScrollVerticalThumbDrawable;

    public static int fastScrollVerticalTrackDrawable;

    public static int layoutManager;

    public static int recyclerViewStyle;

    public static int reverseLayout;

    public static int spanCount;

    public static int stackFromEnd;

    private attr() {}

    static {
      androidx.recyclerview.R.attr.fastScrollEnabled = 2130969098;
      androidx.recyclerview.R.attr.fastScrollHorizontalThumbDrawable = 2130969099;
      androidx.recyclerview.R.attr.fastScrollHorizontalTrackDrawable = 2130969100;
      androidx.recyclerview.R.attr.fastScrollVerticalThumbDrawable = 2130969101;
      androidx.recyclerview.R.attr.fastScrollVerticalTrackDrawable = 2130969102;
      androidx.recyclerview.R.attr.layoutManager = 2130969276;
      androidx.recyclerview.R.attr.recyclerViewStyle = 2130969667;
      androidx.recyclerview.R.attr.reverseLayout = 2130969676;
      androidx.recyclerview.R.attr.spanCount = 2130969780;
      androidx.recyclerview.R.attr.stackFromEnd = 2130969791;
    }
  }

  public static final class dimen {
    public static int fastscroll_default_thickness;

    public static int fastscroll_margin;

    public static int fastscroll_minimum_range;

    public static int item_touch_helper_max_drag_scroll_per_frame;

    public static int item_touch_helper_swipe_escape_max_velocity;

    public static int item_touch_helper_swipe_escape_velocity;

    private dimen() {}

    static {
      androidx.recyclerview.R.dimen.fastscroll_default_thickness = 2131165440;
      androidx.recyclerview.R.dimen.fastscroll_margin = 2131165441;
      androidx.recyclerview.R.dimen.fastscroll_minimum_range = 2131165442;
      androidx.recyclerview.R.dimen.item_touch_helper_max_drag_scroll_per_frame = 2131165480;
      androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity = 2131165481;
      androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity = 2131165482;
    }
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation;

    private id() {}

    static {
      androidx.recyclerview.R.id.item_touch_helper_previous_elevation = 2131362417;
    }
  }

  public static final class styleable {
    public static int RecyclerView_android_clipToPadding;

    public static int RecyclerView_android_descendantFocusability;

    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable;

    public static int RecyclerView_fastScrollVerticalThumbDrawable;

    public static int RecyclerView_fastScrollVerticalTrackDrawable;

    public static int RecyclerView_layoutManager;

    public static int RecyclerView_reverseLayout;

    public static int RecyclerView_spanCount;

    public static int RecyclerView_stackFromEnd;

    public static int[] RecyclerView;

    private styleable() {}

    static {
      int[] recyclerViewAttrs = { 16842948, 16842987, 16842993, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969276, 2130969676, 2130969780, 2130969791 };
      androidx.recyclerview.R.styleable.RecyclerView = recyclerViewAttrs;
      androidx.recyclerview.R.styleable.RecyclerView_android_orientation = 0;
      androidx.recyclerview.R.styleable.RecyclerView_android_clipToPadding = 1;
      androidx.recyclerview.R.styleable.RecyclerView_android_descendantFocusability = 2;
      androidx.recyclerview.R.styleable.RecyclerView_fastScrollEnabled = 3;
      androidx.recyclerview.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable = 4;
      androidx.recyclerview.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable = 5;
      androidx.recyclerview.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable = 6;
      androidx.recyclerview.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable = 7;
      androidx.recyclerview.R.styleable.RecyclerView_layoutManager = 8;
      androidx.recyclerview.R.styleable.RecyclerView_reverseLayout = 9;
      androidx.recyclerview.R.styleable.RecyclerView_spanCount = 10;
      androidx.recyclerview.R.styleable.RecyclerView_stackFromEnd = 11;
    }
  }
}

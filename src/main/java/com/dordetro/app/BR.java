package com.dordetro.app;

/**
 * Made per app by the data-binding compiler: the ids of the binding variables (the ids that
 * DataBinderMapperImpl names; id 0 is _all). The binding classes compare with these numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int compactLayout = 1;

  public static final int isHighlighted = 2;

  public static final int isTitle = 3;

  public static final int toolbarViewModel = 4;

  public static final int viewModel = 5;

  /** The stats table cells bind their item under the only variable their bindings take. */
  public static final int item = viewModel;
}

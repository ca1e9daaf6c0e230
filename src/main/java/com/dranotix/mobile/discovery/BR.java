/*
 * Data-binding variable ids; DataBinderMapperImpl turns only id 0 back into a name.
 */
package com.dranotix.mobile.discovery;

public class BR {
  public static final int _all = 0;

  public static final int compactLayout = 1;

  public static final int isHighlighted = 2;

  public static final int isTitle = 3;

  public static final int toolbarViewModel = 4;

  public static final int viewModel = 5;
}

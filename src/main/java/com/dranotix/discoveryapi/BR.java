/*
 * Maps data-binding variable names to integer ids, with _all at 0 and the rest numbered 1 to 5.
 */
package com.dranotix.discoveryapi;

public class BR {
  public static final int _all = 0;

  public static final int compactLayout = 1;

  public static final int isHighlighted = 2;

  public static final int isTitle = 3;

  public static final int toolbarViewModel = 4;

  public static final int viewModel = 5;
}

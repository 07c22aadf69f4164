/*
 * Integer ids for the bindable properties; DataBinderMapperImpl turns them back into names, and
 * _all (0) stands for a change to every property.
 */
package com.mellavel.ework;

public class BR {
  public static final int _all = 0;

  public static final int content = 2;

  public static final int imgRs = 8;

  public static final int onClickBack = 9;

  public static final int onClickJump = 10;

  public static final int onItemClickListener = 14;

  public static final int page = 15;

  public static final int title = 16;

  public static final int url = 17;

  public static final int viewModel = 19;
}

package es.misavik;

/**
 * Data binding variable ids, as the binding classes and DataBinderMapperImpl number them.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int itemBuyer = 2;

  public static final int reubication = 3;

  public static final int sale = 4;

  public static final int title = 5;

  public static final int viewModel = 6;

  public static final int model = 7;
}

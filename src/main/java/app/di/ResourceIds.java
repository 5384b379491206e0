/*
 * Holds three constant integer arrays: two with one value each and one with two.
 */
package app.di;

public final class ResourceIds {
  public static final int[] ATTRS_FIRST = {
    2130968803
  };

  public static final int[] ATTRS_SECOND = {
    2130968963
  };

  public static final int[] ATTRS_THIRD = {
    2130968788, 2130968789
  };
}

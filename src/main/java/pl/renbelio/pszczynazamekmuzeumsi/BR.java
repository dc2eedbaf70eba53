/*
 * Declares one public constant, _all, whose fixed value is zero.
 */
package pl.renbelio.pszczynazamekmuzeumsi;

public class BR {
  public static final int _all = 0;
}

/*
 * Holds the fixed integer ids of the two data binding variables.
 */
package renbevio.app.com.renbevio;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}

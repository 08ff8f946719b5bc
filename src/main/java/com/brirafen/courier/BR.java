/*
 * Declares binding-variable ids; _all, value 0, is the only one here.
 */
package com.brirafen.courier;

public class BR {
  public static final int _all = 0;
}

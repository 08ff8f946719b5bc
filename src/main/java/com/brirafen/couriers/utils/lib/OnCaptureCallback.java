/*
 * Hands over a scanned result as a string and returns a boolean flag.
 */
package com.brirafen.couriers.utils.lib;

public interface OnCaptureCallback {

    boolean onResultCallback(String result);

}

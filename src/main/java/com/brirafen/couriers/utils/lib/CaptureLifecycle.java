/*
 * Callbacks a capture component receives at create, resume, pause and destroy.
 */
package com.brirafen.couriers.utils.lib;

public interface CaptureLifecycle {
    void onResume();

    void onPause();

    void onDestroy();

    void onCreate();
}

/*
 * Robolectric test that walks the app from LaunchActivity through each activity it starts,
 * printing each screen's class, visible texts and showing dialogs. After each screen the main
 * looper advances 1.5 s of virtual time, then the next recorded start is built and set up; the
 * walk stops when none was started or after 20 screens. It asserts nothing and fails only on an
 * exception.
 */
package com.brirafen.courier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirafen.entrance.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): does what the launcher does in the app's host, Robolectric. The Application
 * is created, LaunchActivity is set up and the main looper runs past its launch delay; each
 * activity the app then starts is started in turn, and every screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int screens = 0; activity != null && screens < 20; screens++) {
            // idleFor runs delayed posts due within that time on the paused looper, such as a
            // shorter launch delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            print(activity);
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        // getShownDialogs lists dialogs shown so far, so isShowing keeps only those still open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   dialog: " + dialog.getClass().getName() + " " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // isShown requires every ancestor visible, so hidden subtrees add nothing.
        if (!view.isShown()) return found;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}

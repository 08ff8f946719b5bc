/*
 * Follows the privacy link from LoginActivity. The click's intent carries the address in the link
 * extra, which must end with the jtPrivacy string. A WebViewActivity built from that same intent
 * must then load exactly that address into its WebView.
 */
package com.brirafen.couriers.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brirafen.courier.R;
import com.brirafen.entrance.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy link of the login screen opens WebViewActivity, which loads that link. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheLinkItIsGiven() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register_privacy).performClick();
        // The intent is taken from the application's shadow, which records activity starts made
        // through the application.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String link = intent.getStringExtra("link");
        assertTrue(link.endsWith(login.getString(R.string.jtPrivacy)));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Robolectric's WebView shadow records the last URL passed to loadUrl without fetching it,
        // so this compares addresses only.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webview_policy)).getLastLoadedUrl());
    }
}

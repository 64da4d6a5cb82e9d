/*
 * Robolectric tests of the settings screen, which start opens by tapping welcome_setting. The
 * rate, more-apps and share entries must start intents carrying the store links. Privacy must load
 * AdManager.policyUrl into the web view from the app's assets.
 */
package com.dalnoVio.Notification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dalnoVio.Notification.Phone;
import com.dalnoVio.Notification.R;
import com.dalnoVio.Notification.welcome.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.dalnoVio.Notification";
    Phone phone;

    @Before
    public void start() {
        phone = new Phone().start().tap(R.id.welcome_setting);
    }

    Intent started(int id) {
        // Cleared first so that index 0 is the intent this tap started, not one from an earlier
        // tap.
        phone.started.clear();
        phone.tap(id);
        return phone.started.get(0);
    }

    @Test
    public void entriesOpenTheStorePagesAndShareTheStoreLink() {
        // No banner ad fills, so its area is hidden.
        assertEquals(View.GONE, phone.view(R.id.set_banner).getVisibility());
        Intent rate = started(R.id.set_review);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        // The value of AdManager.appName is the developer id in the link.
        assertEquals("https://play.google.com/store/apps/developer?id=" + AdManager.appName,
                started(R.id.set_moreapps).getDataString());
        Intent chooser = started(R.id.set_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the store link travels as
        // that intent's text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyShowsThePolicyPage() throws IOException {
        phone.tap(R.id.set_privacy);
        WebView webView = (WebView) phone.view(R.id.privacy_webView);
        assertEquals(AdManager.policyUrl, shadowOf(webView).getLastLoadedUrl());
        String asset = AdManager.policyUrl.substring("file:///android_asset/".length());
        try (InputStream page = phone.activity.getAssets().open(asset)) {
            assertTrue(page.available() > 0);
        }
    }
}

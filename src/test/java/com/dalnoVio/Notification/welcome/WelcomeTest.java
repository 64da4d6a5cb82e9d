/*
 * Robolectric tests of the welcome screen: its two tabs, and the wait overlay that ad answers or a
 * 7000 ms limit hide. They also cover the step control that opens the player, where the first
 * opening shows the overlay and the next one does not. The back key and its quit dialog are
 * checked as well. idleFor moves the main looper's fake clock forward so delayed tasks run without
 * real waiting.
 */
package com.dalnoVio.Notification.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoVio.Notification.Phone;
import com.dalnoVio.Notification.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    Phone phone;

    @Before
    public void start() {
        phone = new Phone().start();
    }

    String text(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    void idleFor(long ms) {
        // Runs every main-looper task due within ms of fake time, in the order they fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void startShowsBothTabsOnceTheAdsHaveAnswered() {
        ViewGroup tabs = (ViewGroup) phone.view(R.id.welcome_tb);
        assertEquals("Sounds", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Apps", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Half a second in, well before the 7000 ms limit: the ads' answers took the overlay away.
        assertEquals(View.GONE, phone.view(R.id.welcome_wait).getVisibility());
        assertEquals(phone.activity.getColor(R.color.colorPrimaryDark), phone.activity.getWindow().getStatusBarColor());
    }

    @Test
    public void timeLimitHidesTheWaitOverlayAfter7000ms() {
        View wait = phone.view(R.id.welcome_wait);
        // Shown again so that the pending time-limit task is what hides it. With start leaving the
        // clock about half a second in, 6000 ms brings it near 6500, still short of 7000; the next
        // 1000 ms passes the limit.
        wait.setVisibility(View.VISIBLE);
        idleFor(6000);
        assertEquals(View.VISIBLE, wait.getVisibility());
        idleFor(1000);
        assertEquals(View.GONE, wait.getVisibility());
    }

    @Test
    public void stepControlOpensThePlayerAndEverySecondPageChangeWaitsForAnAd() {
        View wait = phone.view(R.id.welcome_wait);
        InterstitialAd rewardAd = phone.activity.adManager.rewardAd;
        ListView list = (ListView) phone.view(R.id.sounds_list);
        // Clicks row 2's step control directly; the overlay must show at once, before any looper
        // time passes.
        list.getChildAt(2).findViewById(R.id.sounds_item_step).performClick();
        assertEquals(View.VISIBLE, wait.getVisibility());
        idleFor(300);
        // No reward ad was ready: the overlay goes and the reward ad is loaded again.
        assertEquals(View.GONE, wait.getVisibility());
        // A different object means the reward ad was replaced by a new load.
        assertNotSame(rewardAd, phone.activity.adManager.rewardAd);
        assertEquals("Drop", text(R.id.player_title));

        // After going back the list and its rows are fetched again rather than reusing the earlier
        // view references.
        phone.back();
        rewardAd = phone.activity.adManager.rewardAd;
        list = (ListView) phone.view(R.id.sounds_list);
        list.getChildAt(0).findViewById(R.id.sounds_item_step).performClick();
        // This second opening shows no overlay, and after settling the reward ad is still the same
        // object, so no reload happened.
        assertEquals(View.GONE, wait.getVisibility());
        phone.settle();
        assertSame(rewardAd, phone.activity.adManager.rewardAd);
        assertEquals("Bell", text(R.id.player_title));
    }

    @Test
    public void backReturnsFromOtherScreensAndAsksBeforeQuitting() {
        // From settings, back returns to the welcome tabs with no dialog showing.
        phone.tap(R.id.welcome_setting).back();
        assertNull(Phone.dialog());
        assertNotNull(phone.view(R.id.welcome_tb));

        AlertDialog dialog = phone.back().dialog();
        assertEquals("Quit", shadowOf(dialog).getTitle().toString());
        assertEquals(phone.activity.getString(R.string.quitmsg), shadowOf(dialog).getMessage().toString());
        assertEquals("Review", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Pressing the positive button, labelled Review, must start the store page intent.
        phone.dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.dalnoVio.Notification",
                phone.started.get(0).getDataString());
        // Back again finishes without a second dialog.
        phone.back();
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void quitFinishes() {
        phone.back();
        assertEquals("Quit", Phone.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button carries the Quit label, and pressing it must finish the activity.
        phone.dialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(phone.activity.isFinishing());
    }
}

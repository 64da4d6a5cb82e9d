/*
 * Checks the apps tab against the apps Phone installs: it opens tab 1 of welcome_tb, reads the
 * labels of the rows on screen and taps the Contacts row.
 */
package com.dalnoVio.Notification.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoVio.Notification.Phone;
import com.dalnoVio.Notification.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    public void appsTabListsTheInstalledAppsAndOpensTheTappedOnesNotificationSettings() {
        Phone phone = new Phone().start().tapRow(R.id.welcome_tb, 1);
        ListView list = (ListView) phone.view(R.id.apps_list);
        List<String> labels = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            labels.add(((TextView) list.getChildAt(row).findViewById(R.id.apps_item_title)).getText().toString());
        }
        // Only visible rows are read; Store and Contacts both carry launcher filters in Phone.
        assertTrue(labels.toString(), labels.contains("Store") && labels.contains("Contacts"));

        phone.tapRow(R.id.apps_list, labels.indexOf("Contacts"));
        Intent intent = phone.started.get(0);
        // Getting the notification-settings action rather than the app details page relies on
        // running at Android 8 or later; Phone's Settings app answers it, so the intent is
        // started.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("com.android.contacts", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}

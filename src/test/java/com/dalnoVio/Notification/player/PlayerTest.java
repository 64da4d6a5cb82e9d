/*
 * Walks the player's two chains and the permission refusals through a Phone, asserting on the
 * saved file, the media store row, system settings, contact updates and the prompts shown. Rows 0,
 * 1 and 2 of the sounds list open the sounds saved as Bell.wav, Chime.wav and Drop.wav. grant sets
 * permissions before a tap, so any prompt left in phone.pending is one the test then answers.
 */
package com.dalnoVio.Notification.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import com.dalnoVio.Notification.Phone;
import com.dalnoVio.Notification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Setting a sound, and the permission rules that it goes through. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    Phone phone;

    @Before
    public void start() {
        phone = new Phone().start();
    }

    void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    String dialogMessage() {
        return shadowOf(Phone.dialog()).getMessage().toString();
    }

    /**
     * Reads phone.pending, so a system prompt must be waiting.
     */
    String[] requested() {
        return phone.pending.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS), name);
    }

    @Test
    public void setAsNotificationSavesTheSoundAndSetsItAfterTheWriteSettingsScreen() {
        // With storage already granted, the save happens on the tap and only write-settings still
        // needs asking, first through a dialog with the permissonset message.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.tapRow(R.id.sounds_item_step, 2).tap(R.id.player_notification);
        assertEquals(phone.activity.getString(R.string.permissonset), dialogMessage());
        phone.dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, phone.pending.intent.getAction());
        // Allowing switches on the write-settings app op and pauses and resumes the activity, so
        // onResume's retry finds the permission granted and sets the sound.
        phone.answer(true);

        assertEquals(24044, saved("Drop.wav").length());
        ContentValues row = phone.mediaStore.rows.get(0);
        assertEquals("Drop", row.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals(saved("Drop.wav").getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        String sound = Settings.System.getString(phone.activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND);
        // The setting holds the saved row's uri, and the first row inserted into the media store
        // gets id 1.
        assertEquals(1, ContentUris.parseId(Uri.parse(sound)));
        assertEquals(phone.activity.getString(R.string.player_notification_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsContactRingtoneSetsThePickedContactsRingtone() {
        // With both permissions granted, one tap runs the whole chain, and Phone answers the
        // contact picker with Phone.CONTACT while settling.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS);
        phone.tapRow(R.id.sounds_item_step, 1).tap(R.id.player_contact);
        assertTrue(saved("Chime.wav").exists());
        ShadowContentResolver.UpdateStatement update = shadowOf(phone.activity.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(Phone.CONTACT, update.getUri());
        // The ringtone value is the string form of the saved sound's uri.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/1",
                update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    @Test
    public void deniedWhileARationaleAppliesShowsItsMessageAndYesAsksAgain() {
        // With a rationale due, a denial shows the permissonsave message, and yes asks the system
        // again rather than opening settings.
        shadowOf(phone.activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        phone.tapRow(R.id.sounds_item_step, 0).tap(R.id.player_notification).answer(false);
        assertEquals(phone.activity.getString(R.string.permissonsave), dialogMessage());
        phone.dialog(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requested());
    }

    @Test
    public void deniedOtherwiseYesOpensTheAppsSettingsAndTheReturnIsRechecked() {
        // Nothing is granted and no rationale is set, so a denial leads to a dialog whose yes
        // opens this app's details page.
        phone.tapRow(R.id.sounds_item_step, 0).tap(R.id.player_contact).answer(false);
        phone.dialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, phone.pending.intent.getAction());
        assertEquals("package:com.dalnoVio.Notification", phone.pending.intent.getDataString());
        phone.answer(true);
        // Back with storage allowed, the sound is saved and the contacts permission is asked next.
        assertTrue(saved("Bell.wav").exists());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_CONTACTS}, requested());
    }
}

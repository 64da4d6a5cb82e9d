/*
 * Robolectric tests of the sounds tab. Each test starts the app through Phone with the default
 * time zone set to one half an hour off the hour. The tests read list rows and the sounds
 * fragment's player through the helpers below, and check names, durations, the play and pause
 * icons, audio focus and leaving the screen. TimeZone.setDefault changes the zone for the whole
 * JVM, so restoreZone puts the saved zone back after every test.
 */
package com.dalnoVio.Notification.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoVio.Notification.Phone;
import com.dalnoVio.Notification.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
    /**
     * Captured when the test instance is built, before start changes it, so restoreZone can put
     * the JVM-wide default back.
     */
    final TimeZone zone = TimeZone.getDefault();
    Phone phone;
    ListView list;

    @Before
    public void start() {
        // A zone half an hour off the hour, where a duration must still count from zero.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        phone = new Phone().start();
        list = (ListView) phone.view(R.id.sounds_list);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * getChildAt counts only rows that exist as child views, so row is an index among the rows on
     * screen, from the first visible one.
     */
    String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    int icon(int row) {
        // Gives the drawable resource id the row's icon was created from, through Robolectric's
        // shadow, so tests can compare icons by id.
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.sounds_item_icon)).getDrawable()).getCreatedFromResId();
    }

    Fragment sounds() {
        // Finds the fragment in fg_container, then the one its child manager holds in
        // welcome_viewpager, which these tests use as the sounds page.
        Fragment welcome = phone.activity.getFragmentManager().findFragmentById(R.id.fg_container);
        return welcome.getChildFragmentManager().findFragmentById(R.id.welcome_viewpager);
    }

    MediaPlayer player() {
        // Reads the private mediaPlayer field by reflection, so renaming that field breaks these
        // tests at run time, not at compile time.
        return ReflectionHelpers.getField(sounds(), "mediaPlayer");
    }

    @Test
    public void listShowsEverySoundWithItsNameAndDuration() {
        assertEquals(View.GONE, phone.view(R.id.progressbar).getVisibility());
        String[] names = phone.activity.getResources().getStringArray(R.array.soundsname);
        assertEquals(5, list.getCount());
        // Row 0 must read 00:01 and row 4 00:05. If a duration were read as a clock time in the
        // +05:30 zone, 1000 ms would give minutes and seconds of 30:01, which the zone set in
        // start would expose.
        for (int row = 0; row < 5; row++) {
            assertEquals(names[row], text(row, R.id.sounds_item_title));
            // The bundled WAV files last 1 to 5 seconds, in that order.
            assertEquals("00:0" + (row + 1), text(row, R.id.sounds_item_duration));
        }
        // The player shows the same duration as the list.
        phone.tapRow(R.id.sounds_item_step, 1);
        assertEquals("00:02", ((TextView) phone.view(R.id.player_duration)).getText().toString());
    }

    @Test
    public void tapsPlayPauseResumeAndSwitchTheSound() {
        // Three taps on row 0 play, pause and resume, each checked on the player and on the row's
        // icon.
        phone.tapRow(R.id.sounds_list, 0);
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_play_besore2, icon(0));
        phone.tapRow(R.id.sounds_list, 0);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_besore1, icon(0));
        phone.tapRow(R.id.sounds_list, 0);
        assertTrue(player().isPlaying());

        // Tapping another row keeps playback going, now on row 3, and sets row 0 back to the icon
        // it showed when paused.
        phone.tapRow(R.id.sounds_list, 3);
        assertTrue(player().isPlaying());
        assertEquals(R.drawable.ic_play_besore1, icon(0));
        assertEquals(R.drawable.ic_play_besore2, icon(3));
    }

    @Test
    public void playingClosesTheFileItOpened() {
        phone.tapRow(R.id.sounds_list, 0);
        // An invalid descriptor means the asset file was closed once playback was set up.
        AssetFileDescriptor file = ReflectionHelpers.getField(sounds(), "fileDescriptor");
        assertFalse(file.getFileDescriptor().valid());
    }

    @Test
    public void focusLossAndLeavingTheScreenPause() {
        phone.tapRow(R.id.sounds_list, 1);
        AudioManager audio = phone.activity.getSystemService(AudioManager.class);
        // Robolectric records the last focus request; calling its listener with a transient loss
        // acts as the system taking focus for a moment.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play_besore1, icon(1));

        phone.tapRow(R.id.sounds_list, 1);
        assertTrue(player().isPlaying());
        // Held in a local so the check after leaving targets this very player, whatever the field
        // holds by then.
        MediaPlayer playing = player();
        phone.tap(R.id.welcome_setting);
        assertFalse(playing.isPlaying());
    }
}

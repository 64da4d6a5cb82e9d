/*
 * Plays one bundled asset sound in a loop and runs two permission chains that end in setting it as
 * the default notification sound or as a picked contact's ringtone. Each button first asks for
 * storage; each grant lands in onPermissionsGranted, which saves the sound and asks for the next
 * permission, so the steps always run in order: save, then settings or contacts, then for contacts
 * a picker whose answer arrives in onActivityResult. savedSound carries the saved uri across those
 * steps, and lastRequestCode lets onResume recheck a request the user answered on a settings
 * screen.
 */
package com.dalnoVio.Notification.player;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoVio.Notification.R;
import com.dalnoVio.Notification.sounds.SoundItem;
import com.dalnoVio.Notification.ui.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Plays the chosen sound and sets it as the notification sound or as a contact's ringtone, asking
 * for each permission through PermissionHelper.
 */
public class SoundPlayerFragment extends Fragment implements PermissionHelper.PermissionCallback {

    // One request code a step: saving for either use, the settings write, the contacts write and
    // the contact pick.
    static final int REQUEST_SAVE_NOTIFICATION = 1;
    static final int REQUEST_WRITE_SETTINGS = 2;
    static final int REQUEST_SAVE_CONTACT = 3;
    static final int REQUEST_WRITE_CONTACTS = 4;
    static final int REQUEST_PICK_CONTACT = 5;

    /**
     * Formats a millisecond duration as minutes and seconds; with the zone set to UTC, 1500 ms
     * prints as 00:01.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
    SoundItem sound;
    MediaPlayer mediaPlayer;
    PermissionHelper permissionHelper;
    ImageView playButton;
    /**
     * The media store uri from the last save, read by the write-settings step and by the contact
     * pick result; null when that save failed.
     */
    Uri savedSound;
    /**
     * Overwritten by every request call, so as a chain moves on it names the latest step, the one
     * onResume retries.
     */
    int lastRequestCode;

    public static SoundPlayerFragment newInstance() {
        return new SoundPlayerFragment();
    }

    /**
     * Must be called before the view is created, since onCreateView, prepareSound and saveSound
     * all read it.
     */
    public void setSound(SoundItem item) {
        sound = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Durations count from zero, as the sounds list shows them, whatever the phone's zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // One player lives as long as the fragment; a view created again reuses it through
        // prepareSound, and onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        permissionHelper = new PermissionHelper(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);

        // The casts require the host to be an AppCompatActivity; the up arrow then behaves like
        // the back key.
        Toolbar toolbar = view.findViewById(R.id.player_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        ((TextView) view.findViewById(R.id.player_title)).setText(sound.getTitle());
        ((TextView) view.findViewById(R.id.player_duration)).setText(dateFormat.format(sound.getDuration()));
        playButton = view.findViewById(R.id.player_play);
        prepareSound();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles: start resumes from where pauseSound stopped, and the button shows
                // ic_play_besore2 while playing and ic_play_besore1 once paused.
                if (mediaPlayer.isPlaying()) {
                    pauseSound();
                } else {
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.ic_play_besore2);
                }
            }
        });
        view.findViewById(R.id.player_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both actions begin with the storage permission, because the sound is copied to
                // shared storage before it can be set.
                request(REQUEST_SAVE_NOTIFICATION, PermissionHelper.writeStoragePermission);
            }
        });
        view.findViewById(R.id.player_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request(REQUEST_SAVE_CONTACT, PermissionHelper.writeStoragePermission);
            }
        });
        return view;
    }

    // The sound of this view is loaded looping, as the sounds list previews it.
    void prepareSound() {
        try {
            // reset returns the player to its idle state, the only one that accepts a data source,
            // so a second onCreateView does not throw.
            mediaPlayer.reset();
            AssetFileDescriptor fileDescriptor = getContext().getAssets().openFd(sound.getPath());
            // The asset is read by its offset and length within the app package; closing the
            // descriptor after this call is allowed, as the player keeps its own reference.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getDeclaredLength());
            fileDescriptor.close();
            // Looping is set before prepare, so the sound repeats until paused.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void pauseSound() {
        mediaPlayer.pause();
        playButton.setImageResource(R.drawable.ic_play_besore1);
    }

    void request(int requestCode, String permission) {
        // Stored before asking, so that a retry from onResume targets this step.
        lastRequestCode = requestCode;
        permissionHelper.requestPermission(requestCode, permission, this);
    }

    @Override
    public void onPermissionsGranted(String[] permissions, int requestCode) {
        switch (requestCode) {
            case REQUEST_SAVE_NOTIFICATION:
                // The save runs before the next request, so the file and media store row exist
                // even if write-settings is then refused.
                savedSound = saveSound();
                request(REQUEST_WRITE_SETTINGS, PermissionHelper.writeSettingsAction);
                break;
            case REQUEST_WRITE_SETTINGS:
                RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION, savedSound);
                Toast.makeText(getContext(), R.string.player_notification_done, Toast.LENGTH_SHORT).show();
                break;
            case REQUEST_SAVE_CONTACT:
                savedSound = saveSound();
                request(REQUEST_WRITE_CONTACTS, PermissionHelper.writeContactsPermission);
                break;
            case REQUEST_WRITE_CONTACTS:
                // The picked contact's uri comes back in onActivityResult; REQUEST_PICK_CONTACT
                // itself has no case here.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK_CONTACT);
                break;
        }
    }

    /**
     * Copies the sound into the public Notifications folder and adds it to the media store as a
     * notification sound; returns its media store uri, or null when it could not be saved.
     */
    Uri saveSound() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS);
        // An existing file of the same name is overwritten; if the folder cannot be made, opening
        // the output stream fails with an IOException and null is returned.
        folder.mkdirs();
        File file = new File(folder, sound.getFileName());
        try (InputStream in = getContext().getAssets().open(sound.getPath()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end with -1; try-with-resources closes
            // both streams on success and on failure.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, sound.getTitle());
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        // Returns the new row's uri, which both chains keep in savedSound.
        return getContext().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with data is handled; a cancelled pick leaves every contact
        // unchanged.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            ContentValues values = new ContentValues();
            // The ringtone is stored as the uri's string form, a media store uri such as
            // .../audio/media/1.
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, String.valueOf(savedSound));
            getContext().getContentResolver().update(data.getData(), values, null, null);
            Toast.makeText(getContext(), R.string.player_contact_done, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is needed for PermissionHelper to learn the answer to a prompt it started
        // from this fragment.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks a permission asked for on a settings screen once the user is back.
        permissionHelper.retryPendingRequest(lastRequestCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and sets the button back to its paused image.
        if (mediaPlayer.isPlaying()) {
            pauseSound();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayer = null;
    }
}

/*
 * Builds the list of sounds from the auds asset folder and hands it to a LoadListener. The first
 * loadSounds call reads the files on an AsyncTask. Each file is opened in a short-lived
 * MediaPlayer only to read its duration, and the list is delivered on the main thread. Later calls
 * return the cached list at once, and listeners get the same list object, so flags a caller sets
 * on its items stay in the cache.
 */
package com.dalnoVio.Notification.sounds;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.dalnoVio.Notification.R;

import java.util.ArrayList;
import java.util.List;

public class SoundLoader {

    /**
     * Cache of loaded items. An empty result leaves it empty, so the next loadSounds call reads
     * the assets again.
     */
    List<SoundItem> sounds = new ArrayList<>();
    MediaPlayer player;
    SoundItem currentSound;
    private String extension;
    String[] fileNames;

    String[] colors = new String[]{
            "#FF50B9D7",
            "#FF9FCB72",
            "#FFA5A207",
            "#FF415D87",
            "#FF52CC6C",
            "#FFD47F94",
            "#FF88D6CF",
            "#FF667F63",
            "#FF52CC6C",
            "#FF82B8CB",
            "#FFB965D6",
            "#FF124D73",
            "#FF96e6a1",
            "#FF3F9D17",
            "#FF9336D5",
            "#FF20AD76",
            "#FF6C89D7",
            "#FFC81364",
            "#FF9FCB72",
            "#FF8EC9A9",
            "#FFCF71ED"
    };

    Context context;
    AssetFileDescriptor fileDescriptor;
    AssetManager assets;
    String[] names;

    public SoundLoader(Context ctx) {
        context = ctx;
        assets = ctx.getAssets();
        names = ctx.getResources().getStringArray(R.array.soundsname);
    }

    public void loadSounds(LoadListener listener) {

        // With a filled cache, the listener runs synchronously, before loadSounds returns.
        if (sounds.size() > 0) {
            listener.onSoundsLoaded(sounds);
        } else {

            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    return loadSoundFiles((String[]) objects);
                }

                @Override
                protected void onPostExecute(Object o) {
                    deliverSounds((List<SoundItem>) o);
                }

                protected List<SoundItem> loadSoundFiles(String[] args) {
                    List<SoundItem> found = new ArrayList<>();
                    try {

                        fileNames = assets.list("auds");
                        for (int i = 0; i < fileNames.length; i++) {

                            int index = i;
                            // Picks the color slot. For i up to 19 it stays i, and from 20 on it
                            // wraps, so file 23 gets color 3.
                            if (index > 9) index = i % 20;
                            fileDescriptor = assets.openFd("auds/" + fileNames[i]);
                            player = new MediaPlayer();
                            player.reset();
                            // Offset and declared length are passed because an asset descriptor
                            // can point into the shared package file.
                            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getDeclaredLength());
                            player.prepare();
                            // keep the file's extension for the display name
                            extension = fileNames[i];
                            // "bell.mp3" gives ".mp3". The stored name is the soundsname entry at
                            // the same index plus this suffix.
                            extension = extension.substring(extension.length() - 4, extension.length());
                            currentSound = new SoundItem(true, false, i,
                                    Color.parseColor(colors[index]),
                                    names[i] + extension,
                                    "auds/" + fileNames[i], player.getDuration(), fileDescriptor.getLength());

                            found.add(currentSound);
                            // The probe player is released on each pass, so one MediaPlayer is
                            // held at a time.
                            player.release();
                            player = null;
                            fileDescriptor.close();
                        }


                    } catch (Exception x) {
                        // Any failure ends the loop, and the items added before it are still
                        // returned.
                        x.printStackTrace();
                    }
                    return found;
                }

                protected void deliverSounds(List<SoundItem> list) {
                    // Called from onPostExecute on the main thread, so the cache is written and
                    // the listener called there.
                    super.onPostExecute(list);
                    sounds = list;
                    listener.onSoundsLoaded(list);

                }

            }.execute(new String[0]);
        }
    }


    public interface LoadListener {
        void onSoundsLoaded(List<SoundItem> list);
    }
}

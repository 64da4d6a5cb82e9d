/*
 * Shows the sound list and previews a tapped sound in one looping MediaPlayer. A sound picked with
 * a row's step control is reported to the host activity. The loader is made on attach, the player
 * and audio manager in onCreate, and the views in onCreateView, which reuses held items or has the
 * loader deliver them to onSoundsLoaded. playingPosition names the row loaded into the player, and
 * row taps and onPause act on it. The player is released and focus given up in onDestroy.
 */
package com.dalnoVio.Notification.sounds;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnoVio.Notification.R;

import java.io.IOException;
import java.util.List;

public class SoundsFragment extends Fragment implements SoundLoader.LoadListener {
    private SoundSelectListener listener;
    RecyclerView recyclerView;

    SoundLoader loader;
    AdapterSounds adapter;
    List<SoundItem> sounds;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private AssetFileDescriptor fileDescriptor;
    SoundItem selectedSound;
    AppCompatImageView playingIcon;
    ProgressBar progressBar;

    public SoundsFragment() {
    }

    public static SoundsFragment newInstance() {
        return new SoundsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that is not a SoundSelectListener throws, so the fragment cannot attach
        // without one.
        if (context instanceof SoundSelectListener) {
            listener = (SoundSelectListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        // Made once per fragment instance, so its cached list is reused when the view is rebuilt.
        if (loader == null) loader = new SoundLoader(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A rebuilt view starts with no row marked as loaded in the player.
        playingPosition = -1;
        View rootView = inflater.inflate(R.layout.fragment_sounds, container, false);
        recyclerView = rootView.findViewById(R.id.sounds_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar = rootView.findViewById(R.id.progressbar);

        adapter = new AdapterSounds();
        recyclerView.setAdapter(adapter);

        // onSoundsLoaded may run before loadSounds returns when the loader's cache is filled, so
        // adapter and progressBar must already be assigned here.
        if (sounds != null && sounds.size() > 0) {
            adapter.setNewData(sounds);
            progressBar.setVisibility(View.GONE);
        } else {
            loader.loadSounds(this);
        }

        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter.isFirstOnly(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {

                selectedSound = sounds.get(position);
                // A tap on the loaded row toggles pause and resume without reloading. Focus is
                // requested again because the focus listener gives it up on loss.
                if (playingPosition == position) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        selectedSound.setPlaying(false);
                    } else {
                        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                        selectedSound.setPlaying(true);
                        mediaPlayer.start();
                    }
                    playingIcon = (AppCompatImageView) adapter.getViewByPosition(recyclerView, position, R.id.sounds_item_icon);

                    if (selectedSound.playing) {
                        playingIcon.setImageResource(R.drawable.ic_play_besore2);
                    } else {
                        playingIcon.setImageResource(R.drawable.ic_play_besore1);
                    }

                } else {
                    // Clears the previous row's flag and icon. When that row is off screen,
                    // getViewByPosition returns null and the row is rebound instead.
                    if (playingPosition != -1) {

                        sounds.get(playingPosition).setPlaying(false);
                        playingIcon = (AppCompatImageView) adapter.getViewByPosition(recyclerView, playingPosition, R.id.sounds_item_icon);
                        if (playingIcon != null) {
                            playingIcon.setImageResource(R.drawable.ic_play_besore1);
                        } else {
                            adapter.notifyItemChanged(playingPosition);
                        }
                    }
                    try {
                        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                        mediaPlayer.reset();
                        fileDescriptor = loader.assets.openFd(selectedSound.getPath());

                        mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getDeclaredLength());
                        // The player keeps its own handle once setDataSource returns, so the
                        // descriptor can be closed here.
                        fileDescriptor.close();
                        mediaPlayer.setLooping(true);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        selectedSound.setPlaying(true);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    playingIcon = (AppCompatImageView) adapter.getViewByPosition(recyclerView, position, R.id.sounds_item_icon);
                    playingIcon.setImageResource(R.drawable.ic_play_besore2);
                }
                // Set on both paths, so the next tap on this row takes the toggle path.
                playingPosition = position;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A step-control tap chooses the sound: the previous row's flag is cleared and the
                // host gets the item. The player is not touched.
                selectedSound = sounds.get(position);
                if (playingPosition != -1)
                    sounds.get(playingPosition).setPlaying(false);

                playingPosition = position;

                listener.onSoundSelected(selectedSound);

            }
        });

        return rootView;
    }

    /**
     * Pauses playback when audio focus is lost.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

            // Loss and transient loss are handled alike, and only the icon last fetched into
            // playingIcon changes. Other focus changes are ignored.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        if (playingIcon != null)
                            playingIcon.setImageResource(R.drawable.ic_play_besore1);

                    }
                    audioManager.abandonAudioFocus(focusListener);
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        if (playingIcon != null)
                            playingIcon.setImageResource(R.drawable.ic_play_besore1);

                    }
                    audioManager.abandonAudioFocus(focusListener);
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on leave also clears selectedSound's flag and rebinds the row at playingPosition
        // to redraw its icon.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            selectedSound.setPlaying(false);
            adapter.notifyItemChanged(playingPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioManager.abandonAudioFocus(focusListener);
    }

    int playingPosition = -1;

    @Override
    public void onSoundsLoaded(List<SoundItem> items) {
        // Keeps the loader's list itself, so playing flags set here also change the loader's
        // cached items.
        sounds = items;
        adapter.setNewData(items);
        progressBar.setVisibility(View.GONE);
    }


    public interface SoundSelectListener {
        void onSoundSelected(SoundItem item);
    }
}

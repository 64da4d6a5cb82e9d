/*
 * Holds one sound's list data: its asset path, length in milliseconds, size in bytes, tint color,
 * and enabled and playing flags.
 */
package com.dalnoVio.Notification.sounds;

public class SoundItem {
    boolean playing;

    public boolean isEnabled() {
        return enabled;
    }

    boolean enabled;
    String title;
    String path;
    String fileName;
    long duration;
    long size;
    int index;
    int color;

    public SoundItem(boolean enabled, boolean playing, int index, int color, String fileName, String path, long duration, long size) {

        this.index = index;
        this.playing = playing;
        this.enabled = enabled;
        this.fileName = fileName;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.color = color;
    }

    public String getFileName() {

        return fileName;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getTitle() {
        // Drops the last four characters, which the loader fills with the extension, so "Rain.ogg"
        // gives "Rain". Each call also stores the result in title.
        return title = fileName.substring(0, fileName.length() - 4);
    }

    public int getColor() {
        return color;
    }

}

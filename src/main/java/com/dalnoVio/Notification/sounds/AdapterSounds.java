/*
 * Binds each SoundItem to one row of the sound list. A row shows the title, the duration as
 * minutes and seconds, a background tinted with the item's color, and one of two icons chosen by
 * the item's playing flag. Taps on the row's step control go to the owner's item-child listener
 * instead of the row listener.
 */
package com.dalnoVio.Notification.sounds;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnoVio.Notification.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class AdapterSounds extends BaseQuickAdapter<SoundItem, BaseViewHolder> {

    /**
     * Formats a duration in milliseconds. The UTC zone set in the constructor keeps the local
     * offset out, so 95000 ms prints as 01:35.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

    public AdapterSounds() {
        super(R.layout.fragment_sounds_item);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, SoundItem item) {
        bindSound(helper, item);
    }

    protected void bindSound(BaseViewHolder helper, SoundItem item) {
        helper.setText(R.id.sounds_item_title, item.getTitle())
                .setText(R.id.sounds_item_duration, dateFormat.format(item.getDuration()))
                .addOnClickListener(R.id.sounds_item_step);

        ImageView view = helper.getView(R.id.sounds_item_iconbg);
        // mutate gives this row its own drawable state, so the color filter does not reach other
        // rows built from the same resource.
        view.getDrawable().mutate().setColorFilter(item.getColor(), PorterDuff.Mode.MULTIPLY);
        if (item.playing) {
            helper.setImageResource(R.id.sounds_item_icon, R.drawable.ic_play_besore2);
        } else {
            helper.setImageResource(R.id.sounds_item_icon, R.drawable.ic_play_besore1);
        }
    }

}

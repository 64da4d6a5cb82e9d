/*
 * Hosts the app's screens in one fragment container: the welcome screen at start, then sound
 * player, settings and privacy pages pushed onto the back stack in response to callbacks from
 * those fragments. Opening the sound player routes its transaction through AdManager.showPage, so
 * every other selection passes through the wait screen and its ad, while the other pages commit
 * directly. Back on the welcome screen offers a quit dialog instead of leaving.
 */
package com.dalnoVio.Notification.welcome;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dalnoVio.Notification.R;
import com.dalnoVio.Notification.player.SoundPlayerFragment;
import com.dalnoVio.Notification.sounds.SoundItem;
import com.dalnoVio.Notification.sounds.SoundsFragment;
import com.dalnoVio.Notification.ui.PrivacyFragment;
import com.dalnoVio.Notification.ui.SettingsFragment;

public class MainActivity extends AppCompatActivity
        implements SettingsFragment.OnFragmentInteractionListener,
        SoundsFragment.SoundSelectListener,
        WelcomeFragment.OnWelcomeItemClickListener {

    WelcomeFragment welcomeFragment;
    SoundPlayerFragment soundPlayerFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    PrivacyFragment privacyFragment;
    SettingsFragment settingsFragment;

    RelativeLayout waitLayout;
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // From Lollipop the status bar is drawn opaque in colorPrimaryDark; KitKat gets a
        // translucent status bar, and older versions keep the default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        waitLayout = findViewById(R.id.welcome_wait);
        welcomeFragment = WelcomeFragment.newInstance();
        adManager = new AdManager(this);
        // The wait layout must reach AdManager before either load call, because their listeners
        // read it as soon as an ad event arrives.
        adManager.setAdContainer(waitLayout);
        adManager.loadInterstitial();
        adManager.loadRewardedAd();
        fragmentManager = getSupportFragmentManager();
        // This local transaction shadows the field; the welcome fragment is added without a back
        // stack entry, so back from the first pushed page returns to it.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fg_container, welcomeFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onSoundSelected(SoundItem item) {

        // One player fragment is reused across selections; setSound hands it the new item before
        // the replace.
        if(soundPlayerFragment == null){
            soundPlayerFragment = SoundPlayerFragment.newInstance();
        }
        soundPlayerFragment.setSound(item);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fg_container, soundPlayerFragment);
        fragmentTransaction.addToBackStack(null);

        // showPage commits the transaction itself, so it is not committed here.
        adManager.showPage(fragmentTransaction);
    }

    @Override
    public void onBackPressed() {
        // The quit dialog only appears while welcomeFragment.isVisible() holds; otherwise the
        // default back handling pops the stack or closes the activity.
        if(welcomeFragment.isVisible()){
            showQuitDialog();
        }else {

            super.onBackPressed();
        }
    }

    AlertDialog.Builder quitDialogBuilder;
    void showQuitDialog(){

        // The builder is created on the first call only; because the field then stays set, any
        // later call finishes the activity without a dialog.
        if(quitDialogBuilder == null) {
            quitDialogBuilder = new AlertDialog.Builder(this);
            quitDialogBuilder.setTitle(R.string.quit);
            quitDialogBuilder.setMessage(R.string.quitmsg);
            quitDialogBuilder.setPositiveButton(R.string.review, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                    // The store page opens only if some activity can handle the view intent;
                    // otherwise the button just closes the dialog.
                    if(intent.resolveActivity(getPackageManager()) != null){
                        startActivity(intent);
                    }
                }
            });
            quitDialogBuilder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            quitDialogBuilder.show();
        }else{
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding the wait screen on stop turns pending handler messages and late ad loads into
        // no-ops, since AdManager checks its visibility first.
        if(waitLayout != null){
            waitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWelcomeItemClick(int item) {
        // 0 comes from the toolbar navigation button and does nothing; 1 comes from the settings
        // button and pushes the settings page.
        switch(item){
            case 0:
                break;
            case 1:

                if(settingsFragment == null){
                    settingsFragment = SettingsFragment.newInstance();
                }

                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fg_container, settingsFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }
    @Override
    public void onSettingSelected(int item) {
        // The item index is ignored, so any selection pushes the privacy page.
        if(privacyFragment == null){
            privacyFragment = PrivacyFragment.newInstance();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fg_container,privacyFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}

package com.dalnoVio.Notification.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoVio.Notification.R;
import com.dalnoVio.Notification.welcome.AdManager;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SettingsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class SettingsFragment extends Fragment {
    /**
     * listener is set when the fragment attaches and cleared in x(), so the click handlers only
     * work while the fragment is attached.
     */
    private OnFragmentInteractionListener listener;
    private AdManager appConfig;
    private Intent shareIntent;

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        // appConfig is kept across repeated calls, so the fragment creates at most one AdManager.
        if (appConfig == null) appConfig = new AdManager(d());
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.set_toolbar);
        ((AppCompatActivity) f
                ()).a(toolbar);
        ActionBar actionBar = ((AppCompatActivity) f()).g();
        // Only the actionBar call is guarded; toolbar is used unconditionally on the next
        // statement.
        if (toolbar != null)
            actionBar.a(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f().onBackPressed();
            }
        });
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.set_banner);
        // The banner loads only if appConfig exists; its lifecycle is left to AdManager.
        if (appConfig != null) appConfig.loadBanner(d(), layout);

        TextView rate = (TextView) view.findViewById(R.id.set_review);
        TextView more = (TextView) view.findViewById(R.id.set_moreapps);
        TextView share = (TextView) view.findViewById(R.id.set_share);
        TextView privacy = (TextView) view.findViewById(R.id.set_privacy);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects the store details page for this app's own package.
                openStorePage(true, f().getPackageName());
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false selects the developer page; the package argument is ignored on this path.
                openStorePage(false, null);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the value the host activity receives for the privacy entry; the
                // mapping is defined by the listener.
                listener.onSettingSelected(1);
            }
        });
        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Attaching to a host that does not implement the interface throws at once instead of
        // failing later on click.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void x() {
        super.x();
        listener = null;
    }

    void openStorePage(boolean isReview, String packageName) {
        // The intent is created once and reused, and its data is overwritten on every call.
        if (shareIntent == null)
            shareIntent = new Intent(Intent.ACTION_VIEW);
        if (isReview)
            shareIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        else
            shareIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + AdManager.appName));

        // Starts the activity only if something can handle the intent, so a device without a
        // handler does nothing.
        if (shareIntent.resolveActivity(f().getPackageManager()) != null)
            a(shareIntent);
    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + f().getPackageName());
        sendIntent.setType("text/plain");

        // Unlike openStorePage, this resolves through d() rather than f(); both must return a
        // Context here.
        if (sendIntent.resolveActivity(d().getPackageManager()) != null) {
            a(Intent.createChooser(sendIntent, "Share"));
        }
    }

    public interface OnFragmentInteractionListener {

        void onSettingSelected(int page);

    }

}

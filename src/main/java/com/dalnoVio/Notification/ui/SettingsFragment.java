/*
 * Builds a settings screen with a toolbar, an ad banner from AdManager and four clickable rows.
 * Rate and more-apps both go through openStorePage, which reuses one ACTION_VIEW intent and only
 * changes its URI. Share sends this app's store link through a chooser. Privacy asks the host
 * activity, through OnFragmentInteractionListener, to show page 1. onAttach rejects any host that
 * does not implement that listener, so the click handlers can assume it.
 */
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
     * listener is set when the fragment attaches and cleared in onDetach(), so the click handlers
     * only work while the fragment is attached.
     */
    private OnFragmentInteractionListener listener;
    private AdManager adManager;
    /**
     * Created lazily on the first store click and reused for every later one; only its data URI is
     * replaced.
     */
    private Intent storeIntent;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // adManager is kept across repeated calls, so the fragment creates at most one AdManager.
        if (adManager == null) adManager = new AdManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        Toolbar toolbar = view.findViewById(R.id.set_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (toolbar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        // Navigation clicks run the activity's back handling, the same as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        RelativeLayout layout = view.findViewById(R.id.set_banner);
        // The banner loads only if adManager exists; its lifecycle is left to AdManager.
        if (adManager != null) adManager.loadBanner(getContext(), layout);

        TextView rate = view.findViewById(R.id.set_review);
        TextView more = view.findViewById(R.id.set_moreapps);
        TextView share = view.findViewById(R.id.set_share);
        TextView privacy = view.findViewById(R.id.set_privacy);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Review uses this app's own package name; more-apps passes null, which
                // openStorePage never reads in that branch.
                openStorePage(true, getActivity().getPackageName());
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Sends page 1 for the privacy row; the host decides what that page shows.
                listener.onSettingSelected(1);
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, at attach time, surfaces a host that lacks the listener before any click
        // can reach a null listener.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    void openStorePage(boolean isReview, String packageName) {
        if (storeIntent == null)
            storeIntent = new Intent(Intent.ACTION_VIEW);
        // Review appends packageName to the store details URL; otherwise the developer URL is
        // built from AdManager.appName.
        if (isReview)
            storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        else
            storeIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + AdManager.appName));

        // When no installed app handles the web URI, the click silently does nothing.
        if (storeIntent.resolveActivity(getActivity().getPackageManager()) != null)
            startActivity(storeIntent);
    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the store details link for this app's package, sent as plain text.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        sendIntent.setType("text/plain");

        // Unlike openStorePage, this resolves through getContext() rather than getActivity(); both
        // must return a Context here.
        if (sendIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // createChooser shows the app picker every time, even if the user has set a default
            // share target.
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }

    /**
     * Implemented by the host activity; this fragment only ever sends page 1.
     */
    public interface OnFragmentInteractionListener {

        void onSettingSelected(int page);

    }

}

/*
 * Builds the home screen: a toolbar installed as the activity's action bar, a settings button, and
 * two tabs bound to a ViewPager that pages between a sounds list and an apps list. Clicks go to
 * the host activity as indices through OnWelcomeItemClickListener, which onAttach demands and
 * onDetach drops.
 */
package com.dalnoVio.Notification.welcome;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnoVio.Notification.R;
import com.dalnoVio.Notification.apps.AppsFragment;
import com.dalnoVio.Notification.sounds.SoundsFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomeFragment extends Fragment {

    private OnWelcomeItemClickListener listener;
    Toolbar toolbar;
    ImageView settingsButton;

    List<Fragment> fragments;
    SoundsFragment soundsFragment;
    AppsFragment appsFragment;

    public static WelcomeFragment newInstance() {

        return new WelcomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host lacks the callback, since both click handlers call listener
        // without a null check.
        if (context instanceof OnWelcomeItemClickListener) {
            listener = (OnWelcomeItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages are created once per WelcomeFragment, so a recreated view reuses them; list
        // order sets tab order, sounds first.
        fragments = new ArrayList<>();
        soundsFragment = SoundsFragment.newInstance();
        appsFragment = AppsFragment.newInstance();
        fragments.add(soundsFragment);
        fragments.add(appsFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_welcome, container, false);
        toolbar = v.findViewById(R.id.welcome_tbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        // Lets this fragment add items to the options menu of the action bar it just installed.
        setHasOptionsMenu(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWelcomeItemClick(0);
            }
        });

        TabLayout tabLayout = v.findViewById(R.id.welcome_tb);
        ViewPager viewPager = v.findViewById(R.id.welcome_viewpager);
        settingsButton = v.findViewById(R.id.welcome_setting);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.welcome_soundstab).setIcon(R.drawable.ic_music));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.welcome_appstab).setIcon(R.drawable.ic_ui_apps_home));
        viewPager.setAdapter(new FragmentListPagerAdapter(i(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, whose pages have no titles, so
        // the text and icons added above are lost and must be applied again below.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt depends on the adapter holding the two pages added in onCreate; with fewer it
        // returns null here.
        tabLayout.getTabAt(0).setText(R.string.welcome_soundstab).setIcon(R.drawable.ic_music);
        tabLayout.getTabAt(1).setText(R.string.welcome_appstab).setIcon(R.drawable.ic_ui_apps_home);

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWelcomeItemClick(1);
            }
        });
        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity after detaching; onAttach sets it again on the
        // next attach.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Index 0 is sent by the toolbar navigation button and 1 by the settings button.
     */
    public interface OnWelcomeItemClickListener {
        void onWelcomeItemClick(int index);
    }
}

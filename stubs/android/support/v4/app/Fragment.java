// Stand-in for the support library's Fragment (support-v4), which no registry here serves. It
// hands on to the platform's android.app.Fragment under the member names that the app calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    public final Activity f() {
        return getActivity();
    }

    public final Context d() {
        return getContext();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final FragmentManager i() {
        return new FragmentManager(getChildFragmentManager());
    }

    public final boolean n() {
        return isVisible();
    }

    // The app's hooks, each called from the platform callback after its super.

    public void a(Context context) {
    }

    public void f(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void h(Bundle savedInstanceState) {
    }

    public void q() {
    }

    public void u() {
    }

    public void v() {
    }

    public void t() {
    }

    public void x() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        h(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        q();
    }

    @Override
    public void onStop() {
        super.onStop();
        u();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        v();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        t();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        x();
    }
}

/*
 * Wraps Android runtime-permission requests for one fragment. requestPermission checks the
 * permission first, then does one of three things: it reports the grant through the callback,
 * shows a rationale dialog for the write-settings action, or asks the system directly. The
 * fragment must forward its permission results to onRequestPermissionsResult. A denial there shows
 * the rationale dialog, whose Yes button re-requests, opens the app details screen or opens the
 * write-settings screen. The two settings screens set pendingRequest, so retryPendingRequest is
 * the step that re-checks and reports once the user returns.
 */
package com.dalnoVio.Notification.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.dalnoVio.Notification.R;

/*
 * Permission Handler based on baked-in rationale
 * AlertDialog implements rationale logic
 * */

public class PermissionHelper {

    public static String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String writeSettingsAction = Settings.ACTION_MANAGE_WRITE_SETTINGS;
    /**
     * Static, so it is shared by every instance and overwritten by each requestPermission call;
     * the dialog and retry code read it later.
     */
    public static String currentPermission;
    public static String writeContactsPermission = Manifest.permission.WRITE_CONTACTS;
    Fragment fragment;
    PermissionCallback callback;
    AlertDialog.Builder dialogBuilder;
    String message;
    /**
     * Set just before leaving for a settings screen; retryPendingRequest acts only while it is
     * true and clears it afterwards.
     */
    boolean pendingRequest = false;

    public PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void requestPermission(final int REQUEST_CODE, String permission, PermissionCallback permissionCallback) {
        callback = permissionCallback;
        currentPermission = permission;

        // Write-settings is not a runtime permission and cannot go through requestPermissions, so
        // it goes through the dialog to its system screen instead.
        if (hasPermission(currentPermission))
            callback.onPermissionsGranted(new String[]{currentPermission}, REQUEST_CODE);
        else if (currentPermission.equals(writeSettingsAction))
            showRationaleDialog(REQUEST_CODE, true);
        else
            requestPermissionFor(currentPermission, REQUEST_CODE);
    }

    public boolean hasPermission(String permission) {

        // Below API 23 (M) this always returns true. On newer versions the write-settings action
        // is checked with Settings.System.canWrite and anything else with checkSelfPermission; a
        // null permission gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (permission != null && permission.equals(writeSettingsAction) ? Settings.System.canWrite(fragment.getContext()) :
                permission != null && ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_GRANTED);
    }

    public void requestPermissionFor(String permission, int requestCode) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * skipRationalCheck true re-asks through the system prompt. False sends the user to the app
     * details page and marks the request pending, for when the prompt would no longer be shown.
     */
    public void requestPermissionWithRationale(String permission, final int REQUEST_CODE, boolean skipRationalCheck) {
        if (skipRationalCheck)
            fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
        else {
            pendingRequest = true;
            openAppSettings(REQUEST_CODE, permission);
        }
    }

    public void openWriteSettings(int requestCode) {
        Intent intent = new Intent(writeSettingsAction);
        intent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
        // When no activity can handle the intent, nothing opens and no callback fires.
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void onRequestPermissionsResult(final int REQUEST_CODE, String[] permissions, int[] grantResults) {
        // Only a single granted result counts as success, matching the one-element arrays this
        // class requests; an empty result array does nothing.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (callback != null)
                callback.onPermissionsGranted(permissions, REQUEST_CODE);

        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale decides where the dialog's Yes leads: true
            // re-prompts, false goes to app settings.
            showRationaleDialog(REQUEST_CODE, ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[0]));
        }
    }

    public void retryPendingRequest(int requestCode) {
        if (pendingRequest) {
            // Runs after the user comes back from a settings screen; if still not granted, the
            // dialog reappears with skipRationalCheck false, so Yes leads back to app settings.
            if (hasPermission(currentPermission))
                callback.onPermissionsGranted(new String[]{currentPermission}, requestCode);
            else
                showRationaleDialog(requestCode, false);
            pendingRequest = false;
        }
    }

    public void showRationaleDialog(final int requestCode, final boolean skipRationalCheck) {

        // For any other permission, message keeps its previous value, or stays null if no earlier
        // call set it.
        if (currentPermission.equals(writeSettingsAction))
            message = fragment.getString(R.string.permissonset);
        else if (currentPermission.equals(writeContactsPermission))
            message = fragment.getString(R.string.permissoncontact);
        else if (currentPermission.equals(writeStoragePermission))
            message = fragment.getString(R.string.permissonsave);

        // The builder is reused across calls; the icon, buttons, title and message set below
        // replace the earlier ones each time.
        if (dialogBuilder == null)
            dialogBuilder = new AlertDialog.Builder(fragment.getContext());

        dialogBuilder.setIcon(R.mipmap.ic_launcher);
        dialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Write-settings is marked pending here, so retryPendingRequest re-checks it on
                // return.
                if (currentPermission.equals(writeSettingsAction)) {
                    pendingRequest = true;
                    openWriteSettings(requestCode);
                } else
                    requestPermissionWithRationale(currentPermission, requestCode, skipRationalCheck);
            }
        });

        dialogBuilder.setTitle(R.string.permission);
        dialogBuilder.setMessage(message);
        dialogBuilder.create().show();

    }

    // move user to app settings page
    void openAppSettings(final int requestCode, String permission) {

        // Opens this app's details page in system settings, where permissions can be granted by
        // hand; the request code comes back to the fragment's onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
        intent.setData(uri);
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null)
            fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reports only grants, with the permission array and the request code it was asked with; a
     * denial has no callback.
     */
    public interface PermissionCallback {
        void onPermissionsGranted(String[] permissions, int requestCode);
    }

}

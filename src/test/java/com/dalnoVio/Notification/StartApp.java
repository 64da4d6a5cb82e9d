/*
 * Drives a Phone through the steps named in a system property and, after the start and after each
 * step, writes out what a user would see. run maps each step to a Phone call, which itself settles
 * the app; show then prints the visible view tree, any open dialog, the latest toast, the intents
 * started since the last screen and any prompt still awaiting allow or deny, and saves a PNG. show
 * clears the toast and started intents it prints, so each screen reports only what that step
 * caused.
 */
package com.dalnoVio.Notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: runs the app in Robolectric as a phone would and prints each screen, after the start
 * and after each step of -Dsteps (comma-separated): a view id name to tap, id:N for the row or tab
 * N of a list or tab row, or for the view with that id in row N of its list, positive or negative for the open dialog's buttons, back, allow or deny.
 * Screenshots go to target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws IOException {
        Phone phone = new Phone().start();
        int screen = 0;
        show(phone, "start", screen);
        // With no property the default is empty, giving one empty step that the loop skips, so
        // only screen 0 is written.
        for (String step : System.getProperty("steps", "").split(",")) {
            // Each step is split at the colon, so apps_list:2 taps row 2 of apps_list while
            // apps_list alone taps the view.
            String[] parts = step.trim().split(":");
            switch (parts[0]) {
                case "":
                    // Empty steps, such as a trailing comma leaves, write no screen, so screen
                    // numbers count only real steps.
                    continue;
                case "back":
                    phone.back();
                    break;
                case "positive":
                    phone.dialog(DialogInterface.BUTTON_POSITIVE);
                    break;
                case "negative":
                    phone.dialog(DialogInterface.BUTTON_NEGATIVE);
                    break;
                case "allow":
                case "deny":
                    phone.answer(parts[0].equals("allow"));
                    break;
                default:
                    // The step name is looked up as an id resource of the app's own package.
                    int id = phone.activity.getResources().getIdentifier(parts[0], "id", phone.activity.getPackageName());
                    if (parts.length > 1) phone.tapRow(id, Integer.parseInt(parts[1]));
                    else phone.tap(id);
            }
            show(phone, step.trim(), ++screen);
        }
    }

    static void show(Phone phone, String step, int screen) throws IOException {
        System.out.println("== after " + step + (phone.activity.isFinishing() ? " (the app has finished)" : ""));
        View decor = phone.activity.getWindow().getDecorView();
        print(decor);
        AlertDialog dialog = Phone.dialog();
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                System.out.println("  button: " + dialog.getButton(button).getText());
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        for (Intent intent : phone.started) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started: " + intent.toUri(0) + (shared == null ? "" : " with " + shared.toUri(0)));
        }
        phone.started.clear();
        if (phone.pending != null) {
            String[] permissions = phone.pending.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            System.out.println("waiting for allow or deny: " + (permissions == null ? phone.pending.intent.getAction() : String.join(" ", permissions)));
        }

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog has its own window, so it is drawn separately and centred: at 360dp and
            // xhdpi the screen is 720 pixels wide, and a 600-pixel dialog starts at x 60.
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // Hidden views and everything under them are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids of the app's own resources carry 0x7f in their top byte; other ids, such as the
        // platform's, print no name.
        boolean own = view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f;
        String name = own ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Views with text print their id name, or text when the id is not the app's own; views
        // with neither text nor an own id print nothing, though their children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((own ? name : "text") + ": " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println(name + ": " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (own) {
            System.out.println(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

package com.dalnoVio.Notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.providers.media.MediaStoreStandIn;
import com.dalnoVio.Notification.ui.PermissionHelper;
import com.dalnoVio.Notification.welcome.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone around the app in Robolectric, for the start and the tests: the sounds' durations read
 * from the WAV files, a media store, a store, a share target, a settings app and a contacts app,
 * and a user who taps, answers prompts and goes back.
 */
public class Phone {
    /**
     * The one contact the contacts app answers every pick with.
     */
    public static final Uri CONTACT = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1");

    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public final MediaStoreStandIn mediaStore;
    /** What the app started since the last look, oldest first. */
    public final List<Intent> started = new ArrayList<>();
    /**
     * The newest start-for-result still waiting: a permission prompt or a settings screen.
     */
    public ShadowActivity.IntentForResult pending;

    public Phone() {
        // The player shadow knows no real media, so each asset descriptor becomes a key carrying
        // offset and duration, registered with that duration: a 1500 ms sound at offset 1024 gives
        // wav:1024:1500.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            int duration = wavDuration(fd, offset);
            String key = "wav:" + offset + ":" + duration;
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(key), new ShadowMediaPlayer.MediaInfo(duration, 0));
            return key;
        });
        // AsyncTasks run at once, so their results are in before settle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Inserts into MediaStore.AUTHORITY land in this provider's rows, so tests can read them.
        mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Writing settings starts refused, so setting a notification sound goes through the
        // settings screen.
        allowWriteSettings(false);
        // Each app answers intents the app starts; with no matching activity resolveActivity gives
        // null and nothing starts.
        addApp("com.android.vending", "Store", filter(Intent.ACTION_VIEW, null, "https", "play.google.com"));
        addApp("com.android.messaging", "Messages", filter(Intent.ACTION_SEND, "text/plain", null, null));
        addApp("com.android.settings", "Settings",
                filter(Settings.ACTION_MANAGE_WRITE_SETTINGS, null, "package", null),
                filter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, null, "package", null),
                filter(Settings.ACTION_APP_NOTIFICATION_SETTINGS, null, null, null));
        addApp("com.android.contacts", "Contacts", filter(Intent.ACTION_PICK, null, "content", ContactsContract.AUTHORITY));
    }

    /** A filter for that action, with that MIME type or that scheme and host where given. */
    static IntentFilter filter(String action, String type, String scheme, String host) {
        IntentFilter filter = type == null ? new IntentFilter(action) : IntentFilter.create(action, type);
        // Implicit starts add CATEGORY_DEFAULT, so a filter without it would match nothing.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        // A null port matches any port.
        if (host != null) filter.addDataAuthority(host, null);
        return filter;
    }

    /** An installed app with a launcher entry that also answers the given intents. */
    static void addApp(String packageName, String label, IntentFilter... filters) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        var packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityInfo info = packageManager.addActivityIfNotPresent(component);
        // loadLabel returns this, so it is the row text in the apps list.
        info.nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, launcher);
        for (IntentFilter filter : filters) packageManager.addIntentFilterForActivity(component, filter);
    }

    /** The length in ms of the WAV data at that offset of the open file, which stays open. */
    static int wavDuration(java.io.FileDescriptor fd, long offset) {
        try {
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            new FileInputStream(fd).getChannel().read(header, offset);
            // Byte rate sits at header offset 28, data size at 40; ms = data bytes × 1000 / byte
            // rate, e.g. 24000 bytes at 16000 bytes/s gives 1500. 1000L keeps the product in long:
            // 3,000,000 bytes × 1000 passes int's limit.
            return (int) (header.getInt(40) * 1000L / header.getInt(28));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone grants writing its settings through the app op that its settings screen sets. */
    static void allowWriteSettings(boolean allow) {
        var context = RuntimeEnvironment.getApplication();
        // MODE_ERRORED makes Settings.System.canWrite false; MODE_ALLOWED makes it true.
        context.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), allow ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Starts the app as the launcher does and lets it settle. */
    public Phone start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        return settle();
    }

    /** Runs what the app posted, ads' answers, page changes and animations included. */
    public Phone settle() {
        // Runs whatever is due within half a second; anything posted later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowActivity shadow = shadowOf(activity);
        // Drained oldest first into started; show clears it after printing.
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) started.add(intent);
        for (ShadowActivity.IntentForResult request; (request = shadow.getNextStartedActivityForResult()) != null; ) {
            // A pick is answered on the spot, and the idle delivers the result.
            if (Intent.ACTION_PICK.equals(request.intent.getAction())) {
                // The contacts app answers with one contact.
                shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(CONTACT));
                shadowOf(Looper.getMainLooper()).idle();
            } else if (request.requestCode >= 0) {
                pending = request;
            }
        }
        return this;
    }

    public View view(int id) {
        return activity.findViewById(id);
    }

    public Phone tap(int id) {
        view(id).performClick();
        return settle();
    }

    /**
     * Taps the row or tab at that index of the list or tab row with that id, or the view with that
     * id in that row of its list.
     */
    public Phone tapRow(int id, int row) {
        View view = view(id);
        if (view instanceof ViewGroup) {
            // A ListView's children are only its visible rows: row 5 with first visible 3 is child
            // 2.
            int first = view instanceof ListView ? ((ListView) view).getFirstVisiblePosition() : 0;
            ((ViewGroup) view).getChildAt(row - first).performClick();
        } else {
            // The id is of a view inside a row, so climb to the list and look in that row.
            View list = view;
            while (!(list instanceof ListView)) list = (View) list.getParent();
            ((ListView) list).getChildAt(row - ((ListView) list).getFirstVisiblePosition()).findViewById(id).performClick();
        }
        return settle();
    }

    /** Taps the open dialog's positive or negative button. */
    public Phone dialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        return settle();
    }

    public Phone back() {
        activity.onBackPressed();
        return settle();
    }

    /** Answers the open permission prompt, or comes back from the write-settings screen, as a user would. */
    public Phone answer(boolean allow) {
        ShadowActivity.IntentForResult request = pending;
        pending = null;
        var app = shadowOf(RuntimeEnvironment.getApplication());
        // Permission prompts carry the names; settings screens do not.
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (names == null) {
            // A settings screen, where the user switches on what the app asks for, and comes back.
            if (allow && Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(request.intent.getAction())) allowWriteSettings(true);
            else if (allow) app.grantPermissions(PermissionHelper.currentPermission);
            // Coming back runs onResume, where the fragment rechecks its pending request.
            controller.pause().resume();
            return settle();
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (allow) app.grantPermissions(names[i]);
            else app.denyPermissions(names[i]);
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        Intent result = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivered as the system's permission screen would, so the activity forwards it to the
        // fragment.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return settle();
    }

    public static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed; null then.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}

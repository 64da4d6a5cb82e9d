// Stand-in for the support library's ContextCompat (support-v4), under the name the app calls.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

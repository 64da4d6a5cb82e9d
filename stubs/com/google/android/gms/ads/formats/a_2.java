// Stand-in for the ad SDK's native ad type: b_2 is a native ad image, supplied by the mediation
// adapter.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class a_2 {
    public abstract static class b_2 {
        public abstract Drawable a();

        public abstract Uri b();

        public abstract double c();
    }
}

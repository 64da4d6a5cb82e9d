// Stand-in for the ad SDK's native ad image: a drawable, its uri and its scale.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class au implements cf {
    private final Drawable a;
    private final Uri b;
    private final double c;

    public au(Drawable drawable, Uri uri, double scale) {
        this.a = drawable;
        this.b = uri;
        this.c = scale;
    }

    public Drawable a() {
        return a;
    }

    public Uri b() {
        return b;
    }

    public double c() {
        return c;
    }
}

// Stand-in for the ad SDK's native app install ad mapper: a kind of f that adds the assets which
// internal.ads.ll reads. The mediation adapter, the SDK's caller, supplies them.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.a_2;

import java.util.List;

public abstract class g extends f {
    /** Headline. */
    public abstract String i();

    public abstract List<a_2.b_2> j();

    /** Body. */
    public abstract String k();

    public abstract a_2.b_2 l();

    /** Call to action. */
    public abstract String m();

    /** Star rating. */
    public abstract Double n();

    /** Store. */
    public abstract String o();

    /** Price. */
    public abstract String p();
}

/*
 * Checks, under Robolectric, what an ll built over an AdapterAd gives back. Its getters must yield
 * the ad's fixed texts and rating. Its image and icon must carry the same drawable, uri and scale.
 * Views passed through b_2.a must reach the ad's own a, b and c overloads in a fixed order. A
 * second test expects null images and icon when the ad sets none.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.a.b_2;
import com.google.android.gms.ads.formats.a_2;
import com.google.android.gms.ads.mediation.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** ll hands a mediation adapter's native ad on to the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdMapperTest {

    /** A native ad as a mediation adapter fills it; records the views that reach it. */
    static class AdapterAd extends g {
        List<a_2.b_2> images;
        a_2.b_2 icon;
        /**
         * Each forwarded call appends its method letter and the view's tag, plus both maps' key
         * sets for the three-argument a, so one list shows which method ran and in what order.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Fixed values the mapper's getters are checked against.
         */
        public String i() { return "Headline"; }
        public List<a_2.b_2> j() { return images; }
        public String k() { return "Body"; }
        public a_2.b_2 l() { return icon; }
        public String m() { return "Install"; }
        public Double n() { return 4.5; }
        public String o() { return "Store"; }
        public String p() { return "Free"; }

        @Override
        public void a(View view) { calls.add("a " + view.getTag()); }
        @Override
        public void a(View view, Map<String, View> first, Map<String, View> second) { calls.add("a " + view.getTag() + " " + first.keySet() + second.keySet()); }
        @Override
        public void b(View view) { calls.add("b " + view.getTag()); }
        @Override
        public void c(View view) { calls.add("c " + view.getTag()); }
    }

    /**
     * Builds an a_2.b_2 whose three methods return the given drawable, uri and scale unchanged.
     */
    static a_2.b_2 image(final Drawable drawable, final Uri uri, final double scale) {
        return new a_2.b_2() {
            public Drawable a() { return drawable; }
            public Uri b() { return uri; }
            public double c() { return scale; }
        };
    }

    @Test
    public void handsTextsRatingImagesAndUnwrappedViewsOn() {
        Drawable drawable = new ColorDrawable(Color.RED);
        Uri uri = Uri.parse("content://ads/image");
        AdapterAd ad = new AdapterAd();
        ad.images = Collections.singletonList(image(drawable, uri, 2.0));
        ad.icon = image(drawable, uri, 1.0);
        ll mapper = new ll(ad);

        // Getters a, c, e, g and h must give headline, body, install, store and free in that
        // order, tying each getter to one field of the ad.
        assertEquals("Headline Body Install Store Free", String.join(" ", mapper.a(), mapper.c(), mapper.e(), mapper.g(), mapper.h()));
        assertEquals(4.5, mapper.f(), 0);
        // The image must come back as an au holding the very same drawable and uri objects with
        // scale 2.0; the icon keeps scale 1.0, so the two are told apart by scale.
        au image = (au) mapper.b().get(0);
        assertSame(drawable, image.a());
        assertSame(uri, image.b());
        assertEquals(2.0, image.c(), 0);
        assertEquals(1.0, ((au) mapper.d()).c(), 0);

        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("ad");
        HashMap<String, View> assets = new HashMap<>();
        assets.put("headline", view);
        mapper.a(b_2.a(view));
        mapper.b(b_2.a(view));
        mapper.c(b_2.a(view));
        mapper.a(b_2.a(view), b_2.a(assets), b_2.a(new HashMap<String, View>()));
        // The mapper's a, b and c must reach the ad's c, a and b in turn, and the three-argument
        // call its three-argument a with key sets [headline] and []. The tag "ad" shows the same
        // view arrived unwrapped.
        assertEquals("[c ad, a ad, b ad, a ad [headline][]]", ad.calls.toString());
    }

    @Test
    public void noImagesAndNoIconGiveNull() {
        // A fresh AdapterAd leaves images and icon null, and both getters must then give null.
        ll mapper = new ll(new AdapterAd());
        assertNull(mapper.b());
        assertNull(mapper.d());
    }
}

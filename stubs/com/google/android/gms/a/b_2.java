// Stand-in for the ad SDK's object wrapper: a(Object) wraps, a(a_2) hands back the wrapped object.
package com.google.android.gms.a;

public final class b_2 implements a_2 {
    private final Object a;

    private b_2(Object object) {
        this.a = object;
    }

    public static a_2 a(Object object) {
        return new b_2(object);
    }

    public static Object a(a_2 wrapper) {
        return ((b_2) wrapper).a;
    }
}

/*
 * Declares seven int constants, s1 to s7, in the nested class a_3. A static initializer assigns
 * them values that rise by one from each constant to the next.
 */
package com.google.android.gms.ads.a;

public final class a_2 {
    public static final class a_3 {
        public static final int s1;
        public static final int s2;
        public static final int s3;
        public static final int s4;
        public static final int s5;
        public static final int s6;
        public static final int s7;

        static {
            s1 = 2131558461;
            s2 = 2131558462;
            s3 = 2131558463;
            s4 = 2131558464;
            s5 = 2131558465;
            s6 = 2131558466;
            s7 = 2131558467;
        }
    }
}

// Stand-in for the ad SDK's object wrapper type.
package com.google.android.gms.a;

public interface a_2 {
}

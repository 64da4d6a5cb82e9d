/*
 * Holds state for a deprecated view-based type: two boolean flags with setters and getters, a
 * Bundle of extras, two views, and a video controller set through a(i) and read through g(). The
 * view hooks a, b, c and e are empty so subclasses can override them. d() and h() are also
 * overridable, and here they return their stored fields.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.qk;

import java.util.Map;

@qk
@Deprecated
public class f {
  protected View d;
  protected boolean a;
  private View e;
  protected boolean b;
  private com.google.android.gms.ads.i videoController;
  private boolean g;

  /**
   * Created with the object, so c() never returns null and callers can add extras to it directly.
   */
  protected Bundle c_3 = new Bundle();

  public final void a(boolean override) {
    this.a = override;
  }

  public final void b(boolean override) {
    this.b = override;
  }

  public final boolean a() {
    return this.a;
  }

  public final boolean b() {
    return this.b;
  }

  public final Bundle c() {
    return this.c_3;
  }

  @Deprecated
  public void a(View view) {
  }

  public void a(View view, Map<String, View> map, Map<String, View> map2) {
  }

  public void b(View view) {
  }

  public void c(View view) {
  }

  public View d() {
    return this.d;
  }

  public final View f() {
    return this.e;
  }

  public final void a(com.google.android.gms.ads.i videoController) {
    this.videoController = videoController;
  }

  public final com.google.android.gms.ads.i g() {
    return this.videoController;
  }

  public boolean h() {
    return this.g;
  }

  public void e() {

  }
}

/*
 * Wraps an adapter of type g so it can be used as a ky. Each getter forwards to the matching
 * adapter method, and each method taking an a_2 wrapper unwraps it with b_2.a before passing the
 * view on. Images and the icon are rebuilt as au objects from their a(), b() and c() values. Views
 * the adapter returns are wrapped back with b_2.a. Wherever the adapter returns null, the result
 * stays null instead of being wrapped or converted.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@qk
public final class ll extends ky {
  private final com.google.android.gms.ads.mediation.g adapter;

  public ll(com.google.android.gms.ads.mediation.g adapter) {
    this.adapter = adapter;
  }

  @Override
  public final String a() {
    return this.adapter.i();
  }

  @Override
  public final List b() {
    // A null list gives null rather than an empty list; otherwise a new list of fresh au objects
    // is returned, in the same order.
    List<com.google.android.gms.ads.formats.a_2.b_2> images = this.adapter.j();
    if (images != null) {
      ArrayList converted = new ArrayList();
      for (com.google.android.gms.ads.formats.a_2.b_2 image : images) {
        converted.add(new au(image.a(), image.b(), image.c()));
      }
      return converted;
    }
    return null;
  }

  @Override
  public final String c() {
    return this.adapter.k();
  }

  @Override
  public final cf d() {
    com.google.android.gms.ads.formats.a_2.b_2 icon = this.adapter.l();
    if (icon != null) {
      return new au(icon.a(), icon.b(), icon.c());
    }
    return null;
  }

  @Override
  public final String e() {
    return this.adapter.m();
  }

  @Override
  public final double f() {
    return this.adapter.n();
  }

  @Override
  public final String g() {
    return this.adapter.o();
  }

  @Override
  public final String h() {
    return this.adapter.p();
  }

  @Override
  public final void i() {
    this.adapter.e();
  }

  @Override
  public final void a(com.google.android.gms.a.a_2 viewWrapper) {
    this.adapter.c((View) com.google.android.gms.a.b_2.a(viewWrapper));
  }

  @Override
  public final void b(com.google.android.gms.a.a_2 viewWrapper) {
    this.adapter.a((View) com.google.android.gms.a.b_2.a(viewWrapper));
  }

  @Override
  public final void a(com.google.android.gms.a.a_2 viewWrapper, com.google.android.gms.a.a_2 firstViewsWrapper, com.google.android.gms.a.a_2 secondViewsWrapper) {
    // Both wrapped maps must unwrap to a HashMap, or the cast throws ClassCastException before the
    // adapter is called.
    HashMap firstViews = (HashMap) com.google.android.gms.a.b_2.a(firstViewsWrapper);
    HashMap secondViews = (HashMap) com.google.android.gms.a.b_2.a(secondViewsWrapper);
    this.adapter.a((View) com.google.android.gms.a.b_2.a(viewWrapper), firstViews, secondViews);
  }

  @Override
  public final void c(com.google.android.gms.a.a_2 viewWrapper) {
    this.adapter.b((View) com.google.android.gms.a.b_2.a(viewWrapper));
  }

  @Override
  public final boolean j() {
    return this.adapter.a();
  }

  @Override
  public final boolean k() {
    return this.adapter.b();
  }

  @Override
  public final Bundle l() {
    return this.adapter.c();
  }

  @Override
  public final btc m() {
    // Null when the adapter has no video controller; otherwise the value of that controller's a().
    if (this.adapter.g() != null) {
      return this.adapter.g().a();
    }
    return null;
  }

  @Override
  public final com.google.android.gms.a.a_2 n() {
    View view = this.adapter.d();
    if (view == null) {
      return null;
    }
    return com.google.android.gms.a.b_2.a(view);
  }

  @Override
  public final com.google.android.gms.a.a_2 p() {
    View view = this.adapter.f();
    if (view == null) {
      return null;
    }
    return com.google.android.gms.a.b_2.a(view);
  }

  @Override
  public final ca o() {
    // This and q() always return null, whatever the adapter holds.
    return null;
  }

  @Override
  public final com.google.android.gms.a.a_2 q() {
    return null;
  }
}

package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapts a mediation object to the ky interface, converting image objects to au and unwrapping
 * views from com.google.android.gms.a wrappers.
 */
@qk
public final class ll extends ky {
  private final com.google.android.gms.ads.mediation.g a;

  public ll(com.google.android.gms.ads.mediation.g adapter) {
    this.a = adapter;
  }

  @Override
  public final String a() {
    return this.a.i();
  }

  @Override
  public final List b() {
    // Returns null rather than an empty list when the adapter has no images, so null and empty
    // stay distinct for the caller.
    List<com.google.android.gms.ads.formats.a_2.b_2> images = this.a.j();
    if (images != null) {
      ArrayList arrayList = new ArrayList();
      for (com.google.android.gms.ads.formats.a_2.b_2 image : images) {
        // Copies each image into a new au from three of its values; the list keeps the same order
        // and size as the source.
        arrayList.add(new au(image.a(), image.b(), image.c()));
      }
      return arrayList;
    }
    return null;
  }

  @Override
  public final String c() {
    return this.a.k();
  }

  @Override
  public final cf d() {
    com.google.android.gms.ads.formats.a_2.b_2 icon = this.a.l();
    if (icon != null) {
      return new au(icon.a(), icon.b(), icon.c());
    }
    return null;
  }

  @Override
  public final String e() {
    return this.a.m();
  }

  @Override
  public final double f() {
    // n() is unboxed to double here, so if it returns a null Double this throws
    // NullPointerException.
    return this.a.n();
  }

  @Override
  public final String g() {
    return this.a.o();
  }

  @Override
  public final String h() {
    return this.a.p();
  }

  @Override
  public final void i() {
    this.a.e();
  }

  @Override
  public final void a(com.google.android.gms.a.a_2 viewWrapper) {
    // The unwrapped object is cast to View, so a wrapper around anything else fails with
    // ClassCastException.
    this.a.c((View) com.google.android.gms.a.b_2.a(viewWrapper));
  }

  @Override
  public final void b(com.google.android.gms.a.a_2 viewWrapper) {
    this.a.a((View) com.google.android.gms.a.b_2.a(viewWrapper));
  }

  @Override
  public final void a(com.google.android.gms.a.a_2 viewWrapper, com.google.android.gms.a.a_2 firstViewsWrapper, com.google.android.gms.a.a_2 secondViewsWrapper) {
    // Both maps must be wrapped HashMap instances; any other Map type fails at this cast.
    HashMap hashMap = (HashMap) com.google.android.gms.a.b_2.a(firstViewsWrapper);
    HashMap hashMap2 = (HashMap) com.google.android.gms.a.b_2.a(secondViewsWrapper);
    this.a.a((View) com.google.android.gms.a.b_2.a(viewWrapper), hashMap, hashMap2);
  }

  @Override
  public final void c(com.google.android.gms.a.a_2 viewWrapper) {
    this.a.b((View) com.google.android.gms.a.b_2.a(viewWrapper));
  }

  @Override
  public final boolean j() {
    return this.a.a();
  }

  @Override
  public final boolean k() {
    return this.a.b();
  }

  @Override
  public final Bundle l() {
    return this.a.c();
  }

  @Override
  public final btc m() {
    // g() is called twice, so a value changing between the calls could still reach a() on null.
    if (this.a.g() != null) {
      return this.a.g().a();
    }
    return null;
  }

  @Override
  public final com.google.android.gms.a.a_2 n() {
    // A null view yields null instead of a wrapper around null.
    View view = this.a.d();
    if (view == null) {
      return null;
    }
    return com.google.android.gms.a.b_2.a(view);
  }

  @Override
  public final com.google.android.gms.a.a_2 p() {
    View view = this.a.f();
    if (view == null) {
      return null;
    }
    return com.google.android.gms.a.b_2.a(view);
  }

  @Override
  public final ca o() {
    // o() and q() always return null in this adapter.
    return null;
  }

  @Override
  public final com.google.android.gms.a.a_2 q() {
    return null;
  }
}

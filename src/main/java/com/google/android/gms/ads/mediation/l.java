package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.qk;

import java.util.List;
import java.util.Map;

@qk
public class l {
  /**
   * Created eagerly, so o() never returns null, unlike every other getter here, which returns null
   * until its setter runs.
   */
  private Bundle o = new Bundle();
  private String a;
  private List<com.google.android.gms.ads.formats.a_2.b_2> b;
  private String c_3;
  private com.google.android.gms.ads.formats.a_2.b_2 d;
  private String e;
  private String f;
  /**
   * Boxed Double, so a missing rating stays null rather than becoming 0.0.
   */
  private Double g;
  private String h;
  private String i;
  private com.google.android.gms.ads.i j;
  /**
   * k, l and m have no setters here; k() and l() are overridable, so subclasses supply these
   * values.
   */
  private boolean k;
  private View l;
  private View m;
  private Object n;
  private boolean p;
  private boolean q;

  public final void a(String headline) {
    this.a = headline;
  }

  public final void a(List<com.google.android.gms.ads.formats.a_2.b_2> images) {
    this.b = images;
  }

  public final void b(String body) {
    this.c_3 = body;
  }

  public final void a(com.google.android.gms.ads.formats.a_2.b_2 icon) {
    this.d = icon;
  }

  public final void c(String callToAction) {
    this.e = callToAction;
  }

  public final void d(String advertiser) {
    this.f = advertiser;
  }

  public final void a(Double starRating) {
    this.g = starRating;
  }

  public final void e(String store) {
    this.h = store;
  }

  public final void f(String price) {
    this.i = price;
  }

  public final void a(com.google.android.gms.ads.i videoController) {
    this.j = videoController;
  }

  public final void a(Object tag) {
    this.n = tag;
  }

  /**
   * p and q are plain flags; this class only stores them and never acts on them.
   */
  public final void a(boolean overrideImpressionRecording) {
    this.p = overrideImpressionRecording;
  }

  public final void b(boolean overrideClickHandling) {
    this.q = overrideClickHandling;
  }

  public final String a() {
    return this.a;
  }

  public final List<com.google.android.gms.ads.formats.a_2.b_2> b() {
    return this.b;
  }

  public final String c() {
    return this.c_3;
  }

  public final com.google.android.gms.ads.formats.a_2.b_2 d() {
    return this.d;
  }

  public final String e() {
    return this.e;
  }

  public final String f() {
    return this.f;
  }

  public final Double g() {
    return this.g;
  }

  public final String h() {
    return this.h;
  }

  public final String i() {
    return this.i;
  }

  public final com.google.android.gms.ads.i j() {
    return this.j;
  }

  public boolean k() {
    return this.k;
  }

  public View l() {
    return this.l;
  }

  public final View m() {
    return this.m;
  }

  public final Object n() {
    return this.n;
  }

  public final Bundle o() {
    return this.o;
  }

  public final boolean p() {
    return this.p;
  }

  public final boolean q() {
    return this.q;
  }

  /**
   * Empty view callbacks that a subclass may override; calling them on this class does nothing.
   */
  public void a(View view) {
  }

  public void a(View view, Map<String, View> map, Map<String, View> map2) {
  }

  public void b(View view) {
  }

  public void r() {
  }
}

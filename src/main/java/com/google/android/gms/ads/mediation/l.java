/*
 * Holds the content of one native ad as plain fields (headline, images, body, icon, call to
 * action, advertiser, star rating, store, price, video controller and a tag), each with a setter
 * and a getter. Each setter stores the reference it is given, so a caller that later changes the
 * list passed to a(List) also changes what b() returns. The class also carries a Bundle of extras,
 * two override flags, and empty view hooks for subclasses.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.qk;

import java.util.List;
import java.util.Map;

@qk
public class l {
  /**
   * Private, created with the object and never reassigned, so o() always returns this same Bundle
   * for callers to fill.
   */
  private Bundle o = new Bundle();
  private String headline;
  private List<com.google.android.gms.ads.formats.a_2.b_2> images;
  private String body;
  private com.google.android.gms.ads.formats.a_2.b_2 icon;
  private String callToAction;
  private String advertiser;
  /**
   * Boxed Double, so an unset rating reads back as null rather than 0.0.
   */
  private Double starRating;
  private String store;
  private String price;
  private com.google.android.gms.ads.i videoController;
  /**
   * k and l have no setters here; their getters k() and l() are non-final so a subclass can supply
   * values.
   */
  private boolean k;
  private View l;
  private View m;
  private Object tag;
  private boolean overrideImpressionRecording;
  private boolean overrideClickHandling;

  public final void a(String headline) {
    this.headline = headline;
  }

  public final void a(List<com.google.android.gms.ads.formats.a_2.b_2> images) {
    this.images = images;
  }

  public final void b(String body) {
    this.body = body;
  }

  public final void a(com.google.android.gms.ads.formats.a_2.b_2 icon) {
    this.icon = icon;
  }

  public final void c(String callToAction) {
    this.callToAction = callToAction;
  }

  public final void d(String advertiser) {
    this.advertiser = advertiser;
  }

  public final void a(Double starRating) {
    this.starRating = starRating;
  }

  public final void e(String store) {
    this.store = store;
  }

  public final void f(String price) {
    this.price = price;
  }

  public final void a(com.google.android.gms.ads.i videoController) {
    this.videoController = videoController;
  }

  /**
   * a is overloaded by parameter type (String, List, b_2, Double, i, Object, boolean), so a bare
   * a(null) does not compile as ambiguous; callers must cast null to the intended type.
   */
  public final void a(Object tag) {
    this.tag = tag;
  }

  /**
   * The two override flags are plain flags; this class only stores them and never acts on them.
   */
  public final void a(boolean overrideImpressionRecording) {
    this.overrideImpressionRecording = overrideImpressionRecording;
  }

  public final void b(boolean overrideClickHandling) {
    this.overrideClickHandling = overrideClickHandling;
  }

  public final String a() {
    return this.headline;
  }

  public final List<com.google.android.gms.ads.formats.a_2.b_2> b() {
    return this.images;
  }

  public final String c() {
    return this.body;
  }

  public final com.google.android.gms.ads.formats.a_2.b_2 d() {
    return this.icon;
  }

  public final String e() {
    return this.callToAction;
  }

  public final String f() {
    return this.advertiser;
  }

  public final Double g() {
    return this.starRating;
  }

  public final String h() {
    return this.store;
  }

  public final String i() {
    return this.price;
  }

  public final com.google.android.gms.ads.i j() {
    return this.videoController;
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
    return this.tag;
  }

  public final Bundle o() {
    return this.o;
  }

  public final boolean p() {
    return this.overrideImpressionRecording;
  }

  public final boolean q() {
    return this.overrideClickHandling;
  }

  /**
   * Empty hooks a subclass overrides to react to a view; the three-argument form also receives two
   * maps of views keyed by string.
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

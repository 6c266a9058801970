/*
 * Connects SplashActivity's versionTv field to the layout's versionTv view and sets the field back
 * to null in unbind; binding fails when the layout lacks that view.
 */
package com.lantalin.emma_main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SplashActivity's one view.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // When only the activity is given, the view is looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
  }
}

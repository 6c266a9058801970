/*
 * Binds MainActivity's layout views into its fields and routes clicks on the three bottom layouts
 * to the activity's onClick, then undoes both in unbind. The constructor looks up each view by id
 * under the source view, casts it to the field's type and stores it on the activity. The three
 * clickable layouts are also kept in this object so unbind can detach their listeners after the
 * activity fields are cleared. unbind may run once; a second call throws because the first clears
 * target.
 */
package com.lantalin.emma_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Same view as target.main01Lay, kept here so unbind can still reach it to remove the click
   * listener after the activity field is nulled.
   */
  private View main01LayClickView;

  private View main02LayClickView;

  private View main03LayClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.bgContent = Utils.findRequiredViewAsType(source, R.id.bgContent, "field 'bgContent'", LinearLayout.class);
    target.imgbot01 = Utils.findRequiredViewAsType(source, R.id.imgbot01, "field 'imgbot01'", ImageView.class);
    target.imgbot02 = Utils.findRequiredViewAsType(source, R.id.imgbot02, "field 'imgbot02'", ImageView.class);
    target.imgbot03 = Utils.findRequiredViewAsType(source, R.id.imgbot03, "field 'imgbot03'", ImageView.class);
    target.tvboto1 = Utils.findRequiredViewAsType(source, R.id.tvboto1, "field 'tvboto1'", TextView.class);
    target.tvboto2 = Utils.findRequiredViewAsType(source, R.id.tvboto2, "field 'tvboto2'", TextView.class);
    target.tvboto3 = Utils.findRequiredViewAsType(source, R.id.tvboto3, "field 'tvboto3'", TextView.class);
    View view;
    // Looked up as a plain View first so one reference serves both the field cast and the listener
    // registration.
    view = Utils.findRequiredView(source, R.id.main01Lay, "field 'main01Lay' and method 'onClick'");
    target.main01Lay = Utils.castView(view, R.id.main01Lay, "field 'main01Lay'", LinearLayout.class);
    main01LayClickView = view;
    // Each accepted click is forwarded to MainActivity.onClick with the clicked view, so that
    // method must tell the three layouts apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main02Lay, "field 'main02Lay' and method 'onClick'");
    target.main02Lay = Utils.castView(view, R.id.main02Lay, "field 'main02Lay'", LinearLayout.class);
    main02LayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main03Lay, "field 'main03Lay' and method 'onClick'");
    target.main03Lay = Utils.castView(view, R.id.main03Lay, "field 'main03Lay'", LinearLayout.class);
    main03LayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ViewPager2 = Utils.findRequiredViewAsType(source, R.id.ViewPager2, "field 'ViewPager2'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here, before it would
    // dereference the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgContent = null;
    target.imgbot01 = null;
    target.imgbot02 = null;
    target.imgbot03 = null;
    target.tvboto1 = null;
    target.tvboto2 = null;
    target.tvboto3 = null;
    target.main01Lay = null;
    target.main02Lay = null;
    target.main03Lay = null;
    target.ViewPager2 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    main01LayClickView.setOnClickListener(null);
    main01LayClickView = null;
    main02LayClickView.setOnClickListener(null);
    main02LayClickView = null;
    main03LayClickView.setOnClickListener(null);
    main03LayClickView = null;
  }
}

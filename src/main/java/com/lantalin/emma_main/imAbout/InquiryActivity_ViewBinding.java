/*
 * Binds an InquiryActivity's fields to views found by id under a source view. Clicks on four
 * layouts (backLay, sendLay, allNoLay and querenLay) all go to the activity's single
 * onClick(View). The constructor has to run after the activity's layout is in place, because every
 * lookup is required and Utils fails on a missing or wrongly typed view. unbind() undoes the work
 * once: it nulls every bound field, detaches the four listeners and drops the stored views.
 */
package com.lantalin.emma_main.imAbout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.donkingliang.labels.LabelsView;

public class InquiryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). Once it is null the binding counts as cleared, which is how a second
   * unbind() is caught.
   */
  private InquiryActivity target;

  /**
   * Each of these four View fields keeps one clickable view so that unbind() can remove its
   * listener. They are filled in the constructor next to the matching target field.
   */
  private View view2131296329;

  private View view2131297048;

  private View view2131296363;

  private View view2131296876;

  public InquiryActivity_ViewBinding(InquiryActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View and kept, then cast. The same reference then
    // serves the field, the listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view2131296329 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and the activity tells them apart by the view's
        // id.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.wwwqTv = Utils.findRequiredViewAsType(source, R.id.wwwqTv, "field 'wwwqTv'", TextView.class);
    target.zdbgTv = Utils.findRequiredViewAsType(source, R.id.zdbgTv, "field 'zdbgTv'", TextView.class);
    target.inqRecyView = Utils.findRequiredViewAsType(source, R.id.inqRecyView, "field 'inqRecyView'", RecyclerView.class);
    target.inputeT = Utils.findRequiredViewAsType(source, R.id.inputeT, "field 'inputeT'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendLay, "field 'sendLay' and method 'onClick'");
    target.sendLay = Utils.castView(view, R.id.sendLay, "field 'sendLay'", LinearLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputLay = Utils.findRequiredViewAsType(source, R.id.inputLay, "field 'inputLay'", LinearLayout.class);
    target.labelsBs = Utils.findRequiredViewAsType(source, R.id.labels_bs, "field 'labelsBs'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.allNoLay, "field 'allNoLay' and method 'onClick'");
    target.allNoLay = Utils.castView(view, R.id.allNoLay, "field 'allNoLay'", LinearLayout.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.querenLay, "field 'querenLay' and method 'onClick'");
    target.querenLay = Utils.castView(view, R.id.querenLay, "field 'querenLay'", LinearLayout.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelLay = Utils.findRequiredViewAsType(source, R.id.labelLay, "field 'labelLay'", LinearLayout.class);
    target.showNeCroll = Utils.findRequiredViewAsType(source, R.id.showNeCroll, "field 'showNeCroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    InquiryActivity target = this.target;
    // target is nulled just below, so any later call to unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that reads these fields sees null, so nothing may touch them once
    // unbind() has run.
    target.backLay = null;
    target.wwwqTv = null;
    target.zdbgTv = null;
    target.inqRecyView = null;
    target.inputeT = null;
    target.sendLay = null;
    target.inputLay = null;
    target.labelsBs = null;
    target.allNoLay = null;
    target.querenLay = null;
    target.labelLay = null;
    target.showNeCroll = null;

    // Each listener captures target, so detaching them stops the views from holding on to the
    // activity.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
  }
}

/*
 * Connects the activity's view fields to the views of its layout and routes clicks on the four
 * button layouts to the activity's onClick. The constructor looks up each id in the source view,
 * failing if one is absent, and keeps the clickable views so unbind can later detach their
 * listeners and null every bound field; unbind may run only once.
 */
package com.lantalin.emma_main.imAbout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.donkingliang.labels.LabelsView;

public class InquiryActivityListView_ViewBinding implements Unbinder {
  private InquiryActivityListView target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View backLayClick;
  private View sendLayClick;
  private View allNoLayClick;
  private View querenLayClick;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public InquiryActivityListView_ViewBinding(InquiryActivityListView target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquiryActivityListView_ViewBinding(final InquiryActivityListView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayClick = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wwwqTv = Utils.findRequiredViewAsType(source, R.id.wwwqTv, "field 'wwwqTv'", TextView.class);
    target.zdbgTv = Utils.findRequiredViewAsType(source, R.id.zdbgTv, "field 'zdbgTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.inputeT = Utils.findRequiredViewAsType(source, R.id.inputeT, "field 'inputeT'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendLay, "field 'sendLay' and method 'onClick'");
    target.sendLay = Utils.castView(view, R.id.sendLay, "field 'sendLay'", LinearLayout.class);
    sendLayClick = view;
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
    allNoLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.querenLay, "field 'querenLay' and method 'onClick'");
    target.querenLay = Utils.castView(view, R.id.querenLay, "field 'querenLay'", LinearLayout.class);
    querenLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelLay = Utils.findRequiredViewAsType(source, R.id.labelLay, "field 'labelLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InquiryActivityListView target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then every bound field is nulled so the activity
    // keeps no view references.
    this.target = null;

    target.backLay = null;
    target.wwwqTv = null;
    target.zdbgTv = null;
    target.listview = null;
    target.inputeT = null;
    target.sendLay = null;
    target.inputLay = null;
    target.labelsBs = null;
    target.allNoLay = null;
    target.querenLay = null;
    target.labelLay = null;

    // Listeners are removed from the kept views and those references are released.
    backLayClick.setOnClickListener(null);
    backLayClick = null;
    sendLayClick.setOnClickListener(null);
    sendLayClick = null;
    allNoLayClick.setOnClickListener(null);
    allNoLayClick = null;
    querenLayClick.setOnClickListener(null);
    querenLayClick = null;
  }
}

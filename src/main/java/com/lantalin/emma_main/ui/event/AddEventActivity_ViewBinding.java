/*
 * Connects AddEventActivity's fields to the views of its layout and routes six clickable views to
 * its onClick. The constructor looks up each view by id and casts it, keeping the clickable ones
 * in view1 to view6; unbind later clears the activity's fields and detaches those listeners, and
 * can succeed only once per binding.
 */
package com.lantalin.emma_main.ui.event;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.donkingliang.labels.LabelsView;

public class AddEventActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddEventActivity target;

  /**
   * view1 to view6 hold the six views given click listeners, so unbind can remove them.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  public AddEventActivity_ViewBinding(AddEventActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content must already
    // be set for the required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddEventActivity_ViewBinding(final AddEventActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing under source, and castView fails if the view is
    // not of the field's type; the description string is what such a failure reports. Each click
    // view gets a DebouncingOnClickListener that forwards the view to target.onClick, where its id
    // picks the action.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addLay, "field 'addLay' and method 'onClick'");
    target.addLay = Utils.castView(view, R.id.addLay, "field 'addLay'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chifanLay, "field 'chifanLay' and method 'onClick'");
    target.chifanLay = Utils.castView(view, R.id.chifanLay, "field 'chifanLay'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.chifanTv = Utils.findRequiredViewAsType(source, R.id.chifanTv, "field 'chifanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yundongLay, "field 'yundongLay' and method 'onClick'");
    target.yundongLay = Utils.castView(view, R.id.yundongLay, "field 'yundongLay'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yundongTv = Utils.findRequiredViewAsType(source, R.id.yundongTv, "field 'yundongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yongyaoLay, "field 'yongyaoLay' and method 'onClick'");
    target.yongyaoLay = Utils.castView(view, R.id.yongyaoLay, "field 'yongyaoLay'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yongyaoTv = Utils.findRequiredViewAsType(source, R.id.yongyaoTv, "field 'yongyaoTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectTimeLay, "field 'selectTimeLay' and method 'onClick'");
    target.selectTimeLay = Utils.castView(view, R.id.selectTimeLay, "field 'selectTimeLay'", RelativeLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields (titles, inputs, label views and the unit row) are bound without
    // listeners; LabelsView selection is wired in initListener instead.
    target.nameTitleTv = Utils.findRequiredViewAsType(source, R.id.name_title_tv, "field 'nameTitleTv'", TextView.class);
    target.nameInputEt = Utils.findRequiredViewAsType(source, R.id.name_input_Et, "field 'nameInputEt'", EditText.class);
    target.nameLabelLbv = Utils.findRequiredViewAsType(source, R.id.name_label_lbv, "field 'nameLabelLbv'", LabelsView.class);
    target.numTitleTv = Utils.findRequiredViewAsType(source, R.id.num_title_tv, "field 'numTitleTv'", TextView.class);
    target.numNameEt = Utils.findRequiredViewAsType(source, R.id.num_name_Et, "field 'numNameEt'", EditText.class);
    target.numLabelLbv = Utils.findRequiredViewAsType(source, R.id.num_label_lbv, "field 'numLabelLbv'", LabelsView.class);
    target.unitTitleTv = Utils.findRequiredViewAsType(source, R.id.unit_title_tv, "field 'unitTitleTv'", TextView.class);
    target.unitInputEt = Utils.findRequiredViewAsType(source, R.id.unit_input_Et, "field 'unitInputEt'", EditText.class);
    target.unitLabelLbv = Utils.findRequiredViewAsType(source, R.id.unit_label_lbv, "field 'unitLabelLbv'", LabelsView.class);
    target.unitLay = Utils.findRequiredViewAsType(source, R.id.unit_lay, "field 'unitLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddEventActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.backLay = null;
    target.addLay = null;
    target.chifanLay = null;
    target.chifanTv = null;
    target.yundongLay = null;
    target.yundongTv = null;
    target.yongyaoLay = null;
    target.yongyaoTv = null;
    target.timeTv = null;
    target.selectTimeLay = null;
    target.nameTitleTv = null;
    target.nameInputEt = null;
    target.nameLabelLbv = null;
    target.numTitleTv = null;
    target.numNameEt = null;
    target.numLabelLbv = null;
    target.unitTitleTv = null;
    target.unitInputEt = null;
    target.unitLabelLbv = null;
    target.unitLay = null;

    // Listeners are removed from the six stored views so they no longer call into the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}

/*
 * Connects a BloodLeftFragment to the views under its root view. The constructor finds each view
 * by id, checks its type and stores it in the matching field of the fragment. For six clickable
 * containers it also installs a click listener that forwards to the fragment's onClick, and it
 * keeps those six views in this object. unbind clears every fragment field the constructor set,
 * then detaches those listeners. unbind may run once per binding; a second call throws.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lantalin.emma_common.view.biaopan.TempHumShoubiao;
import com.lantalin.emma_common.view.biaopan.TempMainLeftHumView;
import com.lantalin.emma_main.R;
import com.github.mikephil.charting.charts.LineChart;

public class BloodLeftFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private BloodLeftFragment target;

  /**
   * The six views that get click listeners, held here so unbind can still reach them after the
   * fragment's own fields are nulled.
   */
  private View youshujuLay01View;
  private View lianjie02View;
  private View goPayLayView;
  private View guoqilianjieLayView;
  private View guoqiGouMaiLayView;
  private View moreLayView;

  /**
   * target is final so the anonymous listeners can capture it; they call the fragment directly
   * rather than through this.target, which is why unbind must remove them.
   */
  public BloodLeftFragment_ViewBinding(final BloodLeftFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type, so a layout change fails at bind time
    // instead of as a later null or cast error.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
    target.temLeftbp = Utils.findRequiredViewAsType(source, R.id.temLeftbp, "field 'temLeftbp'", TempMainLeftHumView.class);
    target.noMessLay01 = Utils.findRequiredViewAsType(source, R.id.noMessLay01, "field 'noMessLay01'", LinearLayout.class);
    // Reused for each clickable view: the raw view found by id is cast into the fragment field and
    // also stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.youshujuLay01, "field 'youshujuLay01' and method 'onClick'");
    target.youshujuLay01 = Utils.castView(view, R.id.youshujuLay01, "field 'youshujuLay01'", RelativeLayout.class);
    youshujuLay01View = view;
    // The debouncing listener drops clicks that arrive before a re-enable it posts to the main
    // thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick with the clicked view, so telling them
        // apart is left to that method.
        target.onClick(p0);
      }
    });
    target.lading01 = Utils.findRequiredViewAsType(source, R.id.lading01, "field 'lading01'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lianjie02, "field 'lianjie02' and method 'onClick'");
    target.lianjie02 = Utils.castView(view, R.id.lianjie02, "field 'lianjie02'", LinearLayout.class);
    lianjie02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noMessLay02 = Utils.findRequiredViewAsType(source, R.id.noMessLay02, "field 'noMessLay02'", LinearLayout.class);
    target.ceshuTv = Utils.findRequiredViewAsType(source, R.id.ceshuTv, "field 'ceshuTv'", TextView.class);
    target.dabiaolvTv = Utils.findRequiredViewAsType(source, R.id.dabiaolvTv, "field 'dabiaolvTv'", TextView.class);
    target.bloodTv = Utils.findRequiredViewAsType(source, R.id.bloodTv, "field 'bloodTv'", TextView.class);
    target.bloodTimetv = Utils.findRequiredViewAsType(source, R.id.bloodTimetv, "field 'bloodTimetv'", TextView.class);
    target.MaxTv = Utils.findRequiredViewAsType(source, R.id.MaxTv, "field 'MaxTv'", TextView.class);
    target.dayNumTv = Utils.findRequiredViewAsType(source, R.id.dayNumTv, "field 'dayNumTv'", TextView.class);
    target.shetTv = Utils.findRequiredViewAsType(source, R.id.shetTv, "field 'shetTv'", TextView.class);
    target.MinTv = Utils.findRequiredViewAsType(source, R.id.MinTv, "field 'MinTv'", TextView.class);
    target.youshujuLay02 = Utils.findRequiredViewAsType(source, R.id.youshujuLay02, "field 'youshujuLay02'", LinearLayout.class);
    target.yiguoqiLay = Utils.findRequiredViewAsType(source, R.id.yiguoqiLay, "field 'yiguoqiLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goPayLay, "field 'goPayLay' and method 'onClick'");
    target.goPayLay = Utils.castView(view, R.id.goPayLay, "field 'goPayLay'", LinearLayout.class);
    goPayLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lading02 is cast to LinearLayout while lading01 is a RelativeLayout, so each class given
    // here must match that id's own element in the layout.
    target.lading02 = Utils.findRequiredViewAsType(source, R.id.lading02, "field 'lading02'", LinearLayout.class);
    target.allShowLay = Utils.findRequiredViewAsType(source, R.id.allShowLay, "field 'allShowLay'", LinearLayout.class);
    target.meLayGuoqi = Utils.findRequiredViewAsType(source, R.id.meLayGuoqi, "field 'meLayGuoqi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guoqilianjieLay, "field 'guoqilianjieLay' and method 'onClick'");
    target.guoqilianjieLay = Utils.castView(view, R.id.guoqilianjieLay, "field 'guoqilianjieLay'", LinearLayout.class);
    guoqilianjieLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guoqiGouMaiLay, "field 'guoqiGouMaiLay' and method 'onClick'");
    target.guoqiGouMaiLay = Utils.castView(view, R.id.guoqiGouMaiLay, "field 'guoqiGouMaiLay'", LinearLayout.class);
    guoqiGouMaiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreLay, "field 'moreLay' and method 'onClick'");
    target.moreLay = Utils.castView(view, R.id.moreLay, "field 'moreLay'", LinearLayout.class);
    moreLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yiLeftLay = Utils.findRequiredViewAsType(source, R.id.yiLeftLay, "field 'yiLeftLay'", LinearLayout.class);
    target.boNsesView = Utils.findRequiredViewAsType(source, R.id.boNsesView, "field 'boNsesView'", LinearLayout.class);
    target.noIMg = Utils.findRequiredViewAsType(source, R.id.noIMg, "field 'noIMg'", ImageView.class);
    // Custom dial and countdown views are checked against their own classes, so swapping one for
    // another view type in the layout fails here.
    target.lianjieTe = Utils.findRequiredViewAsType(source, R.id.lianjieTe, "field 'lianjieTe'", TempHumShoubiao.class);
    target.ladingTv = Utils.findRequiredViewAsType(source, R.id.ladingTv, "field 'ladingTv'", CountdownView.class);
    target.endtimeTv = Utils.findRequiredViewAsType(source, R.id.endtimeTv, "field 'endtimeTv'", CountdownView.class);
    // The layout id radio_group is stored in the field radioGroup; the quoted text names the
    // field, not the id.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.countdownLay = Utils.findRequiredViewAsType(source, R.id.countdown_lay, "field 'countdownLay'", LinearLayout.class);
    target.syncDatatv = Utils.findRequiredViewAsType(source, R.id.syncDatatv, "field 'syncDatatv'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodLeftFragment target = this.target;
    // The target is read into a local first so the field can be nulled before the cleanup below,
    // making any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so after unbind the fragment holds no views and
    // any later access to them sees null.
    target.lineChart = null;
    target.temLeftbp = null;
    target.noMessLay01 = null;
    target.youshujuLay01 = null;
    target.lading01 = null;
    target.lianjie02 = null;
    target.noMessLay02 = null;
    target.ceshuTv = null;
    target.dabiaolvTv = null;
    target.bloodTv = null;
    target.bloodTimetv = null;
    target.MaxTv = null;
    target.dayNumTv = null;
    target.shetTv = null;
    target.MinTv = null;
    target.youshujuLay02 = null;
    target.yiguoqiLay = null;
    target.goPayLay = null;
    target.lading02 = null;
    target.allShowLay = null;
    target.meLayGuoqi = null;
    target.guoqilianjieLay = null;
    target.guoqiGouMaiLay = null;
    target.moreLay = null;
    target.yiLeftLay = null;
    target.boNsesView = null;
    target.noIMg = null;
    target.lianjieTe = null;
    target.ladingTv = null;
    target.endtimeTv = null;
    target.radioGroup = null;
    target.countdownLay = null;
    target.syncDatatv = null;

    // Listeners are removed after the fields are cleared, which is why the views were kept here;
    // each stored view is then dropped as well.
    youshujuLay01View.setOnClickListener(null);
    youshujuLay01View = null;
    lianjie02View.setOnClickListener(null);
    lianjie02View = null;
    goPayLayView.setOnClickListener(null);
    goPayLayView = null;
    guoqilianjieLayView.setOnClickListener(null);
    guoqilianjieLayView = null;
    guoqiGouMaiLayView.setOnClickListener(null);
    guoqiGouMaiLayView = null;
    moreLayView.setOnClickListener(null);
    moreLayView = null;
  }
}

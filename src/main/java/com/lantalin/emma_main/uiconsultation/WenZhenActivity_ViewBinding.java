/*
 * Connects the WenZhenActivity fields to views in its layout and sends clicks on eight of them to
 * the activity's onClick(View). The constructor looks up each view by id and casts it to the
 * field's type. It also keeps every clickable view in its own field so that unbind can later
 * detach the listener. unbind may run only once: it clears the activity's fields, then removes
 * each click listener and drops the held views.
 */
package com.lantalin.emma_main.uiconsultation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class WenZhenActivity_ViewBinding implements Unbinder {
  private WenZhenActivity target;

  /**
   * Each view field keeps one clickable view found in the constructor so unbind can remove its
   * listener; the seven fields below follow the same rule.
   */
  private View view2131230838;

  private View view2131231951;

  private View view2131231823;

  private View view2131231814;

  private View view2131231816;

  private View view2131231817;

  private View view2131231972;

  private View view2131231965;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public WenZhenActivity_ViewBinding(WenZhenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another type throws at once, so the
   * activity never runs with a half-bound layout. The description strings only feed those error
   * messages.
   */
  public WenZhenActivity_ViewBinding(final WenZhenActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View, cast for the activity field, then kept for
    // unbind; the same three steps repeat for every view that gets a listener.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view2131230838 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so one tap
    // does not run onClick twice. All eight listeners pass the clicked view, so onClick has to
    // tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast. No reference is kept for them
    // because there is no listener to detach.
    target.hadTimeTv = Utils.findRequiredViewAsType(source, R.id.hadTimeTv, "field 'hadTimeTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.wList, "field 'listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomImg, "field 'bottomImg' and method 'onClick'");
    target.bottomImg = Utils.castView(view, R.id.bottomImg, "field 'bottomImg'", ImageView.class);
    view2131231951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputeT = Utils.findRequiredViewAsType(source, R.id.inputeT, "field 'inputeT'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendLay, "field 'sendLay' and method 'onClick'");
    target.sendLay = Utils.castView(view, R.id.sendLay, "field 'sendLay'", LinearLayout.class);
    view2131231823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendImg, "field 'sendImg' and method 'onClick'");
    target.sendImg = Utils.castView(view, R.id.sendImg, "field 'sendImg'", ImageView.class);
    view2131231814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendKaiYao, "field 'sendKaiYao' and method 'onClick'");
    target.sendKaiYao = Utils.castView(view, R.id.sendKaiYao, "field 'sendKaiYao'", ImageView.class);
    view2131231816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTuiKuan, "field 'sendTuiKuan' and method 'onClick'");
    target.sendTuiKuan = Utils.castView(view, R.id.sendTuiKuan, "field 'sendTuiKuan'", ImageView.class);
    view2131231817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.botomLay = Utils.findRequiredViewAsType(source, R.id.botomLay, "field 'botomLay'", LinearLayout.class);
    target.tuikuanlauyxa = Utils.findRequiredViewAsType(source, R.id.tuikuanlauyxa, "field 'tuikuanlauyxa'", LinearLayout.class);
    target.botttomAllLay = Utils.findRequiredViewAsType(source, R.id.botttomAllLay, "field 'botttomAllLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottomyuyinImg, "field 'bottomyuyinImg' and method 'onClick'");
    target.bottomyuyinImg = Utils.castView(view, R.id.bottomyuyinImg, "field 'bottomyuyinImg'", ImageView.class);
    view2131231972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomjianpanImg, "field 'bottomjianpanImg' and method 'onClick'");
    target.bottomjianpanImg = Utils.castView(view, R.id.bottomjianpanImg, "field 'bottomjianpanImg'", ImageView.class);
    view2131231965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.speakLay = Utils.findRequiredViewAsType(source, R.id.speakLay, "field 'speakLay'", LinearLayout.class);
    target.speakTv = Utils.findRequiredViewAsType(source, R.id.speakTv, "field 'speakTv'", TextView.class);
  }

  /**
   * A second call throws rather than failing silently. target is nulled before the fields are
   * cleared, so the cleared state is recorded first.
   */
  @Override
  public void unbind() {
    WenZhenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields lets the views be released along with the activity; code that reads
    // these fields after unbind sees null.
    target.backLay = null;
    target.hadTimeTv = null;
    target.listview = null;
    target.bottomImg = null;
    target.inputeT = null;
    target.sendLay = null;
    target.sendImg = null;
    target.sendKaiYao = null;
    target.sendTuiKuan = null;
    target.botomLay = null;
    target.tuikuanlauyxa = null;
    target.botttomAllLay = null;
    target.bottomyuyinImg = null;
    target.bottomjianpanImg = null;
    target.speakLay = null;
    target.speakTv = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which the
    // views would otherwise keep reachable.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131231951.setOnClickListener(null);
    view2131231951 = null;
    view2131231823.setOnClickListener(null);
    view2131231823 = null;
    view2131231814.setOnClickListener(null);
    view2131231814 = null;
    view2131231816.setOnClickListener(null);
    view2131231816 = null;
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231972.setOnClickListener(null);
    view2131231972 = null;
    view2131231965.setOnClickListener(null);
    view2131231965 = null;
  }
}

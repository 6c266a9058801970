/*
 * Connects PatientListFragment's fields and click handling to the views of its layout. The
 * constructor looks up each id in source and stores the view on target. For the six clickable ids
 * it installs a listener that forwards to target.onClick, and it keeps those views here so unbind
 * can detach them. unbind clears every field and listener and may run only once.
 */
package com.lantalin.emma_main.fragment.docpages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.lettview.LetterIndexView;
import com.lantalin.emma_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientListFragment_ViewBinding implements Unbinder {
  private PatientListFragment target;

  private View righttopImgView;
  private View closeViewView;
  private View closeLayxView;
  private View searchImgView;
  private View addImgView;
  private View lookmoreBtnView;

  /**
   * A required view that is missing or of the wrong type fails here with an exception; the
   * description string names the field or method involved.
   */
  public PatientListFragment_ViewBinding(final PatientListFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.huantv = Utils.findRequiredViewAsType(source, R.id.huantv, "field 'huantv'", TextView.class);
    target.topshowTv = Utils.findRequiredViewAsType(source, R.id.topshowTv, "field 'topshowTv'", TextView.class);
    // righttopImg is both a field and a click target, so the same lookup is cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.righttopImg, "field 'righttopImg' and method 'onClick'");
    target.righttopImg = Utils.castView(view, R.id.righttopImg, "field 'righttopImg'", ImageView.class);
    righttopImgView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLetterIndex = Utils.findRequiredViewAsType(source, R.id.vLetterIndex, "field 'vLetterIndex'", LetterIndexView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.noContentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'noContentLay'", LinearLayout.class);
    target.zhichengLay = Utils.findRequiredViewAsType(source, R.id.zhichengLay, "field 'zhichengLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeView, "field 'closeView' and method 'onClick'");
    // closeView is declared as a plain View, so no cast is needed.
    target.closeView = view;
    closeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeLayx, "field 'closeLayx' and method 'onClick'");
    target.closeLayx = Utils.castView(view, R.id.closeLayx, "field 'closeLayx'", LinearLayout.class);
    closeLayxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chengRecyView = Utils.findRequiredViewAsType(source, R.id.chengRecyView, "field 'chengRecyView'", RecyclerView.class);
    target.yioryaoLay = Utils.findRequiredViewAsType(source, R.id.yioryaoLay, "field 'yioryaoLay'", RelativeLayout.class);
    // searchImg, addImg and lookmoreBtn have no fields; they are bound only for their click
    // listeners.
    view = Utils.findRequiredView(source, R.id.searchImg, "method 'onClick'");
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImg, "method 'onClick'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookmoreBtn, "method 'onClick'");
    lookmoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientListFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.huantv = null;
    target.topshowTv = null;
    target.righttopImg = null;
    target.vLetterIndex = null;
    target.smartLay = null;
    target.noContentLay = null;
    target.zhichengLay = null;
    target.closeView = null;
    target.closeLayx = null;
    target.chengRecyView = null;
    target.yioryaoLay = null;

    // Removing the listeners drops the references they hold to target.
    righttopImgView.setOnClickListener(null);
    righttopImgView = null;
    closeViewView.setOnClickListener(null);
    closeViewView = null;
    closeLayxView.setOnClickListener(null);
    closeLayxView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    lookmoreBtnView.setOnClickListener(null);
    lookmoreBtnView = null;
  }
}

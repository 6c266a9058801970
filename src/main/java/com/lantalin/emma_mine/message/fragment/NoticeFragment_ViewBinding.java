/*
 * Copies NoticeFragment's list, refresh layout and empty-state layout out of the root view into
 * its fields, and nulls them on unbind so the fragment stops holding those views.
 */
package com.lantalin.emma_mine.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.noticeRecyView = Utils.findRequiredViewAsType(source, R.id.noticeRecyView, "field 'noticeRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.no_newsLay = Utils.findRequiredViewAsType(source, R.id.no_newsLay, "field 'no_newsLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // The reference is cleared before the fields are, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeRecyView = null;
    target.smartLay = null;
    target.no_newsLay = null;
  }
}

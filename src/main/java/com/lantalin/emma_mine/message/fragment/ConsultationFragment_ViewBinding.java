/*
 * Assigns ConsultationFragment's three view fields from source by id and type, throwing if an id
 * is missing; with no listeners to detach, unbind() only nulls those fields.
 */
package com.lantalin.emma_mine.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultationFragment_ViewBinding implements Unbinder {
  private ConsultationFragment target;

  /**
   * source is the fragment's root view, so the lookups search only inside it.
   */
  public ConsultationFragment_ViewBinding(ConsultationFragment target, View source) {
    this.target = target;

    target.wenzhenRecyView = Utils.findRequiredViewAsType(source, R.id.wenzhenRecyView, "field 'wenzhenRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.no_recordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'no_recordLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationFragment target = this.target;
    // unbind() works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wenzhenRecyView = null;
    target.smartLay = null;
    target.no_recordLay = null;
  }
}

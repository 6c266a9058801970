/*
 * Connects EventListActivity's view fields to views in its layout and routes clicks on backImgLay
 * and addImg to its onClick. The constructor looks up and casts each required view, and keeps the
 * two clickable views so unbind can detach their listeners. unbind clears every field and listener
 * and may run only once.
 */
package com.lantalin.emma_main.ui.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  private View backImgLayClick;
  private View addImgClick;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public EventListActivity_ViewBinding(EventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventListActivity_ViewBinding(final EventListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the message names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayClick = view;
    // DebouncingOnClickListener drops rapid repeated taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    target.YearsdayTv = Utils.findRequiredViewAsType(source, R.id.YearsdayTv, "field 'YearsdayTv'", TextView.class);
    target.redview = Utils.findRequiredViewAsType(source, R.id.redview, "field 'redview'", RecyclerView.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.addImg, "field 'addImg'", ImageView.class);
    addImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventListActivity target = this.target;
    // A second call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.calendarView = null;
    target.dayTv = null;
    target.YearsdayTv = null;
    target.redview = null;
    target.linearView = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;
    target.addImg = null;

    // Listeners are removed so these views stop calling into the released activity.
    backImgLayClick.setOnClickListener(null);
    backImgLayClick = null;
    addImgClick.setOnClickListener(null);
    addImgClick = null;
  }
}

/*
 * Looks up four views in the source tree, stores them in the activity's fields and attaches a
 * debounced listener to the back layout. unbind later nulls those fields and detaches the
 * listener. The binding must be created after the layout is in place. It can be cleared only once,
 * because a second unbind finds target already null and throws.
 */
package com.lantalin.emma_main.ui.mineinvitationuser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

/**
 * Binds InvitationUserActivity's title bar and WebView; a click on the back layout calls
 * target.onClick().
 */
public class InvitationUserActivity_ViewBinding implements Unbinder {
  private InvitationUserActivity target;

  private View backImgLayView;

  public InvitationUserActivity_ViewBinding(InvitationUserActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationUserActivity_ViewBinding(final InvitationUserActivity target, View source) {
    this.target = target;

    View view;
    // If backImgLay is missing, findRequiredView throws, and the quoted text naming this field and
    // method goes into its message.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tgestImg = Utils.findRequiredViewAsType(source, R.id.tgestImg, "field 'tgestImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    InvitationUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.tgestImg = null;
    target.titleTv = null;
    target.mWebView = null;

    // Removing the listener releases the activity reference that the anonymous listener captured
    // through the final target parameter.
    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
  }
}

// Replacement of library NewbieGuide (not served here): shows a guide's pages over the activity's
// window, one at a time, and removes the guide.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private final Activity activity;
    private final List<GuidePage> pages;
    private GuideLayout current;
    private boolean removed;

    Controller(Activity activity, List<GuidePage> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    void show() {
        decor().post(new Runnable() {
            @Override
            public void run() {
                if (!removed && current == null && !pages.isEmpty()) {
                    showPage(0);
                }
            }
        });
    }

    public void showPage(int position) {
        if (position < 0 || position >= pages.size()) {
            return;
        }
        detach();
        removed = false;
        current = new GuideLayout(activity, pages.get(position), this, position);
        decor().addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        removed = true;
        detach();
    }

    /** After the page at position: the next page, or the end of the guide. */
    void next(int position) {
        if (position + 1 < pages.size()) {
            showPage(position + 1);
        } else {
            remove();
        }
    }

    private void detach() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private ViewGroup decor() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}

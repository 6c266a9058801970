// Replacement of library NewbieGuide (not served here): collects a guide's pages. show() puts the
// first page over the activity once its views are laid out; a guide with a label is shown only once
// (remembered in shared preferences) unless alwaysShow is set.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Fragment fragment;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Controller show() {
        Activity activity = fragment.requireActivity();
        Controller controller = new Controller(activity, pages);
        if (!alwaysShow && label != null) {
            SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            if (prefs.getBoolean(label, false)) {
                return controller;
            }
            prefs.edit().putBoolean(label, true).apply();
        }
        controller.show();
        return controller;
    }
}

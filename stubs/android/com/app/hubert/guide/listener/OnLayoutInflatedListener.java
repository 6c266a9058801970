// Replacement of library NewbieGuide (not served here): called once a guide page's layout is
// inflated, with the controller that moves to other pages or removes the guide.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}

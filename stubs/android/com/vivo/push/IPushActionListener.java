// Stand-in of service vivo push (no push service on this host): told the state of a push action
// (0 = done).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}

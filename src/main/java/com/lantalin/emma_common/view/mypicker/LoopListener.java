package com.lantalin.emma_common.view.mypicker;

/**
 * Told the index of the item a LoopView comes to rest on after the user moved it.
 */
public interface LoopListener {
    void onItemSelect(int item);
}

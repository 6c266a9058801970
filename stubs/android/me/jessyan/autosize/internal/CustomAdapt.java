// Replacement of library AndroidAutoSize (not served here): the interface a screen implements to give
// its own design size (by width or by height, in dp). AutoSize's density adaptation itself is not
// installed in this app (the code never configures it), so nothing reads it here.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

// Replacement of library XXPermissions (not served here): told which requested permissions were
// granted (all = every one) and which were denied (never = the user chose not to be asked again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

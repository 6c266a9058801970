/*
 * Checks a list of runtime permissions and asks, in one request, only for those the activity does
 * not hold yet, telling the caller whether no request was needed.
 */
package com.lantalin.emma_common.xutils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests.
 */
public class PermissionUtils {

    /**
     * 检查一组权限，把还没授予的一次申请，结果回到 activity 的 onRequestPermissionsResult(requestCode, …)。
     *
     * @return true 表示全部已经授予，没有发起申请
     */
    public static boolean checkPermissionArray(Activity activity, String[] permissions, int requestCode) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        // Reached only when every permission is already granted. An empty permissions array also
        // ends here, so no request starts and the result is true.
        if (needRequest.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, needRequest.toArray(new String[0]), requestCode);
        return false;
    }
}

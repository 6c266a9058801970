// Stand-in of library UpdateAppUtils (downloads and installs an APK; nothing is fetched or
// installed on this host): update() opens the update dialog (UpdateAppActivity) with the caller's
// custom layout; its buttons call the caller's listeners, and a download reports onStart and then
// onError("no download on this host").
package update;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import listener.OnBtnClickListener;
import listener.OnInitUiListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final String TAG = "UpdateAppUtilsStandIn";
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    String apkUrl;
    String updateContent;
    UiConfig uiConfig = new UiConfig();
    UpdateConfig updateConfig = new UpdateConfig();
    OnInitUiListener onInitUiListener;
    UpdateDownloadListener updateDownloadListener;
    OnBtnClickListener cancelBtnClickListener;
    OnBtnClickListener updateBtnClickListener;

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setOnInitUiListener(OnInitUiListener listener) {
        this.onInitUiListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.updateDownloadListener = listener;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        this.cancelBtnClickListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateBtnClickListener(OnBtnClickListener listener) {
        this.updateBtnClickListener = listener;
        return this;
    }

    /** Opens the update dialog. The library is given no Context: the app's Application is used. */
    public void update() {
        Application app = application();
        app.startActivity(new Intent(app, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The download: nothing can be fetched on this host. */
    void download() {
        Log.i(TAG, "download " + apkUrl + ": no download on this host");
        if (updateDownloadListener == null) return;
        updateDownloadListener.onStart();
        updateDownloadListener.onError(new IllegalStateException("no download on this host"));
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

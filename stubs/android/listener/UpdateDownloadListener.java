// Stand-in of library UpdateAppUtils (downloads and installs an APK; not done on this host): told
// how the download goes.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}

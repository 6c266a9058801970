// Stand-in of library UpdateAppUtils (downloads and installs an APK; not done on this host): the
// update settings. Only "force" changes the stand-in dialog (it can't be left without a button).
package model;

public class UpdateConfig {
    private boolean checkWifi;
    private boolean force;
    private boolean needCheckMd5;
    private int notifyImgRes;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}

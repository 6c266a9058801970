// Stand-in of library UpdateAppUtils: the look of the update dialog (the caller's own layout).
package model;

public class UiConfig {
    private String uiType;
    private int customLayoutId;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }
}

// Stand-in of library UpdateAppUtils: the update dialog, an activity (its dialog theme is given in
// the manifest) that shows the caller's custom layout (UiConfig custom layout id), puts the update
// text in its tv_update_content and wires its btn_update_cancel and btn_update_sure to the
// caller's listeners.
// A forced update can't be left with the back key.
package update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class UpdateAppActivity extends Activity {
    private UpdateAppUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        utils = UpdateAppUtils.getInstance();
        View view = getLayoutInflater().inflate(utils.uiConfig.getCustomLayoutId(), null);
        setContentView(view);
        TextView content = view.findViewById(id("tv_update_content"));
        if (content != null) content.setText(utils.updateContent);
        if (utils.onInitUiListener != null) {
            utils.onInitUiListener.onInitUpdateUi(view, utils.updateConfig, utils.uiConfig);
        }
        view.findViewById(id("btn_update_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (utils.cancelBtnClickListener == null || !utils.cancelBtnClickListener.onClick()) {
                    finish();
                }
            }
        });
        view.findViewById(id("btn_update_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (utils.updateBtnClickListener == null || !utils.updateBtnClickListener.onClick()) {
                    utils.download();
                    if (!utils.updateConfig.isForce()) finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!utils.updateConfig.isForce()) super.onBackPressed();
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }
}

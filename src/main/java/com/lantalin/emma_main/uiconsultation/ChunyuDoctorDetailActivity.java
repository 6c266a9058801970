/*
 * Sets the title and back button, then fetches one doctor by the doctorId intent extra through the
 * shared HttpClient. On a usable answer, show fills the avatar and six text fields. A non-200
 * code, empty data, an HTTP error or a network failure each end in a toast carrying the server or
 * client message.
 */
package com.lantalin.emma_main.uiconsultation;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.ChunyuDoctorBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;

/**
 * The card of the doctor answering a consultation (extra "doctorId"), opened from the doctor's
 * avatar or card in the chat and its transcript.
 */
public class ChunyuDoctorDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chunyu_doctor_detail;
    }

    @Override
    protected void main() {
        ((TextView) findViewById(R.id.titleTv)).setText("医生详情");
        findViewById(R.id.backLay).setOnClickListener(v -> finish());
        new HttpClient.Builder()
                .loader(this)
                .url("chunyu/doctor/one")
                .bodyType(3, ChunyuDoctorBean.class)
                .params("doctorId", String.valueOf(getIntent().getStringExtra("doctorId")))
                .build(0)
                .get(new OnResultListener<ChunyuDoctorBean>() {
                    @Override
                    public void onSuccess(ChunyuDoctorBean result) {
                        // Both checks are needed: a 200 answer with null data would otherwise
                        // reach show, and show dereferences doctor right away.
                        if (result.getCode() == 200 && result.getData() != null) {
                            show(result.getData());
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    private void show(ChunyuDoctorBean.DataBean doctor) {
        ImageView docImg = findViewById(R.id.docImg);
        // Without an image URL the loader is skipped, and docImg keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(doctor.getImage())) {
            ImgLoader.display(this, doctor.getImage(), docImg);
        }
        ((TextView) findViewById(R.id.docNameTv)).setText(doctor.getName());
        ((TextView) findViewById(R.id.zhiwuTv)).setText(doctor.getTitle());
        ((TextView) findViewById(R.id.keshiTv)).setText(doctor.getClinic());
        ((TextView) findViewById(R.id.hospitalTv)).setText(doctor.getHospital());
        ((TextView) findViewById(R.id.goodAtTv)).setText(doctor.getGoodAt());
        ((TextView) findViewById(R.id.introductionTv)).setText(doctor.getIntroduction());
    }
}

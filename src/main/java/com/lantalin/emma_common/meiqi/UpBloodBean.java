package com.lantalin.emma_common.meiqi;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/***
 * 待上传的血糖数据
 */
@Entity
public class UpBloodBean {
    @Id(autoincrement = true)
    private Long id;
    //时间搓 秒
    private long timeLong;
    //当前的血糖
    private double bloodSugarLevel;

    @Generated
    public UpBloodBean(Long id, long timeLong, double bloodSugarLevel) {
        this.id = id;
        this.timeLong = timeLong;
        this.bloodSugarLevel = bloodSugarLevel;
    }

    @Generated
    public UpBloodBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimeLong() {
        return this.timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public double getBloodSugarLevel() {
        return this.bloodSugarLevel;
    }

    public void setBloodSugarLevel(double bloodSugarLevel) {
        this.bloodSugarLevel = bloodSugarLevel;
    }
}

package com.lantalin.emma_common.meiqi;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Unique;

/***
 * 上传的数据
 * long 的封装类是 Long
 * double 的封装类是 Double
 * int 的封装类是 Integer
 * boolean 的封装类是 Boolean
 */

@Entity
public class AllMyBloodBean {
    @Id(autoincrement = true)
    private Long id;
    @Unique//唯一性
    @NotNull//不能为空
    //时间搓 秒
    private long timeLong;
    //包编号
    private long PackageNumber;
    //时间 年月日时分秒
    private String time;
    //天的时间
    private String timeDayDate;
    //当前的血糖
    private double bloodSugarLevel;
    // 用户id
    private String userId;
    //是否是刚刚上传过
    private boolean isUpShow;

    @Generated(hash = 592836315)
    public AllMyBloodBean(Long id, long timeLong, long PackageNumber, String time,
            String timeDayDate, double bloodSugarLevel, String userId,
            boolean isUpShow) {
        this.id = id;
        this.timeLong = timeLong;
        this.PackageNumber = PackageNumber;
        this.time = time;
        this.timeDayDate = timeDayDate;
        this.bloodSugarLevel = bloodSugarLevel;
        this.userId = userId;
        this.isUpShow = isUpShow;
    }

    @Generated(hash = 1095033041)
    public AllMyBloodBean() {
    }

    public long getPackageNumber() {
        return this.PackageNumber;
    }

    public void setPackageNumber(long PackageNumber) {
        this.PackageNumber = PackageNumber;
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

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimeDayDate() {
        return this.timeDayDate;
    }

    public void setTimeDayDate(String timeDayDate) {
        this.timeDayDate = timeDayDate;
    }

    public boolean getIsUpShow() {
        return this.isUpShow;
    }

    public void setIsUpShow(boolean isUpShow) {
        this.isUpShow = isUpShow;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}

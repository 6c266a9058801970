/*
 * Single shared access point to the upblood.db greenDAO database of blood sugar readings. init
 * must be called first: it opens a writable database through GreDaoHelper and builds a DaoSession
 * via DaoMaster, and every other method reaches AllMyBloodBeanDao through getDaoSession. Before
 * writing, the single-row inserts fill in the user id and the day and full time strings from the
 * timestamp in seconds. Queries filter on TIME_LONG, TIME_DAY_DATE or IS_UP_SHOW and sort by
 * TIME_LONG ascending.
 */
package com.lantalin.emma_common.meiqi;

import android.content.Context;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.http.retrofit.GetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.greendao.database.Database;

public class MyDaoData {
    private static final String DATABASE_NAME = "upblood.db";
    private boolean isInited;
    private DaoSession mDaoSession;

    public static MyDaoData getInstance() {
        return MyDaoDataManagerHolder.sInstance;
    }

    /**
     * The instance is created once, when the holder class is first loaded by getInstance.
     */
    private static final class MyDaoDataManagerHolder {
        private static final MyDaoData sInstance = new MyDaoData();
    }

    private MyDaoData() {

    }

    public void init(Context context) {
        // Later calls keep the first session and ignore the context passed in.
        if (!isInited) {
            GreDaoHelper devOpenHelper = new GreDaoHelper(context.getApplicationContext(),
                    DATABASE_NAME, null);
            mDaoSession = new DaoMaster(devOpenHelper.getWritableDatabase()).newSession();
            isInited = true;

        }
    }

    /**
     * Returns null until init has run, and every data method below would then fail.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 插入单个数据
     *
     * @param player
     */
    public void insertOneData(AllMyBloodBean player) {
        // timeLong is in seconds and the formatters take milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        player.setUserId(GetInfo.getDoctorId());
        player.setTimeDayDate(TimeXutils.yMd(player.getTimeLong() * 1000));
        player.setTime(TimeXutils.yMdHms(player.getTimeLong() * 1000));
        // insertOrReplace lets a row with an existing TIME_LONG replace the stored one instead of
        // failing on the UNIQUE constraint.
        getDaoSession().getAllMyBloodBeanDao().insertOrReplace(player);
    }

    /***
     * 插入单个数据
     */
    public void insertOneSaveData(AllMyBloodBean player) {
        player.setUserId(GetInfo.getDoctorId());
        player.setTimeDayDate(TimeXutils.yMd(player.getTimeLong() * 1000));
        player.setTime(TimeXutils.yMdHms(player.getTimeLong() * 1000));
        // A plain insert fails with a constraint exception if TIME_LONG is already stored.
        getDaoSession().getAllMyBloodBeanDao().insert(player);
    }

    /***
     * 插入列表数据
     */
    public void insertMoreData(List<AllMyBloodBean> player) {
        // Writes the beans as given in one transaction; userId, time and timeDayDate are not
        // filled in here.
        getDaoSession().getAllMyBloodBeanDao().insertOrReplaceInTx(player);
    }

    /***
     * 插入列表数据
     */
    public void insertMoreSaveData(List<AllMyBloodBean> player) {
        getDaoSession().getAllMyBloodBeanDao().insertInTx(player);
    }

    /***
     * 按主键删除单个
     *
     * @param timeLong
     */
    public void deleteOneData(long timeLong) {
        // The value is used as the "_id" primary key. If no row has that key, nothing is deleted.
        getDaoSession().getAllMyBloodBeanDao().deleteByKey(timeLong);
    }

    /***
     * 按主键删除多个
     */
    public void deleteMoreData(List<Long> timeLong) {
        getDaoSession().getAllMyBloodBeanDao().deleteByKeyInTx(timeLong);
    }

    /***
     * 删除单个实体
     */
    public void deleteMoredELEData(AllMyBloodBean day14List) {
        getDaoSession().getAllMyBloodBeanDao().delete(day14List);
    }

    /***
     * 删除大于14天的数据
     */
    public void delete14DayeData() {
        // 14 × 86,400,000 = 1,209,600,000 ms, which is below the int maximum, so the int product
        // is exact.
        long nineLong = 1000 * 60 * 60 * 24 * 14;
        // In UTC+8, rawOffset is 28,800,000 ms. Adding it before rounding gives the local day, and
        // subtracting it again gives that day's local midnight. rawOffset leaves out daylight
        // saving.
        int rawOffset = TimeZone.getDefault().getRawOffset();
        // 14天前当天零点（本地时区）的秒级时间戳
        long time = (System.currentTimeMillis() + rawOffset) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - rawOffset - nineLong;
        // TIME_LONG holds seconds. With rawOffset 0 and now = 10,000,000,000 ms, the time rounds
        // down to 9,936,000,000; subtracting 14 days gives 8,726,400,000 ms, which is a cutoff of
        // 8,726,400 s.
        time = time / 1000;
        List<AllMyBloodBean> day14List = new ArrayList<>();
        day14List.addAll(geTOut14DayList(time));
        int daysize = day14List.size();
        if (daysize > 0) {
            List<Long> timeList = new ArrayList<>();
            for (int i = 0; i < daysize; i++) {
                // Each old row is deleted by its own primary key, which the query filled in.
                deleteMoredELEData(day14List.get(i));
            }
            deleteMoreData(timeList);
        }
    }

    /***
     * 超出14天数据
     * @param timeLong
     */
    public List<AllMyBloodBean> geTOut14DayList(long timeLong) {
        // le also matches rows exactly at the cutoff, so readings stamped at that midnight are
        // removed too.
        return getDaoSession().getAllMyBloodBeanDao().queryBuilder()
                .where(AllMyBloodBeanDao.Properties.TimeLong.le(timeLong))
                .orderAsc(AllMyBloodBeanDao.Properties.TimeLong).build().list();
    }

    /***
     * 删除并重建所有表
     */
    public void deleteAllOnedata() {
        // Dropping and then recreating the tables empties them, instead of deleting rows one by
        // one.
        Database db = getDaoSession().getAllMyBloodBeanDao().getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
    }

    /***
     * 按时间戳更改某一条数据
     */
    public void updateOneData(long timeLong, long PackageNumber, String userId, double bloodSugarLevel, String timeDayDate, String timeDate) {
        AllMyBloodBeanDao allMyBloodBeanDao = getDaoSession().getAllMyBloodBeanDao();
        // TIME_LONG is UNIQUE, so at most one row matches.
        AllMyBloodBean datapllist = allMyBloodBeanDao.queryBuilder().where(AllMyBloodBeanDao.Properties.TimeLong.eq(timeLong)).build().unique();
        datapllist.setUserId(userId);
        datapllist.setBloodSugarLevel(bloodSugarLevel);
        datapllist.setPackageNumber(PackageNumber);
        datapllist.setTime(timeDate);
        datapllist.setTimeDayDate(timeDayDate);
        datapllist.setTimeLong(timeLong);
        // update writes all fields back to the row with the loaded bean's _id.
        allMyBloodBeanDao.update(datapllist);
    }


    /***
     * 更改上部数据的状态
     */
    public void changeUpdateListData() {
        AllMyBloodBeanDao allMyBloodBeanDao = getDaoSession().getAllMyBloodBeanDao();
        List<AllMyBloodBean> allMyBloodBeanList = new ArrayList<>();
        // If no row is flagged, the list is empty and updateInTx changes nothing.
        allMyBloodBeanList.addAll(geTupLeadingList());
        for (int i = 0; i < allMyBloodBeanList.size(); i++) {
            AllMyBloodBean bloddata = allMyBloodBeanList.get(i);
            bloddata.setIsUpShow(false);
        }
        // All flag resets are written in a single transaction.
        allMyBloodBeanDao.updateInTx(allMyBloodBeanList);
    }

    /***
     * 刚刚上传过的数据
     */
    public List<AllMyBloodBean> geTupLeadingList() {
        return getDaoSession().getAllMyBloodBeanDao().queryBuilder()
                .where(AllMyBloodBeanDao.Properties.IsUpShow.eq(true))
                .orderAsc(AllMyBloodBeanDao.Properties.TimeLong).build().list();
    }

    /***
     * 某一天的数据
     */
    public List<AllMyBloodBean> getDayAllData(String yMd) {
        // Exact string match against TIME_DAY_DATE. The single inserts set it with TimeXutils.yMd;
        // rows stored through the list inserts have it only if the caller set it.
        return getDaoSession().getAllMyBloodBeanDao().queryBuilder()
                .where(AllMyBloodBeanDao.Properties.TimeDayDate.eq(yMd))
                .orderAsc(AllMyBloodBeanDao.Properties.TimeLong).build().list();
    }

    /***
     * 某一天的数据条数
     */
    public long getDayAllDataSize(String yMd) {
        // count() ignores the ordering, which has no effect on the number returned.
        return getDaoSession().getAllMyBloodBeanDao().queryBuilder()
                .where(AllMyBloodBeanDao.Properties.TimeDayDate.eq(yMd))
                .orderAsc(AllMyBloodBeanDao.Properties.TimeLong).count();

    }

    /***
     * 全部数据
     */
    public List<AllMyBloodBean> getoneAllData() {
        return getDaoSession().getAllMyBloodBeanDao().queryBuilder()
                .orderAsc(AllMyBloodBeanDao.Properties.TimeLong).build().list();
    }

    /***
     * 全部数据条数
     */
    public long getoneAllDataSize() {
        return getDaoSession().getAllMyBloodBeanDao().queryBuilder()
                .orderAsc(AllMyBloodBeanDao.Properties.TimeLong).count();

    }
}

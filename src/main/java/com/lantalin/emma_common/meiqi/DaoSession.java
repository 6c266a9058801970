/*
 * Holds one DAO per entity table on a single database connection and registers each DAO with
 * greenDAO, so the session's generic calls can find the right DAO for an entity class. Each
 * DaoConfig is cloned from the map before its identity scope is set, so entities cached by this
 * session stay apart from those of other sessions built from the same map.
 */
package com.lantalin.emma_common.meiqi;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/***
 * 顾名思义，Session 是对一个表（entity）或多个表的数据操作，
 * 可以直接对一个表做插入或删除，也可以通过查询得到需要的表数据，之后对该表进行操作。
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig allMyBloodBeanDaoConfig;
    private final DaoConfig upBloodBeanDaoConfig;

    private final AllMyBloodBeanDao allMyBloodBeanDao;
    private final UpBloodBeanDao upBloodBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must contain both DAO classes; a missing entry yields null and clone() then
        // throws NullPointerException.
        allMyBloodBeanDaoConfig = daoConfigMap.get(AllMyBloodBeanDao.class).clone();
        allMyBloodBeanDaoConfig.initIdentityScope(type);

        upBloodBeanDaoConfig = daoConfigMap.get(UpBloodBeanDao.class).clone();
        upBloodBeanDaoConfig.initIdentityScope(type);

        allMyBloodBeanDao = new AllMyBloodBeanDao(allMyBloodBeanDaoConfig, this);
        upBloodBeanDao = new UpBloodBeanDao(upBloodBeanDaoConfig, this);

        registerDao(AllMyBloodBean.class, allMyBloodBeanDao);
        registerDao(UpBloodBean.class, upBloodBeanDao);
    }

    /**
     * Empties both identity scopes, so later queries read rows again from the database instead of
     * returning cached objects.
     */
    public void clear() {
        allMyBloodBeanDaoConfig.clearIdentityScope();
        upBloodBeanDaoConfig.clearIdentityScope();
    }

    public AllMyBloodBeanDao getAllMyBloodBeanDao() {
        return allMyBloodBeanDao;
    }

    public UpBloodBeanDao getUpBloodBeanDao() {
        return upBloodBeanDao;
    }

}

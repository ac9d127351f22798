/*
 * Builds one greenDAO session over a database. For each of the eight entity types it copies that
 * DAO's config from the shared map, gives the copy an identity scope of the requested type,
 * constructs the DAO with the copy and this session, and registers the DAO under its entity class.
 * All configs are prepared before any DAO is built. The getters then hand out those same DAO
 * instances for the session's lifetime, and clear() empties every identity scope at once.
 */
package com.example.pwx.demo.bean.greendao;

import com.example.pwx.demo.bean.AnswerBean;
import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.GoodsBean;
import com.example.pwx.demo.bean.LocationBean;
import com.example.pwx.demo.bean.POIBean;
import com.example.pwx.demo.bean.RecommendBean;
import com.example.pwx.demo.bean.SourceBean;
import com.example.pwx.demo.bean.YinyiBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the DAO configs. Each one holds the identity scope that
     * caches entities loaded through its DAO.
     */
    private final DaoConfig answerBeanDaoConfig;
    private final DaoConfig baseResponseDaoConfig;
    private final DaoConfig goodsBeanDaoConfig;
    private final DaoConfig locationBeanDaoConfig;
    private final DaoConfig pOIBeanDaoConfig;
    private final DaoConfig recommendBeanDaoConfig;
    private final DaoConfig sourceBeanDaoConfig;
    private final DaoConfig yinyiBeanDaoConfig;

    private final AnswerBeanDao answerBeanDao;
    private final BaseResponseDao baseResponseDao;
    private final GoodsBeanDao goodsBeanDao;
    private final LocationBeanDao locationBeanDao;
    private final POIBeanDao pOIBeanDao;
    private final RecommendBeanDao recommendBeanDao;
    private final SourceBeanDao sourceBeanDao;
    private final YinyiBeanDao yinyiBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database that every DAO built here works on.
        super(db);

        // Cloning gives this session its own config and identity scope instead of altering the
        // shared map entry. The map must contain every one of the eight DAO classes: for a missing
        // one, get returns null and the clone call throws NullPointerException.
        answerBeanDaoConfig = daoConfigMap.get(AnswerBeanDao.class).clone();
        answerBeanDaoConfig.initIdentityScope(type);

        baseResponseDaoConfig = daoConfigMap.get(BaseResponseDao.class).clone();
        baseResponseDaoConfig.initIdentityScope(type);

        goodsBeanDaoConfig = daoConfigMap.get(GoodsBeanDao.class).clone();
        goodsBeanDaoConfig.initIdentityScope(type);

        locationBeanDaoConfig = daoConfigMap.get(LocationBeanDao.class).clone();
        locationBeanDaoConfig.initIdentityScope(type);

        pOIBeanDaoConfig = daoConfigMap.get(POIBeanDao.class).clone();
        pOIBeanDaoConfig.initIdentityScope(type);

        recommendBeanDaoConfig = daoConfigMap.get(RecommendBeanDao.class).clone();
        recommendBeanDaoConfig.initIdentityScope(type);

        sourceBeanDaoConfig = daoConfigMap.get(SourceBeanDao.class).clone();
        sourceBeanDaoConfig.initIdentityScope(type);

        yinyiBeanDaoConfig = daoConfigMap.get(YinyiBeanDao.class).clone();
        yinyiBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives its cloned, scope-initialised config and this session, which is why
        // all configs are prepared before this step.
        answerBeanDao = new AnswerBeanDao(answerBeanDaoConfig, this);
        baseResponseDao = new BaseResponseDao(baseResponseDaoConfig, this);
        goodsBeanDao = new GoodsBeanDao(goodsBeanDaoConfig, this);
        locationBeanDao = new LocationBeanDao(locationBeanDaoConfig, this);
        pOIBeanDao = new POIBeanDao(pOIBeanDaoConfig, this);
        recommendBeanDao = new RecommendBeanDao(recommendBeanDaoConfig, this);
        sourceBeanDao = new SourceBeanDao(sourceBeanDaoConfig, this);
        yinyiBeanDao = new YinyiBeanDao(yinyiBeanDaoConfig, this);

        // Registering each DAO under its entity class lets the base session look up the right DAO
        // for a given entity object. An entity type left out here could not be found that way.
        registerDao(AnswerBean.class, answerBeanDao);
        registerDao(BaseResponse.class, baseResponseDao);
        registerDao(GoodsBean.class, goodsBeanDao);
        registerDao(LocationBean.class, locationBeanDao);
        registerDao(POIBean.class, pOIBeanDao);
        registerDao(RecommendBean.class, recommendBeanDao);
        registerDao(SourceBean.class, sourceBeanDao);
        registerDao(YinyiBean.class, yinyiBeanDao);
    }
    
    /**
     * Drops cached entities from all eight identity scopes, so later loads go back to the
     * database. The DAOs and configs stay in place and remain usable.
     */
    public void clear() {
        answerBeanDaoConfig.clearIdentityScope();
        baseResponseDaoConfig.clearIdentityScope();
        goodsBeanDaoConfig.clearIdentityScope();
        locationBeanDaoConfig.clearIdentityScope();
        pOIBeanDaoConfig.clearIdentityScope();
        recommendBeanDaoConfig.clearIdentityScope();
        sourceBeanDaoConfig.clearIdentityScope();
        yinyiBeanDaoConfig.clearIdentityScope();
    }

    public AnswerBeanDao getAnswerBeanDao() {
        return answerBeanDao;
    }

    public BaseResponseDao getBaseResponseDao() {
        return baseResponseDao;
    }

    public GoodsBeanDao getGoodsBeanDao() {
        return goodsBeanDao;
    }

    public LocationBeanDao getLocationBeanDao() {
        return locationBeanDao;
    }

    public POIBeanDao getPOIBeanDao() {
        return pOIBeanDao;
    }

    public RecommendBeanDao getRecommendBeanDao() {
        return recommendBeanDao;
    }

    public SourceBeanDao getSourceBeanDao() {
        return sourceBeanDao;
    }

    public YinyiBeanDao getYinyiBeanDao() {
        return yinyiBeanDao;
    }

}

/*
 * Builds one DatasDao and one RulesDao per session from the master's configs and maps each entity
 * class to its DAO. Each config is cloned so the identity cache belongs to this session alone;
 * clear() empties both caches.
 */
package com.pelletro.setrules.greenDao;

import com.pelletro.setrules.Enity.Datas;
import com.pelletro.setrules.Enity.Rules;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session, registered by entity class.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig datasDaoConfig;
    private final DaoConfig rulesDaoConfig;

    private final DatasDao datasDao;
    private final RulesDao rulesDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cache apart from other sessions; get returns null for an
        // unregistered DAO, and clone then throws.
        datasDaoConfig = daoConfigMap.get(DatasDao.class).clone();
        datasDaoConfig.initIdentityScope(type);

        rulesDaoConfig = daoConfigMap.get(RulesDao.class).clone();
        rulesDaoConfig.initIdentityScope(type);

        datasDao = new DatasDao(datasDaoConfig, this);
        rulesDao = new RulesDao(rulesDaoConfig, this);

        // Lets generic session calls such as insert(entity) reach the DAO for that entity's class.
        registerDao(Datas.class, datasDao);
        registerDao(Rules.class, rulesDao);
    }

    /**
     * Cached objects are dropped, so the next load reads the row from the database again.
     */
    public void clear() {
        datasDaoConfig.clearIdentityScope();
        rulesDaoConfig.clearIdentityScope();
    }
}

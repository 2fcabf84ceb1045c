/*
 * Builds one greenDAO session over a database. For fifteen DAO types it copies the template
 * DaoConfig from the supplied map, gives the copy an identity scope of the requested type,
 * constructs the DAO on that copy and registers the DAO under its entity class. Callers reach the
 * DAOs through the getters, or through AbstractDaoSession's generic methods, which look up the
 * registered DAO by entity class. All configs and DAOs are final and created once in the
 * constructor, so each getter returns the same instance for the life of the session. clear()
 * empties the identity caches and leaves stored rows untouched.
 */
package com.renvaza.hjhvh.bean;

import com.renvaza.hjhvh.bean.fast.CstInfo;
import com.renvaza.hjhvh.bean.fast.CstInfoDao;
import com.renvaza.hjhvh.bean.fast.HomeCountData;
import com.renvaza.hjhvh.bean.fast.HomeCountDataDao;
import com.renvaza.hjhvh.bean.fast.VehicleBindInfo;
import com.renvaza.hjhvh.bean.fast.VehicleBindInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntity;
import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntity;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.MachineListInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.MachineListInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfo;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations. Each one carries its table's metadata and its
     * DAO's identity cache, so clear() works through these copies rather than through the DAOs.
     */
    private final DaoConfig allCarsStateDaoConfig;
    private final DaoConfig leaseStateRatioDaoConfig;
    private final DaoConfig homeCountDataDaoConfig;
    private final DaoConfig cstInfoDaoConfig;
    private final DaoConfig vehicleBindInfoDaoConfig;
    private final DaoConfig locationMapInfoDaoConfig;
    private final DaoConfig machineListInfoDaoConfig;
    private final DaoConfig errorMessageEntityDaoConfig;
    private final DaoConfig myPhotoInfoDaoConfig;
    private final DaoConfig vehiclesStateInfoDaoConfig;
    private final DaoConfig alarmMessageEntityDaoConfig;
    private final DaoConfig dailyBriefInfoDaoConfig;
    private final DaoConfig workStateCountDaoConfig;
    private final DaoConfig manHourInfoDaoConfig;
    private final DaoConfig errorCodeCountDaoConfig;

    /**
     * One DAO per entity type, each bound to this session and to the matching config above.
     */
    private final AllCarsStateDao allCarsStateDao;
    private final LeaseStateRatioDao leaseStateRatioDao;
    private final HomeCountDataDao homeCountDataDao;
    private final CstInfoDao cstInfoDao;
    private final VehicleBindInfoDao vehicleBindInfoDao;
    private final LocationMapInfoDao locationMapInfoDao;
    private final MachineListInfoDao machineListInfoDao;
    private final ErrorMessageEntityDao errorMessageEntityDao;
    private final MyPhotoInfoDao myPhotoInfoDao;
    private final VehiclesStateInfoDao vehiclesStateInfoDao;
    private final AlarmMessageEntityDao alarmMessageEntityDao;
    private final DailyBriefInfoDao dailyBriefInfoDao;
    private final WorkStateCountDao workStateCountDao;
    private final ManHourInfoDao manHourInfoDao;
    private final ErrorCodeCountDao errorCodeCountDao;

    /**
     * daoConfigMap must hold an entry for all fifteen DAO classes used below. A missing key makes
     * get return null, and the clone call then throws NullPointerException before any DAO exists.
     * identityScopeType is applied to every config: a session scope makes two loads of the same
     * key return the same object, while IdentityScopeType.None keeps no cache.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, whose generic insert, load and query helpers
        // run against it.
        super(db);

        // Cloning leaves the map's template unchanged, so several sessions built from one map each
        // get their own identity cache instead of sharing one. initIdentityScope has to run on the
        // copy before the DAO is built from it.
        allCarsStateDaoConfig = daoConfigMap.get(AllCarsStateDao.class).clone();
        allCarsStateDaoConfig.initIdentityScope(identityScopeType);

        leaseStateRatioDaoConfig = daoConfigMap.get(LeaseStateRatioDao.class).clone();
        leaseStateRatioDaoConfig.initIdentityScope(identityScopeType);

        homeCountDataDaoConfig = daoConfigMap.get(HomeCountDataDao.class).clone();
        homeCountDataDaoConfig.initIdentityScope(identityScopeType);

        cstInfoDaoConfig = daoConfigMap.get(CstInfoDao.class).clone();
        cstInfoDaoConfig.initIdentityScope(identityScopeType);

        vehicleBindInfoDaoConfig = daoConfigMap.get(VehicleBindInfoDao.class).clone();
        vehicleBindInfoDaoConfig.initIdentityScope(identityScopeType);

        locationMapInfoDaoConfig = daoConfigMap.get(LocationMapInfoDao.class).clone();
        locationMapInfoDaoConfig.initIdentityScope(identityScopeType);

        machineListInfoDaoConfig = daoConfigMap.get(MachineListInfoDao.class).clone();
        machineListInfoDaoConfig.initIdentityScope(identityScopeType);

        errorMessageEntityDaoConfig = daoConfigMap.get(ErrorMessageEntityDao.class).clone();
        errorMessageEntityDaoConfig.initIdentityScope(identityScopeType);

        myPhotoInfoDaoConfig = daoConfigMap.get(MyPhotoInfoDao.class).clone();
        myPhotoInfoDaoConfig.initIdentityScope(identityScopeType);

        vehiclesStateInfoDaoConfig = daoConfigMap.get(VehiclesStateInfoDao.class).clone();
        vehiclesStateInfoDaoConfig.initIdentityScope(identityScopeType);

        alarmMessageEntityDaoConfig = daoConfigMap.get(AlarmMessageEntityDao.class).clone();
        alarmMessageEntityDaoConfig.initIdentityScope(identityScopeType);

        dailyBriefInfoDaoConfig = daoConfigMap.get(DailyBriefInfoDao.class).clone();
        dailyBriefInfoDaoConfig.initIdentityScope(identityScopeType);

        workStateCountDaoConfig = daoConfigMap.get(WorkStateCountDao.class).clone();
        workStateCountDaoConfig.initIdentityScope(identityScopeType);

        manHourInfoDaoConfig = daoConfigMap.get(ManHourInfoDao.class).clone();
        manHourInfoDaoConfig.initIdentityScope(identityScopeType);

        errorCodeCountDaoConfig = daoConfigMap.get(ErrorCodeCountDao.class).clone();
        errorCodeCountDaoConfig.initIdentityScope(identityScopeType);

        // The DAOs are built only after every config is initialized, because an AbstractDao takes
        // its identity scope from its config when it is constructed. Passing this ties each DAO to
        // this session.
        allCarsStateDao = new AllCarsStateDao(allCarsStateDaoConfig, this);
        leaseStateRatioDao = new LeaseStateRatioDao(leaseStateRatioDaoConfig, this);
        homeCountDataDao = new HomeCountDataDao(homeCountDataDaoConfig, this);
        cstInfoDao = new CstInfoDao(cstInfoDaoConfig, this);
        vehicleBindInfoDao = new VehicleBindInfoDao(vehicleBindInfoDaoConfig, this);
        locationMapInfoDao = new LocationMapInfoDao(locationMapInfoDaoConfig, this);
        machineListInfoDao = new MachineListInfoDao(machineListInfoDaoConfig, this);
        errorMessageEntityDao = new ErrorMessageEntityDao(errorMessageEntityDaoConfig, this);
        myPhotoInfoDao = new MyPhotoInfoDao(myPhotoInfoDaoConfig, this);
        vehiclesStateInfoDao = new VehiclesStateInfoDao(vehiclesStateInfoDaoConfig, this);
        alarmMessageEntityDao = new AlarmMessageEntityDao(alarmMessageEntityDaoConfig, this);
        dailyBriefInfoDao = new DailyBriefInfoDao(dailyBriefInfoDaoConfig, this);
        workStateCountDao = new WorkStateCountDao(workStateCountDaoConfig, this);
        manHourInfoDao = new ManHourInfoDao(manHourInfoDaoConfig, this);
        errorCodeCountDao = new ErrorCodeCountDao(errorCodeCountDaoConfig, this);

        // Registering by entity class lets AbstractDaoSession choose the DAO for an object:
        // session.insert(anErrorCodeCount) resolves to errorCodeCountDao. An entity class left out
        // here would make those generic calls throw a DaoException, even though its getter would
        // still work.
        registerDao(AllCarsState.class, allCarsStateDao);
        registerDao(LeaseStateRatio.class, leaseStateRatioDao);
        registerDao(HomeCountData.class, homeCountDataDao);
        registerDao(CstInfo.class, cstInfoDao);
        registerDao(VehicleBindInfo.class, vehicleBindInfoDao);
        registerDao(LocationMapInfo.class, locationMapInfoDao);
        registerDao(MachineListInfo.class, machineListInfoDao);
        registerDao(ErrorMessageEntity.class, errorMessageEntityDao);
        registerDao(MyPhotoInfo.class, myPhotoInfoDao);
        registerDao(VehiclesStateInfo.class, vehiclesStateInfoDao);
        registerDao(AlarmMessageEntity.class, alarmMessageEntityDao);
        registerDao(DailyBriefInfo.class, dailyBriefInfoDao);
        registerDao(WorkStateCount.class, workStateCountDao);
        registerDao(ManHourInfo.class, manHourInfoDao);
        registerDao(ErrorCodeCount.class, errorCodeCountDao);
    }

    /**
     * Empties the identity cache of all fifteen DAOs, so the next load of any key builds a fresh
     * object from its row. Objects that callers already hold keep their current field values and
     * are no longer the cached instances.
     */
    public void clear() {
        allCarsStateDaoConfig.clearIdentityScope();
        leaseStateRatioDaoConfig.clearIdentityScope();
        homeCountDataDaoConfig.clearIdentityScope();
        cstInfoDaoConfig.clearIdentityScope();
        vehicleBindInfoDaoConfig.clearIdentityScope();
        locationMapInfoDaoConfig.clearIdentityScope();
        machineListInfoDaoConfig.clearIdentityScope();
        errorMessageEntityDaoConfig.clearIdentityScope();
        myPhotoInfoDaoConfig.clearIdentityScope();
        vehiclesStateInfoDaoConfig.clearIdentityScope();
        alarmMessageEntityDaoConfig.clearIdentityScope();
        dailyBriefInfoDaoConfig.clearIdentityScope();
        workStateCountDaoConfig.clearIdentityScope();
        manHourInfoDaoConfig.clearIdentityScope();
        errorCodeCountDaoConfig.clearIdentityScope();
    }

    /**
     * These getters hand out the DAOs built in the constructor. All of them share this session's
     * database and identity scope type.
     */
    public AlarmMessageEntityDao getAlarmMessageEntityDao() {
        return alarmMessageEntityDao;
    }

    public AllCarsStateDao getAllCarsStateDao() {
        return allCarsStateDao;
    }

    public CstInfoDao getCstInfoDao() {
        return cstInfoDao;
    }

    public DailyBriefInfoDao getDailyBriefInfoDao() {
        return dailyBriefInfoDao;
    }



    /**
     * Serves the ERROR_CODE_COUNT table, keyed by the autoincrement idLocal.
     */
    public ErrorCodeCountDao getErrorCodeCountDao() {
        return errorCodeCountDao;
    }



    public ErrorMessageEntityDao getErrorMessageEntityDao() {
        return errorMessageEntityDao;
    }

    public HomeCountDataDao getHomeCountDataDao() {
        return homeCountDataDao;
    }

    /**
     * Serves the LEASE_STATE_RATIO table, keyed by the autoincrement idLocal.
     */
    public LeaseStateRatioDao getLeaseStateRatioDao() {
        return leaseStateRatioDao;
    }

    public LocationMapInfoDao getLocationMapInfoDao() {
        return locationMapInfoDao;
    }

    public MachineListInfoDao getMachineListInfoDao() {
        return machineListInfoDao;
    }

    public ManHourInfoDao getManHourInfoDao() {
        return manHourInfoDao;
    }

    public MyPhotoInfoDao getMyPhotoInfoDao() {
        return myPhotoInfoDao;
    }

    public VehicleBindInfoDao getVehicleBindInfoDao() {
        return vehicleBindInfoDao;
    }

    public VehiclesStateInfoDao getVehiclesStateInfoDao() {
        return vehiclesStateInfoDao;
    }

    public WorkStateCountDao getWorkStateCountDao() {
        return workStateCountDao;
    }

}

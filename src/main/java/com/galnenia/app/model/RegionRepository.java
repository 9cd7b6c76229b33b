/*
 * Query layer over the region database through greenDAO. One shared instance opens the
 * mp_prov_city_area_town.db file that DatabaseCopier writes. Every finder builds a CityDao query
 * from equality conditions joined with AND, and level strings "1" to "4" select provinces, cities,
 * areas and towns. Each result is copied into a new ArrayList, so callers may change it without
 * touching the query's list.
 */
package com.galnenia.app.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.CityDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class RegionRepository {
    /**
     * Built lazily by getInstance and kept for the life of the process.
     */
    private static RegionRepository instance;
    private Context context;
    private DaoMaster.DevOpenHelper openHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private CityDao cityDao;

    public RegionRepository(Context context) {
        this.context = context;
        // Opens the same file name that DatabaseCopier writes into the database directory, so the
        // copied data is what gets queried.
        openHelper = new DaoMaster.DevOpenHelper(context, "mp_prov_city_area_town.db", null);
        daoMaster = new DaoMaster(openWritableDb());
        daoSession = daoMaster.newSession();
        cityDao = daoSession.getCityDao();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static RegionRepository getInstance(Context context) {
        if (null == instance) {
            synchronized (RegionRepository.class) {
                if (null == instance) {
                    instance = new RegionRepository(context);
                }
            }
        }
        return instance;
    }

    private SQLiteDatabase openWritableDb() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, "mp_prov_city_area_town.db", null);
        }

        // getWritableDatabase opens the file, creating it if it is absent.
        return openHelper.getWritableDatabase();
    }

    public List<Region> loadAll() {
        return new ArrayList<>(cityDao.queryBuilder().list());
    }


    /**
     * The name of the first region found, or "" when the code is missing from the table.
     */
    public static String nameOf(List<Region> regions) {
        // Reads the city column of the first element. For the list from findByProvinceAndCity(p,
        // c), it returns c.
        return regions.isEmpty() ? "" : regions.get(0).getCity();
    }

    /**
     * @param province 省份
     */
    public List<Region> findByProvince(String province) {
        // There is no level filter, so rows of any level whose province column matches are
        // returned.
        return new ArrayList<>(cityDao.queryBuilder().where(CityDao.Properties.Province.eq(province)).list());
    }

    /**
     * @param province 省份
     * @param city     城市
     */
    public List<Region> findByProvinceAndCity(String province, String city) {
        // Both conditions must hold, so a row must match the province and the city.
        return new ArrayList<>(cityDao.queryBuilder().where(cityDao.queryBuilder().and(
                CityDao.Properties.Province.eq(province), CityDao.Properties.City.eq(city)
        )).list());
    }

    /**
     * @param province 省份
     * @param city     城市
     * @param area     地区
     */
    public List<Region> findByProvinceCityArea(String province, String city, String area) {
        return new ArrayList<>(cityDao.queryBuilder().where(cityDao.queryBuilder().and(
                CityDao.Properties.Province.eq(province), CityDao.Properties.City.eq(city), CityDao.Properties.Area.eq(area)
        )).list());
    }


    /**
     * 按省、市、地区、镇查询
     */
    public List<Region> findByProvinceCityAreaTown(String province, String city, String area, String town) {
        return new ArrayList<>(cityDao.queryBuilder().where(cityDao.queryBuilder().and(
                CityDao.Properties.Province.eq(province), CityDao.Properties.City.eq(city), CityDao.Properties.Area.eq(area),
                CityDao.Properties.Town.eq(town)
        )).list());
    }

    /**
     * 找到所有的省
     */
    public List<Region> findProvinces() {
        // Only level "1" rows, with no name filter, so every province in the table.
        return new ArrayList<>(cityDao.queryBuilder().where(CityDao.Properties.Level.eq("1")).list());
    }

    /**
     * 找到所有的市
     */
    public List<Region> findCities(String province) {
        // Level "2" rows inside one province. findAreas and findTowns narrow the same way by
        // adding the city, then the area.
        return new ArrayList<>(cityDao.queryBuilder().where(cityDao.queryBuilder().and(
                CityDao.Properties.Level.eq("2"), CityDao.Properties.Province.eq(province)
        )).list());
    }

    /**
     * 找到所有的地区
     */
    public List<Region> findAreas(String province, String city) {
        return new ArrayList<>(cityDao.queryBuilder().where(cityDao.queryBuilder().and(
                CityDao.Properties.Level.eq("3"), CityDao.Properties.Province.eq(province), CityDao.Properties.City.eq(city)
        )).list());
    }

    /**
     * 找到所有的镇
     */
    public List<Region> findTowns(String province, String city, String area) {
        return new ArrayList<>(cityDao.queryBuilder().where(cityDao.queryBuilder().and(
                CityDao.Properties.Level.eq("4"), CityDao.Properties.Province.eq(province), CityDao.Properties.City.eq(city), CityDao.Properties.Area.eq(area)
        )).list());
    }
}

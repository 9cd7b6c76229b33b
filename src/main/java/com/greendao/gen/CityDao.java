/*
 * greenDAO mapping between Region objects and the t_address table, keyed by a Long id. The
 * bindValues pair fills insert and update statements from an entity, one for greenDAO's
 * DatabaseStatement wrapper and one for a raw SQLiteStatement, and the two must bind the same
 * sequence. The readEntity pair builds a new Region or refills an existing one from a cursor row
 * starting at a given column offset. After an insert the new row id is copied back into the entity
 * and serves as its key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnenia.app.model.Region;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 市
 */
public class CityDao extends AbstractDao<Region, Long> {
    /**
     * Table name used by the DAO's generated SQL.
     */
    public static final String TABLENAME = "t_address";

    /**
     * Properties of entity Region.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * Id is the only primary key, and the ordinals 0 to 7 match the cursor offsets read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Code = new Property(1, String.class, "code", false, "code");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Province = new Property(3, String.class, "province", false, "province");
        public final static Property City = new Property(4, String.class, "city", false, "city");
        public final static Property Area = new Property(5, String.class, "area", false, "area");
        public final static Property Town = new Property(6, String.class, "town", false, "town");
        public final static Property Level = new Property(7, String.class, "level", false, "level");
    }


    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Region entity) {
        // Clearing first means a null field leaves its slot NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // Slot 1 takes the id; slots 2 to 8 take province, city, area, town, level, code and
        // parentCode in that order, each only when non-null.
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound; updateKeyAfterInsert then copies the row id SQLite
            // returns back into the entity.
            stmt.bindLong(1, id);
        }
 
        String code = entity.getProvince();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getCity();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(4, area);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.bindString(5, town);
        }
 
        String province = entity.getLevel();
        if (province != null) {
            stmt.bindString(6, province);
        }
 
        String city = entity.getCode();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String level = entity.getParentCode();
        if (level != null) {
            stmt.bindString(8, level);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Region entity) {
        // Same sequence as the DatabaseStatement variant above; a change to either must be made in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getProvince();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getCity();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(4, area);
        }
 
        String town = entity.getTown();
        if (town != null) {
            stmt.bindString(5, town);
        }
 
        String province = entity.getLevel();
        if (province != null) {
            stmt.bindString(6, province);
        }
 
        String city = entity.getCode();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String level = entity.getParentCode();
        if (level != null) {
            stmt.bindString(8, level);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL id as null instead of relying on what getLong returns for
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Region readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: with offset 3 the id is read
        // from column 3 and the last value from column 10.
        Region entity = new Region( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // province
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // town
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // level
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        // Columns offset+1 through offset+7 go to province, city, area, town, level, code and
        // parentCode in turn, the same order bindValues writes slots 2 to 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTown(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Region entity, long rowId) {
        // The row id from the insert becomes both the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Region entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Region entity) {
    	// Unlike getKey, a null entity is not checked here and throws NullPointerException.
    	return entity.getId()!=null;
    }
}

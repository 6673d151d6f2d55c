/*
 * Maps Datas objects to rows of the DATAS table, which holds an autoincrement id, a text unit and
 * a real value. On insert and update bindValues writes the three fields into statement slots 1 to
 * 3; the readEntity methods read columns offset to offset+2 back. A null field is left unbound and
 * stored as NULL, and a NULL column comes back as null. After an insert the new row id is written
 * into the entity, so later updates and deletes find its row.
 */
package com.pelletro.setrules.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelletro.setrules.Enity.Datas;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DATAS", in greenDAO's generated form (the Maven build has no generator).
 */
public class DatasDao extends AbstractDao<Datas, Long> {

    public static final String TABLENAME = "DATAS";

    /**
     * Properties of entity Datas, for QueryBuilder and column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position; column n is read at offset+n and bound at index
         * n+1, so Properties, createTable, bindValues and readEntity must keep the same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Unit = new Property(1, String.class, "unit", false, "UNIT");
        public final static Property Value = new Property(2, Double.class, "value", false, "VALUE");
    }

    public DatasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT SQLite does not hand out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"DATAS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIT\" TEXT," + // 1: unit
                "\"VALUE\" REAL);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATAS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Datas entity) {
        // The statement is reused for each entity; without clearing, a null field would keep the
        // value bound for the entity before.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(2, unit);
        }

        Double value = entity.getValue();
        if (value != null) {
            stmt.bindDouble(3, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Datas entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Datas readEntity(Cursor cursor, int offset) {
        // For example a row (5, "米", 1.0) read at offset 0 gives Datas(5L, "米", 1.0).
        Datas entity = new Datas( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unit
                cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Datas entity, int offset) {
        // Fills an existing object in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnit(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Datas entity, long rowId) {
        // After the first insert into an empty table rowId is 1, so the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Datas entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Datas entity) {
        // Unlike getKey, this reads from the entity without checking it for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks Datas as updatable, so the DAO may fill an existing object with the in-place
        // readEntity.
        return true;
    }
}

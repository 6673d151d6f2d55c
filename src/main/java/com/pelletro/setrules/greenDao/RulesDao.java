/*
 * Maps Rules objects to rows of the RULES table: an autoincrement id, text title, time and format,
 * and two list fields stored as TEXT. On write, DoubleListConverter turns the data03 list of
 * doubles into one string and StringListConverter does the same for the data04 list of strings; on
 * read the same converters turn the text back into lists. Null fields are left unbound and stored
 * as NULL, and NULL columns come back as null without reaching a converter. Column n is read at
 * offset+n and bound at index n+1, and after an insert the new row id is written into the entity.
 */
package com.pelletro.setrules.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelletro.setrules.Enity.DoubleListConverter;
import com.pelletro.setrules.Enity.StringListConverter;
import com.pelletro.setrules.Enity.Rules;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "RULES", in greenDAO's generated form (the Maven build has no generator).
 */
public class RulesDao extends AbstractDao<Rules, Long> {

    public static final String TABLENAME = "RULES";

    /**
     * Properties of entity Rules, for QueryBuilder and column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the column order in createTable and the read and bind order
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Format = new Property(3, String.class, "format", false, "FORMAT");
        /**
         * Typed String because the column holds the converter's text, so a query on Data03 or
         * Data04 compares against that text, not against list items.
         */
        public final static Property Data03 = new Property(4, String.class, "data03", false, "DATA03");
        public final static Property Data04 = new Property(5, String.class, "data04", false, "DATA04");
    }

    /**
     * One instance of each converter per DAO, reused for every row this DAO writes or reads.
     */
    private final DoubleListConverter data03Converter = new DoubleListConverter();
    private final StringListConverter data04Converter = new StringListConverter();

    public RulesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATA03 and DATA04 are TEXT because they hold the converted strings, not separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"RULES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TIME\" TEXT," + // 2: time
                "\"FORMAT\" TEXT," + // 3: format
                "\"DATA03\" TEXT," + // 4: data03
                "\"DATA04\" TEXT);"); // 5: data04
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RULES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rules entity) {
        // Clears what the previous entity bound to this reused statement; without it a null field
        // would keep that entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(4, format);
        }

        List<Double> data03 = entity.getData03();
        // An empty list is not null, so it still goes through the converter and is stored as text,
        // not as NULL.
        if (data03 != null) {
            // Index 5 is column DATA03, which sits at position 4.
            stmt.bindString(5, data03Converter.convertToDatabaseValue(data03));
        }

        List<String> data04 = entity.getData04();
        if (data04 != null) {
            stmt.bindString(6, data04Converter.convertToDatabaseValue(data04));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Rules entity) {
        // Wraps the Android statement so both overloads bind the same way.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, which start at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Rules readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before the converters run, so they never get null from
        // the cursor; a NULL DATA03 gives a null list, not an empty one.
        Rules entity = new Rules( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // format
                cursor.isNull(offset + 4) ? null : data03Converter.convertToEntityProperty(cursor.getString(offset + 4)), // data03
                cursor.isNull(offset + 5) ? null : data04Converter.convertToEntityProperty(cursor.getString(offset + 5)) // data04
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Rules entity, int offset) {
        // Refills an existing object with the same column order and conversions as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFormat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData03(cursor.isNull(offset + 4) ? null : data03Converter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setData04(cursor.isNull(offset + 5) ? null : data04Converter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    protected final Long updateKeyAfterInsert(Rules entity, long rowId) {
        // The generated id goes into the entity so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Rules entity) {
        // A null entity gives a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Rules entity) {
        // Unlike getKey, this reads from the entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the DAO fill an existing Rules object in place with the three-argument readEntity.
        return true;
    }
}

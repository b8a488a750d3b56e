/*
 * Keeps the app's local SQLite store in six tables: search keywords per product type, a cached
 * location list and a location history split by a domestic flag, product browse history, a cached
 * train station list, and station history. Callers share one helper through getInstance, and each
 * data method calls getDBInstance before its first query, so one writable connection is opened
 * lazily and then reused. Most history writers delete a matching duplicate, insert the new row,
 * then trim everything but the highest _id values, which is why newest-first reads sort by _id
 * descending. The bulk savers replace a whole slice of a cache table inside a transaction. Reads
 * copy each row into beans and close the cursor before returning.
 */
package com.pribelio.youziyou.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.pribelio.youziyou.entity.LocalBrowseHistoryBean;
import com.pribelio.youziyou.entity.LocalStationBean;
import com.pribelio.youziyou.entity.LocationBeanDataBean;
import com.pribelio.youziyou.entity.TrainStationDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, so onCreate runs when the database file is new and onUpgrade runs when
 * the stored version is lower than VERSION.
 */
public class DBHelper extends SQLiteOpenHelper {
    /** 本地数据库名称 */
    private static final String DB_NAME = "swimfreedb";
    /** 本地数据库版本 */
    private static final int VERSION = 4;
    /**
     * Shared instance built by the first getInstance call; later calls return it and do not use
     * their own Context argument.
     */
    private static DBHelper dbHelper = null;
    /**
     * Writable connection opened once by getDBInstance and kept for the life of the helper; every
     * query and write in this class goes through it.
     */
    private SQLiteDatabase sqlDB = null;

    /** 数据表名称-搜索关键词表 */
    private final String TABLE_SEARCH_KEYWORD_HISTORY = "search_keyword_history";
    /** 数据表名称-位置数据表 */
    private final String TABLE_LOCATION = "location";
    /** 数据表名称-位置历史表 */
    private final String TABLE_LOCATION_HISTORY = "location_history";
    /** 数据表名称-浏览历史表 */
    private final String TABLE_BROWSE_HISTORY = "browse_history";
    /** 数据表名称-车站表 */
    private final String TABLE_TRAIN_STATION = "train_station";
    /** 数据表名称-车站历史表 */
    private final String TABLE_STATION_HISTORY = "station_history";

    /** 位置表字段-关键词 */
    private final String COLUMN_KEY_WORD = "key_word";
    /** 公共字段-名字 */
    private final String COLUMN_NAME = "name";
    /** 公共字段-层级 */
    private final String COLUMN_LEVEL = "level";
    /** 公共字段-产品类型 */
    private final String COLUMN_PRODUCT_TYPE = "product_type";
    /** 公共字段-国内(0：国外/1：国内) */
    private final String COLUMN_IS_DOMESTIC = "is_domestic";

    /** 创建关键词表的SQL语句 */
    private final String SQL_CREATE_TABLE_SEARCH_KEYWORD_HISTORY =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_SEARCH_KEYWORD_HISTORY
                    + " ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_KEY_WORD + " TEXT,"
                    + COLUMN_PRODUCT_TYPE + " INTEGER"
                    + " );";

    /** 创建位置表的SQL语句 */
    private final String SQL_CREATE_TABLE_LOCATION =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_LOCATION
                    + " ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_NAME + " TEXT,"
                    + "pname TEXT,"
                    + "letter TEXT,"
                    + COLUMN_LEVEL + " INTEGER,"
                    + COLUMN_IS_DOMESTIC + " INTEGER"
                    + " );";

    /** 创建位置历史表的SQL语句 */
    private final String SQL_CREATE_TABLE_LOCATION_HISTORY =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_LOCATION_HISTORY
                    + " ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_NAME + " TEXT,"
                    + "pname TEXT,"
                    + COLUMN_LEVEL + " INTEGER,"
                    + COLUMN_PRODUCT_TYPE + " INTEGER,"
                    + COLUMN_IS_DOMESTIC + " INTEGER"
                    + " );";

    /** 产品id */
    private final String COLUMN_PRODUCT_ID = "product_id";

    /** 时间戳 */
    private final String COLUMN_TIMESTAMP = "timestamp";

    /** 控制浏览历史表最大记录数 */
    private static final int BROWSE_HISTORY_MAX_COUNT = 20;

    /** 创建浏览历史表的SQL语句 */
    private final String SQL_CREATE_TABLE_BROWSE_HISTORY =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_BROWSE_HISTORY
                    + " ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_PRODUCT_ID + " TEXT,"
                    + COLUMN_PRODUCT_TYPE + " INTEGER,"
                    + COLUMN_TIMESTAMP + " INTEGER"
                    + " );";

    /** 车站名称首字母 */
    private final String COLUMN_FIRST_LETTER = "first_letter";

    /** 车站代码 */
    private final String COLUMN_CODE = "code";

    /** 创建车站表的SQL语句 */
    private final String SQL_CREATE_TABLE_TRAIN_STATION =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_TRAIN_STATION
                    + " ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_NAME + " TEXT,"
                    + COLUMN_FIRST_LETTER + " TEXT,"
                    + COLUMN_CODE + " TEXT"
                    + " );";

    /** 创建车站历史表的SQL语句 */
    private final String SQL_CREATE_TABLE_STATION_HISTORY =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_STATION_HISTORY
                    + " ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_NAME + " TEXT,"
                    + COLUMN_CODE + " TEXT"
                    + ");";

    /** 计数字段 */
    private final String COLUMN_COUNT_ID = "count(_id)";

    /** 清空位置历史表的SQL语句 */
    private final String SQL_CLEAR_TABLE_LOCATION_HISTORY =
            "DELETE FROM " + TABLE_LOCATION_HISTORY;

    /** 清空位置表的SQL语句 */
    private final String SQL_CLEAR_TABLE_ALL_LOCATION =
            "DELETE FROM " + TABLE_LOCATION;

    /** 位置表查询条件 基本 */
    private final String LOCATION_SELECTION_BASE =
            COLUMN_PRODUCT_TYPE + " = ? AND "
                    + COLUMN_IS_DOMESTIC + " = ? ";

    /** 位置表查询条件 模糊查询 */
    private final String LOCATION_LIKE_SELECTION =
            "( name LIKE ? OR pname LIKE ? )";

    /** 搜索历史最大计数 */
    private static final int SEARCH_HISTORY_MAX_COUNT = 20;

    /** 位置历史最大计数 */
    private static final int LOCATION_HISTORY_MAX_COUNT = 8;

    /** 车站历史最大计数 */
    private static final int STATION_HISTORY_MAX_COUNT = 8;

    /** 热门查火车车站列表 以数组存储 */
    private static final String[] HOT_STATION_ARRAY = {"北京", "上海", "广州", "深圳", "天津", "成都", "重庆", "南京", "大连", "郑州", "杭州", "沈阳", "武汉", "西安", "长沙", "济南"};


    /**
     * A null cursor factory selects the default cursors; DB_NAME and VERSION decide which file is
     * opened and whether onCreate or onUpgrade runs on first access.
     */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Lazy creation: only the Context given on the first call is used to build the helper.
     */
    public static DBHelper getInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(context);
        }
        return dbHelper;
    }

    /**
     * 获得数据库实例
     */
    private void getDBInstance() {
        // The first getWritableDatabase call is where the framework may run onCreate or onUpgrade;
        // after that the cached connection is returned directly.
        if (sqlDB == null) {
            sqlDB = getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS and there are no links between tables, so the order
        // does not matter and running them again does nothing.
        db.execSQL(SQL_CREATE_TABLE_SEARCH_KEYWORD_HISTORY);
        db.execSQL(SQL_CREATE_TABLE_LOCATION);
        db.execSQL(SQL_CREATE_TABLE_LOCATION_HISTORY);
        db.execSQL(SQL_CREATE_TABLE_BROWSE_HISTORY);
        db.execSQL(SQL_CREATE_TABLE_TRAIN_STATION);
        db.execSQL(SQL_CREATE_TABLE_STATION_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a version-1 database still has the search_history table, which nothing here
        // creates, so it is dropped before the new tables are added.
        if (oldVersion == 1) {
            String sql = "DROP TABLE IF EXISTS search_history;";
            db.execSQL(sql);
        }
        // Any database below version 4 gets all six CREATE statements; IF NOT EXISTS keeps
        // existing tables and their rows as they are and adds no columns to them.
        if (oldVersion < 4) {
            db.execSQL(SQL_CREATE_TABLE_SEARCH_KEYWORD_HISTORY);
            db.execSQL(SQL_CREATE_TABLE_LOCATION);
            db.execSQL(SQL_CREATE_TABLE_LOCATION_HISTORY);
            db.execSQL(SQL_CREATE_TABLE_BROWSE_HISTORY);
            db.execSQL(SQL_CREATE_TABLE_TRAIN_STATION);
            db.execSQL(SQL_CREATE_TABLE_STATION_HISTORY);
        }

        // For any pre-4 database both location tables are emptied, so old rows are not read back
        // and saveLocation refills the cache. Example: oldVersion 2 skips the drop, creates any
        // missing tables, then clears location_history and location.
        if (oldVersion < 4) {
            db.execSQL(SQL_CLEAR_TABLE_LOCATION_HISTORY);
            db.execSQL(SQL_CLEAR_TABLE_ALL_LOCATION);
        }
    }

    /**
     * 保存搜索关键字

     * @param keyword
     *         关键字
     * @param productType
     *         产品类型
     */
    public void saveSearchHistory(String keyword, int productType) {
        // A null or empty keyword stores nothing and returns before the database is opened.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // 获取数据表实例
        getDBInstance();
        // 删除重复
        sqlDB.delete(TABLE_SEARCH_KEYWORD_HISTORY, COLUMN_KEY_WORD + " = ? AND "
                        + COLUMN_PRODUCT_TYPE + " = ? ",
                new String[]{keyword, productType + ""});
        // 插入
        ContentValues contentValues = new ContentValues();
        // The duplicate delete just before this removes the same keyword for the same product
        // type, so reinserting gives it the highest _id and moves it to the top of
        // getSearchHistory.
        contentValues.put(COLUMN_KEY_WORD, keyword);
        contentValues.put(COLUMN_PRODUCT_TYPE, productType);
        // The trim after this insert keeps only the 20 highest _id rows of this product type.
        // Example: type 3 holds ids 1 to 20, the new row gets id 21, and id 1 is deleted. Other
        // types are untouched because both the outer and the inner query filter on product_type.
        sqlDB.insert(TABLE_SEARCH_KEYWORD_HISTORY, null, contentValues);
        // 最大记录数控制
        sqlDB.delete(TABLE_SEARCH_KEYWORD_HISTORY, COLUMN_PRODUCT_TYPE + " = ? AND"
                        + " _id NOT IN ( SELECT ( _id ) FROM "
                        + TABLE_SEARCH_KEYWORD_HISTORY
                        + " WHERE " + COLUMN_PRODUCT_TYPE + " = ? "
                        + " ORDER BY _id DESC LIMIT 0," + SEARCH_HISTORY_MAX_COUNT + ")",
                new String[]{productType + "", productType + ""});
    }

    /**
     * 获取搜索关键字

     * @param productType
     *         产品类型
     * @return 关键字列表
     */
    public List<String> getSearchHistory(int productType) {
        // 获取数据表实例
        getDBInstance();

        List<String> keywordList = new ArrayList<>();

        // Limit "0,20" returns at most 20 keywords, newest first.
        Cursor cursor = sqlDB.query(TABLE_SEARCH_KEYWORD_HISTORY,
                new String[]{COLUMN_KEY_WORD},
                COLUMN_PRODUCT_TYPE + " = ?",
                new String[]{productType + ""},
                null, null,
                "_id DESC ", " 0," + SEARCH_HISTORY_MAX_COUNT);

        while (cursor.moveToNext()) {
            keywordList.add(cursor.getString(cursor.getColumnIndex(COLUMN_KEY_WORD)));
        }
        cursor.close();

        return keywordList;
    }

    /**
     * 清空搜索自动补全下拉列表
     *
     * @param productType
     *         产品类型
     */
    public void clearSearchHistory(int productType) {
        getDBInstance();
        // Removes only this product type's keywords; other types keep their lists.
        sqlDB.delete(TABLE_SEARCH_KEYWORD_HISTORY,
                COLUMN_PRODUCT_TYPE + " = ? ",
                new String[]{productType + ""});
    }

    /**
     * 保存常用位置列表

     * @param locationList
     *         位置列表
     * @param isDomesticMode
     *         是否国内模式
     */
    public void saveLocation(List<LocationBeanDataBean> locationList, boolean isDomesticMode) {
        // A null or empty list returns early, so the cached locations for that mode are kept
        // rather than emptied.
        if (locationList == null || locationList.isEmpty()) {
            return;
        }

        // 获取数据表实例
        getDBInstance();

        // 开始事务
        sqlDB.beginTransaction();

        // The delete and all inserts share one transaction. If anything throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so the old rows for
        // this mode stay. The exception is printed and not passed to the caller.
        try {
            // 清空原有数据
            sqlDB.delete(TABLE_LOCATION,
                    COLUMN_IS_DOMESTIC + " = ? ",
                    new String[]{isDomesticMode ? "1" : "0"});
            // 插入
            for (LocationBeanDataBean locationBean : locationList) {
                // Only name, pname, letter, level and the domestic flag are written; the location
                // table has no product_type column.
                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_NAME, locationBean.getName());
                contentValues.put("pname", locationBean.getpName());
                contentValues.put("letter", locationBean.getLetter());
                contentValues.put(COLUMN_LEVEL, locationBean.getLevel());
                // The boolean is stored as integer 1 or 0, which is why the queries compare
                // is_domestic with the strings "1" and "0".
                contentValues.put(COLUMN_IS_DOMESTIC, isDomesticMode);
                sqlDB.insert(TABLE_LOCATION, null, contentValues);
            }
            // 事务成功
            sqlDB.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 结束事务
            sqlDB.endTransaction();
        }
    }

    /**
     * 获取常用位置列表

     * @param productType
     *         产品类型
     * @param isDomesticMode
     *         是否国内模式
     * @param like 模糊查询字段
     * @return 位置列表
     */
    public List<LocationBeanDataBean> getLocation(int productType, boolean isDomesticMode, String like) {
        // 获取数据表实例
        getDBInstance();

        // The WHERE clause and its arguments are built side by side, so each appended "?" must
        // have its argument added in the same order.
        List<LocationBeanDataBean> locationList = new ArrayList<>();

        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<>();

        // 国内且产品类型为1或4时只查层级为2的位置
        if ((productType == 1 || productType == 4) && isDomesticMode) {
            // Example: productType 4, domestic true, like " su " gives "level = ? AND is_domestic
            // = ? AND ( name LIKE ? OR pname LIKE ? )" with arguments "2", "1", "%su%", "%su%".
            // For foreign mode or other types the level filter is left out.
            selection.append(COLUMN_LEVEL + " = ? AND ");
            selectionArgs.add("2");
        }

        // The domestic filter is always present, so the two modes never mix in one result.
        selection.append(COLUMN_IS_DOMESTIC + " = ? ");
        selectionArgs.add(isDomesticMode ? "1" : "0");

        // A null or all-whitespace search string adds no text filter, so the whole list for the
        // mode is returned.
        if (like != null) {
            like = like.trim();
            if (like.length() > 0) {
                // 加入模糊查询
                selection.append(" AND ").append(LOCATION_LIKE_SELECTION);
                // The same pattern is bound twice because the clause tests both name and pname.
                // The surrounding % characters match the text anywhere in either column.
                selectionArgs.add("%" + like + "%");
                selectionArgs.add("%" + like + "%");
            }
        }

        // No ORDER BY is given, so rows come back in whatever order SQLite yields.
        Cursor cursor = sqlDB.query(TABLE_LOCATION,
                new String[]{COLUMN_NAME, "pname", "letter", COLUMN_LEVEL},
                selection.toString(),
                selectionArgs.toArray(new String[0]),
                null, null, null);

        while (cursor.moveToNext()) {
            LocationBeanDataBean locationBean = new LocationBeanDataBean();
            locationBean.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            locationBean.setpName(cursor.getString(cursor.getColumnIndex("pname")));
            locationBean.setLetter(cursor.getString(cursor.getColumnIndex("letter")));
            locationBean.setLevel(cursor.getInt(cursor.getColumnIndex(COLUMN_LEVEL)));
            // The domestic flag comes from the argument rather than the row; the WHERE clause
            // already guarantees they agree.
            locationBean.setDomestic(isDomesticMode);
            locationList.add(locationBean);
        }
        cursor.close();

        return locationList;
    }

    /**
     * 获取常用位置列表个数

     * @param isDomesticMode
     *         是否国内模式
     */
    public int getLocationCount(boolean isDomesticMode) {
        // 获取数据表实例
        getDBInstance();

        // Stays 0 if the cursor has no row.
        int count = 0;

        // The projection is the aggregate count(_id), so the query returns a single row holding
        // the number of locations in this mode.
        Cursor cursor = sqlDB.query(TABLE_LOCATION,
                new String[]{COLUMN_COUNT_ID},
                COLUMN_IS_DOMESTIC + " = ? ",
                new String[]{isDomesticMode ? "1" : "0"},
                null,
                null,
                null);

        // The result column is named by its expression text, so looking up the same string finds
        // the count.
        if (cursor.moveToNext()) {
            // 计数
            count = cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT_ID));
        }

        cursor.close();
        return count;
    }

    /**
     * 保存位置历史

     * @param locationBean
     *         位置
     * @param productType
     *         产品类型
     * @param isDomesticMode
     *         是否国内模式
     */
    public void saveLocationHistory(LocationBeanDataBean locationBean, int productType, boolean isDomesticMode) {
        // A null bean stores nothing.
        if (locationBean == null) {
            return;
        }

        // 获取数据表实例
        getDBInstance();

        // String form of the flag, used to match the 1 or 0 stored by the boolean put below.
        String isDomesticModeStr = isDomesticMode ? "1" : "0";

        // Names are cleaned through CommonUtil.getCleanedCity before both the duplicate check and
        // the insert, so duplicates are detected on the cleaned form.
        String name = CommonUtil.getCleanedCity(locationBean.getName());
        String pName = CommonUtil.getCleanedCity(locationBean.getpName());

        String selection;
        String[] selectionArgs;
        // Type 0 treats a row as a duplicate only when both name and parent name match; other
        // types match on name alone. Example: saving "X" under parent "A" and then under parent
        // "B" keeps two rows for type 0, but only the newer row for type 2.
        if (productType == 0) {
            // 按名字和上级名字判断是否重复
            selection = COLUMN_NAME + " = ? AND pname = ? AND "
                    + COLUMN_PRODUCT_TYPE + " = ? AND "
                    + COLUMN_IS_DOMESTIC + " = ? ";
            // Argument order follows the placeholders: name, pname, product type, domestic flag.
            selectionArgs = new String[]{name, pName, productType + "", isDomesticModeStr};
        } else {
            // 只按名字判断是否重复
            selection = COLUMN_NAME + " = ? AND "
                    + COLUMN_PRODUCT_TYPE + " = ? AND "
                    + COLUMN_IS_DOMESTIC + " = ? ";
            selectionArgs = new String[]{name, productType + "", isDomesticModeStr};
        }

        // 删除重复
        sqlDB.delete(TABLE_LOCATION_HISTORY, selection, selectionArgs);

        // 插入
        ContentValues contentValues = new ContentValues();
        // The cleaned names are stored, not the raw bean values.
        contentValues.put(COLUMN_NAME, name);
        contentValues.put("pname", pName);
        contentValues.put(COLUMN_LEVEL, locationBean.getLevel());
        contentValues.put(COLUMN_PRODUCT_TYPE, productType);
        contentValues.put(COLUMN_IS_DOMESTIC, isDomesticMode);
        // The trim after this insert keeps the 8 highest _id rows for this product type and
        // domestic pair. Example: with 8 domestic rows for type 0, saving a ninth deletes the
        // oldest, while foreign rows of type 0 are counted separately.
        sqlDB.insert(TABLE_LOCATION_HISTORY, null, contentValues);

        // 最大记录数控制
        sqlDB.delete(TABLE_LOCATION_HISTORY,
                COLUMN_PRODUCT_TYPE + " = ? AND "
                        + COLUMN_IS_DOMESTIC + " = ? AND"
                        + " _id NOT IN ( SELECT ( _id ) FROM "
                        + TABLE_LOCATION_HISTORY
                        + " WHERE " + COLUMN_PRODUCT_TYPE + " = ? AND "
                        + COLUMN_IS_DOMESTIC + " = ? "
                        + " ORDER BY _id DESC LIMIT 0," + LOCATION_HISTORY_MAX_COUNT + ")",
                new String[]{productType + "", isDomesticModeStr, productType + "", isDomesticModeStr});
    }

    /**
     * 获取位置历史

     * @param productType
     *         产品类型
     * @param isDomesticMode
     *         是否国内模式
     * @return 位置历史列表
     */
    public List<LocationBeanDataBean> getLocationHistory(int productType, boolean isDomesticMode) {
        // 获取数据表实例
        getDBInstance();

        List<LocationBeanDataBean> locationBeanList = new ArrayList<>();

        // Arguments line up with "product_type = ? AND is_domestic = ?".
        String[] selectionArgs = new String[]{productType + "", isDomesticMode ? "1" : "0"};

        // The limit is appended to the orderBy text, giving "ORDER BY _id DESC LIMIT 0,8": at most
        // 8 rows, newest first.
        Cursor cursor = sqlDB.query(TABLE_LOCATION_HISTORY,
                new String[]{COLUMN_NAME, "pname", COLUMN_LEVEL, COLUMN_IS_DOMESTIC},
                COLUMN_PRODUCT_TYPE + " = ? AND " + COLUMN_IS_DOMESTIC + " = ? ",
                selectionArgs,
                null, null, "_id DESC LIMIT 0," + LOCATION_HISTORY_MAX_COUNT);

        while (cursor.moveToNext()) {
            LocationBeanDataBean locationBean = new LocationBeanDataBean();
            locationBean.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            locationBean.setpName(cursor.getString(cursor.getColumnIndex("pname")));
            locationBean.setLevel(cursor.getInt(cursor.getColumnIndex(COLUMN_LEVEL)));
            // Unlike getLocation, the flag is read back from the stored column and is true only
            // when the value is 1.
            locationBean.setDomestic(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DOMESTIC)) == 1);
            locationBeanList.add(locationBean);
        }
        cursor.close();

        return locationBeanList;
    }

    /**
     * 获取最近位置历史

     * @param productType
     *         产品类型
     * @param isDomesticMode
     *         是否国内模式
     */
    public LocationBeanDataBean getLatestLocationHistory(int productType, boolean... isDomesticMode) {
        // 获取数据表实例
        getDBInstance();

        // Stays null when no matching history exists.
        LocationBeanDataBean locationBean;

        String selection;
        String[] selectionArgs;

        // The varargs flag is optional. With no argument the newest entry of this product type is
        // taken from both modes together; only the first element is read if several are passed.
        if (isDomesticMode.length > 0) {
            selection = COLUMN_PRODUCT_TYPE + " = ? AND " + COLUMN_IS_DOMESTIC + " = ? ";
            selectionArgs = new String[]{productType + "", isDomesticMode[0] ? "1" : "0"};
        } else {
            selection = COLUMN_PRODUCT_TYPE + " = ? ";
            selectionArgs = new String[]{productType + ""};
        }

        // "LIMIT 0,1" in the orderBy text returns only the most recent row.
        Cursor cursor = sqlDB.query(TABLE_LOCATION_HISTORY,
                new String[]{COLUMN_NAME, "pname", COLUMN_LEVEL, COLUMN_IS_DOMESTIC},
                selection,
                selectionArgs,
                null, null, "_id DESC LIMIT 0,1");

        if (cursor.moveToNext()) {
            locationBean = new LocationBeanDataBean();
            locationBean.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            locationBean.setpName(cursor.getString(cursor.getColumnIndex("pname")));
            locationBean.setLevel(cursor.getInt(cursor.getColumnIndex(COLUMN_LEVEL)));
            locationBean.setDomestic(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_DOMESTIC)) == 1);
        } else {
            // Callers receive null rather than an empty bean when there is no history.
            locationBean = null;
        }
        cursor.close();

        return locationBean;
    }

    /**
     * 删除位置历史

     * @param productType
     *         产品类型
     * @param isDomesticMode
     *         是否国内模式
     */
    public void deleteLocationHistory(int productType, boolean isDomesticMode) {
        // 获取数据表实例
        getDBInstance();

        // 删除
        sqlDB.delete(TABLE_LOCATION_HISTORY,
                COLUMN_PRODUCT_TYPE + " = ? AND " + COLUMN_IS_DOMESTIC + " = ? ",
                new String[]{productType + "", isDomesticMode ? "1" : "0"});
    }

    /**
     * 保存浏览历史

     * @param productId
     *         产品id
     * @param productType
     *         产品类型
     * @param timestamp
     *         时间戳
     */
    public void saveBrowseHistory(String productId, int productType, long timestamp) {
        // 获取数据表实例
        getDBInstance();

        // 删除重复
        sqlDB.delete(TABLE_BROWSE_HISTORY,
                COLUMN_PRODUCT_ID + " = ? AND " + COLUMN_PRODUCT_TYPE + " = ?",
                new String[]{productId, productType + ""});

        // 插入
        ContentValues contentValues = new ContentValues();
        // The duplicate delete just above removed any row with the same id and type, so this
        // insert moves the product to the top.
        contentValues.put(COLUMN_PRODUCT_ID, productId);
        contentValues.put(COLUMN_PRODUCT_TYPE, productType);
        contentValues.put(COLUMN_TIMESTAMP, timestamp);
        // The timestamp is stored as given; ordering and trimming use _id, not this value.
        sqlDB.insert(TABLE_BROWSE_HISTORY, null, contentValues);

        // 删除超出最大记录数的历史
        String deleteOverdueSql =
                COLUMN_PRODUCT_TYPE + " = " + productType
                        + " AND _id NOT IN ( SELECT ( _id ) FROM "
                        + TABLE_BROWSE_HISTORY
                        + " WHERE "
                        + COLUMN_PRODUCT_TYPE + " = " + productType
                        + " ORDER BY _id DESC LIMIT 0,"
                        + BROWSE_HISTORY_MAX_COUNT + ")";
        // The type is an int joined into the SQL text, so no bind arguments are needed. Only the
        // 20 newest rows of this type are kept. Example: the 21st distinct product of type 1
        // deletes the lowest _id of type 1.
        sqlDB.delete(TABLE_BROWSE_HISTORY, deleteOverdueSql, null);
    }

    /**
     * 获取浏览历史id列表

     * @param productType
     *         产品类型
     * @return 列表
     */
    public List<LocalBrowseHistoryBean> getBrowseHistoryList(int productType) {
        List<LocalBrowseHistoryBean> browseHistoryList = new ArrayList<>();
        // 获取数据表实例
        getDBInstance();

        // Newest first, at most 20 entries.
        Cursor cursor = sqlDB.query(TABLE_BROWSE_HISTORY,
                new String[]{COLUMN_PRODUCT_ID, COLUMN_TIMESTAMP},
                COLUMN_PRODUCT_TYPE + " = ? ",
                new String[]{productType + ""},
                null, null, "_id DESC ", "0," + BROWSE_HISTORY_MAX_COUNT);

        while (cursor.moveToNext()) {
            LocalBrowseHistoryBean localBrowseHistoryBean = new LocalBrowseHistoryBean();
            localBrowseHistoryBean.setProductId(cursor.getString(cursor.getColumnIndex(COLUMN_PRODUCT_ID)));
            localBrowseHistoryBean.setTimestamp(cursor.getLong(cursor.getColumnIndex(COLUMN_TIMESTAMP)));
            // The type comes from the argument; the query already restricts rows to it.
            localBrowseHistoryBean.setType(productType);
            browseHistoryList.add(localBrowseHistoryBean);
        }
        cursor.close();
        return browseHistoryList;
    }

    /**
     * 清空浏览历史
     *
     * @param productType
     *         产品类型
     */
    public void clearBrowseHistory(int productType) {
        getDBInstance();
        // Removes every browse row of this product type, not only rows beyond the limit.
        String selectOverdueSql = COLUMN_PRODUCT_TYPE + " = ?";
        sqlDB.delete(TABLE_BROWSE_HISTORY, selectOverdueSql, new String[]{productType + ""});
    }

    /**
     * 保存全部车站

     * @param trainStationList
     *         车站列表
     */
    public void saveAllStation(List<TrainStationDataBean> trainStationList) {
        // A null or empty list returns early and keeps the current station table.
        if (trainStationList == null || trainStationList.isEmpty()) {
            return;
        }

        getDBInstance();
        // 开始事务
        sqlDB.beginTransaction();
        // There is no catch here. An exception rolls back in finally, keeping the old stations,
        // and then reaches the caller.
        try {
            // 清空原有数据
            sqlDB.delete(TABLE_TRAIN_STATION, null, null);
            // 插入
            for (TrainStationDataBean trainStationBean : trainStationList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_NAME, trainStationBean.getStationName());
                // The first character of the pinyin becomes the grouping letter. A null or empty
                // pinyin makes this line throw, which aborts the whole save.
                contentValues.put(COLUMN_FIRST_LETTER, trainStationBean.getStationPinYin().substring(0, 1));
                contentValues.put(COLUMN_CODE, trainStationBean.getStationCode());
                sqlDB.insert(TABLE_TRAIN_STATION, null, contentValues);
            }
            // 事务成功
            sqlDB.setTransactionSuccessful();
        } finally {
            // 结束事务
            sqlDB.endTransaction();
        }
    }

    /**
     * 获取全部车站，按首字母分组

     * @param offset
     *         偏移量
     * @return 车站列表
     */
    public List<LocalStationBean> getAllStation(int offset) {
        // One entry per first letter, each holding its stations and a running index.
        List<LocalStationBean> localStationList = new ArrayList<>();

        getDBInstance();

        // Grouping by first_letter with ascending order returns each distinct letter once, in
        // sorted order.
        Cursor firstLetterCursor = sqlDB.query(TABLE_TRAIN_STATION,
                new String[]{COLUMN_FIRST_LETTER},
                null, null, COLUMN_FIRST_LETTER, null, COLUMN_FIRST_LETTER + " ASC ");

        while (firstLetterCursor.moveToNext()) {
            String firstLetter = firstLetterCursor.getString(
                    firstLetterCursor.getColumnIndex(COLUMN_FIRST_LETTER));

            List<TrainStationDataBean> trainStationList = new ArrayList<>();

            // One extra query per letter; within a letter, stations keep insertion order through
            // _id ascending.
            Cursor stationCursor = sqlDB.query(TABLE_TRAIN_STATION,
                    new String[]{COLUMN_NAME, COLUMN_CODE},
                    COLUMN_FIRST_LETTER + " = ? ",
                    new String[]{firstLetter},
                    null, null,
                    "_id ASC ");

            while (stationCursor.moveToNext()) {
                TrainStationDataBean station = new TrainStationDataBean();
                station.setStationName(stationCursor.getString(stationCursor.getColumnIndex(COLUMN_NAME)));
                station.setStationCode(stationCursor.getString(stationCursor.getColumnIndex(COLUMN_CODE)));
                station.setFirstLetter(firstLetter);
                trainStationList.add(station);
            }
            stationCursor.close();

            // 累加偏移量：本组车站数加上字母标题一项
            offset += (trainStationList.size() + 1);
            // The stored index is the running total after this group, not its start. Example:
            // offset 0, letter A with 3 stations gives 4; letter B with 2 stations then gives 7.
            LocalStationBean localStationBean = new LocalStationBean();
            localStationBean.setFirstLetter(firstLetter);
            // Each group's index depends on every earlier group, so the letter order from the
            // outer query must be kept.
            localStationBean.setIndex(offset);
            localStationBean.setList(trainStationList);
            localStationList.add(localStationBean);
        }
        firstLetterCursor.close();

        return localStationList;
    }

    /**
     * 搜索车站

     * @param searchText
     *         搜索文本
     * @param isFuzzy
     *         是否模糊搜索
     */
    public List<TrainStationDataBean> searchStation(String searchText, boolean isFuzzy) {
        List<TrainStationDataBean> trainStationList = new ArrayList<>();

        // 获取数据表实例
        getDBInstance();

        // Fuzzy mode wraps the text in % and uses LIKE to match any name containing it; otherwise
        // the name must equal the text exactly.
        Cursor cursor = sqlDB.query(TABLE_TRAIN_STATION,
                new String[]{COLUMN_NAME, COLUMN_FIRST_LETTER, COLUMN_CODE},
                COLUMN_NAME + (isFuzzy ? " LIKE ? " : " = ? "),
                new String[]{isFuzzy ? "%" + searchText + "%" : searchText},
                null, null, null);

        while (cursor.moveToNext()) {
            TrainStationDataBean station = new TrainStationDataBean();
            station.setStationName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            // The search also returns the stored first letter, which getHotStationList does not.
            station.setFirstLetter(cursor.getString(cursor.getColumnIndex(COLUMN_FIRST_LETTER)));
            station.setStationCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
            trainStationList.add(station);
        }
        cursor.close();

        return trainStationList;
    }

    /**
     * 保存车站历史

     * @param station
     *         车站
     */
    public void saveStationHistory(TrainStationDataBean station) {
        // A null station stores nothing.
        if (station == null) {
            return;
        }

        // 获取数据表实例
        getDBInstance();

        // 删除重复
        sqlDB.delete(TABLE_STATION_HISTORY, COLUMN_CODE + " = ? ", new String[]{station.getStationCode()});

        // 插入
        ContentValues contentValues = new ContentValues();
        // The delete before this matches on station code only, so the same code saved again keeps
        // just the newest row. This method does not trim the table.
        contentValues.put(COLUMN_NAME, station.getStationName());
        contentValues.put(COLUMN_CODE, station.getStationCode());
        sqlDB.insert(TABLE_STATION_HISTORY, null, contentValues);
    }

    /**
     * 获取车站历史
     */
    public List<TrainStationDataBean> getStationHistory() {
        List<TrainStationDataBean> stationList = new ArrayList<>();
        // 获取数据表实例
        getDBInstance();

        // Because saving does not trim, the cap is applied here: only the 8 newest rows are
        // returned, and older rows stay in the table.
        Cursor cursor = sqlDB.query(TABLE_STATION_HISTORY,
                new String[]{COLUMN_NAME, COLUMN_CODE},
                null, null, null, null,
                "_id DESC ", "0," + STATION_HISTORY_MAX_COUNT);

        while (cursor.moveToNext()) {
            TrainStationDataBean station = new TrainStationDataBean();
            station.setStationName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
            station.setStationCode(cursor.getString(cursor.getColumnIndex(COLUMN_CODE)));
            stationList.add(station);
        }
        cursor.close();

        return stationList;
    }

    /**
     * 清空车站历史
     */
    public void clearStationHistory() {
        getDBInstance();
        // Removes all station history; there is no per-type split for stations.
        sqlDB.delete(TABLE_STATION_HISTORY, null, null);
    }

    /**
     * 获取热门车站列表
     */
    public List<TrainStationDataBean> getHotStationList() {
        // Only names from the fixed hot-station array that also exist in the station table end up
        // in the result.
        List<TrainStationDataBean> hotStationList = new ArrayList<>();

        // 获取数据表实例
        getDBInstance();

        // 使用StringBuilder拼接SQL语句
        StringBuilder sb = new StringBuilder();

        // 遍历每个站点
        for (String area : HOT_STATION_ARRAY) {
            // Each constant name is quoted and followed by a comma to build the IN list directly
            // in the SQL text, so no bind arguments are used.
            sb.append("\'").append(area).append("\'").append(",");
        }

        // 删除尾部的逗号
        if (sb.length() > 0) {
            // Drops the final comma. The array is non-empty, so this always removes one character.
            sb.delete(sb.length() - 1, sb.length());
        }

        // There is no ORDER BY, so the result need not follow the array's order, and names missing
        // from the table are simply absent.
        Cursor stationCursor = sqlDB.query(TABLE_TRAIN_STATION,
                new String[]{COLUMN_NAME, COLUMN_CODE},
                COLUMN_NAME + " IN ( " + sb.toString() + " ) ",
                null,
                null, null, null);

        while (stationCursor.moveToNext()) {
            TrainStationDataBean station = new TrainStationDataBean();
            station.setStationName(stationCursor.getString(stationCursor.getColumnIndex(COLUMN_NAME)));
            station.setStationCode(stationCursor.getString(stationCursor.getColumnIndex(COLUMN_CODE)));
            hotStationList.add(station);
        }
        stationCursor.close();

        return hotStationList;
    }
}

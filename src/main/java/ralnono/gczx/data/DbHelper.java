/*
 * Keeps an offline SQLite copy of three kinds of server data: slideshow entries as NewsInfo,
 * promotions as HotSale rows tagged with a type number, and activities as ActivityInfo. Each add
 * method writes a whole list inside one transaction. Each query method rebuilds model objects in
 * insertion order by sorting on the autoincrement _id. Dates are stored as epoch milliseconds
 * through toMillis and read back through toDate, so a null Date round-trips as SQL NULL. Slideshow
 * and promotion inserts only append, so replacing one of those caches takes delete(type) before
 * the add call. Activities are replaced inside addActivityList itself.
 */
package ralnono.gczx.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ralnono.gczx.model.ActivityInfo;
import ralnono.gczx.model.HotSale;
import ralnono.gczx.model.NewsInfo;

/**
 * 离线缓存数据库：首页幻灯片(类型1)、购车促销(类型2)、保养促销(类型3)和活动列表
 */
public class DbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "shop4s.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which drops all three tables, so every
	 * cached row is lost on a version change.
	 */
	private static final int DB_VERSION = 1;

	public DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column has a unique constraint, so inserting the same list twice stores every row
		// twice.
		db.execSQL("CREATE TABLE slideshow (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, picUrl TEXT, href TEXT,"
				+ " createTime INTEGER, hotSaleID INTEGER)");
		db.execSQL("CREATE TABLE hotsale (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, hotSaleId INTEGER, hotSaleTitle TEXT,"
				+ " hotSaleContent TEXT, hotSalePic TEXT, publishDate INTEGER, hotSaleEndDate INTEGER, hotsaleAutotypeId INTEGER)");
		db.execSQL("CREATE TABLE activity (_id INTEGER PRIMARY KEY AUTOINCREMENT, activityId INTEGER, activityName TEXT,"
				+ " startTime INTEGER, endTime INTEGER)");
	}

	/**
	 * The tables only hold data that can be fetched again, so upgrade discards them and recreates
	 * the current schema instead of migrating rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS slideshow");
		db.execSQL("DROP TABLE IF EXISTS hotsale");
		db.execSQL("DROP TABLE IF EXISTS activity");
		onCreate(db);
	}

	/**
	 * 关闭数据库
	 */
	public void closeDB() {
		close();
	}

	/**
	 * 删除一类缓存：1为幻灯片，其他为该类型的促销
	 */
	public void delete(int type) {
		// Type 1 clears the whole slideshow table. Any other value, for example 2, deletes only
		// hotsale rows whose type is 2 and leaves other promotion types. Hotsale rows stored with
		// type 1 are not touched by either branch.
		SQLiteDatabase db = getWritableDatabase();
		if (type == 1) {
			db.delete("slideshow", null, null);
		} else {
			db.delete("hotsale", "type=?", new String[] { String.valueOf(type) });
		}
	}

	/**
	 * 保存首页幻灯片
	 */
	public void addSlideshow(List list) {
		// A null list writes nothing and leaves existing rows in place. An empty list opens and
		// commits an empty transaction.
		if (list == null) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (Object o : list) {
				// Elements must be NewsInfo. A ClassCastException leaves the loop before
				// setTransactionSuccessful, so endTransaction rolls back every row inserted by
				// this call.
				NewsInfo news = (NewsInfo) o;
				ContentValues values = new ContentValues();
				values.put("title", news.getTitle());
				values.put("picUrl", news.getPicUrl());
				values.put("href", news.getHref());
				values.put("createTime", toMillis(news.getCreateTime()));
				values.put("hotSaleID", news.getHotSaleID());
				db.insert("slideshow", null, values);
			}
			// Success is marked only after the loop, which makes the batch all-or-nothing. The
			// finally block then commits or rolls back, and it must run even when an insert or
			// cast throws.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 读取首页幻灯片
	 */
	public List querySlideshow() {
		ArrayList<NewsInfo> list = new ArrayList<NewsInfo>();
		// ORDER BY _id returns rows in the order they were inserted, which is the order of the
		// list given to addSlideshow.
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT title, picUrl, href, createTime, hotSaleID FROM slideshow ORDER BY _id", null);
		try {
			while (c.moveToNext()) {
				NewsInfo news = new NewsInfo();
				news.setTitle(c.getString(0));
				news.setPicUrl(c.getString(1));
				// A NULL href becomes "", matching the NewsInfo field default and the service
				// parser, so callers can test href without a null check.
				news.setHref(c.isNull(2) ? "" : c.getString(2));
				news.setCreateTime(toDate(c, 3));
				news.setHotSaleID(c.getInt(4));
				list.add(news);
			}
		} finally {
			// Closing in finally frees the cursor even if a setter or toDate throws partway
			// through.
			c.close();
		}
		return list;
	}

	/**
	 * 保存一类促销列表
	 */
	public void addHotSaleList(List list, int type) {
		if (list == null) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (Object o : list) {
				HotSale hotSale = (HotSale) o;
				ContentValues values = new ContentValues();
				// The type argument decides which cache a row belongs to; nothing on HotSale does.
				// query and delete filter on the same number.
				values.put("type", type);
				values.put("hotSaleId", hotSale.getHotSaleId());
				values.put("hotSaleTitle", hotSale.getHotSaleTitle());
				values.put("hotSaleContent", hotSale.getHotSaleContent());
				values.put("hotSalePic", hotSale.getHotSalePic());
				values.put("publishDate", toMillis(hotSale.getPublishDate()));
				values.put("hotSaleEndDate", toMillis(hotSale.getHotSaleEndDate()));
				values.put("hotsaleAutotypeId", hotSale.getHotsaleAutotypeId());
				db.insert("hotsale", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 读取一类促销列表
	 */
	public List query(int type) {
		ArrayList<HotSale> list = new ArrayList<HotSale>();
		// type is bound as a string, and SQLite applies the column's INTEGER affinity to it when
		// comparing, so query(2) matches rows inserted with type 2.
		Cursor c = getReadableDatabase().rawQuery("SELECT hotSaleId, hotSaleTitle, hotSaleContent, hotSalePic, publishDate,"
				+ " hotSaleEndDate, hotsaleAutotypeId FROM hotsale WHERE type=? ORDER BY _id", new String[] { String.valueOf(type) });
		try {
			while (c.moveToNext()) {
				HotSale hotSale = new HotSale();
				hotSale.setHotSaleId(c.getInt(0));
				hotSale.setHotSaleTitle(c.getString(1));
				hotSale.setHotSaleContent(c.getString(2));
				hotSale.setHotSalePic(c.isNull(3) ? null : c.getString(3));
				hotSale.setPublishDate(toDate(c, 4));
				hotSale.setHotSaleEndDate(toDate(c, 5));
				hotSale.setHotsaleAutotypeId(c.getInt(6));
				list.add(hotSale);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * 保存活动列表，替换原有的缓存
	 */
	public void addActivityList(List list) {
		if (list == null) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			// Clearing inside the same transaction makes the replacement atomic: if any cast or
			// insert fails, the rollback restores the previous activity rows. An empty list leaves
			// the table empty.
			db.delete("activity", null, null);
			for (Object o : list) {
				ActivityInfo activity = (ActivityInfo) o;
				ContentValues values = new ContentValues();
				values.put("activityId", activity.getActivityId());
				values.put("activityName", activity.getActivityName());
				values.put("startTime", toMillis(activity.getStartTime()));
				values.put("endTime", toMillis(activity.getEndTime()));
				db.insert("activity", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 读取活动列表
	 */
	public List queryActivity() {
		ArrayList<ActivityInfo> list = new ArrayList<ActivityInfo>();
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT activityId, activityName, startTime, endTime FROM activity ORDER BY _id", null);
		try {
			while (c.moveToNext()) {
				ActivityInfo activity = new ActivityInfo();
				activity.setActivityId(c.getInt(0));
				activity.setActivityName(c.getString(1));
				activity.setStartTime(toDate(c, 2));
				activity.setEndTime(toDate(c, 3));
				list.add(activity);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * Returns a boxed Long so a null date is stored as SQL NULL instead of failing on unboxing.
	 * Example: a Date 1000 ms after the epoch is stored as 1000.
	 */
	private static Long toMillis(Date date) {
		return date == null ? null : date.getTime();
	}

	private static Date toDate(Cursor c, int column) {
		// Checks isNull first, so a NULL column becomes a null Date rather than whatever getLong
		// yields for NULL. This keeps the round trip with toMillis symmetric.
		return c.isNull(column) ? null : new Date(c.getLong(column));
	}
}

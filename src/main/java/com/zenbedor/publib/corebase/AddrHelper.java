/*
 * Copies a bundled SQLite address database from a raw resource into the app's files directory the
 * first time it is needed, then answers lookups against its `address` table. The constructor opens
 * the shared `db` field, every query reads from it, and closeDatabase releases it, so queries
 * belong between construction and closing. The string lookups cut a fixed-length prefix from a
 * code (2 for level '1', 5 for '2', 8 for '3', 11 for '4') and return the name of the first
 * matching row. The bean lookups return every row of one level whose code starts with the given
 * parent's code.
 */
package com.zenbedor.publib.corebase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbedor.publib.AddressIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddrHelper {

	/**
	 * Non-final and static, so changing it before a helper is constructed changes which file under
	 * getFilesDir() is copied and opened.
	 */
	public static String DB_NAME = "addr.db";
	/**
	 * Set once by openDatabase: either the copied file, or an empty in-memory database with no
	 * `address` table when the copy failed.
	 */
	private SQLiteDatabase db;

	public AddrHelper(Context context) {
		String dbfile = context.getFilesDir() + "/" + DB_NAME;
		openDatabase(context, dbfile);
	}

	/**
	 * 打开数据库文件
	 * 
	 * @param context
	 *            上下文
	 * @param dbfile
	 *            数据库文件路径
	 */
	private void openDatabase(Context context, String dbfile) {
		try {
			// An existing file is opened as it is, so the resource is copied only once per install
			// unless the file is removed.
			if (!(new File(dbfile).exists())) {// 判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库  
				InputStream is = context.getResources().openRawResource(AddressIds.pub_addr);// 欲导入的数据库  
				try {
					FileOutputStream fos = new FileOutputStream(dbfile);  
					try {
						byte[] buffer = new byte[8192];  
						int count = 0;// 循环写出  
						// read returns -1 at end of stream, which ends the loop; each chunk of up
						// to 8192 bytes is written as read.
						while ((count = is.read(buffer)) > 0) {
							fos.write(buffer, 0, count);
							fos.flush();
						}
					} finally {
						fos.close();  
					}
				} finally {
					is.close();
				}
			}  
		} catch (Exception e) {
			// Remove an incomplete copy so the next helper copies again; use an empty in-memory db meanwhile.
			new File(dbfile).delete();
			// Any table query on this in-memory database fails with an SQLite error, because it
			// has no `address` table.
			db = SQLiteDatabase.create(null);
			return;
		}
		// Reached only when the file existed or the copy finished without an exception.
		db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
	}

	/** 
	 * 关闭数据库，释放内存
	 */
	public void closeDatabase() {
		if (db != null) {
			db.close();
		}
	}

	/**
	 * 根据当前地址码查询所在区
	 * @param addr_code 地址码
	 */
	public String getArea(String addr_code) {
		// A code shorter than 8 chars cannot supply the level-3 prefix, so the lookup is skipped.
		if (addr_code.length() < 8) {
			return "";
		}
		String sql = "select * from address where " + "addr_level ='3' and "
				+ "addr_code like ?";
		// The bound pattern has no '%', so LIKE acts as an equality test on the first 8 chars; for
		// "44010312345" it looks for the level-3 row coded "44010312".
		Cursor cur = db.rawQuery(sql, new String[] { addr_code.substring(0, 8) });
		try {
			cur.moveToFirst();
			return cur.getString(cur.getColumnIndex("addr_name"));
		} finally {
			// The finally closes the cursor even when reading the name throws.
			cur.close();
		}
	}

	/**
	 * 根据市级地址查询所辖区
	 * @param addr 市级地址
	 */
	public List<AddrBean> getArea(AddrBean addr) {
		List<AddrBean> list = new ArrayList<AddrBean>();
		String sql = "select * from address where " + "addr_level ='3' and "
				+ "addr_code like ?";
		// A parent code such as "44010" becomes "44010%", which matches every level-3 code that
		// starts with it.
		Cursor cur = db.rawQuery(sql, new String[] {
				(addr!=null)?(addr.getAddr_code()+"%"):"xxxxx_xxxxx" });
		cur.moveToFirst();
		// On an empty result isAfterLast is already true, so the loop is skipped and an empty list
		// is returned.
		while (!cur.isAfterLast()) {
			AddrBean addrInfo = new AddrBean();
			String addr_id = cur
					.getString(cur.getColumnIndex("addr_id"));
			String addr_name = cur
					.getString(cur.getColumnIndex("addr_name"));
			String addr_level = cur.getString(cur
					.getColumnIndex("addr_level"));
			String addr_code = cur.getString(cur
					.getColumnIndex("addr_code"));
			addrInfo.setAddr_id(addr_id);
			addrInfo.setAddr_name(addr_name);
			addrInfo.setAddr_level(addr_level);
			addrInfo.setAddr_code(addr_code);
			list.add(addrInfo);
			cur.moveToNext();
		}
		cur.close();
		return list;
	}

	/**
	 * 根据当前地址查询市
	 * 
	 * @param addr_code
	 *            地址码
	 */
	public String getCity(String addr_code) {
		// City codes need at least 5 chars, and a shorter code gives "".
		if (addr_code.length() < 5) {
			return "";
		}
		String sql = "select * from address where " + "addr_level ='2' and "
				+ "addr_code like ?";
		// Like the area lookup, the 5-char prefix without a wildcard matches a level-2 code
		// exactly.
		Cursor cur = db.rawQuery(sql, new String[] { addr_code.substring(0, 5) });
		try {
			cur.moveToFirst();
			return cur.getString(cur.getColumnIndex("addr_name"));
		} finally {
			cur.close();
		}
	}

	/**
	 * 根据省级地址码查询该省辖市
	 */
	public List<AddrBean> getCity(AddrBean addr) {
		List<AddrBean> list = new ArrayList<AddrBean>();
		String sql = "select * from address where " + "addr_level ='2' and "
				+ "addr_code like ?";
		// The province's code plus '%' selects every level-2 row under it.
		Cursor cur = db.rawQuery(sql, new String[] { addr.getAddr_code() + "%" });
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			AddrBean addrInfo = new AddrBean();
			String addr_id = cur
					.getString(cur.getColumnIndex("addr_id"));
			String addr_name = cur
					.getString(cur.getColumnIndex("addr_name"));
			String addr_level = cur.getString(cur
					.getColumnIndex("addr_level"));
			String addr_code = cur.getString(cur
					.getColumnIndex("addr_code"));
			addrInfo.setAddr_id(addr_id);
			addrInfo.setAddr_name(addr_name);
			addrInfo.setAddr_level(addr_level);
			addrInfo.setAddr_code(addr_code);
			list.add(addrInfo);
			cur.moveToNext();
		}
		cur.close();
		return list;
	}

	/**
	 * 根据当前地址码查当前省
	 * 
	 * @param addr_code
	 *            地址码
	 */
	public String getProvince(String addr_code) {
		// Province codes need at least 2 chars, and a shorter code gives "".
		if (addr_code.length() < 2) {
			return "";
		}
		String sql = "select * from address where " + "addr_level ='1' and "
				+ "addr_code like ?";
		// The first 2 chars are matched exactly against level-1 codes.
		Cursor cur = db.rawQuery(sql, new String[] { addr_code.substring(0, 2) });
		try {
			cur.moveToFirst();
			return cur.getString(cur.getColumnIndex("addr_name"));
		} finally {
			cur.close();
		}
	}

	/**
	 * 查询省级地址
	 */
	public List<AddrBean> getProvince() {
		List<AddrBean> list = new ArrayList<AddrBean>();
		// No filter apart from the level, so every level-1 row is returned in the order the
		// database yields them.
		String sql = "select * from address where " + "addr_level ='1'";
		Cursor cur = db.rawQuery(sql, null);
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			AddrBean addrInfo = new AddrBean();
			String addr_id = cur
					.getString(cur.getColumnIndex("addr_id"));
			String addr_name = cur
					.getString(cur.getColumnIndex("addr_name"));
			String addr_level = cur.getString(cur
					.getColumnIndex("addr_level"));
			String addr_code = cur.getString(cur
					.getColumnIndex("addr_code"));
			addrInfo.setAddr_id(addr_id);
			addrInfo.setAddr_name(addr_name);
			addrInfo.setAddr_level(addr_level);
			addrInfo.setAddr_code(addr_code);
			list.add(addrInfo);
			cur.moveToNext();
		}
		cur.close();
		return list;
	}

	/**
	 * 根据当前地址查询镇
	 * 
	 * @param addr_code
	 *            地址码
	 */
	public String getTownShip(String addr_code) {
		// Township lookups need an 11-char prefix; anything shorter returns "".
		if (addr_code.length() < 11) {
			return "";
		}
		String sql = "select * from address where " + "addr_level ='4' and "
				+ "addr_code like ?";
		Cursor cur = db.rawQuery(sql, new String[] { addr_code.substring(0, 11) });
		try {
			cur.moveToFirst();
			return cur.getString(cur.getColumnIndex("addr_name"));
		} finally {
			cur.close();
		}
	}

	/**
	 * 根据区级地址码查询所在镇
	 */
	public List<AddrBean> getTownShip(AddrBean addr) {
		List<AddrBean> list = new ArrayList<AddrBean>();
		String sql = "select * from address where " + "addr_level ='4' and "
				+ "addr_code like ?";
		// The district's code plus '%' selects every level-4 row whose code starts with it.
		Cursor cur = db.rawQuery(sql, new String[] {
				(addr!=null)?(addr.getAddr_code()+"%"):"xxxxx_xxxxx" });
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			AddrBean addrInfo = new AddrBean();
			String addr_id = cur
					.getString(cur.getColumnIndex("addr_id"));
			String addr_name = cur
					.getString(cur.getColumnIndex("addr_name"));
			String addr_level = cur.getString(cur
					.getColumnIndex("addr_level"));
			String addr_code = cur.getString(cur
					.getColumnIndex("addr_code"));
			addrInfo.setAddr_id(addr_id);
			addrInfo.setAddr_name(addr_name);
			addrInfo.setAddr_level(addr_level);
			addrInfo.setAddr_code(addr_code);
			list.add(addrInfo);
			cur.moveToNext();
		}
		cur.close();
		return list;
	}
}

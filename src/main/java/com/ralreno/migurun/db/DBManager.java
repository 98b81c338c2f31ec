/*
 * Wraps the encrypted database from DBHelper in a lazily created shared instance, with insert,
 * query, delete and close helpers for the song and userAct tables. Callers usually get the
 * instance with a Context, which loads the native libraries, opens the database and records the
 * Context. Most helpers then take the database handle as a parameter, for example the one from
 * getUserActDB. querySong and queryUserAct instead read the instance's own db field. The bulk
 * inserts run in one transaction and write nothing if the target table already has rows.
 */
package com.ralreno.migurun.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.Toast;

import com.ralreno.migurun.bean.ActData;
import com.ralreno.migurun.util.Constants;
import com.ralreno.migurun.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Lazily created shared instance, not synchronized. mContext is static and set only by the
 * Context constructor; getUserActDB, updateState and delete depend on it.
 */
public class DBManager {
	private DBHelper helper;
	/**
	 * Open handle that getUserActDB reuses and that querySong and queryUserAct read directly. It
	 * is null on an instance from the no-argument constructor until getUserActDB succeeds.
	 */
	private SQLiteDatabase db;
	private static DBManager instancedDbManager;
	static Context mContext;
	
	/**
	 * loadLibs runs on every call, before the null check. The Context matters only when this call
	 * creates the instance. If the no-argument overload created the instance first, that instance
	 * is returned, and its db may still be null.
	 */
	public static DBManager getInstanceDbManager(Context context){
		SQLiteDatabase.loadLibs(context);
		if(instancedDbManager == null){
			instancedDbManager = new DBManager(context);
		}
		return instancedDbManager;
	}
	
	/**
	 * Returns the existing instance if there is one. A new one made here has no database.
	 * getUserActDB then works only if mContext was already set; otherwise the exception is caught
	 * and null is returned.
	 */
	public static DBManager getInstanceDbManager(){
		if(instancedDbManager == null){
			instancedDbManager = new DBManager();
		}
		return instancedDbManager;
	}
	
	public SQLiteDatabase getUserActDB(){
		// 已打开的数据库直接复用
		if (db != null && db.isOpen()) {
			return db;
		}
		// The parent directory is created first so the helper can create the file there. Any
		// exception, including one from a null mContext, is printed and leaves db unchanged, which
		// is null if nothing was opened before.
		try{
			File dbFile = mContext.getDatabasePath(DBHelper.DATABASE_NAME);
			if (!dbFile.getParentFile().exists()) {
		        dbFile.getParentFile().mkdirs();
		    }
			db = new DBHelper(mContext).getWritableDatabase(Constants.PWD);

		}catch (Exception e) {
			e.printStackTrace();
		}
		if(db == null){
			LogUtil.i("DBManager","db is null");
		}
		return db;		
	}
	
	public DBManager() {		
		
	}
	/**
	 * Opens the database right away, so construction throws whatever getWritableDatabase throws.
	 * mContext is assigned only after the open succeeds.
	 */
	public DBManager(Context context) {
		helper = new DBHelper(context);	
		db = helper.getWritableDatabase(Constants.PWD);
		mContext = context;
	}
	
	/**
	 * add presets
	 * @param db
	 * @param songs
	 */
	public void insertSongs(SQLiteDatabase db, List<Song> songs) {
		db.beginTransaction();						//手动设置开始事务
		try {
			//批量插入SONG表的数据
			Cursor cursor=db.rawQuery("select * from song" ,null);
			LogUtil.e("DBManager","cursor.getCount()="+cursor.getCount());
			LogUtil.e("DBManager","songs.size()="+songs.size());
			// With any existing row, the method returns before setTransactionSuccessful, so
			// endTransaction commits nothing. Example: 3 rows present and 5 songs given means no
			// inserts; 0 rows and 5 songs means 5 inserts.
			if(cursor.getCount()!=0){
				cursor.close();
				return;
			}
			cursor.close();
			for (Song song : songs) {
				db.execSQL("INSERT INTO song VALUES(null, ?, ?, ?, ?, ?, ?)", new Object[] { song.songName, song.singer,song.duration,song.songUrl,song.songIcon,song.songBPM});
			}
			db.setTransactionSuccessful();							//设置事务处理成功
		} finally {
			db.endTransaction(); 									//处理完成
		}
	}
	
	/**
	 * add presets
	 * @param db
	 * @param actDatas
	 */
	public void insertActDatas(SQLiteDatabase db, List<ActData> actDatas) {
		db.beginTransaction();						//手动设置开始事务
		try {
			Cursor cursor=db.rawQuery("select * from userAct" ,null);
			LogUtil.e("DBManager","cursor.getCount()="+cursor.getCount());
			LogUtil.e("DBManager","actDatas.size()="+actDatas.size());
			if(cursor.getCount() != 0){
				cursor.close();
				return;
			}
			cursor.close();
			for (ActData actData : actDatas) {
				// The bound values follow the userAct columns after _id, with speed before freq as
				// in the table. The leading null lets AUTOINCREMENT assign _id.
				db.execSQL("INSERT INTO userAct VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
						new Object[] { actData.actTime, actData.userId,actData.songId,actData.localList,
						actData.sportType,actData.speed,
						actData.freq,actData.powerStatus,actData.actType});
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction(); 
		}
	}
	
	public void insertActData(SQLiteDatabase db, ActData actData) {
		
		db.beginTransaction();						//手动设置开始事务
		try {
			//插入单条userAct数据

			if(actData!=null){
				LogUtil.e("DBManager","开始数据插入");
				db.execSQL("INSERT INTO userAct VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
						new Object[] { actData.actTime, actData.userId,actData.songId,actData.localList,
						actData.sportType,actData.speed,
						actData.freq,actData.powerStatus,actData.actType});
			}

			LogUtil.e("DBManager","数据插入完毕");
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction(); 									//处理完成
		}
	}
	
	public void insertSong(SQLiteDatabase db, Song song) {
		db.beginTransaction();						//手动设置开始事务
		try {

			// A null song commits an empty transaction without error.
			if(song!=null){
				db.execSQL("INSERT INTO song VALUES(null, ?, ?, ?, ?, ?, ?)",
						new Object[] { song.songName, song.singer,song.duration,song.songUrl,song.songIcon,song.songBPM});
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction(); 
		}
	}
	
 	/**
 	 * 修改数据库表中的数据
 	 * @param db
 	 * @param _id
 	 */
 	public void updateState(SQLiteDatabase db, int _id){
 		ContentValues values = new ContentValues();
 		try{
 			values.put("state", "1");
 			
 			// Sets state to 1 for the matching _id; if no row matches, nothing changes. A
 			// SQLException is shown as a toast, which needs mContext.
 			db.update("song", 
 					  values, 
 					  "_id=?", 
 					  new String[]{String.valueOf(_id)});
			 
 		}catch(SQLException e){
 			Toast.makeText(mContext.getApplicationContext(), "修改数据库失败", Toast.LENGTH_LONG).show();
 		}
 	}
	
 	/**
 	 * 删除userAct表中指定songId的数据行
 	 * @param db
 	 * @param _id
 	 */
	 public void deleteActData(SQLiteDatabase db, int _id){
		 Cursor c = db.rawQuery("SELECT * FROM userAct", null);
		 // Runs the same delete once for each row in the whole table. Only the first pass removes
		 // anything. Example: with 4 rows, 2 of them with songId "7", a call with 7 issues four
		 // deletes and the first one removes both. On an empty table no delete runs at all.
		 while (c.moveToNext()) { 
			 db.delete("userAct",
					   "songId=?",
					   new String[]{""+_id});
		 }
		 c.close();
	 }
    
	 
	/**
	 * 	删除song表数据库的指定的数据行
	 * @param db
	 * @param _id
	 */
 	public void deleteSong(SQLiteDatabase db, int _id){
		 Cursor c = db.rawQuery("SELECT * FROM song", null);
		 // Same pattern: one delete by _id per row in the table, so at most the first pass removes
		 // a row.
		 while (c.moveToNext()) { 
			 db.delete("song",
					   "_id=?",
					   new String[]{""+_id});
		 }
		 c.close();
 	}
	
    /** 
     * 删除数据库单条数据
     * @param _id
     */
    public boolean delete(SQLiteDatabase db, int _id){
    	 boolean success=false;
    	 String[] args={String.valueOf(_id)};
    	 try{
    		// The count of affected rows is discarded, so the method returns true whenever no
    		// SQLException is thrown, even when no row has that _id.
    		db.delete("song", "_id=?", args);
    		success=true;
    	 }catch(SQLException e){
    		Toast.makeText(mContext.getApplicationContext(), "删除数据库失败", Toast.LENGTH_LONG).show();
       	 }
    	 return success;
    }
    
    /**
     * 删除数据库中song的表的所有歌曲
     * @param db
     */
    public void deleteAllData(SQLiteDatabase db){
    	// Removes every row, but AUTOINCREMENT keeps its counter, so new rows continue numbering
    	// after the highest _id ever used.
    	db.execSQL("delete from song"); 	
    }
    
    /**
     * 删除数据库中userAct的表的所有数据
     * @param db
     */
    public void deleteUserActAllData(SQLiteDatabase db){
    	db.execSQL("delete from userAct"); 	
    }
    
    /**
     * 查询数据库表song中的所有数据，返回类型为list<Song>
     * @param db
     * @return
     */
	 public List<Song> querySongs(SQLiteDatabase db){
	    // Returns an empty list, never null, when the table is empty. Columns are looked up by
	    // name, so the result does not depend on column order.
	    ArrayList<Song> songs = new ArrayList<Song>();
	    Cursor cursor = db.rawQuery("SELECT * FROM song order by _id ASC", null);
	    while (cursor.moveToNext()){
	    	Song song = new Song();
	    	song._id = cursor.getInt(cursor.getColumnIndex("_id"));  
	    	song.songName = cursor.getString(cursor.getColumnIndex("songName"));  
	    	song.singer = cursor.getString(cursor.getColumnIndex("singer")); 
	    	song.duration = cursor.getString(cursor.getColumnIndex("duration"));
	    	song.songUrl = cursor.getString(cursor.getColumnIndex("songUrl"));
	    	song.songIcon = cursor.getString(cursor.getColumnIndex("songIcon"));
	    	song.songBPM = cursor.getString(cursor.getColumnIndex("songBPM"));
	    	songs.add(song);
	    }
	    cursor.close();
	    return songs;
	 }
	 
	 /**
	  * 查询数据库表userAct中的所有数据，返回类型为list<ActData>
	  * @param db
	  * @return
	  */
	 public List<ActData> queryActDatas(SQLiteDatabase db){
	    ArrayList<ActData> actDatas = new ArrayList<ActData>();
	    // Rows come back in ascending _id order, and the cursor from queryTheCursor is closed here
	    // once it has been read.
	    Cursor cursor = queryTheCursor(db); 
	    while (cursor.moveToNext()){
	    	ActData actData = new ActData();
	    	actData._id = cursor.getInt(cursor.getColumnIndex("_id"));  
	    	actData.actTime = cursor.getString(cursor.getColumnIndex("actTime"));  
	    	actData.userId = cursor.getString(cursor.getColumnIndex("userId"));	    	 
	    	actData.songId = cursor.getString(cursor.getColumnIndex("songId"));
	    	actData.localList = cursor.getInt(cursor.getColumnIndex("localList"));
	    	actData.sportType = cursor.getInt(cursor.getColumnIndex("sportType"));
	    	actData.freq = cursor.getDouble(cursor.getColumnIndex("freq"));
	    	actData.speed = cursor.getDouble(cursor.getColumnIndex("speed"));
	    	actData.powerStatus = cursor.getInt(cursor.getColumnIndex("powerStatus"));
	    	actData.actType = cursor.getInt(cursor.getColumnIndex("actType"));	    	 
	    	actDatas.add(actData);
	    }
	    cursor.close();
	    return actDatas;
	 }
	 

	/**
	 * 	查询song中指定数据
	 * @param _id
	 * @return
	 */
     public Song querySong(int _id){
    	 // Uses the instance's db field rather than a parameter, so the instance needs an open
    	 // database. With no matching row, a Song with null fields is returned, not null, and _id
    	 // is never copied into the result.
    	 Cursor c = db.rawQuery("SELECT * FROM song WHERE _id = ?", new String[]{""+_id});
		 Song song = new Song();
		 while (c.moveToNext()) {  
			   song.songName = c.getString(c.getColumnIndex("songName"));  
		 	   song.singer = c.getString(c.getColumnIndex("singer")); 
		 	   song.duration = c.getString(c.getColumnIndex("duration"));
		 	   song.songUrl = c.getString(c.getColumnIndex("songUrl")); 
		 	   song.songIcon = c.getString(c.getColumnIndex("songIcon"));   
		 	   song.songBPM = c.getString(c.getColumnIndex("songBPM"));
		 }
		 c.close();
		 return song;
     }
     
     
     /**
 	 * 	查询userAct中指定数据
 	 * @param _id
 	 * @return
 	 */
      public ActData queryUserAct(int _id){
     	 // Same as querySong: with no match, an ActData with default field values is returned, and
     	 // _id is not filled in.
     	 Cursor c = db.rawQuery("SELECT * FROM userAct WHERE _id = ?", new String[]{""+_id});
 		 ActData actData = new ActData();
 		 while (c.moveToNext()) {  
 			   actData.actTime = c.getString(c.getColumnIndex("actTime"));  
 		 	   actData.userId = c.getString(c.getColumnIndex("userId")); 
 		 	   actData.songId = c.getString(c.getColumnIndex("songId"));
 		 	   actData.localList = c.getInt(c.getColumnIndex("localList")); 
 		 	   actData.sportType = c.getInt(c.getColumnIndex("sportType"));   
 		 	   actData.freq = c.getDouble(c.getColumnIndex("freq")); 
 		 	   actData.speed = c.getDouble(c.getColumnIndex("speed"));
 		 	   actData.powerStatus = c.getInt(c.getColumnIndex("powerStatus")); 
 		 	   actData.actType = c.getInt(c.getColumnIndex("actType")); 
 		 }
 		 c.close();
 		 return actData;
      }
	 

     /**
	 * 	查询userAct表的所有数据行（按_id升序），并返回Cursor类型
	 * @param db
	 * @return
	 */
    public Cursor queryTheCursor(SQLiteDatabase db){
    // The caller owns the returned cursor and must close it, as queryActDatas does.
    return db.rawQuery("SELECT * FROM userAct order by _id ASC", null);
    }
    
    /**
     * 关闭数据库
     */
    public void closeDB(SQLiteDatabase db){
    	// If the handle passed in is the instance's db, getUserActDB reopens the database on its
    	// next call. querySong and queryUserAct do not reopen it.
    	db.close();
    }
}

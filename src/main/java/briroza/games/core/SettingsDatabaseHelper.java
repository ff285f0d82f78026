/*
 * SQLite helper for the CoreDB database at schema version 1, which holds text key/value pairs in a
 * Setting table.
 */
package briroza.games.core;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SettingsDatabaseHelper extends SQLiteOpenHelper
{
	SettingsDatabaseHelper(Context context)
	{
		super(context, "CoreDB", null, 1);
		
	}
	public void onCreate(SQLiteDatabase db) 
	{
		try
	    {
			// The primary key allows one row per key; a SQLException here is caught and dropped.
			db.execSQL("CREATE TABLE Setting (key TEXT PRIMARY KEY  NOT NULL  UNIQUE , value TEXT NOT NULL)");
		} catch (SQLException e) 
		{
		}
	}
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
         // SQLite table names are case-insensitive, so this drops Setting before it is recreated,
         // and every stored setting is lost.
         db.execSQL("DROP TABLE IF EXISTS setting");
         onCreate(db);
	}
}

/*
 * Wraps one SQLite database file in an Android SQLiteOpenHelper and offers helpers to run raw
 * queries, single statements and statement batches on it. The version callbacks record in the
 * static versionForRestore which schema version data should be restored from, and hand upgrade
 * steps to MigrateLogic. Most readers go through the private selectSQL, which runs a raw query,
 * puts the cursor on its first row and yields null when the query throws; the typed readers then
 * copy values out and close the cursor. execSQL opens its own transaction unless beginTransaction
 * has set haveOpenTransaction, in which case statements join that outer transaction until
 * endTransaction; execMultipleSQL always opens one of its own.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Db extends SQLiteOpenHelper
{
	/**
	 * File name used by the one-argument constructor and by canOpenDatabase to find the file on
	 * disk.
	 */
	public static final String DATABASE_NAME = "renbevio.db";
	/**
	 * Set by attathDb and cleared by detachDb, so it reflects only attachments made through this
	 * instance.
	 */
	private boolean isOtherDbAttached;
	/**
	 * Created lazily by getInstance.
	 */
	private static Db _instance;
	/**
	 * Stays -1 until onCreate or onUpgrade runs on an open; after either it is 910 or higher.
	 */
	public static int versionForRestore = -1;

	/**
	 * Shared by beginTransaction, commitTransaction, endTransaction and execSQL; while true,
	 * execSQL leaves commit and rollback to the caller.
	 */
	private boolean haveOpenTransaction;

	public Db(Context context)
	{
		// The stored schema version is compared with 945 when the database is first opened; a
		// lower stored version runs onUpgrade, so raising this number is what triggers a
		// migration.
		super(context, DATABASE_NAME, null, 945);
		isOtherDbAttached = false;
		haveOpenTransaction = false;
	}

	public static Db getInstance()
	{
		// While App.getApp() is null this returns null and caches nothing, so a later call tries
		// again.
		if(_instance == null && App.getApp() != null)
			_instance = new Db(App.getApp());

		return _instance;
	}

	public Db(Context context, String dbName)
	{
		super(context, dbName, null, 945);
		isOtherDbAttached = false;
		haveOpenTransaction = false;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		Log.d("#### onCreate", "");
		// A brand-new file has no data of its own, so restore starts from the 910 baseline.
		versionForRestore = 910;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.d("#### onUpgrade", "old version " + oldVersion + "    new version " + newVersion);
		MigrateLogic.onUpgradeLogic(db, oldVersion, newVersion);

		// Example: upgrading from 930 records 930; upgrading from 900 records 910, so the value
		// never drops below 910.
		if(oldVersion > 910)
			versionForRestore = oldVersion;
		else
			versionForRestore = 910;
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Overriding this keeps SQLiteOpenHelper's default downgrade handling, which throws, from
		// running; an older schema version is only logged.
		Log.d("#### onDowngrade", "old version " + oldVersion + "    new version " + newVersion);
	}

	public static boolean doesTableExist(SQLiteDatabase db, String tableName)
	{
		// Any sqlite_master row whose tbl_name matches counts, so an index or trigger on the table
		// also yields true; the comparison uses SQLite's default case-sensitive text equality.
		Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + tableName + "'", null);

		if(cursor != null)
		{
			if(cursor.getCount() > 0)
			{
				cursor.close();
				return true;
			}
			else
				cursor.close();
		}
		return false;
	}

	public static boolean isColumnExists(String tableName, String columnToCheck, SQLiteDatabase db)
	{
		boolean result = false;
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);

		if(cursor != null)
		{
			while(cursor.moveToNext())
			{
				String name = cursor.getString(cursor.getColumnIndex("name"));
				// The match ignores case, and the loop reads every row even after a match.
				if(name.equalsIgnoreCase(columnToCheck))
					result = true;
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * Creates the database if it cannot be opened yet.
	 */
	public boolean createDataBase() throws IOException
	{
		boolean vResult;

		vResult = canOpenDatabase();

		// The return value reports whether the file was already openable; false means it has just
		// been created here, and getReadableDatabase runs onCreate for a new file.
		if(!vResult)
			this.getReadableDatabase(); //This creates the database and calls onCreate

		return vResult;
	}

	/**
	 * Check if the database file exists and can be opened read-only.
	 *
	 * @return true if it can be opened, false otherwise
	 */
	boolean canOpenDatabase()
	{
		String vPath = App.getApp().getDatabasePath(DATABASE_NAME).getPath();
		File vDatabase = new File(vPath);

		if(!vDatabase.exists())
			return false;

		SQLiteDatabase vCheckDb = null;

		try
		{
			// A file that exists but cannot be opened read-only ends up as false through the
			// caught exception.
			vCheckDb = SQLiteDatabase.openDatabase(vPath, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch(SQLiteException e)
		{
			e.printStackTrace();
		}
		if(vCheckDb != null)
		{
			// The check handle is closed at once, so this only tests that the file exists and
			// opens; it leaves no connection behind.
			vCheckDb.close();
			return true;
		}

		return false;
	}

	private Cursor selectSQL(SQLiteDatabase db, String query)
	{
		Cursor c = null;
		try
		{
			c = db.rawQuery(query, null);
			// Callers get the cursor already on its first row, or past the end when there are no
			// rows; if rawQuery throws, c stays null and null is returned.
			c.moveToFirst();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			Log.e("Db.selectSQL", e.toString() + " Query:" + (query == null ? "" : query));
		}
		return c;
	}

	public Cursor selectSQL(String query)
	{
		Cursor lvResult = null;
		try
		{
			// Reads use the writable handle, the same one the write helpers use.
			SQLiteDatabase db = getWritableDatabase();
			if(db != null)
				lvResult = selectSQL(db, query);
			else
				Log.e("Db.selectSQL", "getWritableDatabase() returned null. Query:" + (query == null ? "" : query));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Log.e("Db.selectSQL", e.toString() + " Query:" + (query == null ? "" : query));
		}
		return lvResult;
	}

	private void execScript(SQLiteDatabase db, String script)
	{
		try
		{
			// Each semicolon-separated piece runs as its own statement; the first failure ends the
			// loop, leaves the remaining pieces unrun, and is only printed.
			String[] queries = script.split(";");
			for(String query : queries)
			{
				db.execSQL(query);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private String selectValue(SQLiteDatabase db, String query)
	{
		Cursor c = null;
		String lvResult = null;
		try
		{
			c = selectSQL(db, query);
			// A failed query or an empty result gives null; otherwise only the first column of the
			// first row is read, as text.
			if(c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				lvResult = c.getString(0);
			}
		}
		catch(SQLException e)
		{
			Log.e("Db.selectValue", e.toString() + " Query:" + (query == null ? "" : query));
		}
		finally
		{
			if(c != null)
			{
				try
				{
					c.close();
				}
				catch(Exception e)
				{
					Log.e("Db.selectValue", e.toString());
				}
			}
		}
		return lvResult;
	}

	private String[] selectRowValues(SQLiteDatabase db, String query)
	{
		Cursor c = null;
		String[] lvResult = null;
		int vColumnCount;
		try
		{
			c = selectSQL(db, query);
			if(c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				vColumnCount = c.getColumnCount();
				// The array has one slot per result column and SQL NULLs become null elements; no
				// row at all gives a null array rather than an empty one.
				lvResult = new String[vColumnCount];
				for(int vIdx = 0; vIdx < vColumnCount; vIdx++)
				{
					lvResult[vIdx] = c.getString(vIdx);
				}
			}
		}
		catch(SQLException e)
		{
			Log.e("Db.selectRowValues", e.toString());
		}
		finally
		{
			if(c != null)
			{
				try
				{
					c.close();
				}
				catch(Exception e)
				{
					Log.e("Db.selectRowValues", e.toString());
				}
			}
		}
		return lvResult;
	}

	private <T> List<T> selectColumnValues(SQLiteDatabase db, String query, Class<T> type)
	{
		List<T> lvResult = new ArrayList<T>();
		Cursor c = null;
		try
		{
			c = selectSQL(db, query);
			if(c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				// Numeric types are parsed from the text form, so a stored 42 read as Integer
				// becomes Integer.valueOf("42"); any other type is cast from String, so type must
				// be String or a supertype of it.
				for(int vIdx = 0, vRowCount = c.getCount(); vIdx < vRowCount; vIdx++)
				{
					// A NULL in the column is added as a null element.
					if(c.isNull(0))
						lvResult.add(null);
					else if(type == Long.class)
						lvResult.add(type.cast(Long.valueOf(c.getString(0))));
					else if(type == Integer.class)
						lvResult.add(type.cast(Integer.valueOf(c.getString(0))));
					else if(type == Double.class)
						lvResult.add(type.cast(Double.valueOf(c.getString(0))));
					else
						lvResult.add(type.cast(c.getString(0)));
					c.moveToNext();
				}
			}
		}
		catch(SQLException e)
		{
			Log.e("Db.selectColumnValues", e.toString());
		}
		finally
		{
			if(c != null)
			{
				try
				{
					c.close();
				}
				catch(Exception e)
				{
					Log.e("Db.selectColumnValues", e.toString());
				}
			}
		}
		return lvResult;
	}

	private Map<String, String> selectColumnValuesInMap(SQLiteDatabase db, String query, String keyColumnName, String valueColumnName)
	{
		Map<String, String> lvResult = null;
		Cursor c = null;
		try
		{
			c = selectSQL(db, query);
			if(c != null && c.getCount() > 0)
			{
				// If either column name is missing from the result, getColumnIndex gives -1 and
				// the method returns null.
				int vKeyIndex = c.getColumnIndex(keyColumnName);
				int vValueIndex = c.getColumnIndex(valueColumnName);
				if(vKeyIndex >= 0 && vValueIndex >= 0)
				{
					c.moveToFirst();
					int vCount = c.getCount();
					lvResult = new HashMap<String, String>();
					for(int vIdx = 0; vIdx < vCount; vIdx++)
					{
						// Rows whose key is NULL are skipped; with duplicate keys the later row
						// wins, so rows (a,1),(a,2) give {a=2}.
						if(!c.isNull(vKeyIndex))
							lvResult.put(c.getString(vKeyIndex), c.getString(vValueIndex));
						c.moveToNext();
					}
				}
			}
		}
		catch(SQLException e)
		{
			Log.e("selectColumnValuesInMap", e.toString());
		}
		finally
		{
			if(c != null)
			{
				try
				{
					c.close();
				}
				catch(Exception e)
				{
					Log.e("selectColumnValuesInMap", e.toString());
				}
			}
		}
		return lvResult;
	}

	private Map<String, String> selectRowValuesInMap(SQLiteDatabase db, String query)
	{
		Cursor c = null;
		Map<String, String> lvResult = null;
		int vColumnCount;
		try
		{
			c = selectSQL(db, query);
			if(c != null && c.getCount() > 0)
			{
				c.moveToFirst();
				vColumnCount = c.getColumnCount();
				lvResult = new HashMap<String, String>();
				for(int vIdx = 0; vIdx < vColumnCount; vIdx++)
				{
					// Keys are the result's column names; if two columns share a name, the later
					// one overwrites the earlier.
					lvResult.put(c.getColumnName(vIdx), c.getString(vIdx));
				}
			}
		}
		catch(SQLException e)
		{
			Log.e("Db.selectRowValuesInMap", e.toString());
		}
		finally
		{
			if(c != null)
			{
				try
				{
					c.close();
				}
				catch(Exception e)
				{
					Log.e("Db.selectRowValuesInMap", e.toString());
				}
			}
		}
		return lvResult;
	}

	public String selectValue(String query)
	{
		// Unlike the other public readers, this checks the handle for null before delegating.
		SQLiteDatabase db = getWritableDatabase();
		if(db != null)
			return selectValue(db, query);
		else
			Log.e("Db.selectValue", "getWritableDatabase() returned null. Query:" + (query == null ? "" : query));
		return null;
	}

	public String[] selectRowValues(String query)
	{
		return selectRowValues(getWritableDatabase(), query);
	}

	public <T> List<T> selectColumnValues(String query, Class<T> type)
	{
		return selectColumnValues(getWritableDatabase(), query, type);
	}

	public Map<String, String> selectRowValuesInMap(String query)
	{
		return selectRowValuesInMap(getWritableDatabase(), query);
	}

	public Map<String, String> selectColumnValuesInMap(String query, String keyColumnName, String valueColumnName)
	{
		return selectColumnValuesInMap(getWritableDatabase(), query, keyColumnName, valueColumnName);
	}

	/**
	 * The converter reads from a wrapper built from the query; any exception returns the empty
	 * list created above, and the finally block closes the wrapper so the converter need not.
	 */
	public <T> List<T> select(String query, CursorConverterToList<T> converter)
	{
		List<T> lvRetVal = new ArrayList<T>();
		RenbevioCursorWrapper wrapper = null;

		try
		{
			wrapper = new RenbevioCursorWrapper(query);
			lvRetVal = converter.convert(wrapper);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Log.e("Db.selectSQL", e.toString() + ", query:" + (query == null ? "" : query));
		}
		finally
		{
			if(wrapper != null)
				wrapper.close();
		}

		return lvRetVal;
	}

	public void beginTransaction()
	{
		// Only one level is tracked: a second beginTransaction while one is open does nothing.
		if(!haveOpenTransaction)
		{
			getWritableDatabase().beginTransaction();
			haveOpenTransaction = true;
		}
	}

	public void commitTransaction()
	{
		// This only marks the transaction successful and keeps the flag set; endTransaction must
		// still follow to commit and clear it, and without this call endTransaction rolls back.
		if(haveOpenTransaction)
			getWritableDatabase().setTransactionSuccessful();
	}

	public void endTransaction()
	{
		if(haveOpenTransaction)
		{
			getWritableDatabase().endTransaction();
			haveOpenTransaction = false;
		}
	}

	private void execMultipleSQL(SQLiteDatabase db, List<String> arrSQL)
	{
		// Each batch gets its own transaction, so a failure anywhere rolls back every statement in
		// it; e.g. if the second of three statements fails, the first is undone too.
		db.beginTransaction();
		try
		{
			for(String sql : arrSQL)
			{
				// Blank or whitespace-only entries are skipped rather than sent to SQLite.
				if(sql.trim().length() > 0)
					db.execSQL(sql);
			}
			db.setTransactionSuccessful();
		}
		catch(SQLException e)
		{
			Log.e("Db.execMultipleSQL", e.toString());
			// Rethrowing after the finally block has ended the transaction without success leaves
			// the database as it was before the batch.
			throw e;
		}
		finally
		{
			db.endTransaction();
			// The shared connection stays open for other callers.
		}
	}

	private void execMultipleSQL(SQLiteDatabase db, String[] arrSQL)
	{
		db.beginTransaction();
		try
		{
			for(String sql : arrSQL)
			{
				if(sql.trim().length() > 0)
					db.execSQL(sql);
			}
			db.setTransactionSuccessful();
		}
		catch(SQLException e)
		{
			Log.e("Db.execMultipleSQL", e.toString());
			throw e;
		}
		finally
		{
			db.endTransaction();
		}
	}

	public void execMultipleSQL(String[] arrSQL)
	{
		execMultipleSQL(getWritableDatabase(), arrSQL);
	}

	public void execMultipleSQL(List<String> arrSQL)
	{
		execMultipleSQL(getWritableDatabase(), arrSQL);
	}

	/**
	 * Synchronized on the instance, so two threads cannot interleave the begin and end steps of
	 * these wrapper transactions through this method.
	 */
	private synchronized void execSQL(SQLiteDatabase db, String sql, Object[] bindArgs)
	{
		// Inside an outer transaction the statement just joins it, and a later endTransaction
		// decides whether it is kept.
		if(!haveOpenTransaction)
			db.beginTransaction();
		try
		{
			if(bindArgs == null)
				db.execSQL(sql);
			else
				db.execSQL(sql, bindArgs);
			if(!haveOpenTransaction)
				db.setTransactionSuccessful();
		}
		catch(SQLException e)
		{
			// The SQLException is logged and rethrown to the caller.
			Log.e("Db.execSQL", e.toString());
			e.printStackTrace();
			throw e;
		}
		finally
		{
			if(!haveOpenTransaction)
			{
				db.endTransaction();
			}
		}
	}

	public void execSQL(String sql) throws SQLException
	{
		execSQL(getWritableDatabase(), sql, null);
	}

	public void execSQL(String sql, Object[] bindArgs) throws SQLException
	{
		execSQL(getWritableDatabase(), sql, bindArgs);
	}

	public void attathDb(String dbPath, String dbName) throws SQLException
	{
		// The file is attached under the given schema name; the flag is set only when the
		// statement succeeds, because execSQL throws before reaching it.
		getWritableDatabase().execSQL("attach '" + dbPath + "' as " + dbName);
		isOtherDbAttached = true;
	}

	public void detachDb(String dbName) throws SQLException
	{
		getWritableDatabase().execSQL("detach database " + dbName);
		isOtherDbAttached = false;
	}

	public boolean isOtherDbAttached()
	{
		return isOtherDbAttached;
	}

	public long getDataLongValue(String query, long result)
	{
		Cursor c = selectSQL(query);
		// The caller's default comes back when the query failed or returned no row; only column 0
		// of the first row is read.
		if(c != null && c.getCount() != 0 && c.moveToPosition(0))
		{
			result = c.getLong(0);
			c.close();
			return result;
		}
		if(c != null)
			c.close();
		return result;
	}

	public int getDataIntValue(String query, int result)
	{
		Cursor c = selectSQL(query);
		if(c != null && c.getCount() != 0 && c.moveToPosition(0))
		{
			result = c.getInt(0);
			c.close();
			return result;
		}
		if(c != null)
			c.close();
		return result;
	}

	public String getDataStringValue(String query, String result)
	{
		Cursor c = selectSQL(query);
		if(c != null && c.getCount() != 0 && c.moveToPosition(0))
		{
			result = c.getString(0);
			c.close();
			return result;
		}
		if(c != null)
			c.close();
		return result;
	}

	public double getDataDoubleValue(String query, double result)
	{
		Cursor c = selectSQL(query);
		if(c != null && c.getCount() != 0 && c.moveToPosition(0))
		{
			result = c.getDouble(0);
			c.close();
			return result;
		}
		if(c != null)
			c.close();
		return result;
	}

	private String getParamValue(String paramName, String defaultValue)
	{
		String result = defaultValue;
		// A blank name returns the default without querying Params.
		if(Convert.isNullOrBlank(paramName))
			return result;

		Cursor c = null;
		try
		{
			c = selectSQL("select ParamValue from Params where ParamName = '" + paramName + "'");
			if(c != null && c.getCount() != 0 && c.moveToPosition(0))
			{
				result = c.getString(0);
				c.close();
			}
		}
		catch(Exception e)
		{
			Log.e("Db.getParamValue", e.toString());
		}
		finally
		{
			if(c != null)
				c.close();
		}
		return result;
	}

	public String getDbVersion()
	{
		// Without a db_version row in Params, the app's version name is returned instead.
		return getParamValue("db_version", DeviceInfoHelper.getVersionName());
	}

	private String[] getTableColumnNamesArray(String table)
	{
		String[] colNames = null;

		// The always-false WHERE returns no rows, yet the cursor still carries the table's column
		// names.
		Cursor c = selectSQL(" SELECT * FROM " + table + " WHERE 0 = 1 ");
		if(c != null)
		{
			colNames = c.getColumnNames();
			c.close();
		}

		return colNames;
	}

	public String getTableColumnNames(String table, String tableAlias, Collection<String> withoutColumns)
	{
		String[] columnNames = getTableColumnNamesArray(table);
		StringBuilder sb = new StringBuilder();

		String alias = "";
		if(tableAlias != null && tableAlias.length() != 0)
			alias = tableAlias + ".";

		for(String colName : columnNames)
		{
			// Exclusion uses Collection.contains, so names must match exactly; e.g. columns Id,
			// Name, Notes with alias "t" and {"Notes"} excluded give "t.Id,t.Name".
			if(!withoutColumns.contains(colName))
			{
				sb.append(alias);
				sb.append(colName);
				sb.append(",");
			}
		}

		if(sb.length() > 0)
			sb = new StringBuilder(sb.substring(0, sb.length() - 1));

		return sb.toString();
	}

	String getFieldAsType(Field f)
	{
		String type = null;

		// Types are matched by Class.toString, so only the boxed classes listed map to a SQL type;
		// any other type, including primitives such as int, gives null.
		switch(f.getType().toString())
		{
			case "class java.lang.String":
				type = "TEXT";
				break;
			case "class java.lang.Float":
				type = "FLOAT";
				break;
			case "class java.lang.Double":
				type = "REAL";
				break;
			case "class java.lang.Boolean":
				type = "BOOLEAN";
				break;
			case "class java.lang.Integer":
				type = "INTEGER";
				break;
			default:
				new IllegalArgumentException();
				break;
		}

		return type;
	}

	public void insertEntry(ContentValues values, String tName)
	{
		try
		{
			// The row id that insert returns is discarded, so callers cannot learn the new row's
			// id from this method.
			this.getWritableDatabase().insert(tName, null, values);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			Log.e("Db.Insert Error", e.toString() + tName);
		}
	}

}

package renbevio.app.com.renbevio.main.dataLayer;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Runs a query on the app database and reads the row's values by column name.
 */
public class RenbevioCursorWrapper extends CursorWrapper
{
	public RenbevioCursorWrapper(String query)
	{
		super(Db.getInstance().selectSQL(query));
	}

	public Cursor getCursor()
	{
		return getWrappedCursor();
	}

	public String getString(String columnName)
	{
		return getString(getColumnIndex(columnName));
	}

	public int getInt(String columnName)
	{
		return getInt(getColumnIndex(columnName));
	}

	public double getDouble(String columnName)
	{
		return getDouble(getColumnIndex(columnName));
	}

	public float getFloat(String columnName)
	{
		return getFloat(getColumnIndex(columnName));
	}
}

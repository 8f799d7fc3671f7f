/*
 * Stores and reads Manufacturers rows, each an id and a Name, through one RoomDatabase. The single
 * and list inserts share one INSERT OR REPLACE adapter, and each runs in its own transaction. The
 * clear is blocking and reuses a cached DELETE statement. getAll returns a Flow that re-queries
 * the table after every change to it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManufacturersDao_Impl implements ManufacturersDao {
    // Database that owns the transactions and statements here, and whose change notifications on
    // Manufacturers drive the Flow from getAll.
    private final RoomDatabase __db;

    // One adapter serves both inserts. Its insert overloads accept a single entity or an iterable.
    private final EntityInsertionAdapter<ManufacturersEntity> insertionAdapter;

    // Cached DELETE statement, acquired and released on each clear so it is compiled only once.
    private final SharedSQLiteStatement clearManufacturersTableStatement;

    public ManufacturersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ManufacturersEntity>(__db) {
            @Override
            public String createQuery() {
                // A row that clashes on a key replaces the stored one, so inserting the same id
                // again overwrites its Name instead of failing.
                return "INSERT OR REPLACE INTO `Manufacturers` (`id`,`Name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ManufacturersEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
        this.clearManufacturersTableStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM Manufacturers";
                return _query;
            }
        };
    }

    // Runs in its own transaction and throws if called inside a suspending Room transaction. A
    // failing insert is rolled back by endTransaction, because setTransactionSuccessful is never
    // reached.
    @Override
    public void insert(final ManufacturersEntity manufacturers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertionAdapter.insert(manufacturers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The whole list is written in one transaction, so one failing element undoes the rows already
    // written from that list.
    @Override
    public void insertList(final List<ManufacturersEntity> manufacturers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            insertionAdapter.insert(manufacturers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // A blocking call that deletes every row. The statement is released in finally so the next
    // clear can reuse it even after an exception.
    @Override
    public void clearManufacturersTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearManufacturersTableStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            clearManufacturersTableStatement.release(_stmt);
        }
    }

    // Emits the full table on collection and again after each write to Manufacturers. The query
    // has no ORDER BY, so row order is whatever SQLite returns, and an empty table yields an empty
    // list.
    @Override
    public Flow<List<ManufacturersEntity>> getAll() {
        final String _sql = "SELECT * FROM Manufacturers";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Manufacturers"}, new Callable<List<ManufacturersEntity>>() {
            @Override
            protected void finalize() {
                // The query is reused on every re-run, so it is released only when the callable is
                // garbage-collected.
                _statement.release();
            }

            @Override
            public List<ManufacturersEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                    final List<ManufacturersEntity> _result = new ArrayList<ManufacturersEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ManufacturersEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item = new ManufacturersEntity(_tmpId,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // No type converters are required, because both columns are read and written as strings.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Reads the OrderCommentPatterns table through one RoomDatabase. Its single method is a blocking
 * one-shot query that returns every id and name pair as entities sorted by name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderCommentPatternsDao_Impl implements OrderCommentPatternsDao {
    private final RoomDatabase __db;

    public OrderCommentPatternsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<OrderCommentPatternEntity> getAll() {
        final String _sql = "SELECT * FROM OrderCommentPatterns ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if called from a coroutine inside a suspending Room transaction. The query runs
        // on the caller's thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A missing id or name column throws IllegalArgumentException. A NULL value in either
            // column becomes a null field rather than an error.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final List<OrderCommentPatternEntity> _result = new ArrayList<OrderCommentPatternEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OrderCommentPatternEntity _item;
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
                _item = new OrderCommentPatternEntity(_tmpId,_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the Flow queries, this query runs once, so the statement is released right
            // after the cursor closes, on every path.
            _statement.release();
        }
    }

    // An empty list, because both columns map straight to strings.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

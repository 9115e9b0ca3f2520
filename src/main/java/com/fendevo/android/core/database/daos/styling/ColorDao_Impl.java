/*
 * Implements the Color DAO over Room, where rows are keyed by a string id and carry a hex string.
 * The constructor builds one insert, one delete and one update adapter. Each single and list write
 * method runs its adapter inside its own transaction, so a list write either lands whole or not at
 * all. loadSingle fetches one row by id on the coroutine path with a cancellation signal.
 * deleteAll, getAll, getSingle and getEntitiesSync run a query passed in by the caller on the
 * calling thread, and the last three map rows through convertCursorToColor.
 */
package com.fendevo.android.core.database.daos.styling;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendevo.android.core.database.models.styling.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access for the Color table. Each write runs in its own transaction, and each read closes its
 * cursor in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorDao_Impl extends ColorDao {
  // The database all adapters and queries use; the write methods begin and end transactions on it.
  private final RoomDatabase db;

  // Serves both insert overloads; its statement is compiled once from createQuery.
  private final EntityInsertionAdapter<Color> __insertionAdapterOfColor;

  // The delete key is the id alone; the hex of the element passed in is not bound.
  private final EntityDeletionOrUpdateAdapter<Color> __deletionAdapterOfColor;

  private final EntityDeletionOrUpdateAdapter<Color> __updateAdapterOfColor;

  public ColorDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfColor = new EntityInsertionAdapter<Color>(__db) {
      @Override
      protected String createQuery() {
        // An existing row with the same key is overwritten rather than causing a conflict error.
        return "INSERT OR REPLACE INTO `Color` (`id`,`hex`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Color value) {
        // Bind positions follow the INSERT column list; a null id or hex becomes SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHex());
        }
      }
    };
    this.__deletionAdapterOfColor = new EntityDeletionOrUpdateAdapter<Color>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Color` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Color value) {
        // Binding NULL here means the delete matches nothing, because id = NULL is never true in
        // SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfColor = new EntityDeletionOrUpdateAdapter<Color>(__db) {
      @Override
      protected String createQuery() {
        // If a constraint is violated, OR ABORT throws. The calling method then skips
        // setTransactionSuccessful and its transaction rolls back.
        return "UPDATE OR ABORT `Color` SET `id` = ?,`hex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Color value) {
        // Position 3 repeats the id for the WHERE clause. For example, a Color with id "a" sets
        // hex on the row whose id is "a", and updates nothing if there is no such row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHex());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Color element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfColor.insert(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Color> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One transaction covers every element, so a failure partway through leaves none of this
      // call's rows written.
      __insertionAdapterOfColor.insert(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Color element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfColor.handle(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Color> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Elements are deleted one by one within this transaction; an element with no matching row
      // is a no-op, not an error.
      __deletionAdapterOfColor.handleMultiple(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Color element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfColor.handle(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Color> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element is updated by its own id within the shared transaction; one failing element
      // rolls back the updates already made in this call.
      __updateAdapterOfColor.handleMultiple(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // A Kotlin suspend function seen from Java: the Continuation receives the result, and the Object
  // return type carries either the result or the suspension marker.
  @Override
  public Object loadSingle(final String id, final Continuation<? super Color> completion) {
    final String _sql = "SELECT * FROM Color WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL and can never match, so loadSingle(null) completes with null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets Room stop the query if the coroutine that awaits it is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Color>() {
      @Override
      public Color call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
          final Color _result;
          // Reads the first row only; an unknown id yields null instead of throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHex;
            if (_cursor.isNull(_cursorIndexOfHex)) {
              _tmpHex = null;
            } else {
              _tmpHex = _cursor.getString(_cursorIndexOfHex);
            }
            _result = new Color(_tmpId,_tmpHex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable, after the cursor is done, because the query runs later
          // than loadSingle returns.
          _statement.release();
        }
      }
    }, completion);
  }

  @Override
  protected int deleteAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Color> getAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // Capacity is taken from the row count; no rows give an empty list.
      final List<Color> _result = new ArrayList<Color>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Color _item;
        _item = convertCursorToColor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Color getSingle(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Color _result;
      // Maps the first row alone; any extra rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        _result = convertCursorToColor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Color> getEntitiesSync(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<Color> _result = new ArrayList<Color>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Color _item;
        _item = convertCursorToColor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Color has only String columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Uses getColumnIndex, which gives -1 for a missing column, so a raw query that omits hex still
  // yields a Color with a null hex instead of failing. Both indexes are looked up again on every
  // call, once per row.
  private Color convertCursorToColor(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfHex = CursorUtil.getColumnIndex(_cursor, "hex");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpHex;
    if (_cursorIndexOfHex == -1) {
      _tmpHex = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfHex)) {
        _tmpHex = null;
      } else {
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
      }
    }
    return new Color(_tmpId,_tmpHex);
  }
}

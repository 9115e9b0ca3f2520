/*
 * Implements the ColorArray DAO over Room, where rows are keyed by a string id and carry a
 * hexColors string. The constructor builds one insert, one delete and one update adapter. Each
 * single and list write method runs the matching adapter inside its own transaction. loadSingle is
 * the coroutine path and runs its select through CoroutinesRoom with a cancellation signal.
 * deleteAll, getAll, getSingle and getEntitiesSync run a query supplied by the caller on the
 * calling thread, and the last three share convertCursorToColorArray, which tolerates columns the
 * query did not select.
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

import com.fendevo.android.core.database.models.styling.ColorArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room access for the ColorArray table. Each write runs in its own transaction, and each read
 * closes its cursor in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorArrayDao_Impl extends ColorArrayDao {
  // The database every adapter and query here runs against; the write methods open and close
  // transactions on it.
  private final RoomDatabase db;

  // Shared by both insert overloads; Room prepares its statement once from createQuery.
  private final EntityInsertionAdapter<ColorArray> __insertionAdapterOfColorArray;

  // Matches rows by id only, so the hexColors of the element passed in plays no part in a delete.
  private final EntityDeletionOrUpdateAdapter<ColorArray> __deletionAdapterOfColorArray;

  private final EntityDeletionOrUpdateAdapter<ColorArray> __updateAdapterOfColorArray;

  public ColorArrayDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfColorArray = new EntityInsertionAdapter<ColorArray>(__db) {
      @Override
      protected String createQuery() {
        // A row with the same key is replaced instead of raising a conflict.
        return "INSERT OR REPLACE INTO `ColorArray` (`id`,`hexColors`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ColorArray value) {
        // Both placeholders follow the INSERT column order; null fields are bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHexColors() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHexColors());
        }
      }
    };
    this.__deletionAdapterOfColorArray = new EntityDeletionOrUpdateAdapter<ColorArray>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ColorArray` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ColorArray value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, deleting such an element
        // removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfColorArray = new EntityDeletionOrUpdateAdapter<ColorArray>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint violation, OR ABORT stops the statement with an exception. That
        // exception skips setTransactionSuccessful in the calling method, so its transaction rolls
        // back.
        return "UPDATE OR ABORT `ColorArray` SET `id` = ?,`hexColors` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ColorArray value) {
        // The id is bound twice, as the new value and in the WHERE clause. For example, an element
        // with id "a" rewrites the row whose id is "a", and changes nothing if no such row exists.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHexColors() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHexColors());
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
  public void insert(final ColorArray element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfColorArray.insert(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ColorArray> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All elements share one transaction, so an exception on any of them undoes the whole batch.
      __insertionAdapterOfColorArray.insert(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ColorArray element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfColorArray.handle(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ColorArray> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element is deleted in turn inside this transaction; an element with no matching row
      // deletes nothing and raises no error.
      __deletionAdapterOfColorArray.handleMultiple(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ColorArray element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfColorArray.handle(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ColorArray> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfColorArray.handleMultiple(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The Continuation parameter and Object return type come from this being a Kotlin suspend
  // function; the loaded row reaches the caller through completion.
  @Override
  public Object loadSingle(final String id, final Continuation<? super ColorArray> completion) {
    final String _sql = "SELECT * FROM ColorArray WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so a lookup with a null id yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the callable is not wrapped in a transaction of its own.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ColorArray>() {
      @Override
      public ColorArray call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHexColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hexColors");
          final ColorArray _result;
          // Only the first row is read; an id that matches no row gives null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpHexColors;
            if (_cursor.isNull(_cursorIndexOfHexColors)) {
              _tmpHexColors = null;
            } else {
              _tmpHexColors = _cursor.getString(_cursorIndexOfHexColors);
            }
            _result = new ColorArray(_tmpId,_tmpHexColors);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable, after the query has run, and not when
          // loadSingle returns.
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
  protected List<ColorArray> getAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // Presized to the row count; a query with no rows gives an empty list, never null.
      final List<ColorArray> _result = new ArrayList<ColorArray>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorArray _item;
        _item = convertCursorToColorArray(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ColorArray getSingle(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final ColorArray _result;
      // Only the first row is mapped; any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        _result = convertCursorToColorArray(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ColorArray> getEntitiesSync(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<ColorArray> _result = new ArrayList<ColorArray>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorArray _item;
        _item = convertCursorToColorArray(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // ColorArray has only String columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Unlike loadSingle, this uses getColumnIndex, which gives -1 for a column the query did not
  // select, so that field becomes null instead of throwing. For example, a raw query selecting
  // only id yields a ColorArray with a null hexColors. The lookup is repeated for every row.
  private ColorArray convertCursorToColorArray(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfHexColors = CursorUtil.getColumnIndex(_cursor, "hexColors");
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
    final String _tmpHexColors;
    if (_cursorIndexOfHexColors == -1) {
      _tmpHexColors = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfHexColors)) {
        _tmpHexColors = null;
      } else {
        _tmpHexColors = _cursor.getString(_cursorIndexOfHexColors);
      }
    }
    return new ColorArray(_tmpId,_tmpHexColors);
  }
}

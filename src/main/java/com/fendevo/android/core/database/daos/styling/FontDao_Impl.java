/*
 * Stores and reads Font records, each an id and a filename, in the `Font` table through a Room
 * database. Each single or list write runs one prepared statement adapter inside its own
 * transaction, so a failure rolls back everything that call wrote. loadSingle runs its keyed
 * lookup as a suspending call that can be cancelled. The protected methods run queries supplied by
 * the caller. Those that return fonts turn each row into a Font through convertCursorToFont, which
 * tolerates missing columns.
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

import com.fendevo.android.core.database.models.styling.Font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FontDao_Impl extends FontDao {
  // Shared by all adapters and queries, and also the source of the transactions that wrap every
  // write.
  private final RoomDatabase db;

  // Its query uses INSERT OR REPLACE, so inserting a font whose id already exists replaces that
  // row instead of failing.
  private final EntityInsertionAdapter<Font> __insertionAdapterOfFont;

  // Binds only the id, so a font is deleted by key whatever its filename holds.
  private final EntityDeletionOrUpdateAdapter<Font> __deletionAdapterOfFont;

  // Binds three parameters, with the id used both as the new value and as the WHERE key. A font
  // therefore keeps its id, and only rows whose id matches are changed.
  private final EntityDeletionOrUpdateAdapter<Font> __updateAdapterOfFont;

  public FontDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFont = new EntityInsertionAdapter<Font>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Font` (`id`,`filename`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Font value) {
        // A null property is bound as SQL NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilename());
        }
      }
    };
    this.__deletionAdapterOfFont = new EntityDeletionOrUpdateAdapter<Font>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Font` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Font value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFont = new EntityDeletionOrUpdateAdapter<Font>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement, and the exception reaches
        // the caller's transaction.
        return "UPDATE OR ABORT `Font` SET `id` = ?,`filename` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Font value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilename());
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
  public void insert(final Font element) {
    // Rejects a blocking write on a thread that holds a suspending Room transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfFont.insert(element);
      // Marks the work as committed. If the adapter throws, this line is skipped and
      // endTransaction rolls the change back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Font> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every element is written inside this one transaction. If any row fails, none of the list
      // is kept.
      __insertionAdapterOfFont.insert(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Font element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfFont.handle(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Font> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of deleted rows that handleMultiple returns is discarded, so a font with no
      // matching row passes silently.
      __deletionAdapterOfFont.handleMultiple(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Font element) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfFont.handle(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Font> elements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfFont.handleMultiple(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object loadSingle(final String id, final Continuation<? super Font> completion) {
    final String _sql = "SELECT * FROM Font WHERE id=?";
    // Takes a pooled query with one argument slot. It must be handed back through release, which
    // happens in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction. The signal lets coroutine cancellation
    // stop a running query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Font>() {
      @Override
      public Font call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Unlike convertCursorToFont, these lookups throw if the column is absent, because the
          // query fixes its own projection.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final Font _result;
          // Only the first row is read, since id is the lookup key. An empty result completes with
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            _result = new Font(_tmpId,_tmpFilename);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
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
  protected List<Font> getAll(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // Sizes the list from the row count up front. The loop still adds one Font per row, in
      // cursor order.
      final List<Font> _result = new ArrayList<Font>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Font _item;
        _item = convertCursorToFont(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Font getSingle(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final Font _result;
      // Only the first row is turned into a Font. Any further rows are ignored, and an empty
      // result returns null.
      if(_cursor.moveToFirst()) {
        _result = convertCursorToFont(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Font> getEntitiesSync(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // Same row-to-Font loop as getAll. An empty cursor gives an empty list, never null.
      final List<Font> _result = new ArrayList<Font>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Font _item;
        _item = convertCursorToFont(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Font has only string columns, so no type converters are needed.
    return Collections.emptyList();
  }

  private Font convertCursorToFont(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the caller's query did not select. Such a field
    // becomes null, so selecting only `id` yields fonts with a null filename instead of an error.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfFilename = CursorUtil.getColumnIndex(_cursor, "filename");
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
    final String _tmpFilename;
    if (_cursorIndexOfFilename == -1) {
      _tmpFilename = null;
    } else {
      if (_cursor.isNull(_cursorIndexOfFilename)) {
        _tmpFilename = null;
      } else {
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
      }
    }
    return new Font(_tmpId,_tmpFilename);
  }
}

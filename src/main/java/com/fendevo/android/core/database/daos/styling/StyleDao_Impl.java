/*
 * Stores and reads Style rows in a SQLite table through the Room library, implementing the
 * abstract StyleDao. The constructor builds three statement adapters once. They bind a Style's
 * twelve columns to an INSERT OR REPLACE, a DELETE by id and an UPDATE OR ABORT statement, and
 * each blocking write method wraps its adapter call in a transaction on the shared database
 * handle. loadSingle and getCount run as coroutines through CoroutinesRoom with a cancellation
 * signal. The protected raw-query methods block the caller and map rows with one cursor-to-Style
 * converter that tolerates columns missing from the query.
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

import com.fendevo.android.core.database.models.styling.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class StyleDao_Impl extends StyleDao {
  // Database handle shared by every adapter and query in this class; each write method begins and
  // ends its transaction on it.
  private final RoomDatabase __db;

  // Writes whole Style rows with INSERT OR REPLACE, so a row that clashes with an existing one on
  // a unique constraint replaces it instead of aborting the insert.
  private final EntityInsertionAdapter<Style> __insertionAdapterOfStyle;

  // Deletes rows matched only by their id column; no other field of the passed Style takes part.
  private final EntityDeletionOrUpdateAdapter<Style> __deletionAdapterOfStyle;

  // Rewrites all twelve columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<Style> __updateAdapterOfStyle;

  public StyleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStyle = new EntityInsertionAdapter<Style>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes placeholder positions 1 to 12, and bind() fills them by
        // those numbers, so a new Style column must be added to this list and to the binding
        // indexes together.
        return "INSERT OR REPLACE INTO `Style` (`id`,`backgroundHex`,`fontName`,`fontSize`,`tintHex`,`textHex`,`linkHex`,`selectionHex`,`scaleType`,`placeholderBgHex`,`placeholderTintHex`,`separatorHex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Style entity) {
        // Each nullable string is tested and bound as SQL NULL instead of being passed to
        // bindString, so a Style with unset fields still inserts.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBackgroundHex() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBackgroundHex());
        }
        if (entity.getFontName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFontName());
        }
        // fontSize is bound with no null check, because its getter yields a primitive number,
        // which widens to long for bindLong.
        statement.bindLong(4, entity.getFontSize());
        if (entity.getTintHex() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTintHex());
        }
        if (entity.getTextHex() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTextHex());
        }
        if (entity.getLinkHex() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLinkHex());
        }
        if (entity.getSelectionHex() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSelectionHex());
        }
        if (entity.getScaleType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getScaleType());
        }
        if (entity.getPlaceholderBgHex() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlaceholderBgHex());
        }
        if (entity.getPlaceholderTintHex() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlaceholderTintHex());
        }
        if (entity.getSeparatorHex() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSeparatorHex());
        }
      }
    };
    this.__deletionAdapterOfStyle = new EntityDeletionOrUpdateAdapter<Style>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Style` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Style entity) {
        // A null id binds NULL, and in SQL `id` = NULL matches no row, so deleting a Style without
        // an id removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfStyle = new EntityDeletionOrUpdateAdapter<Style>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of the statement, so the calling
        // update() never marks its transaction successful and the whole batch rolls back. The id
        // is also SET, to the same value that the WHERE clause matches.
        return "UPDATE OR ABORT `Style` SET `id` = ?,`backgroundHex` = ?,`fontName` = ?,`fontSize` = ?,`tintHex` = ?,`textHex` = ?,`linkHex` = ?,`selectionHex` = ?,`scaleType` = ?,`placeholderBgHex` = ?,`placeholderTintHex` = ?,`separatorHex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Style entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBackgroundHex() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBackgroundHex());
        }
        if (entity.getFontName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFontName());
        }
        statement.bindLong(4, entity.getFontSize());
        if (entity.getTintHex() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTintHex());
        }
        if (entity.getTextHex() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTextHex());
        }
        if (entity.getLinkHex() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLinkHex());
        }
        if (entity.getSelectionHex() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSelectionHex());
        }
        if (entity.getScaleType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getScaleType());
        }
        if (entity.getPlaceholderBgHex() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPlaceholderBgHex());
        }
        if (entity.getPlaceholderTintHex() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlaceholderTintHex());
        }
        if (entity.getSeparatorHex() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSeparatorHex());
        }
        // Position 13 is the WHERE id. It gets the same value as position 1, so the key of the row
        // is written back unchanged.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Style entity) {
    // Guards against running this blocking write inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is only reached if the insert returns normally. If it throws,
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStyle.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Style> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are inserted in one transaction, so either the whole list commits or,
      // on an exception, none of it does.
      __insertionAdapterOfStyle.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Style entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows deleted, but this method drops that count, so callers
      // cannot tell whether a matching row existed.
      __deletionAdapterOfStyle.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Style> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is deleted in the same transaction; entities whose id matches no row are
      // passed over without error.
      __deletionAdapterOfStyle.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Style entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfStyle.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Style> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an aborting constraint on any element undoes the
      // updates already made to earlier ones.
      __updateAdapterOfStyle.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object loadSingle(final String id, final Continuation<? super Style> $completion) {
    // Looks a row up by its exact id. A null id binds NULL, which the equality never matches, so
    // the result is then null.
    final String _sql = "SELECT * FROM Style WHERE id=?";
    // The query object comes from a pool with room for one argument. It must be returned with
    // release(), which the finally block below does once the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable off the caller's thread outside a transaction, and suspends the coroutine.
    // The returned Object is either the Style or Kotlin's suspension marker, per
    // continuation-passing style. If the coroutine is cancelled, the signal cancels the running
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Style>() {
      @Override
      public Style call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Unlike the shared converter further down, these lookups throw if SELECT * lacks any
          // expected column, so a schema mismatch fails loudly here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBackgroundHex = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundHex");
          final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
          final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
          final int _cursorIndexOfTintHex = CursorUtil.getColumnIndexOrThrow(_cursor, "tintHex");
          final int _cursorIndexOfTextHex = CursorUtil.getColumnIndexOrThrow(_cursor, "textHex");
          final int _cursorIndexOfLinkHex = CursorUtil.getColumnIndexOrThrow(_cursor, "linkHex");
          final int _cursorIndexOfSelectionHex = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionHex");
          final int _cursorIndexOfScaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleType");
          final int _cursorIndexOfPlaceholderBgHex = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholderBgHex");
          final int _cursorIndexOfPlaceholderTintHex = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholderTintHex");
          final int _cursorIndexOfSeparatorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "separatorHex");
          final Style _result;
          // Only the first row is read. An empty result, meaning no Style with that id, yields
          // null rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBackgroundHex;
            if (_cursor.isNull(_cursorIndexOfBackgroundHex)) {
              _tmpBackgroundHex = null;
            } else {
              _tmpBackgroundHex = _cursor.getString(_cursorIndexOfBackgroundHex);
            }
            final String _tmpFontName;
            if (_cursor.isNull(_cursorIndexOfFontName)) {
              _tmpFontName = null;
            } else {
              _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
            }
            final int _tmpFontSize;
            // fontSize is read with getInt and no null check, because Style takes it as a
            // primitive int.
            _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
            final String _tmpTintHex;
            if (_cursor.isNull(_cursorIndexOfTintHex)) {
              _tmpTintHex = null;
            } else {
              _tmpTintHex = _cursor.getString(_cursorIndexOfTintHex);
            }
            final String _tmpTextHex;
            if (_cursor.isNull(_cursorIndexOfTextHex)) {
              _tmpTextHex = null;
            } else {
              _tmpTextHex = _cursor.getString(_cursorIndexOfTextHex);
            }
            final String _tmpLinkHex;
            if (_cursor.isNull(_cursorIndexOfLinkHex)) {
              _tmpLinkHex = null;
            } else {
              _tmpLinkHex = _cursor.getString(_cursorIndexOfLinkHex);
            }
            final String _tmpSelectionHex;
            if (_cursor.isNull(_cursorIndexOfSelectionHex)) {
              _tmpSelectionHex = null;
            } else {
              _tmpSelectionHex = _cursor.getString(_cursorIndexOfSelectionHex);
            }
            final String _tmpScaleType;
            if (_cursor.isNull(_cursorIndexOfScaleType)) {
              _tmpScaleType = null;
            } else {
              _tmpScaleType = _cursor.getString(_cursorIndexOfScaleType);
            }
            final String _tmpPlaceholderBgHex;
            if (_cursor.isNull(_cursorIndexOfPlaceholderBgHex)) {
              _tmpPlaceholderBgHex = null;
            } else {
              _tmpPlaceholderBgHex = _cursor.getString(_cursorIndexOfPlaceholderBgHex);
            }
            final String _tmpPlaceholderTintHex;
            if (_cursor.isNull(_cursorIndexOfPlaceholderTintHex)) {
              _tmpPlaceholderTintHex = null;
            } else {
              _tmpPlaceholderTintHex = _cursor.getString(_cursorIndexOfPlaceholderTintHex);
            }
            final String _tmpSeparatorHex;
            if (_cursor.isNull(_cursorIndexOfSeparatorHex)) {
              _tmpSeparatorHex = null;
            } else {
              _tmpSeparatorHex = _cursor.getString(_cursorIndexOfSeparatorHex);
            }
            _result = new Style(_tmpId,_tmpBackgroundHex,_tmpFontName,_tmpFontSize,_tmpTintHex,_tmpTextHex,_tmpLinkHex,_tmpSelectionHex,_tmpScaleType,_tmpPlaceholderBgHex,_tmpPlaceholderTintHex,_tmpSeparatorHex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally also runs when the
          // query throws or is cancelled.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    // COUNT(id) counts only rows whose id is not NULL. For example, three rows, one of them with a
    // NULL id, give 2.
    final String _sql = "SELECT COUNT(id) FROM Style";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // An aggregate without GROUP BY yields a single row. The value is boxed into an Integer,
          // and an empty cursor or a NULL count maps to null, not 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the caller's raw query without a transaction and returns the integer in the first column
  // of the first result row. If the query yields no rows, it returns 0.
  @Override
  protected int deleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Passes a null cancellation signal, so this blocking query cannot be cancelled from outside
    // once started.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
  protected List<Style> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presizes the list to the cursor's row count so that adding rows does not grow the backing
      // array.
      final List<Style> _result = new ArrayList<Style>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and returns an
      // empty list for an empty result.
      while (_cursor.moveToNext()) {
        final Style _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsStylingStyle(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Style getSingle(final SupportSQLiteQuery query) {
    // Maps only the first row of the caller's query. Further rows are ignored, and no row at all
    // gives null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Style _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsStylingStyle(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same row mapping as getAll: every row of the caller's query becomes one Style, in cursor
  // order.
  @Override
  protected List<Style> getEntitiesSync(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Style> _result = new ArrayList<Style>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Style _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsStylingStyle(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Style's columns are all strings and an int, so no type converters are declared; the empty list
  // is immutable.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a Style by looking up each column by name. A column missing
  // from the query gets index -1 and becomes null, or 0 for fontSize, instead of throwing. For
  // example, a raw "SELECT id FROM Style" yields Styles with only the id set and fontSize 0. The
  // lookups are repeated for every row the callers iterate.
  private Style __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsStylingStyle(
      final Cursor cursor) {
    final String _cursorIndexOfId;
    _cursorIndexOfId = "id";
    final int _cursorIndexOfIdCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfId);
    final String _cursorIndexOfBackgroundHex;
    _cursorIndexOfBackgroundHex = "backgroundHex";
    final int _cursorIndexOfBackgroundHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfBackgroundHex);
    final String _cursorIndexOfFontName;
    _cursorIndexOfFontName = "fontName";
    final int _cursorIndexOfFontNameCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfFontName);
    final String _cursorIndexOfFontSize;
    _cursorIndexOfFontSize = "fontSize";
    final int _cursorIndexOfFontSizeCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfFontSize);
    final String _cursorIndexOfTintHex;
    _cursorIndexOfTintHex = "tintHex";
    final int _cursorIndexOfTintHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfTintHex);
    final String _cursorIndexOfTextHex;
    _cursorIndexOfTextHex = "textHex";
    final int _cursorIndexOfTextHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfTextHex);
    final String _cursorIndexOfLinkHex;
    _cursorIndexOfLinkHex = "linkHex";
    final int _cursorIndexOfLinkHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfLinkHex);
    final String _cursorIndexOfSelectionHex;
    _cursorIndexOfSelectionHex = "selectionHex";
    final int _cursorIndexOfSelectionHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfSelectionHex);
    final String _cursorIndexOfScaleType;
    _cursorIndexOfScaleType = "scaleType";
    final int _cursorIndexOfScaleTypeCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfScaleType);
    final String _cursorIndexOfPlaceholderBgHex;
    _cursorIndexOfPlaceholderBgHex = "placeholderBgHex";
    final int _cursorIndexOfPlaceholderBgHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfPlaceholderBgHex);
    final String _cursorIndexOfPlaceholderTintHex;
    _cursorIndexOfPlaceholderTintHex = "placeholderTintHex";
    final int _cursorIndexOfPlaceholderTintHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfPlaceholderTintHex);
    final String _cursorIndexOfSeparatorHex;
    _cursorIndexOfSeparatorHex = "separatorHex";
    final int _cursorIndexOfSeparatorHexCI = CursorUtil.getColumnIndex(cursor, _cursorIndexOfSeparatorHex);
    final Style _entity;
    final String _tmpId;
    // The -1 test comes first so that isNull is never called with an absent column index.
    if ((_cursorIndexOfIdCI == -1) || cursor.isNull(_cursorIndexOfIdCI)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfIdCI);
    }
    final String _tmpBackgroundHex;
    if ((_cursorIndexOfBackgroundHexCI == -1) || cursor.isNull(_cursorIndexOfBackgroundHexCI)) {
      _tmpBackgroundHex = null;
    } else {
      _tmpBackgroundHex = cursor.getString(_cursorIndexOfBackgroundHexCI);
    }
    final String _tmpFontName;
    if ((_cursorIndexOfFontNameCI == -1) || cursor.isNull(_cursorIndexOfFontNameCI)) {
      _tmpFontName = null;
    } else {
      _tmpFontName = cursor.getString(_cursorIndexOfFontNameCI);
    }
    final int _tmpFontSize;
    // A missing fontSize column falls back to 0. A present but NULL value is not checked and goes
    // straight to getInt.
    if (_cursorIndexOfFontSizeCI == -1) {
      _tmpFontSize = 0;
    } else {
      _tmpFontSize = cursor.getInt(_cursorIndexOfFontSizeCI);
    }
    final String _tmpTintHex;
    if ((_cursorIndexOfTintHexCI == -1) || cursor.isNull(_cursorIndexOfTintHexCI)) {
      _tmpTintHex = null;
    } else {
      _tmpTintHex = cursor.getString(_cursorIndexOfTintHexCI);
    }
    final String _tmpTextHex;
    if ((_cursorIndexOfTextHexCI == -1) || cursor.isNull(_cursorIndexOfTextHexCI)) {
      _tmpTextHex = null;
    } else {
      _tmpTextHex = cursor.getString(_cursorIndexOfTextHexCI);
    }
    final String _tmpLinkHex;
    if ((_cursorIndexOfLinkHexCI == -1) || cursor.isNull(_cursorIndexOfLinkHexCI)) {
      _tmpLinkHex = null;
    } else {
      _tmpLinkHex = cursor.getString(_cursorIndexOfLinkHexCI);
    }
    final String _tmpSelectionHex;
    if ((_cursorIndexOfSelectionHexCI == -1) || cursor.isNull(_cursorIndexOfSelectionHexCI)) {
      _tmpSelectionHex = null;
    } else {
      _tmpSelectionHex = cursor.getString(_cursorIndexOfSelectionHexCI);
    }
    final String _tmpScaleType;
    if ((_cursorIndexOfScaleTypeCI == -1) || cursor.isNull(_cursorIndexOfScaleTypeCI)) {
      _tmpScaleType = null;
    } else {
      _tmpScaleType = cursor.getString(_cursorIndexOfScaleTypeCI);
    }
    final String _tmpPlaceholderBgHex;
    if ((_cursorIndexOfPlaceholderBgHexCI == -1) || cursor.isNull(_cursorIndexOfPlaceholderBgHexCI)) {
      _tmpPlaceholderBgHex = null;
    } else {
      _tmpPlaceholderBgHex = cursor.getString(_cursorIndexOfPlaceholderBgHexCI);
    }
    final String _tmpPlaceholderTintHex;
    if ((_cursorIndexOfPlaceholderTintHexCI == -1) || cursor.isNull(_cursorIndexOfPlaceholderTintHexCI)) {
      _tmpPlaceholderTintHex = null;
    } else {
      _tmpPlaceholderTintHex = cursor.getString(_cursorIndexOfPlaceholderTintHexCI);
    }
    final String _tmpSeparatorHex;
    if ((_cursorIndexOfSeparatorHexCI == -1) || cursor.isNull(_cursorIndexOfSeparatorHexCI)) {
      _tmpSeparatorHex = null;
    } else {
      _tmpSeparatorHex = cursor.getString(_cursorIndexOfSeparatorHexCI);
    }
    // The arguments follow Style's constructor order, which matches the column order used by the
    // insert and update adapters.
    _entity = new Style(_tmpId,_tmpBackgroundHex,_tmpFontName,_tmpFontSize,_tmpTintHex,_tmpTextHex,_tmpLinkHex,_tmpSelectionHex,_tmpScaleType,_tmpPlaceholderBgHex,_tmpPlaceholderTintHex,_tmpSeparatorHex);
    return _entity;
  }
}

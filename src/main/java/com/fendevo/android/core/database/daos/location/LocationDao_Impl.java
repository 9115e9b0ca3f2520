/*
 * Stores LocationTable rows in SQLite through a RoomDatabase and reads them back as LocationTable
 * objects. The constructor builds three reusable statement adapters: insert-or-replace, delete by
 * localId, and full-row update by localId. All three share one DateConverter for the two Date
 * columns. Each write method runs its adapter inside a transaction that commits only if the
 * adapter returns without throwing. Reads either run the fixed menu query in loadLastInMenu or
 * execute a SupportSQLiteQuery built by the caller, mapping rows through one converter that
 * tolerates missing columns. Every read and write runs synchronously on the calling thread.
 */
package com.fendevo.android.core.database.daos.location;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendevo.android.core.database.converters.DateConverter;
import com.fendevo.android.core.database.models.location.LocationTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl extends LocationDao {
  // This is the database that every adapter and query runs against, and it also owns the
  // transaction that each write method opens and ends.
  private final RoomDatabase __db;

  // Binds entity fields into one compiled INSERT statement, created once per DAO instance and
  // reused for every insert call.
  private final EntityInsertionAdapter<LocationTable> __insertionAdapterOfLocationTable;

  private final EntityDeletionOrUpdateAdapter<LocationTable> __deletionAdapterOfLocationTable;

  private final EntityDeletionOrUpdateAdapter<LocationTable> __updateAdapterOfLocationTable;

  // Turns the modified and deleted Dates into stored longs on write and back on read; this one
  // instance serves all adapters and readers here.
  private final DateConverter __dateConverter = new DateConverter();

  public LocationDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfLocationTable = new EntityInsertionAdapter<LocationTable>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores a localId of 0 as SQL NULL, so localId 0 binds as NULL while localId
        // 7 binds as 7. Under OR REPLACE, an existing row that conflicts with the new one on a
        // primary key or unique constraint is deleted before the insert, instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `LocationTable` (`localId`,`id`,`menuId`,`modified`,`deleted`,`displayName`,`extras`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationTable value) {
        // Parameter positions must match the column list in createQuery: 1 localId, 2 id, 3
        // menuId, 4 modified, 5 deleted, 6 displayName, 7 extras.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, (value.getMenuId()));
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getDeleted()));
        // Nullable strings are checked first because bindString rejects null, so a null
        // displayName is stored as SQL NULL instead.
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtras());
        }
      }
    };
    this.__deletionAdapterOfLocationTable = new EntityDeletionOrUpdateAdapter<LocationTable>(__db) {
      @Override
      protected String createQuery() {
        // Only localId identifies the row. Every other field of the passed entity is ignored, and
        // an entity whose localId matches no stored row deletes nothing.
        return "DELETE FROM `LocationTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfLocationTable = new EntityDeletionOrUpdateAdapter<LocationTable>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, and the enclosing
        // transaction in update then rolls back. localId is set to the same value it is matched
        // on, so the row's key never changes.
        return "UPDATE OR ABORT `LocationTable` SET `localId` = ?,`id` = ?,`menuId` = ?,`modified` = ?,`deleted` = ?,`displayName` = ?,`extras` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationTable value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, (value.getMenuId()));
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getDeleted()));
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtras());
        }
        // Parameter 8 feeds the WHERE clause: an entity with localId 12 rewrites only the row
        // whose localId is 12.
        stmt.bindLong(8, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final LocationTable location) {
    // Throws if this blocking call is made where Room forbids it, such as inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationTable.insert(location);
      // Marks the transaction for commit; if insert throws, this line is skipped and
      // endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends LocationTable> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure on any element also undoes the
      // elements already written. An empty list commits with no changes.
      __insertionAdapterOfLocationTable.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocationTable location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method discards.
      __deletionAdapterOfLocationTable.handle(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LocationTable> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its own localId, and all of them commit together.
      __deletionAdapterOfLocationTable.handleMultiple(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocationTable location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationTable.handle(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LocationTable> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its localId; one failing element rolls back the whole batch.
      __updateAdapterOfLocationTable.handleMultiple(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocationTable loadLastInMenu(final int menuId) {
    // ORDER BY modified ASC with LIMIT 1 returns the menu's row with the smallest stored modified
    // value.
    final String _sql = "SELECT * FROM LocationTable WHERE menuId=? ORDER BY modified ASC LIMIT 1";
    // Takes a pooled statement sized for one argument, which must be released in the finally block
    // once reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the shared converter, this path throws if any expected column is missing from the
      // SELECT * result, instead of substituting defaults.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final LocationTable _result;
      // A menu with no rows yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        final Date _tmpModified;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = __dateConverter.toDate(_tmp);
        final Date _tmpDeleted;
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfDeleted);
        _tmpDeleted = __dateConverter.toDate(_tmp_1);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpExtras;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmpExtras = null;
        } else {
          _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
        }
        _result = new LocationTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpDeleted,_tmpDisplayName,_tmpExtras);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run even if reading throws; release hands the statement back to the pool for
      // later queries.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected int deleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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
  protected List<LocationTable> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sizes the list to the exact row count, so an empty result returns an empty list,
      // never null.
      final List<LocationTable> _result = new ArrayList<LocationTable>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once, in the query's order.
      while(_cursor.moveToNext()) {
        final LocationTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected LocationTable getSingle(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final LocationTable _result;
      // Only the first row is mapped and any further rows are ignored; an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<LocationTable> getEntitiesSync(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<LocationTable> _result = new ArrayList<LocationTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int deleteByMenuId(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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

  private LocationTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationTable(
      final Cursor cursor) {
    // getColumnIndex returns -1 for an absent column, so partial projections work: missing ints
    // become 0 and missing Dates and Strings become null. For example, selecting only localId and
    // displayName gives id 0, menuId 0, and null modified and deleted.
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(cursor, "menuId");
    final int _cursorIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(cursor, "deleted");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(cursor, "displayName");
    final int _cursorIndexOfExtras = CursorUtil.getColumnIndex(cursor, "extras");
    final LocationTable _entity;
    final int _tmpLocalId;
    if (_cursorIndexOfLocalId == -1) {
      _tmpLocalId = 0;
    } else {
      _tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
    }
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpMenuId;
    if (_cursorIndexOfMenuId == -1) {
      _tmpMenuId = 0;
    } else {
      _tmpMenuId = cursor.getInt(_cursorIndexOfMenuId);
    }
    final Date _tmpModified;
    // An absent column gives null without calling the converter, while a present column always
    // passes through toDate.
    if (_cursorIndexOfModified == -1) {
      _tmpModified = null;
    } else {
      final Long _tmp;
      _tmp = cursor.getLong(_cursorIndexOfModified);
      _tmpModified = __dateConverter.toDate(_tmp);
    }
    final Date _tmpDeleted;
    if (_cursorIndexOfDeleted == -1) {
      _tmpDeleted = null;
    } else {
      final Long _tmp_1;
      _tmp_1 = cursor.getLong(_cursorIndexOfDeleted);
      _tmpDeleted = __dateConverter.toDate(_tmp_1);
    }
    final String _tmpDisplayName;
    if (_cursorIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      // A column can be present yet hold SQL NULL, so that is checked separately from absence;
      // both cases yield null.
      if (cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
      }
    }
    final String _tmpExtras;
    if (_cursorIndexOfExtras == -1) {
      _tmpExtras = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExtras)) {
        _tmpExtras = null;
      } else {
        _tmpExtras = cursor.getString(_cursorIndexOfExtras);
      }
    }
    _entity = new LocationTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpDeleted,_tmpDisplayName,_tmpExtras);
    return _entity;
  }

  // The empty list means no converter has to be supplied from outside; the DateConverter is
  // created directly by its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

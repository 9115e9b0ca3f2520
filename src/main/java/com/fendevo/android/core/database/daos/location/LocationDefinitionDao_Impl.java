/*
 * Stores and loads LocationDefinitionTable rows through a RoomDatabase. Three adapters built in
 * the constructor hold the SQL for insert-or-replace, delete by localId, and full-row update by
 * localId. The write methods run these adapters inside a transaction that commits only if no
 * exception escapes. Read methods run a SupportSQLiteQuery built by the caller synchronously and
 * turn rows into LocationDefinitionTable objects. They do this through one converter that
 * substitutes 0 or null for columns the query did not select. A single DateConverter handles the
 * modified column in both directions.
 */
package com.fendevo.android.core.database.daos.location;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendevo.android.core.database.converters.DateConverter;
import com.fendevo.android.core.database.models.location.LocationDefinitionTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDefinitionDao_Impl extends LocationDefinitionDao {
  private final RoomDatabase __db;

  // One compiled INSERT is reused for every insert call on this instance.
  private final EntityInsertionAdapter<LocationDefinitionTable> __insertionAdapterOfLocationDefinitionTable;

  private final EntityDeletionOrUpdateAdapter<LocationDefinitionTable> __deletionAdapterOfLocationDefinitionTable;

  // One compiled UPDATE is reused, binding nine parameters per entity.
  private final EntityDeletionOrUpdateAdapter<LocationDefinitionTable> __updateAdapterOfLocationDefinitionTable;

  // Shared by all three adapters and the row converter to map modified between Date and its stored
  // long.
  private final DateConverter __dateConverter = new DateConverter();

  public LocationDefinitionDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfLocationDefinitionTable = new EntityInsertionAdapter<LocationDefinitionTable>(__db) {
      @Override
      protected String createQuery() {
        // A localId of 0 passes through nullif and is stored as NULL; any other value is stored as
        // itself. OR REPLACE removes an existing row that conflicts on a primary key or unique
        // constraint before inserting, rather than raising an error.
        return "INSERT OR REPLACE INTO `LocationDefinitionTable` (`localId`,`id`,`modified`,`key`,`displayName`,`options`,`type`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationDefinitionTable value) {
        // Binding order follows the column list: localId, id, modified, key, displayName, options,
        // type, weight.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, __dateConverter.fromDate(value.getModified()));
        // Each nullable String goes through bindNull when it is null, because bindString rejects
        // null values.
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getOptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptions());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        // weight has no null branch and is always bound as an integer.
        stmt.bindLong(8, (value.getWeight()));
      }
    };
    this.__deletionAdapterOfLocationDefinitionTable = new EntityDeletionOrUpdateAdapter<LocationDefinitionTable>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on localId alone; all other entity fields play no part.
        return "DELETE FROM `LocationDefinitionTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationDefinitionTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfLocationDefinitionTable = new EntityDeletionOrUpdateAdapter<LocationDefinitionTable>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT throws on a constraint violation and undoes this statement, and the enclosing
        // transaction then ends without commit.
        return "UPDATE OR ABORT `LocationDefinitionTable` SET `localId` = ?,`id` = ?,`modified` = ?,`key` = ?,`displayName` = ?,`options` = ?,`type` = ?,`weight` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationDefinitionTable value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, __dateConverter.fromDate(value.getModified()));
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        if (value.getOptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptions());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, (value.getWeight()));
        // The ninth parameter repeats localId for the WHERE clause: localId 4 updates only the row
        // with localId 4 and sets its localId back to 4.
        stmt.bindLong(9, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final LocationDefinitionTable definition) {
    // Throws if this blocking call is made where Room disallows blocking database access, such as
    // within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationDefinitionTable.insert(definition);
      // Reached only when the insert returns normally; otherwise endTransaction in finally rolls
      // the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends LocationDefinitionTable> definitions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list uses one transaction, so a failing element undoes the rows inserted before
      // it. An empty list changes nothing.
      __insertionAdapterOfLocationDefinitionTable.insert(definitions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocationDefinitionTable definition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded.
      __deletionAdapterOfLocationDefinitionTable.handle(definition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends LocationDefinitionTable> definitions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by its localId within this single transaction.
      __deletionAdapterOfLocationDefinitionTable.handleMultiple(definitions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocationDefinitionTable definition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationDefinitionTable.handle(definition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LocationDefinitionTable> definitions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All listed updates commit together or not at all.
      __updateAdapterOfLocationDefinitionTable.handleMultiple(definitions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
  protected List<LocationDefinitionTable> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Capacity comes from getCount, and zero rows give an empty list rather than null.
      final List<LocationDefinitionTable> _result = new ArrayList<LocationDefinitionTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationDefinitionTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationDefinitionTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected LocationDefinitionTable getSingle(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final LocationDefinitionTable _result;
      // Rows after the first are never read, and an empty result returns null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationDefinitionTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<LocationDefinitionTable> getEntitiesSync(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<LocationDefinitionTable> _result = new ArrayList<LocationDefinitionTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationDefinitionTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationDefinitionTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private LocationDefinitionTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLocationLocationDefinitionTable(
      final Cursor cursor) {
    // A value of -1 marks a column absent from the result, and each field below then falls back to
    // 0 or null. For example, selecting only key and weight yields localId 0, id 0, null modified,
    // and null displayName, options and type.
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(cursor, "displayName");
    final int _cursorIndexOfOptions = CursorUtil.getColumnIndex(cursor, "options");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final LocationDefinitionTable _entity;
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
    final Date _tmpModified;
    if (_cursorIndexOfModified == -1) {
      _tmpModified = null;
    } else {
      final Long _tmp;
      // A present modified column is read as a long and passed to toDate; an absent one skips the
      // converter and stays null.
      _tmp = cursor.getLong(_cursorIndexOfModified);
      _tmpModified = __dateConverter.toDate(_tmp);
    }
    final String _tmpKey;
    if (_cursorIndexOfKey == -1) {
      _tmpKey = null;
    } else {
      // An SQL NULL value is checked separately from an absent column, and both yield null for
      // key.
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
    }
    final String _tmpDisplayName;
    if (_cursorIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
      }
    }
    final String _tmpOptions;
    if (_cursorIndexOfOptions == -1) {
      _tmpOptions = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOptions)) {
        _tmpOptions = null;
      } else {
        _tmpOptions = cursor.getString(_cursorIndexOfOptions);
      }
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
    }
    final int _tmpWeight;
    // An absent weight defaults to 0, like the other int fields.
    if (_cursorIndexOfWeight == -1) {
      _tmpWeight = 0;
    } else {
      _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
    }
    _entity = new LocationDefinitionTable(_tmpLocalId,_tmpId,_tmpModified,_tmpKey,_tmpDisplayName,_tmpOptions,_tmpType,_tmpWeight);
    return _entity;
  }

  // No converters have to be supplied from outside; the DateConverter field is built in place.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

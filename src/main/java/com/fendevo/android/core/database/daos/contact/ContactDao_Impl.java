/*
 * Stores and reads ContactTable rows on a RoomDatabase. Three statement adapters built in the
 * constructor bind an entity's nine columns for insert-or-replace, delete by localId and update by
 * localId, and each write method wraps its adapter call in its own transaction. Read methods run
 * either a fixed menu query or a query supplied by the caller, then map cursor columns to a new
 * ContactTable, converting dates through one shared DateConverter. Every cursor is closed in a
 * finally block, and the pooled fixed query is released after its cursor closes.
 */
package com.fendevo.android.core.database.daos.contact;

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
import com.fendevo.android.core.database.models.contact.ContactTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl extends ContactDao {
  // Database that owns the transactions and cursors used by every method below.
  private final RoomDatabase __db;

  // Shared by all three adapters and both read paths, so writes and reads use the same date
  // conversion.
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<ContactTable> __insertionAdapterOfContactTable;

  private final EntityDeletionOrUpdateAdapter<ContactTable> __deletionAdapterOfContactTable;

  private final EntityDeletionOrUpdateAdapter<ContactTable> __updateAdapterOfContactTable;

  public ContactDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfContactTable = new EntityInsertionAdapter<ContactTable>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing. nullif
        // turns a bound localId of 0 into NULL, so such an entity is inserted with a NULL key
        // rather than the value 0.
        return "INSERT OR REPLACE INTO `ContactTable` (`localId`,`id`,`menuId`,`modified`,`deleted`,`alias`,`username`,`thumbnailHash`,`extras`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactTable value) {
        // Parameter order must match the column list in the query: 1 localId, 2 id, 3 menuId, 4
        // modified, 5 deleted, 6 alias, 7 username, 8 thumbnailHash, 9 extras.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        // Dates are converted to a long by DateConverter before binding; the four text columns
        // below are bound as SQL NULL when their getter returns null.
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getDeleted()));
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailHash());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtras());
        }
      }
    };
    this.__deletionAdapterOfContactTable = new EntityDeletionOrUpdateAdapter<ContactTable>(__db) {
      @Override
      protected String createQuery() {
        // Only localId identifies the row, so the other fields of the passed entity play no part;
        // a localId that matches no row deletes nothing.
        return "DELETE FROM `ContactTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfContactTable = new EntityDeletionOrUpdateAdapter<ContactTable>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its changes on a constraint conflict;
        // the tenth parameter is the WHERE key.
        return "UPDATE OR ABORT `ContactTable` SET `localId` = ?,`id` = ?,`menuId` = ?,`modified` = ?,`deleted` = ?,`alias` = ?,`username` = ?,`thumbnailHash` = ?,`extras` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactTable value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getDeleted()));
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailHash());
        }
        if (value.getExtras() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtras());
        }
        // The WHERE key reuses the entity's localId, the same value bound to parameter 1, so the
        // row keeps its key.
        stmt.bindLong(10, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final ContactTable entity) {
    // Rejects a call made while a suspending transaction is active, before opening this blocking
    // one.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactTable.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ContactTable> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element also undoes the
      // elements written before it.
      __insertionAdapterOfContactTable.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this entity; the affected-row count it returns is dropped here.
      __deletionAdapterOfContactTable.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ContactTable> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactTable.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactTable entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; an entity whose localId matches no row changes nothing
      // and raises no error.
      __updateAdapterOfContactTable.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ContactTable> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates each element in turn inside this single transaction.
      __updateAdapterOfContactTable.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContactTable loadLastInMenu(final int menuId) {
    // Picks the row with the smallest modified value in the given menu; among rows with equal
    // values the query fixes no order.
    final String _sql = "SELECT * FROM ContactTable WHERE menuId=? ORDER BY modified ASC LIMIT 1";
    // Borrows a pooled statement sized for one argument; it is released in finally so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor without copying it into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the result lacks a column, unlike the lenient
      // lookup in the shared row mapper below.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailHash");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final ContactTable _result;
      // Only the first row is read; an empty result returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        final Date _tmpModified;
        // modified and deleted are read as longs with no null check, then turned back into Dates
        // by the converter used when binding.
        _tmpModified = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfModified));
        final Date _tmpDeleted;
        _tmpDeleted = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfDeleted));
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpThumbnailHash;
        if (_cursor.isNull(_cursorIndexOfThumbnailHash)) {
          _tmpThumbnailHash = null;
        } else {
          _tmpThumbnailHash = _cursor.getString(_cursorIndexOfThumbnailHash);
        }
        final String _tmpExtras;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmpExtras = null;
        } else {
          _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
        }
        _result = new ContactTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpDeleted,_tmpAlias,_tmpUsername,_tmpThumbnailHash,_tmpExtras);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the query the caller built and returns the integer in the first column of the first row,
  // or 0 when the query yields no rows.
  @Override
  protected int deleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  // Presizes the list to the cursor's row count, then maps each row in order; an empty result
  // gives an empty list, not null.
  @Override
  protected List<ContactTable> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ContactTable> _result = new ArrayList<ContactTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactTable _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps only the first row and ignores any others; returns null when there is none.
  @Override
  protected ContactTable getSingle(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ContactTable _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same row mapping as getAll, for a query supplied by the caller.
  @Override
  protected List<ContactTable> getEntitiesSync(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ContactTable> _result = new ArrayList<ContactTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactTable _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same single-integer read as deleteAll: the first column of the first row, defaulting to 0.
  @Override
  protected int deleteByMenuId(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  // Empty because DateConverter is created directly as a field here rather than supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a ContactTable using getColumnIndex, which returns -1 for a
  // column the query did not select; such int fields become 0 and Date and String fields null. For
  // example, a query selecting only id and alias yields localId 0, menuId 0 and both dates null.
  private ContactTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactTable(
      final Cursor cursor) {
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(cursor, "menuId");
    final int _cursorIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(cursor, "deleted");
    final int _cursorIndexOfAlias = CursorUtil.getColumnIndex(cursor, "alias");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndex(cursor, "thumbnailHash");
    final int _cursorIndexOfExtras = CursorUtil.getColumnIndex(cursor, "extras");
    final ContactTable _entity;
    final int _tmpLocalId;
    // A missing column is not an error here, so a partial projection from a custom query still
    // builds an entity.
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
    if (_cursorIndexOfModified == -1) {
      _tmpModified = null;
    } else {
      _tmpModified = __dateConverter.toDate(cursor.getLong(_cursorIndexOfModified));
    }
    final Date _tmpDeleted;
    if (_cursorIndexOfDeleted == -1) {
      _tmpDeleted = null;
    } else {
      _tmpDeleted = __dateConverter.toDate(cursor.getLong(_cursorIndexOfDeleted));
    }
    final String _tmpAlias;
    if (_cursorIndexOfAlias == -1) {
      _tmpAlias = null;
    } else {
      // A selected column can still hold SQL NULL, so each text field checks both absence and
      // null.
      if (cursor.isNull(_cursorIndexOfAlias)) {
        _tmpAlias = null;
      } else {
        _tmpAlias = cursor.getString(_cursorIndexOfAlias);
      }
    }
    final String _tmpUsername;
    if (_cursorIndexOfUsername == -1) {
      _tmpUsername = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUsername)) {
        _tmpUsername = null;
      } else {
        _tmpUsername = cursor.getString(_cursorIndexOfUsername);
      }
    }
    final String _tmpThumbnailHash;
    if (_cursorIndexOfThumbnailHash == -1) {
      _tmpThumbnailHash = null;
    } else {
      if (cursor.isNull(_cursorIndexOfThumbnailHash)) {
        _tmpThumbnailHash = null;
      } else {
        _tmpThumbnailHash = cursor.getString(_cursorIndexOfThumbnailHash);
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
    // All nine values go to the constructor in column order, with defaults for any columns the
    // query left out.
    _entity = new ContactTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpDeleted,_tmpAlias,_tmpUsername,_tmpThumbnailHash,_tmpExtras);
    return _entity;
  }
}

/*
 * Stores and loads ContactDefinitionTable rows in SQLite through Room. The constructor builds
 * three statement adapters once: insert-or-replace, delete by localId, and update by localId. Each
 * write method runs its adapter inside a transaction that commits only if the adapter returns
 * normally. Read methods run a query passed in by the superclass and build an entity from each row
 * with the private row converter. One DateConverter serves both the write binders and the
 * converter, so `modified` is written as a long and read back from the same long.
 */
package com.fendevo.android.core.database.daos.contact;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendevo.android.core.database.converters.DateConverter;
import com.fendevo.android.core.database.models.contact.ContactDefinitionTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDefinitionDao_Impl extends ContactDefinitionDao {
  // Database that owns every statement, cursor and transaction here. It is also handed to the
  // superclass.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactDefinitionTable> __insertionAdapterOfContactDefinitionTable;

  private final EntityDeletionOrUpdateAdapter<ContactDefinitionTable> __deletionAdapterOfContactDefinitionTable;

  private final EntityDeletionOrUpdateAdapter<ContactDefinitionTable> __updateAdapterOfContactDefinitionTable;

  // Shared by both binders and the row converter, so `modified` round-trips through the same long
  // form.
  private final DateConverter __dateConverter = new DateConverter();

  public ContactDefinitionDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfContactDefinitionTable = new EntityInsertionAdapter<ContactDefinitionTable>(__db) {
      @Override
      protected String createQuery() {
        // A localId of 0 is stored as NULL so SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `ContactDefinitionTable` (`localId`,`id`,`modified`,`permissions`,`key`,`displayName`,`options`,`type`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactDefinitionTable value) {
        // Binding a localId of 0 makes the `nullif` yield NULL, so SQLite assigns a fresh row id.
        // Binding 7 instead replaces any existing row whose localId is 7.
        stmt.bindLong(1, value.getLocalId());

        stmt.bindLong(2, value.getId());
        // `modified` is stored as the long that DateConverter produces. The converter method turns
        // it back with toDate.
        stmt.bindLong(3, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(4, value.getPermissions());

        // bindString does not accept null, so each nullable text column gets an explicit bindNull.
        // Positions 5 to 8 must match the column order in the INSERT text.
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }

        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }

        if (value.getOptions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOptions());
        }

        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }

        stmt.bindLong(9, value.getWeight());
      }
    };
    // Rows are matched on localId alone. The entity's other fields play no part in choosing the
    // row.
    this.__deletionAdapterOfContactDefinitionTable = new EntityDeletionOrUpdateAdapter<ContactDefinitionTable>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ContactDefinitionTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactDefinitionTable value) {
        // An entity that was never inserted still has localId 0, so it deletes nothing unless some
        // row holds id 0.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfContactDefinitionTable = new EntityDeletionOrUpdateAdapter<ContactDefinitionTable>(__db) {
      @Override
      protected String createQuery() {
        // If the update breaks a constraint, OR ABORT makes it throw. The surrounding transaction
        // then rolls back.
        return "UPDATE OR ABORT `ContactDefinitionTable` SET `localId` = ?,`id` = ?,`modified` = ?,`permissions` = ?,`key` = ?,`displayName` = ?,`options` = ?,`type` = ?,`weight` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContactDefinitionTable value) {
        // localId is bound twice, as the SET value here and as the WHERE match at position 10.
        // Both come from the same getter, so the key never changes.
        stmt.bindLong(1, value.getLocalId());

        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(4, value.getPermissions());

        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }

        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }

        if (value.getOptions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOptions());
        }

        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }

        stmt.bindLong(9, value.getWeight());

        stmt.bindLong(10, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final ContactDefinitionTable item) {
    // Fails fast if called from a suspending transaction's coroutine context, where this blocking
    // call would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfContactDefinitionTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ContactDefinitionTable> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every item is stored or none is.
      // An empty list writes nothing but still commits.
      __insertionAdapterOfContactDefinitionTable.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactDefinitionTable item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactDefinitionTable.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ContactDefinitionTable> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is deleted by its own localId. One failure undoes the deletions already made in
      // this call.
      __deletionAdapterOfContactDefinitionTable.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactDefinitionTable item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContactDefinitionTable.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ContactDefinitionTable> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item updates the row matching its localId. An exception from any item rolls back the
      // whole batch.
      __updateAdapterOfContactDefinitionTable.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected int deleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, without being copied and without a cancellation signal. The
    // finally block closes it on every path.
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
  protected List<ContactDefinitionTable> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count, so adding the rows never grows the backing
      // array.
      final List<ContactDefinitionTable> _result = new ArrayList<ContactDefinitionTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactDefinitionTable _item;
        // Every column index is looked up again for each row. This is why queries that select only
        // some columns still map.
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactDefinitionTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ContactDefinitionTable getSingle(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ContactDefinitionTable _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactDefinitionTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ContactDefinitionTable> getEntitiesSync(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ContactDefinitionTable> _result = new ArrayList<ContactDefinitionTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactDefinitionTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactDefinitionTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The database needs no external type converters for this DAO, because DateConverter is created
  // here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns missing from the cursor fall back to 0 or null.
  private ContactDefinitionTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsContactContactDefinitionTable(
      final Cursor cursor) {
    // getColumnIndex returns -1 for absent columns. For example, a query selecting only `id` and
    // `key` yields localId 0, modified null, permissions 0 and weight 0.
    final int _columnIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _columnIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _columnIndexOfPermissions = CursorUtil.getColumnIndex(cursor, "permissions");
    final int _columnIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _columnIndexOfDisplayName = CursorUtil.getColumnIndex(cursor, "displayName");
    final int _columnIndexOfOptions = CursorUtil.getColumnIndex(cursor, "options");
    final int _columnIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _columnIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _tmpLocalId;
    if (_columnIndexOfLocalId == -1) {
      _tmpLocalId = 0;
    } else {
      // Integer columns are read with getInt and without an isNull check. A NULL value therefore
      // comes back as 0, not as an error.
      _tmpLocalId = cursor.getInt(_columnIndexOfLocalId);
    }
    final int _tmpId;
    if (_columnIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_columnIndexOfId);
    }
    final Date _tmpModified;
    if (_columnIndexOfModified == -1) {
      _tmpModified = null;
    } else {
      final long _tmp;
      // There is no isNull check here, so a NULL `modified` is read as 0 before it reaches toDate.
      _tmp = cursor.getLong(_columnIndexOfModified);
      _tmpModified = this.__dateConverter.toDate(_tmp);
    }
    final int _tmpPermissions;
    if (_columnIndexOfPermissions == -1) {
      _tmpPermissions = 0;
    } else {
      _tmpPermissions = cursor.getInt(_columnIndexOfPermissions);
    }
    final String _tmpKey;
    if (_columnIndexOfKey == -1) {
      _tmpKey = null;
    } else {
      // Text columns test isNull first, so SQL NULL becomes a Java null rather than a string.
      if (cursor.isNull(_columnIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_columnIndexOfKey);
      }
    }
    final String _tmpDisplayName;
    if (_columnIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      if (cursor.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = cursor.getString(_columnIndexOfDisplayName);
      }
    }
    final String _tmpOptions;
    if (_columnIndexOfOptions == -1) {
      _tmpOptions = null;
    } else {
      if (cursor.isNull(_columnIndexOfOptions)) {
        _tmpOptions = null;
      } else {
        _tmpOptions = cursor.getString(_columnIndexOfOptions);
      }
    }
    final String _tmpType;
    if (_columnIndexOfType == -1) {
      _tmpType = null;
    } else {
      if (cursor.isNull(_columnIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_columnIndexOfType);
      }
    }
    final int _tmpWeight;
    if (_columnIndexOfWeight == -1) {
      _tmpWeight = 0;
    } else {
      _tmpWeight = cursor.getInt(_columnIndexOfWeight);
    }
    // The arguments follow the order localId, id, modified, permissions, key, displayName,
    // options, type, weight. A reordered constructor would silently swap same-typed fields.
    final ContactDefinitionTable _entity = new ContactDefinitionTable(_tmpLocalId,_tmpId,_tmpModified,_tmpPermissions,_tmpKey,_tmpDisplayName,_tmpOptions,_tmpType,_tmpWeight);
    return _entity;
  }
}

/*
 * Maps LinkTable objects to rows of the LinkTable SQLite table and back, on top of the Room
 * database passed to the constructor. The constructor builds three statement adapters:
 * insert-or-replace, delete by localId and update by localId. Each public write method wraps one
 * adapter call in its own transaction, so a list is written all-or-nothing. Reads run a query,
 * walk the cursor and rebuild LinkTable objects, through the lenient private row converter or, in
 * loadLastInMenu, through strict column lookups that throw on a missing column. Dates pass through
 * the one DateConverter held by the instance in both directions, booleans are stored as 1 or 0,
 * and every read closes its cursor in a finally block.
 */
package com.fendevo.android.core.database.daos.link;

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
import com.fendevo.android.core.database.models.link.LinkTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Hands the same database to the LinkDao constructor and keeps its own reference. The protected
 * query-based methods receive a SupportSQLiteQuery from the caller and only execute it and map the
 * result.
 */
@SuppressWarnings("unchecked")
public final class LinkDao_Impl extends LinkDao {
  /**
   * One converter instance serves the insert and update bindings, reached from the anonymous
   * adapters through the outer-instance reference, and also every read. It turns Date values into
   * Long for storage and back again.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Used to open the write transactions and to run every read query.
   */
  private final RoomDatabase __db;

  /**
   * Its SQL has 17 placeholders in the same order as the bind calls below, so adding a column
   * means changing the column list, the placeholders and the bind indexes together.
   */
  private final EntityInsertionAdapter<LinkTable> __insertionAdapterOfLinkTable;

  private final EntityDeletionOrUpdateAdapter<LinkTable> __deletionAdapterOfLinkTable;

  /**
   * Binds 18 values: the 17 columns, then localId again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<LinkTable> __updateAdapterOfLinkTable;

  public LinkDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfLinkTable = new EntityInsertionAdapter<LinkTable>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
        // writes the new one. nullif(?, 0) stores NULL instead of 0 for localId, which lets the
        // database supply the key when that column is an auto-assigned integer primary key.
        return "INSERT OR REPLACE INTO `LinkTable` (`localId`,`id`,`menuId`,`publish`,`modified`,`status`,`statusString`,`url`,`isResolvable`,`weight`,`title`,`target`,`thumbnailHash`,`flagOpened`,`flagRead`,`flagFavourite`,`flagModified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LinkTable value) {
        // Bind indexes are 1-based and must follow the column order in createQuery above.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        final Long _tmp;
        // Dates are stored as the Long produced by the shared converter, and bindLong takes the
        // unboxed value.
        _tmp = LinkDao_Impl.this.dateConverter.fromDate(value.getPublish());
        stmt.bindLong(4, _tmp);
        final Long _tmp_1;
        _tmp_1 = LinkDao_Impl.this.dateConverter.fromDate(value.getModified());
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getStatus());
        // Nullable strings are bound as SQL NULL explicitly, because bindString does not take
        // null.
        if (value.getStatusString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatusString());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_2;
        // Booleans become 1 for true and 0 for false. The read paths map any nonzero value back to
        // true.
        _tmp_2 = value.isResolvable() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getWeight());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTarget());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getThumbnailHash());
        }
        final int _tmp_3;
        _tmp_3 = value.getFlagOpened() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFlagRead() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getFlagFavourite() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final Long _tmp_6;
        _tmp_6 = LinkDao_Impl.this.dateConverter.fromDate(value.getFlagModified());
        stmt.bindLong(17, _tmp_6);
      }
    };
    this.__deletionAdapterOfLinkTable = new EntityDeletionOrUpdateAdapter<LinkTable>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on localId alone, so the other fields of the passed object play no
        // part. A localId with no matching row deletes nothing and raises no error.
        return "DELETE FROM `LinkTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LinkTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfLinkTable = new EntityDeletionOrUpdateAdapter<LinkTable>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, which then rolls
        // back the surrounding transaction in update. The SET list rewrites every column,
        // including localId, which is set to the same value used in the WHERE clause.
        return "UPDATE OR ABORT `LinkTable` SET `localId` = ?,`id` = ?,`menuId` = ?,`publish` = ?,`modified` = ?,`status` = ?,`statusString` = ?,`url` = ?,`isResolvable` = ?,`weight` = ?,`title` = ?,`target` = ?,`thumbnailHash` = ?,`flagOpened` = ?,`flagRead` = ?,`flagFavourite` = ?,`flagModified` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LinkTable value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        final Long _tmp;
        _tmp = LinkDao_Impl.this.dateConverter.fromDate(value.getPublish());
        stmt.bindLong(4, _tmp);
        final Long _tmp_1;
        _tmp_1 = LinkDao_Impl.this.dateConverter.fromDate(value.getModified());
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getStatus());
        if (value.getStatusString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatusString());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp_2;
        _tmp_2 = value.isResolvable() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getWeight());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTarget());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getThumbnailHash());
        }
        final int _tmp_3;
        _tmp_3 = value.getFlagOpened() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFlagRead() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getFlagFavourite() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final Long _tmp_6;
        _tmp_6 = LinkDao_Impl.this.dateConverter.fromDate(value.getFlagModified());
        stmt.bindLong(17, _tmp_6);
        // The same localId fills the WHERE placeholder, so an update always targets the row with
        // the object's own key and cannot move it to another key.
        stmt.bindLong(18, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(LinkTable data) {
    // Throws if called while a suspending Room transaction is active, because this blocking write
    // would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
      // the finally block then commits, or rolls back when an exception skipped that call.
      __insertionAdapterOfLinkTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends LinkTable> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go through one transaction, so a failure on any element also undoes the ones
      // inserted before it.
      __insertionAdapterOfLinkTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LinkTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, and this method discards it.
      __deletionAdapterOfLinkTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends LinkTable> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by its localId inside one transaction. A failure part way through
      // rolls back the earlier deletes.
      __deletionAdapterOfLinkTable.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LinkTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating an object whose localId has no row passes
      // silently.
      __updateAdapterOfLinkTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends LinkTable> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An abort on any element rolls back the whole batch.
      __updateAdapterOfLinkTable.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LinkTable loadLastInMenu(int menuId) {
    // Ascending order with LIMIT 1 picks the row with the smallest modified value in the menu. For
    // example, rows with modified 100 and 250 yield the one with 100. If several rows share that
    // smallest value, the query does not fix which one is returned.
    final String _sql = "SELECT * FROM LinkTable WHERE menuId=? ORDER BY modified ASC LIMIT 1";
    // The statement comes from Room's pool with one argument slot. It must be released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw when SELECT * lacks a column. The private converter below tolerates
      // missing columns instead.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "publish");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusString = CursorUtil.getColumnIndexOrThrow(_cursor, "statusString");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsResolvable = CursorUtil.getColumnIndexOrThrow(_cursor, "isResolvable");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailHash");
      final int _cursorIndexOfFlagOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "flagOpened");
      final int _cursorIndexOfFlagRead = CursorUtil.getColumnIndexOrThrow(_cursor, "flagRead");
      final int _cursorIndexOfFlagFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "flagFavourite");
      final int _cursorIndexOfFlagModified = CursorUtil.getColumnIndexOrThrow(_cursor, "flagModified");
      final LinkTable _result;
      // An empty result (no link in that menu) returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        final Date _tmpPublish;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfPublish);
        // Date columns are read as long and converted through the same DateConverter used for
        // binding.
        _tmpPublish = dateConverter.toDate(_tmp);
        final Date _tmpModified;
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = dateConverter.toDate(_tmp_1);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpStatusString;
        if (_cursor.isNull(_cursorIndexOfStatusString)) {
          _tmpStatusString = null;
        } else {
          _tmpStatusString = _cursor.getString(_cursorIndexOfStatusString);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpIsResolvable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsResolvable);
        // Any nonzero stored value counts as true. For example, 2 reads as true and 0 as false.
        _tmpIsResolvable = _tmp_2 != 0;
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final String _tmpThumbnailHash;
        if (_cursor.isNull(_cursorIndexOfThumbnailHash)) {
          _tmpThumbnailHash = null;
        } else {
          _tmpThumbnailHash = _cursor.getString(_cursorIndexOfThumbnailHash);
        }
        final boolean _tmpFlagOpened;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFlagOpened);
        _tmpFlagOpened = _tmp_3 != 0;
        final boolean _tmpFlagRead;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlagRead);
        _tmpFlagRead = _tmp_4 != 0;
        final boolean _tmpFlagFavourite;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFlagFavourite);
        _tmpFlagFavourite = _tmp_5 != 0;
        final Date _tmpFlagModified;
        final Long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfFlagModified);
        _tmpFlagModified = dateConverter.toDate(_tmp_6);
        // Arguments must stay in LinkTable's constructor order, which matches the column order
        // used when writing.
        _result = new LinkTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpPublish,_tmpModified,_tmpStatus,_tmpStatusString,_tmpUrl,_tmpIsResolvable,_tmpWeight,_tmpTitle,_tmpTarget,_tmpThumbnailHash,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, whether the method returned
      // a row, null or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected int deleteAll(final SupportSQLiteQuery query) {
    // Runs the caller's query without an explicit transaction. The result is the first column of
    // the first row as an int, or 0 when the query yields no rows. For example, a single row
    // holding 3 returns 3.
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

  @Override
  protected List<LinkTable> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized from the row count. An empty cursor yields an empty list, never null.
      final List<LinkTable> _result = new ArrayList<LinkTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkTable _item;
        // The converter tolerates partial column sets, so the supplied query may select a subset
        // of columns. Missing ones get defaults.
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLinkLinkTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected LinkTable getSingle(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final LinkTable _result;
      if(_cursor.moveToFirst()) {
        // Only the first row is mapped and any further rows are ignored. No rows gives null.
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLinkLinkTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<LinkTable> getEntitiesSync(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Same mapping as getAll: one LinkTable per cursor row, in cursor order.
      final List<LinkTable> _result = new ArrayList<LinkTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLinkLinkTable(_cursor);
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
      // Same contract as deleteAll: the first column of the first row as an int, or 0 for an empty
      // result.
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

  /**
   * Empty because the DateConverter is created inside this class rather than supplied from
   * outside.
   */
  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads the cursor's current row; columns missing from the query fall back to defaults.
  private LinkTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsLinkLinkTable(
      final Cursor cursor) {
    // getColumnIndex returns -1 for an absent column instead of throwing. The lookups repeat on
    // each call, which means once per row when reading a list.
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(cursor, "menuId");
    final int _cursorIndexOfPublish = CursorUtil.getColumnIndex(cursor, "publish");
    final int _cursorIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfStatusString = CursorUtil.getColumnIndex(cursor, "statusString");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfIsResolvable = CursorUtil.getColumnIndex(cursor, "isResolvable");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfTarget = CursorUtil.getColumnIndex(cursor, "target");
    final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndex(cursor, "thumbnailHash");
    final int _cursorIndexOfFlagOpened = CursorUtil.getColumnIndex(cursor, "flagOpened");
    final int _cursorIndexOfFlagRead = CursorUtil.getColumnIndex(cursor, "flagRead");
    final int _cursorIndexOfFlagFavourite = CursorUtil.getColumnIndex(cursor, "flagFavourite");
    final int _cursorIndexOfFlagModified = CursorUtil.getColumnIndex(cursor, "flagModified");
    final int tmpLocalId;
    // Integer fields fall back to 0 when their column is absent.
    if (_cursorIndexOfLocalId != -1) {
      tmpLocalId = cursor.getInt(_cursorIndexOfLocalId);
    } else {
      tmpLocalId = 0;
    }
    final int tmpId;
    if (_cursorIndexOfId != -1) {
      tmpId = cursor.getInt(_cursorIndexOfId);
    } else {
      tmpId = 0;
    }
    final int tmpMenuId;
    if (_cursorIndexOfMenuId != -1) {
      tmpMenuId = cursor.getInt(_cursorIndexOfMenuId);
    } else {
      tmpMenuId = 0;
    }
    final Date tmpPublish;
    if (_cursorIndexOfPublish != -1) {
      final long _tmp;
      _tmp = cursor.getLong(_cursorIndexOfPublish);
      tmpPublish = dateConverter.toDate(_tmp);
    } else {
      // An absent date column gives null without calling the converter.
      tmpPublish = null;
    }
    final Date tmpModified;
    if (_cursorIndexOfModified != -1) {
      final long _tmp_1;
      _tmp_1 = cursor.getLong(_cursorIndexOfModified);
      tmpModified = dateConverter.toDate(_tmp_1);
    } else {
      tmpModified = null;
    }
    final int tmpStatus;
    if (_cursorIndexOfStatus != -1) {
      tmpStatus = cursor.getInt(_cursorIndexOfStatus);
    } else {
      tmpStatus = 0;
    }
    final String tmpStatusString;
    // Strings are null both when the column is absent and when the stored value is SQL NULL.
    if (_cursorIndexOfStatusString != -1 && !cursor.isNull(_cursorIndexOfStatusString)) {
      tmpStatusString = cursor.getString(_cursorIndexOfStatusString);
    } else {
      tmpStatusString = null;
    }
    final String tmpUrl;
    if (_cursorIndexOfUrl != -1 && !cursor.isNull(_cursorIndexOfUrl)) {
      tmpUrl = cursor.getString(_cursorIndexOfUrl);
    } else {
      tmpUrl = null;
    }
    final boolean tmpIsResolvable;
    if (_cursorIndexOfIsResolvable != -1) {
      tmpIsResolvable = cursor.getInt(_cursorIndexOfIsResolvable) != 0;
    } else {
      // An absent boolean column reads as false. A present one follows the nonzero-is-true rule.
      tmpIsResolvable = false;
    }
    final int tmpWeight;
    if (_cursorIndexOfWeight != -1) {
      tmpWeight = cursor.getInt(_cursorIndexOfWeight);
    } else {
      tmpWeight = 0;
    }
    final String tmpTitle;
    if (_cursorIndexOfTitle != -1 && !cursor.isNull(_cursorIndexOfTitle)) {
      tmpTitle = cursor.getString(_cursorIndexOfTitle);
    } else {
      tmpTitle = null;
    }
    final String tmpTarget;
    if (_cursorIndexOfTarget != -1 && !cursor.isNull(_cursorIndexOfTarget)) {
      tmpTarget = cursor.getString(_cursorIndexOfTarget);
    } else {
      tmpTarget = null;
    }
    final String tmpThumbnailHash;
    if (_cursorIndexOfThumbnailHash != -1 && !cursor.isNull(_cursorIndexOfThumbnailHash)) {
      tmpThumbnailHash = cursor.getString(_cursorIndexOfThumbnailHash);
    } else {
      tmpThumbnailHash = null;
    }
    final boolean tmpFlagOpened;
    if (_cursorIndexOfFlagOpened != -1) {
      tmpFlagOpened = cursor.getInt(_cursorIndexOfFlagOpened) != 0;
    } else {
      tmpFlagOpened = false;
    }
    final boolean tmpFlagRead;
    if (_cursorIndexOfFlagRead != -1) {
      tmpFlagRead = cursor.getInt(_cursorIndexOfFlagRead) != 0;
    } else {
      tmpFlagRead = false;
    }
    final boolean tmpFlagFavourite;
    if (_cursorIndexOfFlagFavourite != -1) {
      tmpFlagFavourite = cursor.getInt(_cursorIndexOfFlagFavourite) != 0;
    } else {
      tmpFlagFavourite = false;
    }
    final Date tmpFlagModified;
    if (_cursorIndexOfFlagModified != -1) {
      final long _tmp_6;
      _tmp_6 = cursor.getLong(_cursorIndexOfFlagModified);
      tmpFlagModified = dateConverter.toDate(_tmp_6);
    } else {
      tmpFlagModified = null;
    }
    // Field order must match LinkTable's constructor, the same order as in loadLastInMenu.
    return new LinkTable(tmpLocalId,tmpId,tmpMenuId,tmpPublish,tmpModified,tmpStatus,tmpStatusString,tmpUrl,tmpIsResolvable,tmpWeight,tmpTitle,tmpTarget,tmpThumbnailHash,tmpFlagOpened,tmpFlagRead,tmpFlagFavourite,tmpFlagModified);
  }
}

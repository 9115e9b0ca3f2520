/*
 * Stores MessageTable objects in the `MessageTable` SQLite table through Room and reads them back.
 * The constructor builds three statement adapters that hold the insert, delete and update SQL and
 * bind each entity field to numbered parameters, and the write methods run those adapters inside a
 * transaction. Reads either run a fixed query for the newest row of one menu or run a
 * caller-supplied SupportSQLiteQuery, turning each row into an object with one cursor converter
 * that tolerates missing columns. Dates pass through one shared DateConverter as longs, and
 * booleans are stored as 1 or 0.
 */
package com.fendevo.android.core.database.daos.message;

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
import com.fendevo.android.core.database.models.message.MessageTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of MessageDao; every method that reads or writes first calls
 * assertNotSuspendingTransaction, so each one blocks its caller and must not run inside a
 * coroutine-based transaction.
 */
public final class MessageDao_Impl extends MessageDao {
  /**
   * Database handle shared by the adapters and every query; it owns the connection and the
   * transaction state used below.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves the insert, update and read paths, so dates are encoded and
   * decoded the same way everywhere.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Binds an entity to the INSERT OR REPLACE statement; the adapter is built once in the
   * constructor and reused by both insert overloads.
   */
  private final EntityInsertionAdapter<MessageTable> __insertionAdapterOfMessageTable;

  /**
   * Deletes rows by `localId` only, so the other fields of the passed entity play no part in which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter<MessageTable> __deletionAdapterOfMessageTable;

  /**
   * Rewrites every column of the row whose `localId` matches the entity; it never creates a row
   * that is not already there.
   */
  private final EntityDeletionOrUpdateAdapter<MessageTable> __updateAdapterOfMessageTable;

  /**
   * The adapters must be assigned here, before any DAO method runs, because each method
   * dereferences them without a null check.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfMessageTable = new EntityInsertionAdapter<MessageTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that a new row clashing with an existing row on a unique or primary key
        // replaces that row instead of failing. nullif(?, 0) stores NULL in place of a localId of
        // 0, so an entity whose localId is still 0 is not written with the literal 0.
        return "INSERT OR REPLACE INTO `MessageTable` (`localId`,`id`,`menuId`,`modified`,`published`,`title`,`author`,`content`,`moreAvailable`,`wasPush`,`flagOpened`,`flagRead`,`flagFavourite`,`flagModified`,`status`,`thumbnailHash`,`featureHash`,`feedbackCount`,`feedbackReadEnabled`,`feedbackWriteEnabled`,`feedbackVoteEnabled`,`isPinned`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageTable value) {
        // Parameter positions follow the column list in the SQL above, 1 to 22; adding a column
        // means changing the SQL and this method in the same order.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        // Dates are stored as the long that the converter returns; the read path turns that long
        // back into a Date with toDate.
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getPublished()));
        // Nullable strings need bindNull because bindString does not take a null value; title,
        // author, content, status and both hashes follow this pattern.
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the read side treats any
        // non-zero value as true.
        final int _tmp_2 = value.getMoreAvailable() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = value.getWasPush() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = value.getFlagOpened() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5 = value.getFlagRead() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6 = value.getFlagFavourite() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        stmt.bindLong(14, __dateConverter.fromDate(value.getFlagModified()));
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getThumbnailHash());
        }
        if (value.getFeatureHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFeatureHash());
        }
        // feedbackCount is bound as a plain long with no null check, so the getter's value is
        // always written, 0 included.
        stmt.bindLong(18, value.getFeedbackCount());
        final int _tmp_8 = value.getFeedbackReadEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9 = value.getFeedbackWriteEnabled() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        final int _tmp_10 = value.getFeedbackVoteEnabled() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
        final int _tmp_11 = value.isPinned() ? 1 : 0;
        stmt.bindLong(22, _tmp_11);
      }
    };
    this.__deletionAdapterOfMessageTable = new EntityDeletionOrUpdateAdapter<MessageTable>(__db) {
      @Override
      protected String createQuery() {
        // Matches on `localId` alone; deleting an entity whose localId is in no row changes
        // nothing and raises no error.
        return "DELETE FROM `MessageTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfMessageTable = new EntityDeletionOrUpdateAdapter<MessageTable>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash cancel this statement. The row is found by `localId`
        // in the WHERE clause, which is bound at position 23.
        return "UPDATE OR ABORT `MessageTable` SET `localId` = ?,`id` = ?,`menuId` = ?,`modified` = ?,`published` = ?,`title` = ?,`author` = ?,`content` = ?,`moreAvailable` = ?,`wasPush` = ?,`flagOpened` = ?,`flagRead` = ?,`flagFavourite` = ?,`flagModified` = ?,`status` = ?,`thumbnailHash` = ?,`featureHash` = ?,`feedbackCount` = ?,`feedbackReadEnabled` = ?,`feedbackWriteEnabled` = ?,`feedbackVoteEnabled` = ?,`isPinned` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageTable value) {
        // Positions 1 to 22 repeat the insert binding order exactly; only the trailing WHERE
        // parameter is extra.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getPublished()));
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        final int _tmp_2 = value.getMoreAvailable() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = value.getWasPush() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = value.getFlagOpened() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5 = value.getFlagRead() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6 = value.getFlagFavourite() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        stmt.bindLong(14, __dateConverter.fromDate(value.getFlagModified()));
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getThumbnailHash());
        }
        if (value.getFeatureHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFeatureHash());
        }
        stmt.bindLong(18, value.getFeedbackCount());
        final int _tmp_8 = value.getFeedbackReadEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9 = value.getFeedbackWriteEnabled() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        final int _tmp_10 = value.getFeedbackVoteEnabled() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
        final int _tmp_11 = value.isPinned() ? 1 : 0;
        stmt.bindLong(22, _tmp_11);
        // The same localId is bound to both SET and WHERE. For localId 7 this runs SET localId = 7
        // … WHERE localId = 7, so update cannot move a row to a new localId, and if no row has 7
        // it changes nothing.
        stmt.bindLong(23, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final MessageTable message) {
    // The insert, delete and update methods all share one pattern: begin a transaction, run the
    // adapter, mark it successful, then end it in finally. An exception thrown before
    // setTransactionSuccessful makes endTransaction roll the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A replace caused by a key clash happens inside this transaction, so it is rolled back
      // together with the insert if the insert fails.
      __insertionAdapterOfMessageTable.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends MessageTable> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list simply commits an empty transaction.
      __insertionAdapterOfMessageTable.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MessageTable message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; its count of changed rows is discarded, so the
      // caller cannot tell whether a row matched.
      __deletionAdapterOfMessageTable.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends MessageTable> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element inside the surrounding transaction, so the
      // whole batch is removed together or not at all.
      __deletionAdapterOfMessageTable.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MessageTable message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this localId, the update changes nothing and completes without error.
      __updateAdapterOfMessageTable.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends MessageTable> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own localId within the one transaction; duplicate entities
      // in the list are simply applied one after another.
      __updateAdapterOfMessageTable.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MessageTable loadLastInMenu(final int menuId) {
    // Sorting by localId in descending order and taking one row picks the row with the highest
    // localId in the menu. For example, with localIds 3, 9 and 5 in menu 2, it returns the row
    // with localId 9.
    final String _sql = "SELECT * FROM MessageTable WHERE menuId=? ORDER BY localId DESC LIMIT 1";
    // The query object comes from a shared pool sized for one argument and must be handed back
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without cancellation support; it must be closed, which the finally
    // block guarantees even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so unlike the shared converter below,
      // this fixed query needs the full table shape.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMoreAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "moreAvailable");
      final int _cursorIndexOfWasPush = CursorUtil.getColumnIndexOrThrow(_cursor, "wasPush");
      final int _cursorIndexOfFlagOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "flagOpened");
      final int _cursorIndexOfFlagRead = CursorUtil.getColumnIndexOrThrow(_cursor, "flagRead");
      final int _cursorIndexOfFlagFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "flagFavourite");
      final int _cursorIndexOfFlagModified = CursorUtil.getColumnIndexOrThrow(_cursor, "flagModified");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailHash");
      final int _cursorIndexOfFeatureHash = CursorUtil.getColumnIndexOrThrow(_cursor, "featureHash");
      final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackCount");
      final int _cursorIndexOfFeedbackReadEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackReadEnabled");
      final int _cursorIndexOfFeedbackWriteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackWriteEnabled");
      final int _cursorIndexOfFeedbackVoteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackVoteEnabled");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final MessageTable _result;
      // An empty result, meaning no message in that menu, returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        final Date _tmpModified;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = __dateConverter.toDate(_tmp);
        final Date _tmpPublished;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfPublished);
        _tmpPublished = __dateConverter.toDate(_tmp_1);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final boolean _tmpMoreAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMoreAvailable);
        // Any non-zero integer reads as true, so a stored 2 would also come back as true.
        _tmpMoreAvailable = _tmp_2 != 0;
        final boolean _tmpWasPush;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWasPush);
        _tmpWasPush = _tmp_3 != 0;
        final boolean _tmpFlagOpened;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlagOpened);
        _tmpFlagOpened = _tmp_4 != 0;
        final boolean _tmpFlagRead;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFlagRead);
        _tmpFlagRead = _tmp_5 != 0;
        final boolean _tmpFlagFavourite;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFlagFavourite);
        _tmpFlagFavourite = _tmp_6 != 0;
        final Date _tmpFlagModified;
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfFlagModified);
        _tmpFlagModified = __dateConverter.toDate(_tmp_7);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpThumbnailHash;
        if (_cursor.isNull(_cursorIndexOfThumbnailHash)) {
          _tmpThumbnailHash = null;
        } else {
          _tmpThumbnailHash = _cursor.getString(_cursorIndexOfThumbnailHash);
        }
        final String _tmpFeatureHash;
        if (_cursor.isNull(_cursorIndexOfFeatureHash)) {
          _tmpFeatureHash = null;
        } else {
          _tmpFeatureHash = _cursor.getString(_cursorIndexOfFeatureHash);
        }
        final int _tmpFeedbackCount;
        _tmpFeedbackCount = _cursor.getInt(_cursorIndexOfFeedbackCount);
        final boolean _tmpFeedbackReadEnabled;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFeedbackReadEnabled);
        _tmpFeedbackReadEnabled = _tmp_8 != 0;
        final boolean _tmpFeedbackWriteEnabled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFeedbackWriteEnabled);
        _tmpFeedbackWriteEnabled = _tmp_9 != 0;
        final boolean _tmpFeedbackVoteEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFeedbackVoteEnabled);
        _tmpFeedbackVoteEnabled = _tmp_10 != 0;
        final boolean _tmpIsPinned;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_11 != 0;
        _result = new MessageTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpPublished,_tmpTitle,_tmpAuthor,_tmpContent,_tmpMoreAvailable,_tmpWasPush,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified,_tmpStatus,_tmpThumbnailHash,_tmpFeatureHash,_tmpFeedbackCount,_tmpFeedbackReadEnabled,_tmpFeedbackWriteEnabled,_tmpFeedbackVoteEnabled,_tmpIsPinned);
      } else {
        // The caller receives null for a menu that has no rows and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, so it is not handed back to the
      // pool while the cursor is still reading from it.
      _statement.release();
    }
  }

  @Override
  protected int deleteAll(final SupportSQLiteQuery query) {
    // Runs the caller's raw query and treats the first column of its first row as an integer
    // result; the method's name alone does not decide what SQL runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is read by position, so the caller's query must put the count it wants in its
        // first column.
        _result = _cursor.getInt(0);
      } else {
        // A query that returns no rows gives 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<MessageTable> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized up front from the cursor's row count; moveToNext starts before the first
      // row, so every row is visited once and an empty result gives an empty list rather than
      // null.
      final List<MessageTable> _result = new ArrayList<MessageTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageTable _item;
        // Each row goes through the shared converter, so a query that selects only some columns
        // still yields objects, with defaults for the missing fields.
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMessageMessageTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected MessageTable getSingle(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final MessageTable _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMessageMessageTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<MessageTable> getEntitiesSync(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<MessageTable> _result = new ArrayList<MessageTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMessageMessageTable(_cursor);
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

  /**
   * Returns an empty list, because the only converter this class uses is the DateConverter it
   * creates in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the current cursor row to a MessageTable without moving the cursor; callers position it
   * first with moveToFirst or moveToNext.
   */
  private MessageTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMessageMessageTable(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, and each field below checks
    // for that.
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(cursor, "menuId");
    final int _cursorIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _cursorIndexOfPublished = CursorUtil.getColumnIndex(cursor, "published");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndex(cursor, "author");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfMoreAvailable = CursorUtil.getColumnIndex(cursor, "moreAvailable");
    final int _cursorIndexOfWasPush = CursorUtil.getColumnIndex(cursor, "wasPush");
    final int _cursorIndexOfFlagOpened = CursorUtil.getColumnIndex(cursor, "flagOpened");
    final int _cursorIndexOfFlagRead = CursorUtil.getColumnIndex(cursor, "flagRead");
    final int _cursorIndexOfFlagFavourite = CursorUtil.getColumnIndex(cursor, "flagFavourite");
    final int _cursorIndexOfFlagModified = CursorUtil.getColumnIndex(cursor, "flagModified");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfThumbnailHash = CursorUtil.getColumnIndex(cursor, "thumbnailHash");
    final int _cursorIndexOfFeatureHash = CursorUtil.getColumnIndex(cursor, "featureHash");
    final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndex(cursor, "feedbackCount");
    final int _cursorIndexOfFeedbackReadEnabled = CursorUtil.getColumnIndex(cursor, "feedbackReadEnabled");
    final int _cursorIndexOfFeedbackWriteEnabled = CursorUtil.getColumnIndex(cursor, "feedbackWriteEnabled");
    final int _cursorIndexOfFeedbackVoteEnabled = CursorUtil.getColumnIndex(cursor, "feedbackVoteEnabled");
    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndex(cursor, "isPinned");
    final MessageTable _entity;
    final int _tmpLocalId;
    // A missing column falls back to a default: 0 for ints, false for booleans, null for dates and
    // strings. A query selecting only `id` and `title` therefore gives localId 0 and every flag
    // false.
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
    // A missing date column gives null without going through the converter, while a present column
    // is always decoded from its long, because no isNull check is made here.
    if (_cursorIndexOfModified == -1) {
      _tmpModified = null;
    } else {
      final long _tmp;
      _tmp = cursor.getLong(_cursorIndexOfModified);
      _tmpModified = __dateConverter.toDate(_tmp);
    }
    final Date _tmpPublished;
    if (_cursorIndexOfPublished == -1) {
      _tmpPublished = null;
    } else {
      final long _tmp_1;
      _tmp_1 = cursor.getLong(_cursorIndexOfPublished);
      _tmpPublished = __dateConverter.toDate(_tmp_1);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      // Strings need two checks: the column may be absent from the query, or present but holding
      // SQL NULL, and either way the field ends up null.
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }
    final String _tmpAuthor;
    if (_cursorIndexOfAuthor == -1) {
      _tmpAuthor = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAuthor)) {
        _tmpAuthor = null;
      } else {
        _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
      }
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
    }
    final boolean _tmpMoreAvailable;
    if (_cursorIndexOfMoreAvailable == -1) {
      // Missing boolean columns read as false, the same result as a stored 0, so the object cannot
      // show which of the two it was.
      _tmpMoreAvailable = false;
    } else {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfMoreAvailable);
      _tmpMoreAvailable = _tmp_2 != 0;
    }
    final boolean _tmpWasPush;
    if (_cursorIndexOfWasPush == -1) {
      _tmpWasPush = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfWasPush);
      _tmpWasPush = _tmp_3 != 0;
    }
    final boolean _tmpFlagOpened;
    if (_cursorIndexOfFlagOpened == -1) {
      _tmpFlagOpened = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfFlagOpened);
      _tmpFlagOpened = _tmp_4 != 0;
    }
    final boolean _tmpFlagRead;
    if (_cursorIndexOfFlagRead == -1) {
      _tmpFlagRead = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfFlagRead);
      _tmpFlagRead = _tmp_5 != 0;
    }
    final boolean _tmpFlagFavourite;
    if (_cursorIndexOfFlagFavourite == -1) {
      _tmpFlagFavourite = false;
    } else {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfFlagFavourite);
      _tmpFlagFavourite = _tmp_6 != 0;
    }
    final Date _tmpFlagModified;
    if (_cursorIndexOfFlagModified == -1) {
      _tmpFlagModified = null;
    } else {
      final long _tmp_7;
      _tmp_7 = cursor.getLong(_cursorIndexOfFlagModified);
      _tmpFlagModified = __dateConverter.toDate(_tmp_7);
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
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
    final String _tmpFeatureHash;
    if (_cursorIndexOfFeatureHash == -1) {
      _tmpFeatureHash = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFeatureHash)) {
        _tmpFeatureHash = null;
      } else {
        _tmpFeatureHash = cursor.getString(_cursorIndexOfFeatureHash);
      }
    }
    final int _tmpFeedbackCount;
    if (_cursorIndexOfFeedbackCount == -1) {
      _tmpFeedbackCount = 0;
    } else {
      _tmpFeedbackCount = cursor.getInt(_cursorIndexOfFeedbackCount);
    }
    final boolean _tmpFeedbackReadEnabled;
    if (_cursorIndexOfFeedbackReadEnabled == -1) {
      _tmpFeedbackReadEnabled = false;
    } else {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfFeedbackReadEnabled);
      _tmpFeedbackReadEnabled = _tmp_8 != 0;
    }
    final boolean _tmpFeedbackWriteEnabled;
    if (_cursorIndexOfFeedbackWriteEnabled == -1) {
      _tmpFeedbackWriteEnabled = false;
    } else {
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfFeedbackWriteEnabled);
      _tmpFeedbackWriteEnabled = _tmp_9 != 0;
    }
    final boolean _tmpFeedbackVoteEnabled;
    if (_cursorIndexOfFeedbackVoteEnabled == -1) {
      _tmpFeedbackVoteEnabled = false;
    } else {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfFeedbackVoteEnabled);
      _tmpFeedbackVoteEnabled = _tmp_10 != 0;
    }
    final boolean _tmpIsPinned;
    if (_cursorIndexOfIsPinned == -1) {
      _tmpIsPinned = false;
    } else {
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfIsPinned);
      _tmpIsPinned = _tmp_11 != 0;
    }
    _entity = new MessageTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpPublished,_tmpTitle,_tmpAuthor,_tmpContent,_tmpMoreAvailable,_tmpWasPush,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified,_tmpStatus,_tmpThumbnailHash,_tmpFeatureHash,_tmpFeedbackCount,_tmpFeedbackReadEnabled,_tmpFeedbackWriteEnabled,_tmpFeedbackVoteEnabled,_tmpIsPinned);
    return _entity;
  }
}

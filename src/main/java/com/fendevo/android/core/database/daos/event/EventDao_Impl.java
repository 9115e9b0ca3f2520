/*
 * Stores EventTable objects as rows of the EventTable SQLite table and reads them back through
 * Room. The constructor builds three statement adapters once, for insert, delete and update. Each
 * write method runs its adapter inside its own transaction, so a list write that throws part-way
 * leaves the table as it was. Read methods bind their arguments into a pooled query, walk the
 * cursor, turn integer flags back into booleans and stored longs back into Date through the shared
 * DateConverter, and close the cursor when done. The filtered list is also offered as LiveData
 * that runs its query again whenever EventTable changes. The protected methods take queries built
 * by the caller and decode rows with a lenient converter that tolerates missing columns.
 */
package com.fendevo.android.core.database.daos.event;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendevo.android.core.database.converters.DateConverter;
import com.fendevo.android.core.database.models.event.EventTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the bodies of the persistence methods declared by EventDao. Every method works on the
 * single RoomDatabase handed to the constructor, so all statements, transactions and change
 * notifications go through that one database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
  // Database that every statement, transaction and LiveData invalidation goes through. The
  // constructor passes it to super and also keeps it here for this class's own use.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for whole rows. Both insert overloads reuse it, whether
  // they get one object or a list.
  private final EntityInsertionAdapter<EventTable> __insertionAdapterOfEventTable;

  // Holds the statement that deletes a row by its localId. Both delete overloads use it.
  private final EntityDeletionOrUpdateAdapter<EventTable> __deletionAdapterOfEventTable;

  // Holds the statement that rewrites a whole row matched by its localId. Both update overloads
  // use it.
  private final EntityDeletionOrUpdateAdapter<EventTable> __updateAdapterOfEventTable;

  // One converter instance shared by every bind and every read. It turns each Date field into the
  // long stored in its column and back again. It handles modified, published, date and
  // flagModified, and also the date arguments of the filter queries.
  private final DateConverter __dateConverter = new DateConverter();

  // The adapters below capture __db and __dateConverter. They are only created here, so each one
  // exists exactly once per DAO instance.
  public EventDao_Impl(RoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfEventTable = new EntityInsertionAdapter<EventTable>(__db) {
      @Override
      protected String createQuery() {
        // Position 1 goes through nullif(?, 0). A localId of 0 becomes NULL, which lets SQLite
        // choose the key for a new row if localId is the table's integer primary key. Any other
        // value is stored as given. OR REPLACE means a row that clashes on a unique column is
        // removed and replaced rather than raising an error, for example a second insert with the
        // same non-zero localId.
        return "INSERT OR REPLACE INTO `EventTable` (`localId`,`id`,`menuId`,`modified`,`published`,`date`,`title`,`author`,`content`,`moreAvailable`,`wasPush`,`flagOpened`,`flagRead`,`flagFavourite`,`flagModified`,`status`,`thumbnailHash`,`feedbackCount`,`feedbackReadEnabled`,`feedbackWriteEnabled`,`feedbackVoteEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EventTable value) {
        // Binds positions 1 to 21 in the same order as the column list in the query above.
        // Shifting one bind would write every later field into the wrong column without any error,
        // because most neighbours share a type.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        // Each date is bound with bindLong on the value DateConverter.fromDate returns. The order
        // is fixed: modified is position 4, published is 5 and date is 6.
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getPublished()));
        stmt.bindLong(6, __dateConverter.fromDate(value.getDate()));
        // Nullable text columns get an explicit NULL because SupportSQLiteStatement.bindString
        // expects a non-null value. Title, author, content, status and thumbnailHash all follow
        // this pattern.
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        // Booleans are written as 1 or 0; for example, moreAvailable true becomes 1. Every read
        // path here treats any non-zero value as true, so the round trip keeps the value.
        final int _tmp;
        _tmp = value.getMoreAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getWasPush() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFlagOpened() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getFlagRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFlagFavourite() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // flagModified is a Date, unlike the boolean flags around it, so it goes through the same
        // converter as the three earlier dates.
        stmt.bindLong(15, __dateConverter.fromDate(value.getFlagModified()));
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getThumbnailHash());
        }
        // feedbackCount is bound as a plain long with no conversion. The read side takes it back
        // with getInt.
        stmt.bindLong(18, value.getFeedbackCount());
        final int _tmp_5;
        _tmp_5 = value.getFeedbackReadEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getFeedbackWriteEnabled() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getFeedbackVoteEnabled() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
      }
    };
    // Binds only localId, so deletion matches on that one value and ignores every other field of
    // the object passed in. An object whose localId matches no row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfEventTable = new EntityDeletionOrUpdateAdapter<EventTable>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `EventTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EventTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfEventTable = new EntityDeletionOrUpdateAdapter<EventTable>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT rewrites every column of the row whose localId matches, including
        // localId itself. If a constraint clashes, the statement fails and throws instead of
        // replacing another row, and the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `EventTable` SET `localId` = ?,`id` = ?,`menuId` = ?,`modified` = ?,`published` = ?,`date` = ?,`title` = ?,`author` = ?,`content` = ?,`moreAvailable` = ?,`wasPush` = ?,`flagOpened` = ?,`flagRead` = ?,`flagFavourite` = ?,`flagModified` = ?,`status` = ?,`thumbnailHash` = ?,`feedbackCount` = ?,`feedbackReadEnabled` = ?,`feedbackWriteEnabled` = ?,`feedbackVoteEnabled` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EventTable value) {
        // Positions 1 to 21 mirror the insert binding. Here position 1 is bound directly without
        // nullif, so a localId of 0 is written as 0 and, in the WHERE clause, looks for a row with
        // key 0.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenuId());
        stmt.bindLong(4, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(5, __dateConverter.fromDate(value.getPublished()));
        stmt.bindLong(6, __dateConverter.fromDate(value.getDate()));
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        final int _tmp;
        _tmp = value.getMoreAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getWasPush() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFlagOpened() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getFlagRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFlagFavourite() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        stmt.bindLong(15, __dateConverter.fromDate(value.getFlagModified()));
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getThumbnailHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getThumbnailHash());
        }
        stmt.bindLong(18, value.getFeedbackCount());
        final int _tmp_5;
        _tmp_5 = value.getFeedbackReadEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getFeedbackWriteEnabled() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getFeedbackVoteEnabled() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        // Position 22 feeds the WHERE clause with the same localId as position 1, so the key never
        // changes. For example, an object with localId 7 updates only the row whose localId is 7,
        // and changes nothing if no such row exists.
        stmt.bindLong(22, value.getLocalId());
      }
    };
  }

  // assertNotSuspendingTransaction stops this blocking call from running inside a coroutine-based
  // transaction. Begin, mark successful and end form a fixed sequence. setTransactionSuccessful is
  // reached only when the insert returns normally, and endTransaction in finally commits in that
  // case and rolls back otherwise. Every write method below repeats this shape.
  @Override
  public void insert(final EventTable event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTable.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in under one transaction. If any element throws, setTransactionSuccessful
  // is skipped and none of the rows are kept. An empty list commits an empty transaction.
  @Override
  public void insert(final List<? extends EventTable> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventTable.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle runs the delete for this one object. Its row count is not returned to the caller, so a
  // missing row looks the same as a deleted one.
  @Override
  public void delete(final EventTable event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventTable.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once per element inside this single transaction. The total
  // count it returns is dropped, so callers cannot tell how many rows were removed.
  @Override
  public void delete(final List<? extends EventTable> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventTable.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the single row keyed by the object's localId. The count from handle is dropped, so an
  // object whose key is not in the table changes nothing and reports nothing.
  @Override
  public void update(final EventTable event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventTable.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All elements are updated in one transaction. A constraint failure on any element aborts, and
  // the rollback undoes the earlier elements of the same list too.
  @Override
  public void update(final List<? extends EventTable> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventTable.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the rows of one menu whose date column is at or after the converted dateMonthAgo and
  // whose status differs from statusDeleted, oldest date first. The result is LiveData that
  // refreshes after every change to EventTable.
  @Override
  public LiveData<List<EventTable>> getEntitiesFiltered(final int menuId, final Date dateMonthAgo,
      final String statusDeleted) {
    // status != ? follows SQL three-valued logic, so rows whose status is NULL never match. If
    // statusDeleted is null, the bound NULL makes the condition unknown for every row and the list
    // comes back empty.
    final String _sql = "SELECT * FROM EventTable WHERE menuId=? AND date >= ? AND status != ? ORDER BY date ASC";
    // The pooled query with three slots is acquired and bound once, outside the callable, so every
    // refresh runs with these same arguments. The date is converted to a long here, so later
    // changes to the caller's Date object do not reach the bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __dateConverter.fromDate(dateMonthAgo));
    _argIndex = 3;
    if (statusDeleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusDeleted);
    }
    // The tracker watches only the EventTable table name, and false means the query does not run
    // inside a transaction. While the LiveData is observed and the table changes, call() runs
    // again on Room's query executor and posts a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EventTable"}, false, new Callable<List<EventTable>>() {
      @Override
      public List<EventTable> call() throws Exception {
        // Each run opens a fresh cursor on the shared statement and closes it in finally. The
        // statement itself stays bound and open for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run. getColumnIndexOrThrow throws if a
          // column is absent, which with SELECT * happens only if the table lacks one of the
          // entity's columns.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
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
          final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackCount");
          final int _cursorIndexOfFeedbackReadEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackReadEnabled");
          final int _cursorIndexOfFeedbackWriteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackWriteEnabled");
          final int _cursorIndexOfFeedbackVoteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackVoteEnabled");
          // The list is sized from the row count so it does not grow while filling. An empty
          // result gives an empty list, never null.
          final List<EventTable> _result = new ArrayList<EventTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventTable _item;
            final int _tmpLocalId;
            // localId, id and menuId are read with getInt, so they reach the entity as 32-bit
            // ints.
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpMenuId;
            _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
            // Date columns are read as longs and passed to the same converter used when binding,
            // so the read decodes what the write encoded.
            final Date _tmpModified;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfModified);
            _tmpModified = __dateConverter.toDate(_tmp);
            final Date _tmpPublished;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfPublished);
            _tmpPublished = __dateConverter.toDate(_tmp_1);
            final Date _tmpDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp_2);
            final String _tmpTitle;
            // isNull is checked first so that a NULL text column becomes a Java null. Without this
            // check, the value getString returns for that column would be used.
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
            // Flags are read back as ints, and any non-zero value counts as true: 1 gives true and
            // 0 gives false.
            final boolean _tmpMoreAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMoreAvailable);
            _tmpMoreAvailable = _tmp_3 != 0;
            final boolean _tmpWasPush;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWasPush);
            _tmpWasPush = _tmp_4 != 0;
            final boolean _tmpFlagOpened;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFlagOpened);
            _tmpFlagOpened = _tmp_5 != 0;
            final boolean _tmpFlagRead;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFlagRead);
            _tmpFlagRead = _tmp_6 != 0;
            final boolean _tmpFlagFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFlagFavourite);
            _tmpFlagFavourite = _tmp_7 != 0;
            final Date _tmpFlagModified;
            final long _tmp_8;
            _tmp_8 = _cursor.getLong(_cursorIndexOfFlagModified);
            _tmpFlagModified = __dateConverter.toDate(_tmp_8);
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
            final int _tmpFeedbackCount;
            _tmpFeedbackCount = _cursor.getInt(_cursorIndexOfFeedbackCount);
            final boolean _tmpFeedbackReadEnabled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfFeedbackReadEnabled);
            _tmpFeedbackReadEnabled = _tmp_9 != 0;
            final boolean _tmpFeedbackWriteEnabled;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFeedbackWriteEnabled);
            _tmpFeedbackWriteEnabled = _tmp_10 != 0;
            final boolean _tmpFeedbackVoteEnabled;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFeedbackVoteEnabled);
            _tmpFeedbackVoteEnabled = _tmp_11 != 0;
            // The arguments must follow the parameter order of the EventTable constructor.
            // Swapping two values of the same type, such as the int id and menuId, would compile
            // but mix up the fields.
            _item = new EventTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpPublished,_tmpDate,_tmpTitle,_tmpAuthor,_tmpContent,_tmpMoreAvailable,_tmpWasPush,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified,_tmpStatus,_tmpThumbnailHash,_tmpFeedbackCount,_tmpFeedbackReadEnabled,_tmpFeedbackWriteEnabled,_tmpFeedbackVoteEnabled);
            _result.add(_item);
          }
          // Each run hands back its own new list, so observers never share an instance with an
          // earlier emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected, because the
      // LiveData may run the query again at any later time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Applies the same filter as getEntitiesFiltered, once, on the caller's thread, but orders by
  // localId ascending instead of by date. The two methods can therefore return the same rows in a
  // different order.
  @Override
  public List<EventTable> getEntitiesFilteredSync(final int menuId, final Date dateMonthAgo,
      final String statusDeleted) {
    final String _sql = "SELECT * FROM EventTable WHERE menuId=? AND date >= ? AND status != ? ORDER BY localId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __dateConverter.fromDate(dateMonthAgo));
    _argIndex = 3;
    if (statusDeleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusDeleted);
    }
    // Binding is already done, but this check comes before any database access. A call made inside
    // a suspending transaction therefore fails without running the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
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
      final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackCount");
      final int _cursorIndexOfFeedbackReadEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackReadEnabled");
      final int _cursorIndexOfFeedbackWriteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackWriteEnabled");
      final int _cursorIndexOfFeedbackVoteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackVoteEnabled");
      // The list is sized from the row count, and the loop below decodes each row field by field
      // exactly as the LiveData variant does.
      final List<EventTable> _result = new ArrayList<EventTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventTable _item;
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
        final Date _tmpDate;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __dateConverter.toDate(_tmp_2);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMoreAvailable);
        _tmpMoreAvailable = _tmp_3 != 0;
        final boolean _tmpWasPush;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWasPush);
        _tmpWasPush = _tmp_4 != 0;
        final boolean _tmpFlagOpened;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFlagOpened);
        _tmpFlagOpened = _tmp_5 != 0;
        final boolean _tmpFlagRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFlagRead);
        _tmpFlagRead = _tmp_6 != 0;
        final boolean _tmpFlagFavourite;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFlagFavourite);
        _tmpFlagFavourite = _tmp_7 != 0;
        final Date _tmpFlagModified;
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfFlagModified);
        _tmpFlagModified = __dateConverter.toDate(_tmp_8);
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
        final int _tmpFeedbackCount;
        _tmpFeedbackCount = _cursor.getInt(_cursorIndexOfFeedbackCount);
        final boolean _tmpFeedbackReadEnabled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFeedbackReadEnabled);
        _tmpFeedbackReadEnabled = _tmp_9 != 0;
        final boolean _tmpFeedbackWriteEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFeedbackWriteEnabled);
        _tmpFeedbackWriteEnabled = _tmp_10 != 0;
        final boolean _tmpFeedbackVoteEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfFeedbackVoteEnabled);
        _tmpFeedbackVoteEnabled = _tmp_11 != 0;
        // Builds the entity with the same argument order as every other read path in this class,
        // so a change to the EventTable constructor has to be mirrored in each of them.
        _item = new EventTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpPublished,_tmpDate,_tmpTitle,_tmpAuthor,_tmpContent,_tmpMoreAvailable,_tmpWasPush,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified,_tmpStatus,_tmpThumbnailHash,_tmpFeedbackCount,_tmpFeedbackReadEnabled,_tmpFeedbackWriteEnabled,_tmpFeedbackVoteEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both released whether the loop finished or threw,
      // so the statement's slot goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EventTable loadLastInMenu(final int menuId) {
    // Picks the single row with the highest localId in the given menu, with no filter on date or
    // status.
    final String _sql = "SELECT * FROM EventTable WHERE menuId=? ORDER BY localId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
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
      final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackCount");
      final int _cursorIndexOfFeedbackReadEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackReadEnabled");
      final int _cursorIndexOfFeedbackWriteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackWriteEnabled");
      final int _cursorIndexOfFeedbackVoteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackVoteEnabled");
      final EventTable _result;
      // moveToFirst is false on an empty result, so a menu with no rows yields null rather than an
      // exception, and callers must handle that.
      if(_cursor.moveToFirst()) {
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
        final Date _tmpDate;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __dateConverter.toDate(_tmp_2);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMoreAvailable);
        _tmpMoreAvailable = _tmp_3 != 0;
        final boolean _tmpWasPush;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWasPush);
        _tmpWasPush = _tmp_4 != 0;
        final boolean _tmpFlagOpened;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFlagOpened);
        _tmpFlagOpened = _tmp_5 != 0;
        final boolean _tmpFlagRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFlagRead);
        _tmpFlagRead = _tmp_6 != 0;
        final boolean _tmpFlagFavourite;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFlagFavourite);
        _tmpFlagFavourite = _tmp_7 != 0;
        final Date _tmpFlagModified;
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfFlagModified);
        _tmpFlagModified = __dateConverter.toDate(_tmp_8);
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
        final int _tmpFeedbackCount;
        _tmpFeedbackCount = _cursor.getInt(_cursorIndexOfFeedbackCount);
        final boolean _tmpFeedbackReadEnabled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFeedbackReadEnabled);
        _tmpFeedbackReadEnabled = _tmp_9 != 0;
        final boolean _tmpFeedbackWriteEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFeedbackWriteEnabled);
        _tmpFeedbackWriteEnabled = _tmp_10 != 0;
        final boolean _tmpFeedbackVoteEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfFeedbackVoteEnabled);
        _tmpFeedbackVoteEnabled = _tmp_11 != 0;
        _result = new EventTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpPublished,_tmpDate,_tmpTitle,_tmpAuthor,_tmpContent,_tmpMoreAvailable,_tmpWasPush,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified,_tmpStatus,_tmpThumbnailHash,_tmpFeedbackCount,_tmpFeedbackReadEnabled,_tmpFeedbackWriteEnabled,_tmpFeedbackVoteEnabled);
      } else {
        // This null is the only value returned when no row matches. The column index lookups above
        // still run, and succeed, on the empty cursor.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EventTable loadItemReverseFiltered(final int menuId, final Date dateMonthAgo) {
    // date < ? is the exact complement of the date >= ? filter in getEntitiesFiltered. For the
    // same menu and date this returns the older row with the highest localId, regardless of
    // status. Example: menu 3 holds localId 10 dated before the bound value and localId 11 dated
    // after it, so the result is row 10.
    final String _sql = "SELECT * FROM EventTable WHERE menuId=? AND date < ? ORDER BY localId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __dateConverter.fromDate(dateMonthAgo));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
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
      final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackCount");
      final int _cursorIndexOfFeedbackReadEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackReadEnabled");
      final int _cursorIndexOfFeedbackWriteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackWriteEnabled");
      final int _cursorIndexOfFeedbackVoteEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackVoteEnabled");
      final EventTable _result;
      // Only the first row is decoded. LIMIT 1 already guarantees there is at most one row.
      if(_cursor.moveToFirst()) {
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
        final Date _tmpDate;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __dateConverter.toDate(_tmp_2);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMoreAvailable);
        _tmpMoreAvailable = _tmp_3 != 0;
        final boolean _tmpWasPush;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWasPush);
        _tmpWasPush = _tmp_4 != 0;
        final boolean _tmpFlagOpened;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFlagOpened);
        _tmpFlagOpened = _tmp_5 != 0;
        final boolean _tmpFlagRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFlagRead);
        _tmpFlagRead = _tmp_6 != 0;
        final boolean _tmpFlagFavourite;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFlagFavourite);
        _tmpFlagFavourite = _tmp_7 != 0;
        final Date _tmpFlagModified;
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfFlagModified);
        _tmpFlagModified = __dateConverter.toDate(_tmp_8);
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
        final int _tmpFeedbackCount;
        _tmpFeedbackCount = _cursor.getInt(_cursorIndexOfFeedbackCount);
        final boolean _tmpFeedbackReadEnabled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfFeedbackReadEnabled);
        _tmpFeedbackReadEnabled = _tmp_9 != 0;
        final boolean _tmpFeedbackWriteEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfFeedbackWriteEnabled);
        _tmpFeedbackWriteEnabled = _tmp_10 != 0;
        final boolean _tmpFeedbackVoteEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfFeedbackVoteEnabled);
        _tmpFeedbackVoteEnabled = _tmp_11 != 0;
        _result = new EventTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpPublished,_tmpDate,_tmpTitle,_tmpAuthor,_tmpContent,_tmpMoreAvailable,_tmpWasPush,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified,_tmpStatus,_tmpThumbnailHash,_tmpFeedbackCount,_tmpFeedbackReadEnabled,_tmpFeedbackWriteEnabled,_tmpFeedbackVoteEnabled);
      } else {
        // Returns null when every row of the menu is dated at or after the bound value, or when
        // the menu is empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the caller's query through the read path and returns the first column of the first result
  // row as an int, or 0 when the query yields no row. The caller decides the query text and what
  // that column holds. This method opens no transaction of its own.
  @Override
  protected int deleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Index 0 is read by position, not by name, so the caller's query decides which value comes
      // back.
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

  // Takes a query built by the caller, so the selected columns may be any subset of the table.
  // Rows are decoded with the lenient converter below, which fills absent columns with defaults
  // instead of throwing.
  @Override
  protected List<EventTable> getAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<EventTable> _result = new ArrayList<EventTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventTable _item;
        // Each call looks up every column index again by name for this row, since the query's
        // shape is not known in advance.
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsEventEventTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Decodes only the first row of the caller's query, ignoring any further rows. An empty result
  // gives null.
  @Override
  protected EventTable getSingle(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final EventTable _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsEventEventTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Works like getAll: it decodes every row of the caller's query with the lenient converter into
  // a new list, which is empty when there are no rows.
  @Override
  protected List<EventTable> getEntitiesSync(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<EventTable> _result = new ArrayList<EventTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsEventEventTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Shares its logic with deleteAll: the first column of the first row as an int, or 0 when the
  // query returns no row. Both cases look the same to the caller.
  @Override
  protected int deleteByMenuId(SupportSQLiteQuery query) {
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

  // Returns an empty list. The only converter used here, DateConverter, is constructed directly in
  // the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Decodes the cursor's current row into an EventTable without moving the cursor, so the caller
  // must have positioned it. Unlike the fixed queries above, columns are found with
  // getColumnIndex, which gives -1 when a name is absent, and each absent column falls back to a
  // default.
  private EventTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsEventEventTable(
      final Cursor cursor) {
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfMenuId = CursorUtil.getColumnIndex(cursor, "menuId");
    final int _cursorIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _cursorIndexOfPublished = CursorUtil.getColumnIndex(cursor, "published");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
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
    final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndex(cursor, "feedbackCount");
    final int _cursorIndexOfFeedbackReadEnabled = CursorUtil.getColumnIndex(cursor, "feedbackReadEnabled");
    final int _cursorIndexOfFeedbackWriteEnabled = CursorUtil.getColumnIndex(cursor, "feedbackWriteEnabled");
    final int _cursorIndexOfFeedbackVoteEnabled = CursorUtil.getColumnIndex(cursor, "feedbackVoteEnabled");
    final EventTable _result;
    final int _tmpLocalId;
    // A missing integer column defaults to 0. For example, a query selecting only id and title
    // yields localId 0, menuId 0 and feedbackCount 0.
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
    // A missing date column gives null directly, bypassing the converter. A present column is
    // always passed through toDate.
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
    final Date _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final long _tmp_2;
      _tmp_2 = cursor.getLong(_cursorIndexOfDate);
      _tmpDate = __dateConverter.toDate(_tmp_2);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      // Text fields have two paths to null, an absent column and an SQL NULL value, so callers
      // cannot tell them apart.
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
    // A missing flag column defaults to false. A present one counts any non-zero int as true.
    final boolean _tmpMoreAvailable;
    if (_cursorIndexOfMoreAvailable == -1) {
      _tmpMoreAvailable = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfMoreAvailable);
      _tmpMoreAvailable = _tmp_3 != 0;
    }
    final boolean _tmpWasPush;
    if (_cursorIndexOfWasPush == -1) {
      _tmpWasPush = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfWasPush);
      _tmpWasPush = _tmp_4 != 0;
    }
    final boolean _tmpFlagOpened;
    if (_cursorIndexOfFlagOpened == -1) {
      _tmpFlagOpened = false;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfFlagOpened);
      _tmpFlagOpened = _tmp_5 != 0;
    }
    final boolean _tmpFlagRead;
    if (_cursorIndexOfFlagRead == -1) {
      _tmpFlagRead = false;
    } else {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfFlagRead);
      _tmpFlagRead = _tmp_6 != 0;
    }
    final boolean _tmpFlagFavourite;
    if (_cursorIndexOfFlagFavourite == -1) {
      _tmpFlagFavourite = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfFlagFavourite);
      _tmpFlagFavourite = _tmp_7 != 0;
    }
    // flagModified follows the date rule above: null when absent, otherwise converted from the
    // stored long.
    final Date _tmpFlagModified;
    if (_cursorIndexOfFlagModified == -1) {
      _tmpFlagModified = null;
    } else {
      final long _tmp_8;
      _tmp_8 = cursor.getLong(_cursorIndexOfFlagModified);
      _tmpFlagModified = __dateConverter.toDate(_tmp_8);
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
    // A missing feedbackCount gives 0, the same as a row whose count really is zero.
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
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfFeedbackReadEnabled);
      _tmpFeedbackReadEnabled = _tmp_9 != 0;
    }
    final boolean _tmpFeedbackWriteEnabled;
    if (_cursorIndexOfFeedbackWriteEnabled == -1) {
      _tmpFeedbackWriteEnabled = false;
    } else {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfFeedbackWriteEnabled);
      _tmpFeedbackWriteEnabled = _tmp_10 != 0;
    }
    final boolean _tmpFeedbackVoteEnabled;
    if (_cursorIndexOfFeedbackVoteEnabled == -1) {
      _tmpFeedbackVoteEnabled = false;
    } else {
      final int _tmp_11;
      _tmp_11 = cursor.getInt(_cursorIndexOfFeedbackVoteEnabled);
      _tmpFeedbackVoteEnabled = _tmp_11 != 0;
    }
    // A partly selected row still builds a full EventTable, so fields filled with defaults cannot
    // be told apart from stored values of 0, false or null.
    _result = new EventTable(_tmpLocalId,_tmpId,_tmpMenuId,_tmpModified,_tmpPublished,_tmpDate,_tmpTitle,_tmpAuthor,_tmpContent,_tmpMoreAvailable,_tmpWasPush,_tmpFlagOpened,_tmpFlagRead,_tmpFlagFavourite,_tmpFlagModified,_tmpStatus,_tmpThumbnailHash,_tmpFeedbackCount,_tmpFeedbackReadEnabled,_tmpFeedbackWriteEnabled,_tmpFeedbackVoteEnabled);
    return _result;
  }
}

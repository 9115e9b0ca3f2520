/*
 * Maps rows of the MenuTable table in a Room database to MenuTable objects and back, for the
 * MenuDao contract. Writes go through three adapters built in the constructor: insert-or-replace,
 * delete by localId, and update by localId. Each write call runs inside its own transaction on the
 * shared RoomDatabase. The typed reads run fixed SQL (by stringId, all rows, children by parentId,
 * non-symlink by stringId) and build each MenuTable column by column. The four protected methods
 * instead take a caller-built SupportSQLiteQuery and pass each row to one private converter that
 * accepts missing columns. Dates travel as longs through DateConverter and the graphics map as one
 * string through MapMenuGraphicsConverter, with the same converter instances used for writing and
 * reading.
 */
package com.fendevo.android.core.database.daos.menu;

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
import com.fendevo.android.core.database.converters.MapMenuGraphicsConverter;
import com.fendevo.android.core.database.models.menu.MenuTable;
import com.fendevo.android.core.model.MenuGraphic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A concrete MenuDao bound to one RoomDatabase. Every method runs its SQL synchronously on the
 * calling thread. The class holds no state beyond the database, the three statement adapters and
 * the two converters.
 */
public final class MenuDao_Impl extends MenuDao {
  /**
   * Shared by every adapter and query below. Transactions, cursors and the suspending-transaction
   * checks all go through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement. Both insert overloads use it, so a change to its column
   * list affects single and batch inserts alike.
   */
  private final EntityInsertionAdapter<MenuTable> __insertionAdapterOfMenuTable;

  /**
   * Identifies rows by localId alone, so the other fields of the object passed to delete play no
   * part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<MenuTable> __deletionAdapterOfMenuTable;

  /**
   * Rewrites all sixteen columns of the row whose localId equals the object's own localId.
   */
  private final EntityDeletionOrUpdateAdapter<MenuTable> __updateAdapterOfMenuTable;

  /**
   * One instance serves both directions: fromDate when binding created, modified and lastReset,
   * and toDate when reading them back. A change to its encoding therefore changes how every stored
   * date is read.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Flattens the graphics map into a single string column on write (from) and turns the string
   * back into a map on read (to).
   */
  private final MapMenuGraphicsConverter __mapMenuGraphicsConverter = new MapMenuGraphicsConverter();

  /**
   * All three adapters capture the same database passed in here, so every write issued by this
   * object lands in that one RoomDatabase.
   */
  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuTable = new EntityInsertionAdapter<MenuTable>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders are positional: the bind method below must fill them in this exact column
        // order, 1 for localId through 16 for graphics. nullif(?, 0) sends NULL instead of 0 for
        // localId, so localId 0 is stored from NULL while localId 7 is written as 7. OR REPLACE
        // removes any row that collides on a unique key and writes this one in its place instead
        // of failing.
        return "INSERT OR REPLACE INTO `MenuTable` (`localId`,`id`,`parentId`,`stringId`,`created`,`modified`,`lastReset`,`description`,`title`,`titleLong`,`isHidden`,`type`,`layout`,`weight`,`groupBy`,`graphics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MenuTable value) {
        // Binds the raw localId. It is the nullif in the SQL, not this line, that turns 0 into
        // NULL.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getParentId());
        // bindString rejects null, so each nullable text field is sent with bindNull and stored as
        // SQL NULL.
        if (value.getStringId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStringId());
        }
        // The three date columns are bound as integers produced by fromDate. The readers rebuild
        // them with toDate from the same converter.
        stmt.bindLong(5, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(6, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(7, __dateConverter.fromDate(value.getLastReset()));
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getTitleLong() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitleLong());
        }
        // Stores the boolean as 1 or 0. The readers treat any nonzero value as true.
        final int _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getLayout() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLayout());
        }
        stmt.bindLong(14, value.getWeight());
        if (value.getGroupBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupBy());
        }
        // The whole graphics map becomes one string. If the converter returns null, the column is
        // stored as SQL NULL.
        final String _tmp_1 = __mapMenuGraphicsConverter.from(value.getGraphics());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
      }
    };
    // A stored row whose other fields differ from the object is still deleted as long as localId
    // matches. An object whose localId matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfMenuTable = new EntityDeletionOrUpdateAdapter<MenuTable>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `MenuTable` WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MenuTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfMenuTable = new EntityDeletionOrUpdateAdapter<MenuTable>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an error, unlike the
        // REPLACE behaviour of the insert. There are seventeen placeholders: sixteen for the SET
        // list and the last for the WHERE key.
        return "UPDATE OR ABORT `MenuTable` SET `localId` = ?,`id` = ?,`parentId` = ?,`stringId` = ?,`created` = ?,`modified` = ?,`lastReset` = ?,`description` = ?,`title` = ?,`titleLong` = ?,`isHidden` = ?,`type` = ?,`layout` = ?,`weight` = ?,`groupBy` = ?,`graphics` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MenuTable value) {
        // Position 1 writes localId back as the same value that position 17 matches on, so the row
        // keeps its key. For example, an object with localId 5 runs SET localId = 5 ... WHERE
        // localId = 5.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getParentId());
        if (value.getStringId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStringId());
        }
        // Positions 1 to 16 follow the same order and conversions as the insert adapter, so adding
        // or reordering a column means editing both bind methods together.
        stmt.bindLong(5, __dateConverter.fromDate(value.getCreated()));
        stmt.bindLong(6, __dateConverter.fromDate(value.getModified()));
        stmt.bindLong(7, __dateConverter.fromDate(value.getLastReset()));
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getTitleLong() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitleLong());
        }
        final int _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getLayout() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLayout());
        }
        stmt.bindLong(14, value.getWeight());
        if (value.getGroupBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupBy());
        }
        final String _tmp_1 = __mapMenuGraphicsConverter.from(value.getGraphics());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        // Fills the WHERE key, so the row to rewrite is chosen by localId and by nothing else.
        stmt.bindLong(17, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(MenuTable menu) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached. An exception from the
    // adapter skips that call, and endTransaction then rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuTable.insert(menu);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed, whether it committed or not.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends MenuTable> menus) {
    // All elements share one transaction. A failure on any element undoes the rows already written
    // for this list. An empty list opens and commits a transaction with no changes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuTable.insert(menus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MenuTable menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this single object. The row count it returns is dropped, since
      // this method returns void.
      __deletionAdapterOfMenuTable.handle(menu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends MenuTable> menus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes element by element inside the one transaction, so all the deletions
      // commit together or none do.
      __deletionAdapterOfMenuTable.handleMultiple(menus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MenuTable menu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose localId is in no row updates nothing and raises no error. The affected-row
      // count from handle is discarded.
      __updateAdapterOfMenuTable.handle(menu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends MenuTable> menus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the update for any element aborts on a constraint, the exception leaves before
      // setTransactionSuccessful. This rolls back the updates already applied to earlier elements
      // of the list.
      __updateAdapterOfMenuTable.handleMultiple(menus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MenuTable getSingle(String stringId) {
    // LIMIT 1 with no ORDER BY keeps whichever matching row the database yields first when several
    // rows share the stringId.
    final String _sql = "SELECT * FROM MenuTable WHERE stringId=? LIMIT 1";
    // Takes a pooled statement sized for one argument. It must be released in the finally block to
    // return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null stringId is bound as NULL. Because stringId=NULL is never true in SQL, passing null
    // always gives a null result and never finds rows whose stringId is NULL.
    if (stringId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringId);
    }
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion. The cursor is closed in
    // the finally block on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent, which SELECT * avoids while the table has all sixteen
      // columns.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "stringId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLastReset = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReset");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleLong = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLong");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfGroupBy = CursorUtil.getColumnIndexOrThrow(_cursor, "groupBy");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final MenuTable _result;
      // Only the first row is used. An empty result yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpStringId;
        // Text columns are checked with isNull first, so a stored NULL comes back as a Java null
        // instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfStringId)) {
          _tmpStringId = null;
        } else {
          _tmpStringId = _cursor.getString(_cursorIndexOfStringId);
        }
        final Date _tmpCreated;
        final Long _tmp;
        // Each date is read as a long and handed to toDate, mirroring fromDate on the write side.
        _tmp = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = __dateConverter.toDate(_tmp);
        final Date _tmpModified;
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = __dateConverter.toDate(_tmp_1);
        final Date _tmpLastReset;
        final Long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfLastReset);
        _tmpLastReset = __dateConverter.toDate(_tmp_2);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleLong;
        if (_cursor.isNull(_cursorIndexOfTitleLong)) {
          _tmpTitleLong = null;
        } else {
          _tmpTitleLong = _cursor.getString(_cursorIndexOfTitleLong);
        }
        final boolean _tmpIsHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
        // Any nonzero value counts as hidden: 1 gives true, 0 gives false, and a stored 2 would
        // also read as true.
        _tmpIsHidden = _tmp_3 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmpLayout = null;
        } else {
          _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
        }
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpGroupBy;
        if (_cursor.isNull(_cursorIndexOfGroupBy)) {
          _tmpGroupBy = null;
        } else {
          _tmpGroupBy = _cursor.getString(_cursorIndexOfGroupBy);
        }
        final Map<String, MenuGraphic> _tmpGraphics;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfGraphics);
        }
        // The graphics text, which may be null, goes through the same converter instance the
        // adapters use for writing. Whatever to returns becomes the graphics field.
        _tmpGraphics = __mapMenuGraphicsConverter.to(_tmp_4);
        // Arguments follow the table's column order. Swapping two int or two String arguments
        // would still compile but would put values in the wrong fields.
        _result = new MenuTable(_tmpLocalId,_tmpId,_tmpParentId,_tmpStringId,_tmpCreated,_tmpModified,_tmpLastReset,_tmpDescription,_tmpTitle,_tmpTitleLong,_tmpIsHidden,_tmpType,_tmpLayout,_tmpWeight,_tmpGroupBy,_tmpGraphics);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, which returns the pooled statement for reuse by later
      // queries.
      _statement.release();
    }
  }

  @Override
  public List<MenuTable> getAllSorted() {
    // Ordered by localId ascending, so rows come back in key order whatever the insertion order.
    // For example, keys stored as 3, 1, 2 are returned as 1, 2, 3.
    final String _sql = "SELECT * FROM MenuTable ORDER BY localId ASC";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "stringId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLastReset = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReset");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleLong = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLong");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfGroupBy = CursorUtil.getColumnIndexOrThrow(_cursor, "groupBy");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      // Sized from the row count up front. An empty table yields an empty list, never null.
      final List<MenuTable> _result = new ArrayList<MenuTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final MenuTable _item;
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpStringId;
        if (_cursor.isNull(_cursorIndexOfStringId)) {
          _tmpStringId = null;
        } else {
          _tmpStringId = _cursor.getString(_cursorIndexOfStringId);
        }
        final Date _tmpCreated;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = __dateConverter.toDate(_tmp);
        final Date _tmpModified;
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = __dateConverter.toDate(_tmp_1);
        final Date _tmpLastReset;
        final Long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfLastReset);
        _tmpLastReset = __dateConverter.toDate(_tmp_2);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleLong;
        if (_cursor.isNull(_cursorIndexOfTitleLong)) {
          _tmpTitleLong = null;
        } else {
          _tmpTitleLong = _cursor.getString(_cursorIndexOfTitleLong);
        }
        final boolean _tmpIsHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_3 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmpLayout = null;
        } else {
          _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
        }
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpGroupBy;
        if (_cursor.isNull(_cursorIndexOfGroupBy)) {
          _tmpGroupBy = null;
        } else {
          _tmpGroupBy = _cursor.getString(_cursorIndexOfGroupBy);
        }
        final Map<String, MenuGraphic> _tmpGraphics;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfGraphics);
        }
        _tmpGraphics = __mapMenuGraphicsConverter.to(_tmp_4);
        // Each row becomes a new MenuTable, appended in cursor order, which keeps the localId
        // ordering from the SQL.
        _item = new MenuTable(_tmpLocalId,_tmpId,_tmpParentId,_tmpStringId,_tmpCreated,_tmpModified,_tmpLastReset,_tmpDescription,_tmpTitle,_tmpTitleLong,_tmpIsHidden,_tmpType,_tmpLayout,_tmpWeight,_tmpGroupBy,_tmpGraphics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuTable> getSubMenus(int menuId) {
    // Selects the children of one parent by parentId equality, ordered by localId. Only direct
    // children are returned, not their own children.
    final String _sql = "SELECT * FROM MenuTable WHERE parentId=? ORDER BY localId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // menuId is bound as a long. A parent with no children yields an empty list.
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "stringId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLastReset = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReset");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleLong = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLong");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfGroupBy = CursorUtil.getColumnIndexOrThrow(_cursor, "groupBy");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final List<MenuTable> _result = new ArrayList<MenuTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuTable _item;
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpStringId;
        if (_cursor.isNull(_cursorIndexOfStringId)) {
          _tmpStringId = null;
        } else {
          _tmpStringId = _cursor.getString(_cursorIndexOfStringId);
        }
        final Date _tmpCreated;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = __dateConverter.toDate(_tmp);
        final Date _tmpModified;
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = __dateConverter.toDate(_tmp_1);
        final Date _tmpLastReset;
        final Long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfLastReset);
        _tmpLastReset = __dateConverter.toDate(_tmp_2);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleLong;
        if (_cursor.isNull(_cursorIndexOfTitleLong)) {
          _tmpTitleLong = null;
        } else {
          _tmpTitleLong = _cursor.getString(_cursorIndexOfTitleLong);
        }
        final boolean _tmpIsHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_3 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmpLayout = null;
        } else {
          _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
        }
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpGroupBy;
        if (_cursor.isNull(_cursorIndexOfGroupBy)) {
          _tmpGroupBy = null;
        } else {
          _tmpGroupBy = _cursor.getString(_cursorIndexOfGroupBy);
        }
        final Map<String, MenuGraphic> _tmpGraphics;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfGraphics);
        }
        _tmpGraphics = __mapMenuGraphicsConverter.to(_tmp_4);
        _item = new MenuTable(_tmpLocalId,_tmpId,_tmpParentId,_tmpStringId,_tmpCreated,_tmpModified,_tmpLastReset,_tmpDescription,_tmpTitle,_tmpTitleLong,_tmpIsHidden,_tmpType,_tmpLayout,_tmpWeight,_tmpGroupBy,_tmpGraphics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MenuTable resolveSymlink(String stringId) {
    // Finds the row with this stringId whose type is not 'symlink'. A row whose type is NULL is
    // also excluded, because NULL != 'symlink' is not true in SQL. A row of type 'symlink' never
    // comes back from this method.
    final String _sql = "SELECT * FROM MenuTable WHERE stringId=? AND type != 'symlink' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getSingle, a null stringId matches no row, so the method returns null.
    if (stringId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "stringId");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLastReset = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReset");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleLong = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLong");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfGroupBy = CursorUtil.getColumnIndexOrThrow(_cursor, "groupBy");
      final int _cursorIndexOfGraphics = CursorUtil.getColumnIndexOrThrow(_cursor, "graphics");
      final MenuTable _result;
      // Takes the first non-symlink match only. When there is none, the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpStringId;
        if (_cursor.isNull(_cursorIndexOfStringId)) {
          _tmpStringId = null;
        } else {
          _tmpStringId = _cursor.getString(_cursorIndexOfStringId);
        }
        final Date _tmpCreated;
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = __dateConverter.toDate(_tmp);
        final Date _tmpModified;
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
        _tmpModified = __dateConverter.toDate(_tmp_1);
        final Date _tmpLastReset;
        final Long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfLastReset);
        _tmpLastReset = __dateConverter.toDate(_tmp_2);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTitleLong;
        if (_cursor.isNull(_cursorIndexOfTitleLong)) {
          _tmpTitleLong = null;
        } else {
          _tmpTitleLong = _cursor.getString(_cursorIndexOfTitleLong);
        }
        final boolean _tmpIsHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_3 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpLayout;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmpLayout = null;
        } else {
          _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
        }
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpGroupBy;
        if (_cursor.isNull(_cursorIndexOfGroupBy)) {
          _tmpGroupBy = null;
        } else {
          _tmpGroupBy = _cursor.getString(_cursorIndexOfGroupBy);
        }
        final Map<String, MenuGraphic> _tmpGraphics;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGraphics)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfGraphics);
        }
        _tmpGraphics = __mapMenuGraphicsConverter.to(_tmp_4);
        _result = new MenuTable(_tmpLocalId,_tmpId,_tmpParentId,_tmpStringId,_tmpCreated,_tmpModified,_tmpLastReset,_tmpDescription,_tmpTitle,_tmpTitleLong,_tmpIsHidden,_tmpType,_tmpLayout,_tmpWeight,_tmpGroupBy,_tmpGraphics);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  protected int deleteAll(SupportSQLiteQuery query) {
    // Runs the caller-built query as a read through a cursor. No transaction is opened here, so
    // any atomicity depends on the caller.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Returns column 0 of the first row. For example, a result whose only row holds 4 returns
        // 4. A result with no rows returns 0.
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
  protected List<MenuTable> getAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Every row goes through the tolerant converter below, so the query may select only some
      // columns and the rest take default values.
      final List<MenuTable> _result = new ArrayList<MenuTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMenuMenuTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected MenuTable getSingle(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final MenuTable _result;
      if(_cursor.moveToFirst()) {
        // Uses the first row only. An empty result returns null.
        _result = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMenuMenuTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<MenuTable> getEntitiesSync(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Same row handling as getAll: one MenuTable per cursor row, in the order the query returns
      // them.
      final List<MenuTable> _result = new ArrayList<MenuTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuTable _item;
        _item = __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMenuMenuTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list. The two converters this class uses are created in its own fields rather
   * than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns absent from a raw query result fall back to default values.
  private MenuTable __entityCursorConverter_comFendevoAndroidCoreDatabaseModelsMenuMenuTable(Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, unlike
    // getColumnIndexOrThrow in the typed reads. Each index is compared with -1 before any read.
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "parentId");
    final int _cursorIndexOfStringId = CursorUtil.getColumnIndex(cursor, "stringId");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfModified = CursorUtil.getColumnIndex(cursor, "modified");
    final int _cursorIndexOfLastReset = CursorUtil.getColumnIndex(cursor, "lastReset");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfTitleLong = CursorUtil.getColumnIndex(cursor, "titleLong");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfLayout = CursorUtil.getColumnIndex(cursor, "layout");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(cursor, "weight");
    final int _cursorIndexOfGroupBy = CursorUtil.getColumnIndex(cursor, "groupBy");
    final int _cursorIndexOfGraphics = CursorUtil.getColumnIndex(cursor, "graphics");
    final int _tmpLocalId;
    // A missing int column becomes 0. For example, a query selecting only title yields localId 0,
    // id 0, parentId 0 and weight 0.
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
    final int _tmpParentId;
    if (_cursorIndexOfParentId == -1) {
      _tmpParentId = 0;
    } else {
      _tmpParentId = cursor.getInt(_cursorIndexOfParentId);
    }
    final String _tmpStringId;
    // A text field is null both when its column is missing and when the stored value is NULL.
    if (_cursorIndexOfStringId == -1 || cursor.isNull(_cursorIndexOfStringId)) {
      _tmpStringId = null;
    } else {
      _tmpStringId = cursor.getString(_cursorIndexOfStringId);
    }
    final Date _tmpCreated;
    // A missing date column gives a null Date directly, without calling toDate. A present date
    // column always goes through toDate.
    if (_cursorIndexOfCreated == -1) {
      _tmpCreated = null;
    } else {
      final long _tmp;
      _tmp = cursor.getLong(_cursorIndexOfCreated);
      _tmpCreated = __dateConverter.toDate(_tmp);
    }
    final Date _tmpModified;
    if (_cursorIndexOfModified == -1) {
      _tmpModified = null;
    } else {
      final long _tmp_1;
      _tmp_1 = cursor.getLong(_cursorIndexOfModified);
      _tmpModified = __dateConverter.toDate(_tmp_1);
    }
    final Date _tmpLastReset;
    if (_cursorIndexOfLastReset == -1) {
      _tmpLastReset = null;
    } else {
      final long _tmp_2;
      _tmp_2 = cursor.getLong(_cursorIndexOfLastReset);
      _tmpLastReset = __dateConverter.toDate(_tmp_2);
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpTitleLong;
    if (_cursorIndexOfTitleLong == -1 || cursor.isNull(_cursorIndexOfTitleLong)) {
      _tmpTitleLong = null;
    } else {
      _tmpTitleLong = cursor.getString(_cursorIndexOfTitleLong);
    }
    final boolean _tmpIsHidden;
    // A missing isHidden column reads as false.
    if (_cursorIndexOfIsHidden == -1) {
      _tmpIsHidden = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsHidden);
      _tmpIsHidden = _tmp_3 != 0;
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final String _tmpLayout;
    if (_cursorIndexOfLayout == -1 || cursor.isNull(_cursorIndexOfLayout)) {
      _tmpLayout = null;
    } else {
      _tmpLayout = cursor.getString(_cursorIndexOfLayout);
    }
    final int _tmpWeight;
    if (_cursorIndexOfWeight == -1) {
      _tmpWeight = 0;
    } else {
      _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
    }
    final String _tmpGroupBy;
    if (_cursorIndexOfGroupBy == -1 || cursor.isNull(_cursorIndexOfGroupBy)) {
      _tmpGroupBy = null;
    } else {
      _tmpGroupBy = cursor.getString(_cursorIndexOfGroupBy);
    }
    final Map<String, MenuGraphic> _tmpGraphics;
    // Only a missing graphics column skips the converter. A present column holding NULL still goes
    // through to with a null string.
    if (_cursorIndexOfGraphics == -1) {
      _tmpGraphics = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfGraphics)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfGraphics);
      }
      _tmpGraphics = __mapMenuGraphicsConverter.to(_tmp_4);
    }
    // The argument order matches the typed readers, so both paths build the same object from a
    // full row.
    return new MenuTable(_tmpLocalId,_tmpId,_tmpParentId,_tmpStringId,_tmpCreated,_tmpModified,_tmpLastReset,_tmpDescription,_tmpTitle,_tmpTitleLong,_tmpIsHidden,_tmpType,_tmpLayout,_tmpWeight,_tmpGroupBy,_tmpGraphics);
  }
}

/*
 * Implements the attachment DAO on top of Room. The constructor builds a reusable insert adapter
 * and a shared delete statement, and the overridden methods drive them. replaceAttachments wraps
 * the inherited delete-then-insert sequence in an outer transaction, so deleteForItem and insert,
 * which each open their own transaction, nest inside it and succeed or roll back together.
 * loadForItem maps each row of a parameterized select back into an AttachmentsTable. All state
 * lives in the three final fields set once in the constructor.
 */
package com.fendevo.android.core.database.daos.message;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendevo.android.core.database.models.message.AttachmentsTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access for the AttachmentsTable. Each write runs in its own transaction, and each read
 * closes its cursor in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentsDao_Impl extends AttachmentsDao {
  // The database every statement here runs against; the write methods also open and close
  // transactions on it.
  private final RoomDatabase __db;

  // Built once and reused for every insert call; Room compiles its statement from createQuery and
  // fills it for each row with bind.
  private final EntityInsertionAdapter<AttachmentsTable> __insertionAdapterOfAttachmentsTable;

  // One compiled DELETE reused across calls; deleteForItem acquires it before binding and releases
  // it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForItem;

  public AttachmentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentsTable = new EntityInsertionAdapter<AttachmentsTable>(__db) {
      @Override
      protected String createQuery() {
        // When a row conflicts with an existing row's key, the old row is removed and the new one
        // written, so the insert does not fail.
        return "INSERT OR REPLACE INTO `AttachmentsTable` (`hash`,`isOfflineAvailable`,`id`,`uriThumbnail`,`uri`,`mimetype`,`filename`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AttachmentsTable value) {
        // Placeholders are 1-based and follow the column order of the INSERT above; each absent
        // string is bound as SQL NULL.
        if (value.getHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHash());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; loadForItem turns it back
        // with a non-zero test.
        final int _tmp = value.isOfflineAvailable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getId());
        if (value.getUriThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUriThumbnail());
        }
        if (value.getUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUri());
        }
        if (value.getMimetype() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMimetype());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilename());
        }
      }
    };
    this.__preparedStmtOfDeleteForItem = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM AttachmentsTable WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final List<AttachmentsTable> attachments) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any element rolls back the
    // rows already written in the same call; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentsTable.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAttachments(final int itemId, final List<AttachmentsTable> attachments) {
    // The outer transaction makes the inherited delete and insert atomic. If insert throws, the
    // exception skips setTransactionSuccessful and endTransaction rolls back the delete too. For
    // example, item 7 with two stored attachments and a failing new list keeps its two old rows.
    __db.beginTransaction();
    try {
      AttachmentsDao_Impl.super.replaceAttachments(itemId, attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForItem(final int itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForItem.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the statement is released only after
    // endTransaction in the finally block, so it is returned even when the delete throws.
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForItem.release(_stmt);
    }
  }

  @Override
  public List<AttachmentsTable> loadForItem(final int itemId) {
    final String _sql = "SELECT * FROM AttachmentsTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    // Runs the select on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of yielding nulls.
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfIsOfflineAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineAvailable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUriThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "uriThumbnail");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfMimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      // The list is presized to the row count; an item with no rows gives an empty list, never
      // null.
      final List<AttachmentsTable> _result = new ArrayList<AttachmentsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttachmentsTable _item;
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final boolean _tmpIsOfflineAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOfflineAvailable);
        _tmpIsOfflineAvailable = _tmp != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUriThumbnail;
        if (_cursor.isNull(_cursorIndexOfUriThumbnail)) {
          _tmpUriThumbnail = null;
        } else {
          _tmpUriThumbnail = _cursor.getString(_cursorIndexOfUriThumbnail);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpMimetype;
        if (_cursor.isNull(_cursorIndexOfMimetype)) {
          _tmpMimetype = null;
        } else {
          _tmpMimetype = _cursor.getString(_cursorIndexOfMimetype);
        }
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        // Every attachment loaded for item 7 comes back with id 7, the same value
        // replaceAttachments stamps on them before inserting.
        _item = new AttachmentsTable(_tmpHash,_tmpIsOfflineAvailable,_tmpId,_tmpUriThumbnail,_tmpUri,_tmpMimetype,_tmpFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool, so it must not be touched after
      // this point.
      _statement.release();
    }
  }

  // No converters are listed because every column here is a string, an int, or the boolean stored
  // as an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

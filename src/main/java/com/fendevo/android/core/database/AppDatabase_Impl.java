package com.fendevo.android.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fendevo.android.core.database.daos.contact.ContactDao;
import com.fendevo.android.core.database.daos.contact.ContactDao_Impl;
import com.fendevo.android.core.database.daos.contact.ContactDefinitionDao;
import com.fendevo.android.core.database.daos.contact.ContactDefinitionDao_Impl;
import com.fendevo.android.core.database.daos.event.EventDao;
import com.fendevo.android.core.database.daos.event.EventDao_Impl;
import com.fendevo.android.core.database.daos.link.LinkDao;
import com.fendevo.android.core.database.daos.link.LinkDao_Impl;
import com.fendevo.android.core.database.daos.location.LocationDao;
import com.fendevo.android.core.database.daos.location.LocationDao_Impl;
import com.fendevo.android.core.database.daos.location.LocationDefinitionDao;
import com.fendevo.android.core.database.daos.location.LocationDefinitionDao_Impl;
import com.fendevo.android.core.database.daos.menu.MenuDao;
import com.fendevo.android.core.database.daos.menu.MenuDao_Impl;
import com.fendevo.android.core.database.daos.message.AttachmentsDao;
import com.fendevo.android.core.database.daos.message.AttachmentsDao_Impl;
import com.fendevo.android.core.database.daos.message.MessageDao;
import com.fendevo.android.core.database.daos.message.MessageDao_Impl;
import com.fendevo.android.core.database.daos.styling.ColorArrayDao;
import com.fendevo.android.core.database.daos.styling.ColorArrayDao_Impl;
import com.fendevo.android.core.database.daos.styling.ColorDao;
import com.fendevo.android.core.database.daos.styling.ColorDao_Impl;
import com.fendevo.android.core.database.daos.styling.FontDao;
import com.fendevo.android.core.database.daos.styling.FontDao_Impl;
import com.fendevo.android.core.database.daos.styling.StyleDao;
import com.fendevo.android.core.database.daos.styling.StyleDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: creates the 13 tables, tracks their changes and hands out
 * one instance of each DAO. Room finds it by name. The schema is not validated on open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile MenuDao _menuDao;

  private volatile MessageDao _messageDao;

  private volatile AttachmentsDao _attachmentsDao;

  private volatile EventDao _eventDao;

  private volatile ContactDao _contactDao;

  private volatile ContactDefinitionDao _contactDefinitionDao;

  private volatile LocationDao _locationDao;

  private volatile LocationDefinitionDao _locationDefinitionDao;

  private volatile LinkDao _linkDao;

  private volatile StyleDao _styleDao;

  private volatile ColorDao _colorDao;

  private volatile ColorArrayDao _colorArrayDao;

  private volatile FontDao _fontDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `MenuTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `stringId` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `lastReset` INTEGER NOT NULL, `description` TEXT NOT NULL, `title` TEXT NOT NULL, `titleLong` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `type` TEXT NOT NULL, `layout` TEXT NOT NULL, `weight` INTEGER NOT NULL, `groupBy` TEXT NOT NULL, `graphics` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `published` INTEGER NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `content` TEXT NOT NULL, `moreAvailable` INTEGER NOT NULL, `wasPush` INTEGER NOT NULL, `flagOpened` INTEGER NOT NULL, `flagRead` INTEGER NOT NULL, `flagFavourite` INTEGER NOT NULL, `flagModified` INTEGER NOT NULL, `status` TEXT NOT NULL, `thumbnailHash` TEXT NOT NULL, `featureHash` TEXT NOT NULL, `feedbackCount` INTEGER NOT NULL, `feedbackReadEnabled` INTEGER NOT NULL, `feedbackWriteEnabled` INTEGER NOT NULL, `feedbackVoteEnabled` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentsTable` (`hash` TEXT NOT NULL, `isOfflineAvailable` INTEGER NOT NULL, `id` INTEGER NOT NULL, `uriThumbnail` TEXT, `uri` TEXT, `mimetype` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`hash`, `id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `published` INTEGER NOT NULL, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `content` TEXT NOT NULL, `moreAvailable` INTEGER NOT NULL, `wasPush` INTEGER NOT NULL, `flagOpened` INTEGER NOT NULL, `flagRead` INTEGER NOT NULL, `flagFavourite` INTEGER NOT NULL, `flagModified` INTEGER NOT NULL, `status` TEXT NOT NULL, `thumbnailHash` TEXT NOT NULL, `feedbackCount` INTEGER NOT NULL, `feedbackReadEnabled` INTEGER NOT NULL, `feedbackWriteEnabled` INTEGER NOT NULL, `feedbackVoteEnabled` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `alias` TEXT NOT NULL, `username` TEXT NOT NULL, `thumbnailHash` TEXT NOT NULL, `extras` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactDefinitionTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `permissions` INTEGER NOT NULL, `key` TEXT NOT NULL, `displayName` TEXT NOT NULL, `options` TEXT NOT NULL, `type` TEXT NOT NULL, `weight` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `extras` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationDefinitionTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `key` TEXT NOT NULL, `displayName` TEXT NOT NULL, `options` TEXT NOT NULL, `type` TEXT NOT NULL, `weight` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LinkTable` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `publish` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusString` TEXT NOT NULL, `url` TEXT NOT NULL, `isResolvable` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `title` TEXT NOT NULL, `target` TEXT NOT NULL, `thumbnailHash` TEXT NOT NULL, `flagOpened` INTEGER NOT NULL, `flagRead` INTEGER NOT NULL, `flagFavourite` INTEGER NOT NULL, `flagModified` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Style` (`id` TEXT NOT NULL, `backgroundHex` TEXT NOT NULL, `fontName` TEXT NOT NULL, `fontSize` INTEGER NOT NULL, `tintHex` TEXT NOT NULL, `textHex` TEXT NOT NULL, `linkHex` TEXT NOT NULL, `selectionHex` TEXT NOT NULL, `scaleType` TEXT NOT NULL, `placeholderBgHex` TEXT NOT NULL, `placeholderTintHex` TEXT NOT NULL, `separatorHex` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Color` (`id` TEXT NOT NULL, `hex` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ColorArray` (`id` TEXT NOT NULL, `hexColors` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Font` (`id` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6472ccfe5d9087187099fb15d9a1385d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MenuTable`");
        db.execSQL("DROP TABLE IF EXISTS `MessageTable`");
        db.execSQL("DROP TABLE IF EXISTS `AttachmentsTable`");
        db.execSQL("DROP TABLE IF EXISTS `EventTable`");
        db.execSQL("DROP TABLE IF EXISTS `ContactTable`");
        db.execSQL("DROP TABLE IF EXISTS `ContactDefinitionTable`");
        db.execSQL("DROP TABLE IF EXISTS `LocationTable`");
        db.execSQL("DROP TABLE IF EXISTS `LocationDefinitionTable`");
        db.execSQL("DROP TABLE IF EXISTS `LinkTable`");
        db.execSQL("DROP TABLE IF EXISTS `Style`");
        db.execSQL("DROP TABLE IF EXISTS `Color`");
        db.execSQL("DROP TABLE IF EXISTS `ColorArray`");
        db.execSQL("DROP TABLE IF EXISTS `Font`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "6472ccfe5d9087187099fb15d9a1385d", "6472ccfe5d9087187099fb15d9a1385d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MenuTable","MessageTable","AttachmentsTable","EventTable","ContactTable","ContactDefinitionTable","LocationTable","LocationDefinitionTable","LinkTable","Style","Color","ColorArray","Font");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MenuTable`");
      _db.execSQL("DELETE FROM `MessageTable`");
      _db.execSQL("DELETE FROM `AttachmentsTable`");
      _db.execSQL("DELETE FROM `EventTable`");
      _db.execSQL("DELETE FROM `ContactTable`");
      _db.execSQL("DELETE FROM `ContactDefinitionTable`");
      _db.execSQL("DELETE FROM `LocationTable`");
      _db.execSQL("DELETE FROM `LocationDefinitionTable`");
      _db.execSQL("DELETE FROM `LinkTable`");
      _db.execSQL("DELETE FROM `Style`");
      _db.execSQL("DELETE FROM `Color`");
      _db.execSQL("DELETE FROM `ColorArray`");
      _db.execSQL("DELETE FROM `Font`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentsDao.class, AttachmentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDefinitionDao.class, ContactDefinitionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDefinitionDao.class, LocationDefinitionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkDao.class, LinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StyleDao.class, StyleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorDao.class, ColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorArrayDao.class, ColorArrayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontDao.class, FontDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MenuDao menuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public AttachmentsDao attachmentsDao() {
    if (_attachmentsDao != null) {
      return _attachmentsDao;
    } else {
      synchronized(this) {
        if(_attachmentsDao == null) {
          _attachmentsDao = new AttachmentsDao_Impl(this);
        }
        return _attachmentsDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public ContactDefinitionDao contactDefinitionDao() {
    if (_contactDefinitionDao != null) {
      return _contactDefinitionDao;
    } else {
      synchronized(this) {
        if(_contactDefinitionDao == null) {
          _contactDefinitionDao = new ContactDefinitionDao_Impl(this);
        }
        return _contactDefinitionDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public LocationDefinitionDao locationDefinitionDao() {
    if (_locationDefinitionDao != null) {
      return _locationDefinitionDao;
    } else {
      synchronized(this) {
        if(_locationDefinitionDao == null) {
          _locationDefinitionDao = new LocationDefinitionDao_Impl(this);
        }
        return _locationDefinitionDao;
      }
    }
  }

  @Override
  public LinkDao linkDao() {
    if (_linkDao != null) {
      return _linkDao;
    } else {
      synchronized(this) {
        if(_linkDao == null) {
          _linkDao = new LinkDao_Impl(this);
        }
        return _linkDao;
      }
    }
  }

  @Override
  public StyleDao styleDao() {
    if (_styleDao != null) {
      return _styleDao;
    } else {
      synchronized(this) {
        if(_styleDao == null) {
          _styleDao = new StyleDao_Impl(this);
        }
        return _styleDao;
      }
    }
  }

  @Override
  public ColorDao colorDao() {
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_Impl(this);
        }
        return _colorDao;
      }
    }
  }

  @Override
  public ColorArrayDao colorArrayDao() {
    if (_colorArrayDao != null) {
      return _colorArrayDao;
    } else {
      synchronized(this) {
        if(_colorArrayDao == null) {
          _colorArrayDao = new ColorArrayDao_Impl(this);
        }
        return _colorArrayDao;
      }
    }
  }

  @Override
  public FontDao fontDao() {
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          _fontDao = new FontDao_Impl(this);
        }
        return _fontDao;
      }
    }
  }
}

/*
 * Implements the per-user message database on top of Room's runtime. createOpenHelper hands
 * RoomOpenHelper a delegate that creates, drops and validates the four tables, and Room calls it
 * while initialising the database built in DBManager. After the file opens, the delegate records
 * the connection and starts the invalidation tracker, which watches the same four tables.
 * clearAllTables empties them inside one transaction. getPrivateDao creates the DAO once and
 * shares it across threads.
 */
package com.quadevik.mitevel.base.db

import android.os.Build
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storage.DaoMarker
import app.storage.MessageInfoDao
import app.storage.MessageInfoV2Dao
import androidx.room.util.dropFtsSyncTriggers
import java.util.Arrays
import java.util.Collections

@Suppress("UNCHECKED_CAST")
class MiteVelPrivateDatabase_Impl : MiteVelPrivateDatabase() {
  @Volatile
  private var privateDao_: MessageInfoDao? = null

  /**
   * Room calls this with the builder's configuration, so the file name comes from config.name (for
   * example "mitevel_user_v14_42" from DBManager) and the helper comes from the configured
   * factory.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 passed to Delegate must equal the @Database version. RoomOpenHelper uses it to choose
    // between creating a new file and running migrations from the file's stored version.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Creates both the version-1 tables and the V2 tables. Each column's type, nullability and
        // key must match what onValidateSchema expects below, or a fresh file would fail its own
        // check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageInfo` (`messageId` INTEGER NOT NULL, `title` TEXT NOT NULL, `time` INTEGER NOT NULL, `toUid` INTEGER NOT NULL, `fromUid` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `content` TEXT NOT NULL, `imageUrl` TEXT, `action` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`messageId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageOffset` (`uid` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `max` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageInfoV2` (`messageId` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `imageUrl` TEXT, `comment` TEXT, `newsId` TEXT, `commentId` INTEGER, `replyCommentId` INTEGER, `replyComment` TEXT, `type` INTEGER, `fromUid` INTEGER NOT NULL, `toUid` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `time` INTEGER NOT NULL, `action` TEXT, `status` INTEGER NOT NULL, `isLike` INTEGER, PRIMARY KEY(`messageId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageOffsetV2` (`uid` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `max` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        // Room keeps the schema identity hash here and compares it on every later open with the
        // hashes passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e21e2c348a924a36917b04b0126b4a98')")
      }

      // Room calls this only for a destructive migration. It drops all four tables before the
      // callbacks are told, and createAllTables rebuilds them afterwards.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `MessageInfo`")
        db.execSQL("DROP TABLE IF EXISTS `MessageOffset`")
        db.execSQL("DROP TABLE IF EXISTS `MessageInfoV2`")
        db.execSQL("DROP TABLE IF EXISTS `MessageOffsetV2`")
        // mCallbacks is null when the builder registered no callbacks, so each notifying method
        // checks for that first.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and the invalidation tracker set up before the callbacks run,
        // so a callback that queries through the database finds it ready.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Room calls this after migrations to remove its full-text-search sync triggers so they
        // can be recreated for the migrated tables.
        dropFtsSyncTriggers(db)
      }

      public override
          // Builds the expected TableInfo for each table and compares it with what TableInfo.read
          // finds in the file. The first mismatch returns false with an Expected/Found message,
          // which RoomOpenHelper turns into an exception instead of opening the database.
          fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity 11 is the table's column count. In each TableInfo.Column the arguments are
        // name, SQL type, not-null flag, position in the primary key (0 means not part of it),
        // default value and origin. messageId is the only column at position 1, matching PRIMARY
        // KEY(`messageId`).
        val _columnsMessageInfo: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(11)
        _columnsMessageInfo.put("messageId", TableInfo.Column("messageId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("toUid", TableInfo.Column("toUid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("fromUid", TableInfo.Column("fromUid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("action", TableInfo.Column("action", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfo.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageInfo: TableInfo = TableInfo("MessageInfo", _columnsMessageInfo,
            _foreignKeysMessageInfo, _indicesMessageInfo)
        val _existingMessageInfo: TableInfo = TableInfo.read(db, "MessageInfo")
        // TableInfo equality compares the table name, columns, foreign keys and indices. A column
        // added, retyped or made nullable in the file therefore fails validation.
        if (!_infoMessageInfo.equals(_existingMessageInfo)) {
          return RoomOpenHelper.ValidationResult(false,
              "MessageInfo(com.quadevik.mitevel.user.export.data.MessageInfo).\n Expected:\n" +
              _infoMessageInfo + "\n Found:\n" + _existingMessageInfo)
        }
        // Three columns with uid as the sole key, matching the version-1 MessageOffset table
        // created above.
        val _columnsMessageOffset: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsMessageOffset.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageOffset.put("offset", TableInfo.Column("offset", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageOffset.put("max", TableInfo.Column("max", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageOffset: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageOffset: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageOffset: TableInfo = TableInfo("MessageOffset", _columnsMessageOffset,
            _foreignKeysMessageOffset, _indicesMessageOffset)
        val _existingMessageOffset: TableInfo = TableInfo.read(db, "MessageOffset")
        if (!_infoMessageOffset.equals(_existingMessageOffset)) {
          return RoomOpenHelper.ValidationResult(false,
              "MessageOffset(com.quadevik.mitevel.user.export.data.MessageOffset).\n Expected:\n" +
              _infoMessageOffset + "\n Found:\n" + _existingMessageOffset)
        }
        // Eighteen columns. Nullable columns such as comment, commentId and isLike carry false as
        // the not-null flag, matching the missing NOT NULL in the CREATE statement.
        val _columnsMessageInfoV2: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(18)
        _columnsMessageInfoV2.put("messageId", TableInfo.Column("messageId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("newsId", TableInfo.Column("newsId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("commentId", TableInfo.Column("commentId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("replyCommentId", TableInfo.Column("replyCommentId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("replyComment", TableInfo.Column("replyComment", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // In this table type may be null, while MessageOffsetV2 below declares its type column NOT
        // NULL. Each table's check must mirror its own CREATE statement.
        _columnsMessageInfoV2.put("type", TableInfo.Column("type", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("fromUid", TableInfo.Column("fromUid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("toUid", TableInfo.Column("toUid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("action", TableInfo.Column("action", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageInfoV2.put("isLike", TableInfo.Column("isLike", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageInfoV2: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageInfoV2: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageInfoV2: TableInfo = TableInfo("MessageInfoV2", _columnsMessageInfoV2,
            _foreignKeysMessageInfoV2, _indicesMessageInfoV2)
        val _existingMessageInfoV2: TableInfo = TableInfo.read(db, "MessageInfoV2")
        if (!_infoMessageInfoV2.equals(_existingMessageInfoV2)) {
          return RoomOpenHelper.ValidationResult(false,
              "MessageInfoV2(com.quadevik.mitevel.user.export.data.MessageInfoV2).\n Expected:\n" +
              _infoMessageInfoV2 + "\n Found:\n" + _existingMessageInfoV2)
        }
        // Same three columns as MessageOffset plus a non-null type column, four in all.
        val _columnsMessageOffsetV2: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(4)
        _columnsMessageOffsetV2.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageOffsetV2.put("offset", TableInfo.Column("offset", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageOffsetV2.put("max", TableInfo.Column("max", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageOffsetV2.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageOffsetV2: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageOffsetV2: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageOffsetV2: TableInfo = TableInfo("MessageOffsetV2",
            _columnsMessageOffsetV2, _foreignKeysMessageOffsetV2, _indicesMessageOffsetV2)
        val _existingMessageOffsetV2: TableInfo = TableInfo.read(db, "MessageOffsetV2")
        if (!_infoMessageOffsetV2.equals(_existingMessageOffsetV2)) {
          return RoomOpenHelper.ValidationResult(false,
              "MessageOffsetV2(com.quadevik.mitevel.user.export.data.MessageOffsetV2).\n Expected:\n" +
              _infoMessageOffsetV2 + "\n Found:\n" + _existingMessageOffsetV2)
        }
        // Reached only after all four tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e21e2c348a924a36917b04b0126b4a98", "bd393cd0c8517c43604555b0d1b7b197")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the configuration decides which SQLite implementation backs the file. This
    // class only supplies the name and the callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The two maps are empty because the schema has no full-text-search shadow tables and no views.
   * Observers are notified for changes to the four listed tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageInfo", "MessageOffset",
        "MessageInfoV2", "MessageOffsetV2")
  }

  /**
   * assertNotMainThread throws when this is called on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      _db.execSQL("DELETE FROM `MessageInfo`")
      _db.execSQL("DELETE FROM `MessageOffset`")
      _db.execSQL("DELETE FROM `MessageInfoV2`")
      _db.execSQL("DELETE FROM `MessageOffsetV2`")
      // If any DELETE throws, this is skipped and endTransaction in the finally block rolls the
      // deletions back.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // The full checkpoint copies the write-ahead log into the main file before VACUUM compacts
      // it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped when the caller has an outer
      // transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override
      /**
       * Returns an empty list: the schema declares no auto-migrations, so Room needs no generated
       * migration steps.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = Arrays.asList()

  override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO class to the type converters it needs. Both lists are empty, so Room checks for
   * no converter instances.
   */
  override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>,
        MutableList<Class<*>>>()
    _typeConvertersMap.put(DaoMarker::class.java, Collections.emptyList())
    _typeConvertersMap.put(MessageInfoV2Dao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking: the fast path reads the volatile field without a lock, and the second
   * null check inside synchronized(this) keeps two racing threads from creating two DAOs.
   */
  public override fun getPrivateDao(): MessageInfoV2Dao {
    if (privateDao_ != null) {
      return privateDao_!!
    } else {
      synchronized(this) {
        if(privateDao_ == null) {
          privateDao_ = MessageInfoDao(this)
        }
        return privateDao_!!
      }
    }
  }
}

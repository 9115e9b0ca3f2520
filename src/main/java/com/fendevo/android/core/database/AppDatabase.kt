package com.fendevo.android.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fendevo.android.core.database.converters.DateConverter
import com.fendevo.android.core.database.converters.MapMenuGraphicsConverter
import com.fendevo.android.core.database.daos.contact.ContactDao
import com.fendevo.android.core.database.daos.contact.ContactDefinitionDao
import com.fendevo.android.core.database.daos.event.EventDao
import com.fendevo.android.core.database.daos.link.LinkDao
import com.fendevo.android.core.database.daos.location.LocationDao
import com.fendevo.android.core.database.daos.location.LocationDefinitionDao
import com.fendevo.android.core.database.daos.menu.MenuDao
import com.fendevo.android.core.database.daos.message.AttachmentsDao
import com.fendevo.android.core.database.daos.message.MessageDao
import com.fendevo.android.core.database.daos.styling.ColorArrayDao
import com.fendevo.android.core.database.daos.styling.ColorDao
import com.fendevo.android.core.database.daos.styling.FontDao
import com.fendevo.android.core.database.daos.styling.StyleDao
import com.fendevo.android.core.database.models.contact.ContactDefinitionTable
import com.fendevo.android.core.database.models.contact.ContactTable
import com.fendevo.android.core.database.models.event.EventTable
import com.fendevo.android.core.database.models.link.LinkTable
import com.fendevo.android.core.database.models.location.LocationDefinitionTable
import com.fendevo.android.core.database.models.location.LocationTable
import com.fendevo.android.core.database.models.menu.MenuTable
import com.fendevo.android.core.database.models.message.AttachmentsTable
import com.fendevo.android.core.database.models.message.MessageTable
import com.fendevo.android.core.database.models.styling.Color
import com.fendevo.android.core.database.models.styling.ColorArray
import com.fendevo.android.core.database.models.styling.Font
import com.fendevo.android.core.database.models.styling.Style

/**
 * The app's local database: menus, their items and the workspace styling. Room builds it from the
 * hand-kept AppDatabase_Impl.
 */
@Database(
    entities = [MenuTable::class, MessageTable::class, AttachmentsTable::class, EventTable::class,
        ContactTable::class, ContactDefinitionTable::class, LocationTable::class,
        LocationDefinitionTable::class, LinkTable::class, Style::class, Color::class,
        ColorArray::class, Font::class],
    version = 1
)
@TypeConverters(DateConverter::class, MapMenuGraphicsConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun menuDao(): MenuDao
    abstract fun messageDao(): MessageDao
    abstract fun attachmentsDao(): AttachmentsDao
    abstract fun eventDao(): EventDao
    abstract fun contactDao(): ContactDao
    abstract fun contactDefinitionDao(): ContactDefinitionDao
    abstract fun locationDao(): LocationDao
    abstract fun locationDefinitionDao(): LocationDefinitionDao
    abstract fun linkDao(): LinkDao
    abstract fun styleDao(): StyleDao
    abstract fun colorDao(): ColorDao
    abstract fun colorArrayDao(): ColorArrayDao
    abstract fun fontDao(): FontDao
}

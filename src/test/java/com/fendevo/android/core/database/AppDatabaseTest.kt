/*
 * Exercises each DAO of the app's database on a file-backed Room instance under Robolectric: rows
 * go in through the DAO's insert, come back through its queries, and are compared field by field.
 * setUp must run before any DAO call: it makes Room's background executor run work inline, starts
 * a Koin context holding one ObjectMapper, and opens the database. tearDown undoes each of these
 * in turn, so every test starts from a new, empty file and a new Koin context. The private
 * builders at the end give rows with fixed dates and texts, so equality checks depend only on the
 * arguments a test passes.
 */
package com.fendevo.android.core.database

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import com.fasterxml.jackson.databind.ObjectMapper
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
import com.fendevo.android.core.model.MenuGraphic
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Writes and reads rows through every DAO of AppDatabase, built as the app module builds it, so a
 * table or column name that disagrees between the schema and a DAO fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * Opened again for every test in setUp and closed in tearDown; no test shares rows with
     * another.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Room's background work (queries of LiveData, invalidation) runs at once on this thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Answering true lets LiveData's observeForever and value updates, which demand the
            // main thread, run on the test thread.
            override fun isMainThread() = true
        })
        // Started before the database is built, so any code that resolves ObjectMapper through
        // Koin during building or conversion finds one.
        startKoin { modules(module { single { ObjectMapper() } }) }
        // allowMainThreadQueries is needed because every DAO call below runs on the test thread,
        // and fallbackToDestructiveMigration rebuilds the file instead of failing if the stored
        // schema version differs.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "incrowd_db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        // Closed before the file is deleted, so the delete does not act on a database still held
        // open.
        db.close()
        RuntimeEnvironment.getApplication().deleteDatabase("incrowd_db")
        // Stopped here because startKoin in the next setUp throws when a context is already
        // running.
        stopKoin()
        // Passing null returns ArchTaskExecutor to its default executor, so the inline one does
        // not outlive this test.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun menusKeepTheirGraphicsAndListSubMenusByParent() {
        val dao = db.menuDao()
        val graphic = MenuGraphic().apply { update("uri", "hash-1", "image/png", "thumb.png", 1, "thumbnail") }
        // Rows 2 and 3 have parent 1, and row 4 reuses the stringId child-a of row 2 but has type
        // symlink.
        dao.insert(listOf(
            menu(1, 0, "root", graphics = mapOf("thumbnail" to graphic)),
            menu(2, 1, "child-a"), menu(3, 1, "child-b"), menu(4, 0, "child-a", type = "symlink")))

        val root = dao.getSingle("root")
        // localId and graphics are reset before comparing: localId because the database sets it on
        // insert, graphics because the stored graphic is checked field by field just below.
        assertEquals(menu(1, 0, "root", graphics = emptyMap()), root.copy(localId = 0, graphics = emptyMap()))
        val stored = root.graphics.getValue("thumbnail")
        // update's second, third, fourth and sixth arguments come back as hash, mimeType, filename
        // and key, so the map survives the round trip through its column.
        assertEquals(listOf("hash-1", "image/png", "thumb.png", "thumbnail"), listOf(stored.hash, stored.mimeType, stored.filename, stored.key))
        assertEquals(listOf(2, 3), dao.getSubMenus(1).map { it.id })
        assertEquals("child-b", dao.getSingle(3)?.stringId)
        // Both row 2 and row 4 carry the stringId child-a; the expected answer is row 2, the one
        // whose type is not symlink.
        assertEquals(2, dao.resolveSymlink("child-a").id)
        // The rows were inserted in id order; the expected sorted order matches ids 1 to 4.
        assertEquals(listOf(1, 2, 3, 4), dao.getAllSorted().map { it.id })

        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun messagesAndTheirAttachments() {
        val dao = db.messageDao()
        val first = message(1, 10)
        // Messages 1 and 2 belong to menu 10 and message 3 to menu 20, so queries by menu 10 must
        // leave out message 3.
        dao.insert(listOf(first, message(2, 10), message(3, 20)))

        val loaded = dao.getSingle(1)!!
        assertEquals(first, loaded.copy(localId = 0))
        assertEquals(listOf(1, 2), dao.getEntitiesSync(10).map { it.id })
        // The two messages in menu 10 share every date, and of those two the test expects id 2.
        assertEquals(2, dao.loadLastInMenu(10).id)
        dao.update(loaded.copy(flagRead = true))
        assertEquals(true, dao.getSingle(1)?.flagRead)
        // Only the rows of menu 10 are deleted, so message 3 is the sole survivor.
        dao.deleteByMenuId(10)
        assertEquals(listOf(3), dao.getAll().map { it.id })

        val attachments = db.attachmentsDao()
        val file = AttachmentsTable("hash-a", true, 0, null, "file://a", "image/png", "a.png")
        // Both attachments for item 1 come from one template and differ in hash and uri; the one
        // for item 2 is an exact copy of it.
        attachments.replaceAttachments(1, listOf(file, file.copy(hash = "hash-b", uri = null)))
        attachments.replaceAttachments(2, listOf(file))
        // Each stored attachment comes back with id equal to the item it was stored for; the list
        // is sorted by hash because the query's order is not part of the check.
        assertEquals(listOf(file.copy(id = 1), file.copy(id = 1, hash = "hash-b", uri = null)), attachments.loadForItem(1).sortedBy { it.hash })
        // A second replace for item 1 drops its two earlier rows and keeps only hash-c, while item
        // 2's row stays untouched.
        attachments.replaceAttachments(1, listOf(file.copy(hash = "hash-c")))
        assertEquals(listOf("hash-c"), attachments.loadForItem(1).map { it.hash })
        assertEquals(listOf("hash-a"), attachments.loadForItem(2).map { it.hash })
    }

    @Test
    fun eventsFilteredByDateAndStatus() {
        val dao = db.eventDao()
        // Dates are in milliseconds since the epoch; event 1 at 2_000_000 is after this cutoff and
        // event 2 at 500_000 before it.
        val cutoff = Date(1_000_000)
        // Created and observed before the insert, so the LiveData must refresh itself through
        // Room's invalidation, which runs at once under the inline executor.
        val live = dao.getEntitiesFiltered(5, cutoff, "deleted")
        live.observeForever { }
        val recent = event(1, 5, Date(2_000_000), "published")
        dao.insert(listOf(recent, event(2, 5, Date(500_000), "published"), event(3, 5, Date(3_000_000), "deleted"),
            event(4, 6, Date(2_000_000), "published")))

        // Of the four events, only event 1 is in menu 5, dated after the cutoff and not in status
        // deleted: event 2 is too early, event 3 is deleted and event 4 is in menu 6.
        assertEquals(listOf(recent), dao.getEntitiesFilteredSync(5, cutoff, "deleted").map { it.copy(localId = 0) })
        assertEquals(listOf(1), live.value?.map { it.id })
        // The reverse query answers event 2, the menu 5 event dated before the cutoff.
        assertEquals(2, dao.loadItemReverseFiltered(5, cutoff)?.id)
        // Event 3 has the latest date in menu 5 and is expected here even though its status is
        // deleted.
        assertEquals(3, dao.loadLastInMenu(5)?.id)
        dao.update(dao.getSingle(1)!!.copy(feedbackCount = 9))
        assertEquals(9, dao.getSingle(1)?.feedbackCount)
        // The live query also reports the update, without a new observer.
        assertEquals(listOf(9), live.value?.map { it.feedbackCount })
    }

    @Test
    fun contactsAndTheirDefinitions() {
        val dao = db.contactDao()
        val contact = ContactTable(0, 1, 7, Date(2_000), Date(0), "alias", "user", "thumb", "{\"a\":1}")
        // The second contact differs from the first only in id and modified, and the test expects
        // loadLastInMenu to answer it.
        dao.insert(listOf(contact, contact.copy(id = 2, modified = Date(1_000))))
        assertEquals(contact, dao.getSingle(1)?.copy(localId = 0))
        assertEquals(listOf(1, 2), dao.getEntitiesSync(7).map { it.id })
        assertEquals(2, dao.loadLastInMenu(7)?.id)

        val definitions = db.contactDefinitionDao()
        val definition = ContactDefinitionTable(0, 3, Date(1_000), 2, "phone", "Phone", "opts", "text", 4)
        definitions.insert(definition)
        // observeForever activates the LiveData so that value is filled; with the inline executor
        // it is filled before value is read.
        assertEquals(listOf(definition), definitions.getEntities().also { it.observeForever { } }.value?.map { it.copy(localId = 0) })
    }

    @Test
    fun locationsAndTheirDefinitions() {
        val dao = db.locationDao()
        val location = LocationTable(0, 1, 8, Date(2_000), Date(0), "Hall", "{}")
        dao.insert(location)
        assertEquals(location, dao.getSingle(1)?.copy(localId = 0))
        // With a single location in menu 8, the last one in the menu is that same row.
        assertEquals(location, dao.loadLastInMenu(8)?.copy(localId = 0))

        val definitions = db.locationDefinitionDao()
        val definition = LocationDefinitionTable(0, 2, Date(1_000), "room", "Room", "opts", "text", 1)
        definitions.insert(definition)
        assertEquals(listOf(definition), definitions.getEntitiesSync().map { it.copy(localId = 0) })
    }

    @Test
    fun links() {
        val dao = db.linkDao()
        val link = LinkTable(0, 1, 9, Date(1_000), Date(2_000), 1, "active", "https://example.org", true, 3,
            "Title", "_blank", "thumb", true, false, true, Date(3_000))
        dao.insert(listOf(link))
        assertEquals(link, dao.getSingle(1)?.copy(localId = 0))
        // single() fails unless menu 9 holds exactly one link.
        assertEquals(link, dao.getEntitiesSync(9).single().copy(localId = 0))
        dao.deleteByMenuId(9)
        assertNull(dao.getSingle(1))
    }

    @Test
    fun stylingRowsByTheirId() = runBlocking {
        val style = Style("title", "#fff", "Sans", 14, "#111", "#222", "#333", "#444", "center", "#555", "#666", "#777")
        db.styleDao().insert(style)
        db.colorDao().insert(Color("primary", "#ff6203"))
        db.colorArrayDao().insert(ColorArray("gradient", "#fff,#000"))
        db.fontDao().insert(Font("Sans", "sans.ttf"))

        assertEquals(style, db.styleDao().loadSingle("title"))
        assertEquals(1, db.styleDao().getCount())
        assertEquals(Color("primary", "#ff6203"), db.colorDao().loadSingle("primary"))
        // The stored text #fff,#000 is split at the comma into two hex strings.
        assertEquals(listOf("#fff", "#000"), db.colorArrayDao().loadSingle("gradient")?.getHexArray())
        assertEquals(Font("Sans", "sans.ttf"), db.fontDao().loadSingle("Sans"))
        // A key with no row gives null rather than an error.
        assertNull(db.colorDao().loadSingle("missing"))
    }

    /**
     * Rows built here always have localId 0, so a loaded row equals its built row once its localId
     * is reset to 0.
     */
    private fun menu(id: Int, parentId: Int, stringId: String, type: String = "message",
                     graphics: Map<String, MenuGraphic> = emptyMap()) =
        MenuTable(0, id, parentId, stringId, Date(1_000), Date(2_000), Date(3_000), "description", "title $id",
            "long title", false, type, "list", id, "month", graphics)

    private fun message(id: Int, menuId: Int) =
        MessageTable(0, id, menuId, Date(1_000), Date(2_000), "title", "author", "content", true, false, true,
            false, true, Date(3_000), "published", "thumb", "feature", 4, true, false, true, true)

    private fun event(id: Int, menuId: Int, date: Date, status: String) =
        EventTable(0, id, menuId, Date(1_000), Date(2_000), date, "title", "author", "content", true, false, true,
            false, true, Date(3_000), status, "thumb", 4, true, false, true)
}

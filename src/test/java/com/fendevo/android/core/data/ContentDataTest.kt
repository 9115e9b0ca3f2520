package com.fendevo.android.core.data

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fendevo.android.core.data.event.EventDataRepository
import com.fendevo.android.core.data.event.local.EventLocalRepository
import com.fendevo.android.core.data.event.local.EventLocalResponseMapper
import com.fendevo.android.core.data.event.remote.EventRemoteResponseMapper
import com.fendevo.android.core.data.event.remote.EventRetrofitRemote
import com.fendevo.android.core.data.event.remote.EventRetrofitService
import com.fendevo.android.core.data.message.MessageDataRepository
import com.fendevo.android.core.data.message.local.MessageLocalRepository
import com.fendevo.android.core.data.message.local.MessageLocalResponseMapper
import com.fendevo.android.core.data.message.remote.MessageRemoteResponseMapper
import com.fendevo.android.core.data.message.remote.MessageRetrofitRemote
import com.fendevo.android.core.data.message.remote.MessageRetrofitService
import com.fendevo.android.core.database.AppDatabase
import com.fendevo.android.core.domain.MenuId
import java.io.File
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Loads messages and events of the demo workspace from the stand-in server (stubs/server) into the
 * database, pages through them and sets their flags, so a path or JSON name the app and the server
 * disagree on fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDataTest {
    private lateinit var server: Process
    private lateinit var db: AppDatabase
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // Runs Architecture Components work on the calling thread and reports it as the main
        // thread, so background work and main-thread posts happen at once in the test. tearDown
        // restores the default by passing null.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // As the data module builds it
        val objectMapper = ObjectMapper()
        // Z parses a numeric zone offset such as +0100.
        objectMapper.dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        // Fields the server sends that the models lack are ignored instead of failing the parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        startKoin { modules(module { single { objectMapper } }) }

        // Port 0 lets the system choose a free port. The socket is closed again so the server can
        // bind that port.
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "$port")
            .redirectErrorStream(true).redirectOutput(File("target/content-data-test-server.log")).start()
        val baseUrl = "http://127.0.0.1:$port/"
        // login also serves as the wait for the server to start listening.
        val token = login(baseUrl)
        // Every request gets the session token as the Session-Token header.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Session-Token", token).build()) }
            .build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(JacksonConverterFactory.create(objectMapper)).client(client).build()

        // Main-thread queries are allowed because the test calls the DAOs directly from its own
        // thread, which the executor above reports as the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        // The database closes first, then the server stops; Koin and the executor are reset last.
        db.close()
        server.destroy()
        stopKoin()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /** The session token of anna in the demo workspace; waits for the server to listen. */
    private fun login(baseUrl: String): String {
        val body = """{"username":"anna","password":"demo1234","whitelabel":"demo"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(baseUrl + "session").post(body).build()
        // Up to 50 tries 100 ms apart, about five seconds. A refused connection becomes null and
        // is retried, and the first response of any status is parsed. A missing token reads as
        // empty text.
        repeat(50) {
            runCatching { OkHttpClient().newCall(request).execute() }.getOrNull()?.use { response ->
                return ObjectMapper().readTree(response.body!!.string()).path("session").path("sessionToken").asText()
            }
            Thread.sleep(100)
        }
        throw IllegalStateException("The stand-in server did not start")
    }

    @Test
    fun messagesArePagedStoredAndFlagged() = runBlocking {
        val repository = MessageDataRepository(
            MessageLocalRepository(db.messageDao(), db.attachmentsDao(), MessageLocalResponseMapper(), AttachmentsLocalResponseMapper()),
            MessageRetrofitRemote(retrofit.create(MessageRetrofitService::class.java), MessageRemoteResponseMapper())
        )
        val menu = MenuId(11)

        // The first page holds 10 messages and reports that more are available.
        val first = repository.loadMessagesForMenu(menu, "default")
        assertEquals(10, first.size)
        assertTrue(repository.isMoreAvailable().first())

        repository.loadMoreMessagesForMenu(menu, "default")
        val stored = db.messageDao().getEntitiesSync(menu.value)
        // After the second page, no id is stored twice and there are more than the first 10
        // messages. The last page reports that no more are available.
        assertEquals(stored.map { it.id }.distinct().size, stored.size)
        assertTrue(stored.size > 10)
        assertFalse(repository.isMoreAvailable().first())

        // Attachments are stored beside the message and come back with it
        val withAttachment = stored.first { it.title == "Canteen menu this week" }
        // message() returns the message together with the attachments stored beside it.
        val message = repository.message(menu, withAttachment.id)!!
        assertEquals(listOf("menu-week.pdf"), message.attachments.map { it.filename })

        repository.updateFlags(menu, withAttachment.id, flagOpened = true, flagRead = true, flagFavourite = true)
        val flagged = repository.message(menu, withAttachment.id)!!
        assertTrue(flagged.flagRead && flagged.flagFavourite)
    }

    @Test
    fun eventsOfTheLastMonthOnAreStoredInDateOrderAndFlagged() = runBlocking {
        val repository = EventDataRepository(
            EventLocalRepository(db.eventDao(), db.attachmentsDao(), EventLocalResponseMapper(), AttachmentsLocalResponseMapper()),
            EventRetrofitRemote(retrofit.create(EventRetrofitService::class.java), EventRemoteResponseMapper())
        )
        val menu = MenuId(12)

        val events = repository.loadEventsForMenu(menu)
        assertTrue(events.isNotEmpty())
        // Events come back sorted by date, ascending.
        assertEquals(events.sortedBy { it.date }, events)
        // 31 days in milliseconds is 31 × 24 × 3600 × 1000 = 2,678,400,000. That is above Int's
        // maximum of 2,147,483,647, so the 31L keeps the product in Long.
        val monthAgo = System.currentTimeMillis() - 31L * 24 * 3600 * 1000
        assertTrue(events.all { it.date.time >= monthAgo })

        val party = events.first { it.title == "Summer party" }
        val detail = repository.event(menu, party.id)
        assertEquals(listOf("party-invite.pdf"), detail.attachments.map { it.filename })

        // Favourite set to false and read set to true are stored independently of each other.
        repository.updateFlagsForEvent(menu, party.id, flagOpened = true, flagRead = true, flagFavourite = false)
        val unflagged = repository.event(menu, party.id)
        assertFalse(unflagged.flagFavourite)
        assertTrue(unflagged.flagRead)
        // For this event the feedback count call returns 1.
        assertEquals(1, repository.updateFeedbackCountForEvent(menu, party.id))
    }
}

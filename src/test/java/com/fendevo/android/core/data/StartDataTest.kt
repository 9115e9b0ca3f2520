package com.fendevo.android.core.data

import android.graphics.Color
import com.fasterxml.jackson.databind.ObjectMapper
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.domain.session.SessionRepository
import com.fendevo.android.core.domain.styling.StylingRepository
import com.fendevo.android.core.domain.user.UserRepository
import com.fendevo.android.core.utils.DynamicStyler
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The data of the start jobs through the app's own Koin definitions against the stand-in server:
 * workspace check, styling zip into the database and the styler, login, user and menu tree.
 */
@RunWith(RobolectricTestRunner::class)
class StartDataTest {
    private lateinit var server: Process

    @Before
    fun setUp() {
        val port = ServerSocket(0).use { it.localPort }
        // Only stderr goes to the log file. stdout stays a pipe so the ready line can be read, and
        // readLine blocks until that line arrives or the stream ends.
        server = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "$port")
            .redirectError(File("target/start-data-test-server.log")).start()
        // The server prints one line once it listens.
        server.inputStream.bufferedReader().readLine()
        // The data module's Retrofit, on this server's port
        loadKoinModules(module {
            // This definition replaces the data module's Retrofit. The ObjectMapper and
            // OkHttpClient still come from the app's own definitions.
            single<Retrofit> {
                Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                    .addConverterFactory(JacksonConverterFactory.create(get<ObjectMapper>()))
                    .client(get<OkHttpClient>()).build()
            }
        })
    }

    @After
    fun tearDown() {
        server.destroy()
        stopKoin()
    }

    /**
     * Reified, so a test can write koin<StylingRepository>() instead of passing the class.
     */
    private inline fun <reified T> koin(): T = get(T::class.java)

    @Test
    fun workspaceStylingLoginAndMenus() = runBlocking(Dispatchers.IO) {
        val styling = koin<StylingRepository>()
        val info = styling.checkSubdomain("demo")!!
        // The workspace's string id is stored before the styling is fetched under it.
        LibraryApp.getCurrent().lastWhitelabelString = info.stringId

        assertTrue(styling.getStyling(info.stringId))
        assertTrue(styling.isLocalStylingAvailable())
        // The styling zip is unpacked under filesDir/unzipped/themekit, fonts included.
        assertTrue(File(LibraryApp.getCurrent().filesDir, "unzipped/themekit/Fonts/DejaVuSans-Bold.ttf").isFile)
        val styler = koin<DynamicStyler>()
        // Values are prepared before any styled colour or font is read.
        styler.prepareValues()
        assertEquals(Color.parseColor("#2E4A7D"), styler.getStyledColor("Color.Primary"))
        assertNotNull(styler.font("Font.Bold"))

        val sessions = koin<SessionRepository>()
        val session = sessions.login("anna", "demo1234")
        // login also sets the application's current session.
        assertEquals(session, LibraryApp.getCurrent().currentSession)
        val users = koin<UserRepository>()
        users.preloadUserInfo()
        assertEquals("Anna de Vries", users.user?.alias)

        val menus = koin<MenuRepository>()
        menus.preloadMenu()
        // Top menus have no parent
        assertEquals(listOf("Home", "News", "People & places", "More", "Settings"), menus.subMenus(MenuId.UNKNOWN).map { it.title })
        // Deprecated types and layouts come in under their current names
        assertEquals(listOf("event", "contact", "location"), menus.subMenus(MenuId(3)).map { it.type })
        // Menu 18's layout comes back as bar.
        assertEquals("bar", menus.menu(MenuId(18))?.layout)
    }
}

package com.fendevo.android.core.data

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.welvodex.incrowd.android.framework.utils.DateTimeUtils
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.common.remote.BaseRemote
import com.fendevo.android.core.data.common.remote.ErrorInterceptor
import com.fendevo.android.core.data.common.remote.getIncrowdError
import com.fendevo.android.core.data.menu.remote.MenuRetrofitService
import com.fendevo.android.core.data.service.remote.StatusRemoteResponseMapper
import com.fendevo.android.core.data.service.remote.StatusGetResponse
import com.fendevo.android.core.data.session.remote.SessionRemoteResponseMapper
import com.fendevo.android.core.data.session.remote.SessionRetrofitRemote
import com.fendevo.android.core.data.session.remote.SessionRetrofitService
import com.fendevo.android.core.data.styling.remote.StylingRemoteResponseMapper
import com.fendevo.android.core.data.styling.remote.StylingRetrofitService
import com.fendevo.android.core.data.styling.remote.ThemeKitJson
import com.fendevo.android.core.data.user.remote.UserRemoteResponseMapper
import com.fendevo.android.core.data.user.remote.UserRetrofitRemote
import com.fendevo.android.core.data.user.remote.UserRetrofitService
import com.fendevo.android.core.domain.Id
import java.io.File
import java.net.ServerSocket
import java.util.Base64
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The start jobs' calls (workspace check, styling zip, login, user, menus, status) through the app's
 * Retrofit services and remotes against the stand-in server (stubs/server/server.py).
 */
class StandInServerTest {

    companion object {
        private lateinit var server: Process
        private var port = 0
        private val mapper = ObjectMapper().apply {
            dateFormat = DateTimeUtils.ISO8601DateFormat
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            port = ServerSocket(0).use { it.localPort }
            server = ProcessBuilder("python3", "stubs/server/server.py", "--port", port.toString())
                .redirectError(File("target/stand-in-server.log")).start()
            // The server prints one line once it listens.
            server.inputStream.bufferedReader().readLine()
            startKoin { modules(module { single { mapper } }) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            stopKoin()
            server.destroy()
        }
    }

    private fun client(sessionToken: String? = null) = OkHttpClient.Builder().addInterceptor(ErrorInterceptor()).addInterceptor { chain ->
            val request = chain.request().newBuilder()
            sessionToken?.let { request.header("Session-Token", it) }
            chain.proceed(request.build())
        }.build()

    private fun retrofit(sessionToken: String? = null): Retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/")
        .addConverterFactory(JacksonConverterFactory.create(mapper)).client(client(sessionToken)).build()

    private fun login(password: String = "demo1234") = runBlocking {
        SessionRetrofitRemote(retrofit().create(SessionRetrofitService::class.java), SessionRemoteResponseMapper())
            .login("anna", password, "demo")
    }

    private fun errorCode(block: () -> Unit): Int {
        try {
            block()
        } catch (e: Throwable) {
            return e.getIncrowdError().code
        }
        fail("no error")
        throw IllegalStateException()
    }

    @Test
    fun workspaceCheckKnowsDemoAndRejectsUnknownNames() {
        val service = retrofit().create(StylingRetrofitService::class.java)
        val remote = object : BaseRemote() {}
        val info = StylingRemoteResponseMapper().mapTo(runBlocking { remote.deliverErrorCall { service.getSubdomainInfo("demo") } })
        assertEquals("demo", info.stringId)
        assertEquals("Demo Workspace", info.displayName)
        assertEquals(-4008, errorCode { runBlocking { remote.deliverErrorCall { service.getSubdomainInfo("no-such-workspace") } } })
    }

    @Test
    fun stylingZipHoldsStylesColoursAndFonts() {
        val service = retrofit().create(StylingRetrofitService::class.java)
        val auth = "Basic " + Base64.getEncoder().encodeToString("demo:test-app".toByteArray())
        val response = runBlocking { service.getStyling(auth, "demo") }
        assertEquals(200, response.code())
        val entries = mutableMapOf<String, ByteArray>()
        ZipInputStream(response.body()!!.byteStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes() }
        }
        val kit = mapper.readValue(entries.getValue(ThemeKitJson.FILE_NAME), ThemeKitJson::class.java)
        assertEquals("#2E4A7D", kit.colors!!.first { it.id == "Color.Primary" }.hex)
        // Styles name colours, the zip carries their values
        assertEquals("#1F2A44", kit.styles!!.first { it.id == "Text.Message_Cell.Title_Read" }.textHex)
        kit.fonts!!.forEach { assertTrue(it.filename, entries.containsKey("Fonts/" + it.filename)) }
        assertEquals(401, runBlocking { service.getStyling("Basic eDp5", "demo") }.code())
    }

    @Test
    fun loginChecksThePasswordAndGivesASessionWithItsUser() {
        val session = login()
        assertTrue(session.isValid())
        assertEquals(1000, session.userId)
        assertEquals(1, session.whitelabelId)
        assertEquals("anna", session.user?.username)
        assertEquals(-4003, errorCode { login("wrong") })
    }

    @Test
    fun userAndMenusNeedTheSession() {
        val token = login().sessionToken
        val user = runBlocking {
            UserRetrofitRemote(retrofit(token).create(UserRetrofitService::class.java), UserRemoteResponseMapper()).loadUser(Id(1000))
        }
        assertEquals("Anna de Vries", user.alias)
        assertTrue(user.canEditProfilePicture)
        val menus = runBlocking { retrofit(token).create(MenuRetrofitService::class.java).loadMenu() }.body()!!.results!!
        val types = menus.map { it.type }.toSet()
        listOf("submenu", "message", "calendar", "contacts", "locations", "link", "social", "item", "_search", "_saved",
            "_unread", "settings").forEach { assertTrue(it, it in types) }
        assertEquals(setOf("list", "list_subt", "list_thumb", "grid"),
            menus.filter { it.type == "submenu" }.map { it.layout }.toSet() - "home")
        assertEquals(401, runBlocking { retrofit().create(MenuRetrofitService::class.java).loadMenu() }.code())
    }

    @Test
    fun statusGivesTheCurrentMessage() {
        val body = client().newCall(Request.Builder().url("http://127.0.0.1:$port/status").build()).execute().body!!
        val status = StatusRemoteResponseMapper().mapTo(mapper.readValue(body.string(), StatusGetResponse::class.java).message!!)
        assertEquals("notice", status.severity)
        assertTrue(status.message.isNotEmpty())
    }
}

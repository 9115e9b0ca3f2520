package com.fendevo.android.core.app

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fendevo.android.core.auth.User
import com.fendevo.android.core.domain.menu.MenuRepository
import com.fendevo.android.core.domain.session.SessionEntity
import com.fendevo.android.core.domain.session.SessionRepository
import com.welvodex.incrowd.android.framework.app.LibraryApp
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get

/**
 * Anna of the demo workspace logged in at the stand-in server as the login screen leaves her:
 * session, current user and the menu tree.
 */
fun logInAnna(): SessionEntity = runBlocking(Dispatchers.IO) {
    StandInServer.start()
    LibraryApp.getCurrent().lastWhitelabelString = "demo"
    val session = get<SessionRepository>(SessionRepository::class.java).login("anna", "demo1234")
    get<MenuRepository>(MenuRepository::class.java).preloadMenu()
    LibraryApp.getCurrent().currentUser = User("anna").apply { apiUserId = session.userId; apiWhitelabelId = session.whitelabelId }
    session
}

/** The stand-in server's JSON answer to [method] [path] with the session of [token]. */
fun serverAnswer(method: String, path: String, token: String): JsonNode {
    val connection = URL("http://127.0.0.1:8765/$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Session-Token", token)
    return connection.inputStream.use { ObjectMapper().readTree(it) }
}

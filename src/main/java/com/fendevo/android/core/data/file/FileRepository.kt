package com.fendevo.android.core.data.file

import com.welvodex.android.cdac.utils.DLog
import com.welvodex.incrowd.android.framework.app.LibraryApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads files of the API (attachments) into local files.
 */
class FileRepository(private val client: OkHttpClient, private val externalScope: CoroutineScope) {

    /**
     * Downloads [url] (a path below the API's address) into [file] in the background; [result]
     * gets, on the main thread, whether the download succeeded.
     */
    fun downloadFile(url: String, file: File, result: (Boolean) -> Unit) {
        externalScope.launch(Dispatchers.IO) {
            val isOk = try {
                val request = Request.Builder().url(LibraryApp.getGlobals().API_URL + url).build()
                client.newCall(request).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                DLog.e("FileRepository", "Download of $url failed", e)
                false
            }
            withContext(Dispatchers.Main) { result(isOk) }
        }
    }
}

/*
 * Downloads a workspace's styling zip and unpacks it into a fixed folder under the app's files. It
 * then reads the theme kit JSON with the ObjectMapper from Koin and replaces the stored styling
 * with its contents. The folder is deleted before each unzip, so files from an earlier styling
 * never mix with the new ones. cleanAll removes both the database rows and the folder. Subdomain
 * checks go straight to the remote source.
 */
package com.fendevo.android.core.data.styling

import com.fasterxml.jackson.databind.ObjectMapper
import com.welvodex.android.cdac.utils.FileUtils
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.fendevo.android.core.app.IncrowdException
import com.fendevo.android.core.data.BaseDataRepository
import com.fendevo.android.core.data.styling.local.StylingLocalDataSource
import com.fendevo.android.core.data.styling.remote.StylingRemoteDataSource
import com.fendevo.android.core.data.styling.remote.ThemeKitJson
import com.fendevo.android.core.domain.styling.StylingRepository
import com.fendevo.android.core.domain.styling.SubdomainInfoEntity
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream
import org.koin.java.KoinJavaComponent

/**
 * Checks workspaces and loads their styling: the styling zip is unzipped into
 * files/unzipped/themekit (fonts under Fonts/) and its styling file stored in the database.
 */
class StylingDataRepository(
    private val remote: StylingRemoteDataSource,
    private val local: StylingLocalDataSource
) : BaseDataRepository(), StylingRepository {

    /**
     * Built anew on each read from the current app's filesDir.
     */
    private val themeKitFolder: File
        get() = File(LibraryApp.getCurrent().filesDir, "unzipped/themekit")

    override suspend fun getStyling(whitelabelId: String): Boolean {
        // A null body means there is no styling to load; nothing is deleted, and false is
        // returned.
        val body = remote.getStyling(whitelabelId) ?: return false
        val folder = themeKitFolder
        FileUtils.delete(folder)
        body.byteStream().use { unzip(it, folder) }

        val mapper: ObjectMapper = KoinJavaComponent.get(ObjectMapper::class.java)
        // The theme kit file has to be among the unzipped files; by this point the old folder is
        // already gone.
        val themeKit = mapper.readValue(File(folder, ThemeKitJson.FILE_NAME), ThemeKitJson::class.java)
        // Missing sections are stored as empty lists, so a kit without fonts leaves no fonts
        // stored.
        local.replaceStyling(
            themeKit.colors.orEmpty(),
            themeKit.colorArrays.orEmpty(),
            themeKit.styles.orEmpty(),
            themeKit.fonts.orEmpty()
        )
        return true
    }

    override suspend fun checkSubdomain(subdomain: String): SubdomainInfoEntity? =
        remote.getSubdomainInfo(subdomain)

    override suspend fun cleanAll() {
        local.cleanAll()
        FileUtils.delete(themeKitFolder)
    }

    override suspend fun isLocalStylingAvailable(): Boolean = local.isStylingAvailable()

    private fun unzip(input: InputStream, folder: File) {
        // The trailing separator keeps a sibling folder from passing the prefix check. Example:
        // ".../themekit2/x" does not start with ".../themekit/".
        val root = folder.canonicalPath + File.separator
        ZipInputStream(input).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(folder, entry.name)
                // An entry must not leave the folder (e.g. "../x").
                if (!file.canonicalPath.startsWith(root)) throw IncrowdException(10, "Bad styling entry ${entry.name}")
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    // Parent folders are created because a file entry can arrive without a
                    // preceding entry for its folder.
                    file.parentFile?.mkdirs()
                    // copyTo reads only the current entry, because ZipInputStream ends each
                    // entry's stream at that entry's end.
                    file.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}

package com.welvodex.incrowd.android.framework.imageloader

/**
 * Prefixes that mark an image source as one of the API's files, e.g. "thumbnail://<hash>"; the
 * image loader turns them into API addresses.
 */
enum class IncrowdScheme(private val prefix: String) {
    THUMBNAIL("thumbnail://"),
    FEATURE("feature://"),
    ATTACHMENT("attachment://"),
    ATTACHMENT_THUMBNAIL_IMG("attachment-thumbnail-img://"),
    ATTACHMENT_THUMBNAIL("attachment-thumbnail://"),
    MENU_GRAPHIC("menu-graphic://"),
    WHITELABEL_FILE("whitelabel-file://");

    fun belongsTo(value: String?) = value?.startsWith(prefix) == true

    /** @return the value without this scheme's prefix */
    fun crop(value: String) = value.removePrefix(prefix)

    /** @return the formatted value with this scheme's prefix */
    fun wrap(format: String, vararg args: Any?) = prefix + String.format(format, *args)
}

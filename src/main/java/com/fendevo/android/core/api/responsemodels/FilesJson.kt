package com.fendevo.android.core.api.responsemodels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.welvodex.incrowd.android.framework.imageloader.IncrowdScheme
import com.fendevo.android.core.model.Attachment
import com.fendevo.android.core.model.BinaryFile

/**
 * A file the API serves by its hash, with its mime type and file name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class FilesJson : BaseJson() {
    var id: Int? = null
    var hash: String? = null
    var mimeType: String? = null
    var filename: String? = null

    /**
     * A thumbnail image of an item or a user.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ThumbnailJson : FilesJson() {
        fun generateUri(): String = IncrowdScheme.THUMBNAIL.wrap("%s", hash)
    }

    /**
     * The feature image of an item, shown at full width.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class FeatureJson : FilesJson() {
        fun generateUri(): String = IncrowdScheme.FEATURE.wrap("%s", hash)
    }

    /**
     * A graphic of a menu (thumbnail, grid image, sub-menu header).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class MenuGraphicJson : FilesJson() {
        fun generateUri(whitelabelId: Int, menuId: Int): String =
            IncrowdScheme.MENU_GRAPHIC.wrap("whitelabel/%d/menu/%d/graphic/%s/binary", whitelabelId, menuId, hash)
    }

    /**
     * A file attached to an item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    open class AttachmentJson : FilesJson() {
        /**
         * Fills [attachment] with this file and the uris of the file and its thumbnail; only images
         * and videos have a thumbnail.
         */
        fun updateModel(attachment: Attachment, itemId: Int?) {
            attachment.id = id ?: -1
            attachment.itemId = itemId ?: -1
            attachment.hash = hash
            attachment.filename = filename
            attachment.mimeTypeValue = mimeType
            attachment.uri = IncrowdScheme.ATTACHMENT.wrap("%s", hash)
            attachment.uriThumbnail = when (attachment.mimeType) {
                BinaryFile.MimeType.IMAGE -> IncrowdScheme.ATTACHMENT_THUMBNAIL_IMG.wrap("%s", hash)
                BinaryFile.MimeType.VIDEO -> IncrowdScheme.ATTACHMENT_THUMBNAIL.wrap("%s", hash)
                else -> null
            }
        }
    }

    /**
     * An image or video of a social post.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class SocialMediaJson : AttachmentJson()
}

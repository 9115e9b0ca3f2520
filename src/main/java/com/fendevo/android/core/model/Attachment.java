package com.fendevo.android.core.model;

import java.util.Comparator;

/**
 * A file attached to an item, with the addresses of the file and of its thumbnail.
 */
public class Attachment extends BinaryFile {

    public static final Comparator<Attachment> FILENAME_COMPARATOR = new Comparator<Attachment>() {
        @Override
        public int compare(final Attachment lhs, final Attachment rhs) {
            return String.valueOf(lhs.getFilename()).compareToIgnoreCase(String.valueOf(rhs.getFilename()));
        }
    };

    private int itemId;
    private String uri;
    private String uriThumbnail;
    private boolean offlineAvailable;

    /** @return the id of the item the file is attached to */
    public int getItemId() { return itemId; }

    public void setItemId(final int itemId) { this.itemId = itemId; }

    public String getUri() { return uri; }

    public void setUri(final String uri) { this.uri = uri; }

    public String getUriThumbnail() { return uriThumbnail; }

    public void setUriThumbnail(final String uriThumbnail) { this.uriThumbnail = uriThumbnail; }

    /** @return true when the file is kept for offline use rather than in the download cache */
    public boolean isOfflineAvailable() { return offlineAvailable; }

    public void setOfflineAvailable(final boolean offlineAvailable) { this.offlineAvailable = offlineAvailable; }
}

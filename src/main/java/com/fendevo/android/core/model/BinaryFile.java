package com.fendevo.android.core.model;

import java.io.Serializable;

/**
 * A file the API serves by its hash.
 */
public class BinaryFile implements Serializable {

    public enum MimeType {
        IMAGE, VIDEO, PDF, OTHER;

        /** @return the kind of a mime type such as "image/png"; OTHER when unknown or null */
        public static MimeType parse(final String mimeType) {
            if (mimeType == null) return OTHER;
            if (mimeType.startsWith("image/")) return IMAGE;
            if (mimeType.startsWith("video/")) return VIDEO;
            if (mimeType.equals("application/pdf")) return PDF;
            return OTHER;
        }
    }

    private int id;
    private String hash;
    private String filename;
    private String mimeTypeValue;

    public int getId() { return id; }

    public void setId(final int id) { this.id = id; }

    public String getHash() { return hash; }

    public void setHash(final String hash) { this.hash = hash; }

    public String getFilename() { return filename; }

    public void setFilename(final String filename) { this.filename = filename; }

    /** @return the mime type as the API gives it, e.g. "image/png" */
    public String getMimeTypeValue() { return mimeTypeValue; }

    public void setMimeTypeValue(final String mimeTypeValue) { this.mimeTypeValue = mimeTypeValue; }

    public MimeType getMimeType() { return MimeType.parse(mimeTypeValue); }
}

/*
 * Holds one menu graphic as a plain mutable Serializable bean: update sets all six fields in one
 * call, and the getters and setters read or change them one at a time. No value is checked, so
 * null strings and any menu id pass through unchanged.
 */
package com.fendevo.android.core.model;

import java.io.Serializable;

/**
 * A graphic of a menu (thumbnail, grid image, sub-menu header), stored by the key the API gives it.
 */
public class MenuGraphic implements Serializable {

    private String uri;
    private String hash;
    private String mimeType;
    private String filename;
    private int menuId;
    private String key;

    /**
     * Overwrites every field in parameter order, so a null passed for any string clears that field
     * rather than keeping the old value.
     */
    public void update(final String uri, final String hash, final String mimeType, final String filename,
                       final int menuId, final String key) {
        this.uri = uri;
        this.hash = hash;
        this.mimeType = mimeType;
        this.filename = filename;
        this.menuId = menuId;
        this.key = key;
    }

    public String getUri() { return uri; }

    public void setUri(final String uri) { this.uri = uri; }

    public String getHash() { return hash; }

    public void setHash(final String hash) { this.hash = hash; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(final String mimeType) { this.mimeType = mimeType; }

    public String getFilename() { return filename; }

    public void setFilename(final String filename) { this.filename = filename; }

    public int getMenuId() { return menuId; }

    public void setMenuId(final int menuId) { this.menuId = menuId; }

    public String getKey() { return key; }

    public void setKey(final String key) { this.key = key; }
}

/*
 * Mutable holder for a blob's URL, MIME type, length and three JxDateTime values. Every field
 * starts null, and each setter stores its argument without any check, so null means unset.
 * JxDateTime has no setter, so a stored instant cannot be changed through it.
 */
package com.landetia.xml.schema.jx.common.v3;

import com.landetia.jx.core.time.JxDateTime;

public class DataBlobType {
    private String contentUrl;
    private JxDateTime timestamp;
    private JxDateTime validFrom;
    private JxDateTime validUntil;
    private String mimeType;
    /**
     * Boxed, so an unset length stays null instead of reading as 0.
     */
    private Integer contentLength;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public JxDateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(JxDateTime timestamp) {
        this.timestamp = timestamp;
    }

    public JxDateTime getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(JxDateTime validFrom) {
        this.validFrom = validFrom;
    }

    public JxDateTime getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(JxDateTime validUntil) {
        this.validUntil = validUntil;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Integer getContentLength() {
        return contentLength;
    }

    public void setContentLength(Integer contentLength) {
        this.contentLength = contentLength;
    }
}

package com.elveno.soccerscore.attachmentviewer.model;

import java.io.Serializable;

/**
 * A media file to show full screen, passed between activities in the intent.
 */
public class MediaAttachment implements Serializable {

    public static final String MIME_TYPE_IMAGE = "image/*";

    private final String url;
    private final String mimeType;

    private MediaAttachment(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public static MediaAttachment withImage(String url) {
        return new MediaAttachment(url, MIME_TYPE_IMAGE);
    }

    public String getUrl() {
        return url;
    }
}

package com.umeng.socialize.media;

/**
 * Stand-in for Umeng Share's UMWeb under the short names some callers use.
 */
public class i extends UMWeb {
    public i(String url) {
        super(url);
    }

    /** setTitle */
    public void b(String title) {
        setTitle(title);
    }

    /** setThumb */
    public void a(UMImage thumb) {
        setThumb(thumb);
    }

    /** setDescription */
    public void a(String description) {
        setDescription(description);
    }
}

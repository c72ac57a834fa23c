// Stand-in for NewPipe Extractor's StreamInfoItem (not served on Maven Central): a data holder for one search hit,
// filled by Gson from the search answer (field names as the getters).
package org.schabi.newpipe.extractor.stream;

public class StreamInfoItem {
    private String name;
    private String uploaderName;
    private long duration;
    private String url;
    private String thumbnailUrl;

    public String getName() {
        return name;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public long getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}

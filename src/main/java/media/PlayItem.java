/*
 * A parcelable song record for the play queue, held in public mutable fields with many getter and
 * setter aliases that read or write the same few fields. It can be built with defaults, with every
 * value given, or through the mask constructor that Kotlin default arguments call. Equality and
 * hashing cover all nine fields. writeToParcel and CREATOR move the fields through a Parcel in one
 * fixed order, and both must change together.
 */
package media;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One song of the play queue: id, source, tags, cover and extras. */
public final class PlayItem implements Parcelable {
    /**
     * The id is also what getSongId, getMediaId and getKey return, and PlayerManager removes or
     * selects queue items by this string.
     */
    public String id;
    public String url;
    public String title;
    public String artist;
    public String cover;
    public Bitmap art;
    public long duration;
    public HashMap<String, String> headers;
    public HashMap<String, String> extras;

    /**
     * The defaults are empty strings, no bitmap, zero duration and two fresh maps, so headers and
     * extras start out non-null.
     */
    public PlayItem() {
        this("", "", "", "", "", null, 0L, new HashMap<>(), new HashMap<>());
    }

    public PlayItem(String id, String url, String title, String artist, String cover, Bitmap art, long duration,
                    HashMap<String, String> headers, HashMap<String, String> extras) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.artist = artist;
        this.cover = cover;
        this.art = art;
        this.duration = duration;
        this.headers = headers;
        this.extras = extras;
    }

    /** The Kotlin default-arguments form: each set bit of {@code mask} takes that parameter's default. */
    public PlayItem(String id, String url, String title, String artist, String cover, Bitmap art, long duration,
                    HashMap<String, String> headers, HashMap<String, String> extras, int mask,
                    DefaultConstructorMarker marker) {
        // Each bit selects the default for one parameter, in declaration order from bit 0 (id) to
        // bit 8 (extras). For example, mask 3 blanks id and url and keeps the rest as passed. Mask
        // 384 (128 + 256) swaps in new empty maps for headers and extras.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : title,
                (mask & 8) != 0 ? "" : artist, (mask & 16) != 0 ? "" : cover, (mask & 32) != 0 ? null : art,
                (mask & 64) != 0 ? 0L : duration, (mask & 128) != 0 ? new HashMap<>() : headers,
                (mask & 256) != 0 ? new HashMap<>() : extras);
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /**
     * These aliases all return the same id field. The url, title, artist and cover groups below
     * work the same way.
     */
    public String getSongId() { return id; }
    public String getMediaId() { return id; }
    public String getKey() { return id; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getUri() { return url; }
    public void setUri(String uri) { this.url = uri; }
    public String getPath() { return url; }
    public void setPath(String path) { this.url = path; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setSongName(String songName) { this.title = songName; }
    public String getName() { return title; }
    public void setName(String name) { this.title = name; }

    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getSinger() { return artist; }
    public void setSinger(String singer) { this.artist = singer; }
    public String getSubtitle() { return artist; }

    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getCoverUrl() { return cover; }
    public String getImage() { return cover; }
    public String getAlbumArtUrl() { return cover; }
    public String getArtworkUrl() { return cover; }
    public void setCoverUri(String coverUri) { this.cover = coverUri; }
    public void setArtUri(String artUri) { this.cover = artUri; }
    public void setImageArtUri(String imageArtUri) { this.cover = imageArtUri; }

    public Bitmap getArt() { return art; }
    public Bitmap getArtwork() { return art; }
    /**
     * This overload takes a Bitmap, not a String, so setCover(null) is ambiguous at a call site
     * unless the argument is cast.
     */
    public void setCover(Bitmap art) { this.art = art; }

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    public HashMap<String, String> getHeaders() { return headers; }

    public HashMap<String, String> getExtras() { return extras; }
    /**
     * The given map is copied into a new HashMap, so later changes to the caller's map do not
     * reach this item. Passing null leaves extras null, unlike what the constructors produce.
     */
    public void setExtras(Map extras) { this.extras = extras == null ? null : new HashMap<String, String>(extras); }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayItem)) return false;
        PlayItem that = (PlayItem) other;
        // The art bitmap is compared with Bitmap.equals. hashCode hashes the same nine fields, so
        // a field added here must also be added there.
        return duration == that.duration && Objects.equals(id, that.id) && Objects.equals(url, that.url)
                && Objects.equals(title, that.title) && Objects.equals(artist, that.artist)
                && Objects.equals(cover, that.cover) && Objects.equals(art, that.art)
                && Objects.equals(headers, that.headers) && Objects.equals(extras, that.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, title, artist, cover, art, duration, headers, extras);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is five strings, the bitmap, the long and then the two maps.
        // createFromParcel reads back in exactly this order, and any reordering would misassign
        // the fields.
        out.writeString(id);
        out.writeString(url);
        out.writeString(title);
        out.writeString(artist);
        out.writeString(cover);
        out.writeParcelable(art, flags);
        out.writeLong(duration);
        out.writeMap(headers);
        out.writeMap(extras);
    }

    public static final Creator<PlayItem> CREATOR = new Creator<PlayItem>() {
        @Override
        public PlayItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the five readString calls fill id, url,
            // title, artist and cover in the order they were written.
            PlayItem item = new PlayItem(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readParcelable(Bitmap.class.getClassLoader()), in.readLong(),
                    new HashMap<>(), new HashMap<>());
            // The maps are read after construction into the empty maps just created, headers first
            // and then extras, matching writeToParcel.
            in.readMap(item.headers, String.class.getClassLoader());
            in.readMap(item.extras, String.class.getClassLoader());
            return item;
        }

        @Override
        public PlayItem[] newArray(int size) { return new PlayItem[size]; }
    };
}

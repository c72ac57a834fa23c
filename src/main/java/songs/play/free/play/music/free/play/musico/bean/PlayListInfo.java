/*
 * Playlist entry with id, name, song count and cover URI that can be sent through a Parcel. The
 * no-argument constructor leaves name and cover null, and their getters hand out "" instead.
 */
package songs.play.free.play.music.free.play.musico.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayListInfo implements Parcelable {
    private int id;
    private String name;
    private int count;
    private String imageArtUri;

    public PlayListInfo() {
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getImageArtUri() {
        return imageArtUri == null ? "" : imageArtUri;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageArtUri(String imageArtUri) {
        this.imageArtUri = imageArtUri;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order id, name, count, imageArtUri is the format the Parcel constructor reads back
     * in the same sequence. Changing one without the other shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(imageArtUri);
    }

    public PlayListInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readInt();
        imageArtUri = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel, and it simply delegates
     * to the Parcel constructor.
     */
    public static final Creator<PlayListInfo> CREATOR = new Creator<PlayListInfo>() {
        @Override
        public PlayListInfo createFromParcel(Parcel source) {
            return new PlayListInfo(source);
        }

        @Override
        public PlayListInfo[] newArray(int size) {
            return new PlayListInfo[size];
        }
    };
}

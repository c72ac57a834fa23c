/*
 * Album entry with name, singer, track count, cover URI and ids that can travel through a Parcel.
 * Equality and hashing use only name, singer and cover URI, while code() gives a coarser key from
 * name and singer alone.
 */
package songs.play.free.play.music.free.play.musico.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumInfo implements Parcelable {
    private int id;

    //专辑名称
    private String name = "";
    //歌手
    private String singer = "";
    private int count;
    private String imageArtUri = "";
    private String mAlbumId = "";

    public AlbumInfo() {
    }

    /**
     * Hash of name and singer joined with no separator, so ("AB","") and ("A","B") give the same
     * value, and albums that differ only in cover share a code.
     */
    public int code() {
        return (name + singer).hashCode();
    }

    public String getAlbumId() {
        return mAlbumId;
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

    public String getSinger() {
        return singer == null ? "" : singer;
    }

    public void setAlbumId(String mAlbumId) {
        this.mAlbumId = mAlbumId;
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

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Count, id and album id are ignored. The other object's getters turn null into "", but this
     * object's raw fields are compared, so a null field here never matches.
     */
    @Override
    public boolean equals(Object obj) {
        AlbumInfo info = (AlbumInfo) obj;
        return info.getName().equals(name) && info.getSinger().equals(singer) && info.getImageArtUri().equals(imageArtUri);
    }

    @Override
    public int hashCode() {
        return (name + singer + imageArtUri).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. The Parcel constructor reads name, singer, count,
     * imageArtUri, id and mAlbumId in exactly this sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(singer);
        dest.writeInt(count);
        dest.writeString(imageArtUri);
        dest.writeInt(id);
        dest.writeString(mAlbumId);
    }

    public AlbumInfo(Parcel in) {
        name = in.readString();
        singer = in.readString();
        count = in.readInt();
        imageArtUri = in.readString();
        id = in.readInt();
        mAlbumId = in.readString();
    }

    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel source) {
            return new AlbumInfo(source);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };
}

/*
 * Singer entry with id, song count, name and image URI. Identity rests on id, name and image URI,
 * and the getters map null text to "".
 */
package songs.play.free.play.music.free.play.musico.bean;

import java.util.Objects;

import songs.play.free.play.music.free.play.musico.base.BaseInfo;

public class SingerInfo extends BaseInfo {
    private int id;
    private int count;
    private String name;
    private String imageArtUri;

    public SingerInfo() {

    }

    /**
     * Count is left out, so the same singer with a different song count still matches. Raw fields
     * are used, so a null name and "" differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SingerInfo other = (SingerInfo) obj;
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(imageArtUri, other.imageArtUri);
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

    /**
     * Uses the same three fields as equals, which keeps equal singers hashing alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, imageArtUri);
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
}

/*
 * Song record built from media data. Text fields default to "" and most getters map null to "",
 * duration is kept as a string and parsed on read, and the cover URI is filled lazily from
 * CoverImages. setName also derives a one-letter group and clears the first-in-group and
 * last-in-group flags, which callers set afterwards for grouped lists. equals and hashCode cover
 * the same twelve fields, leaving out uri, songId, albumId, group data and the inherited ad
 * fields.
 */
package songs.play.free.play.music.free.play.musico.bean;

import android.text.TextUtils;

import java.util.Objects;

import app.res.StringDecoder;

import app.media.CoverImages;

import songs.play.free.play.music.free.play.musico.base.BaseInfo;

public class MusicInfo extends BaseInfo {

    private int id;
    private String uri;

    private String name = "";
    //歌手
    private String singer = "";
    //专辑
    private String album = "";
    //总时长
    private String duration = "";
    //文件路径
    private String path = "";
    //父路径----
    private String parentPath = "";
    //首字母
    private String firstLetter = "";
    //图片地址
    private String imageArtUri = "";
    //收藏状态
    private int love;
    //时间
    private long addTime = 0L;
    //播放次数
    private int playNumberOfTimes = 0;
    /**
     * Separate from the int id, and stays -1 until setSongId is called.
     */
    private long songId = -1L;

    //是否是组内第一个
    private boolean isFirstInGroup;
    /**
     * The grouping flags and group are not part of equals or hashCode, so regrouping a song never
     * changes its identity in sets or maps.
     */
    private boolean isLastInGroup;
    //组名称
    private String group;
    //专辑ID
    private int albumId = 0;

    /**
     * Builds a brace-closed text form. Each field value follows a decoded label, text values are
     * followed by a single quote, and id and love appear bare as numbers.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.id);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.name);
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.singer);
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.album);
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.duration);
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.path);
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.parentPath);
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.love);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.firstLetter);
        stringBuilder.append('\'');
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.imageArtUri);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MusicInfo info = (MusicInfo) obj;
        // Raw fields are compared, so a null name and "" differ here even though getName returns
        // "" for both.
        return this.id == info.id && this.love == info.love && this.addTime == info.addTime && this.playNumberOfTimes == info.playNumberOfTimes && Objects.equals(this.name, info.name) && Objects.equals(this.singer, info.singer) && Objects.equals(this.album, info.album) && Objects.equals(this.duration, info.duration) && Objects.equals(this.path, info.path) && Objects.equals(this.parentPath, info.parentPath) && Objects.equals(this.firstLetter, info.firstLetter) && Objects.equals(this.imageArtUri, info.imageArtUri);
    }

    public long getAddTime() {
        return this.addTime;
    }

    public String getAlbum() {
        String str = this.album;
        return str == null ? "" : str;
    }

    /**
     * For example, albumId 42 gives "42", and a song whose album id was never set gives "0".
     */
    public String getAlbumId() {
        return this.albumId + "";
    }

    /**
     * Null or "" gives 0. Any other value must be a whole decimal number, e.g. "215000" gives
     * 215000, while "3:35" throws NumberFormatException.
     */
    public long getDuration() {
        if (TextUtils.isEmpty(duration)) {
            return 0;
        }
        return Long.parseLong(duration);
    }

    public String getFirstLetter() {
        String str = this.firstLetter;
        return str == null ? "" : str;
    }

    public String getGroup() {
        return this.group;
    }

    public int getId() {
        return this.id;
    }

    /**
     * When empty, takes the next cover from CoverImages and stores it, so later calls return that
     * same cover. Because imageArtUri is part of equals and hashCode, the first call can change
     * both results.
     */
    public String getImageArtUri() {
        if (TextUtils.isEmpty(imageArtUri)) {
            imageArtUri = CoverImages.nextCover();
        }
        return imageArtUri;
    }

    public int getLove() {
        return this.love;
    }

    public String getName() {
        String str = this.name;
        return str == null ? "" : str;
    }

    public String getParentPath() {
        String str = this.parentPath;
        return str == null ? "" : str;
    }

    public String getPath() {
        String str = this.path;
        return str == null ? "" : str;
    }

    public int getPlayNumberOfTimes() {
        return this.playNumberOfTimes;
    }

    public String getSinger() {
        String str = this.singer;
        return str == null ? "" : str;
    }

    public long getSongId() {
        return songId;
    }

    public String getUri() {
        return uri == null ? "" : uri;
    }

    /**
     * Must stay in step with equals: any field added to one belongs in the other, or equal songs
     * may hash apart.
     */
    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.id), this.name, this.singer, this.album, this.duration, this.path, this.parentPath, Integer.valueOf(this.love), this.firstLetter, this.imageArtUri, Long.valueOf(this.addTime), Integer.valueOf(this.playNumberOfTimes));
    }

    public boolean isFirstInGroup() {
        return this.isFirstInGroup;
    }

    public boolean isLastInGroup() {
        return this.isLastInGroup;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFirstInGroup(boolean isFirstInGroup) {
        this.isFirstInGroup = isFirstInGroup;
    }

    /**
     * firstLetter is stored separately and is not derived from the name, and setName leaves it
     * untouched.
     */
    public void setFirstLetter(String str) {
        this.firstLetter = str;
    }

    public void setGroup(String str) {
        this.group = str;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageArtUri(String imageArtUri) {
        this.imageArtUri = imageArtUri;
    }

    public void setLastInGroup(boolean isLastInGroup) {
        this.isLastInGroup = isLastInGroup;
    }

    public void setLove(int love) {
        this.love = love;
    }

    /**
     * The group comes from the first character in upper case, e.g. "yesterday" gives "Y", and null
     * or "" gives "". The first and last flags are reset, so set them after setName, not before.
     */
    public void setName(String name) {
        this.name = name;
        String string = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase().toString();
        setGroup(string);
        setFirstInGroup(false);
        setLastInGroup(false);
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayNumberOfTimes(int playNumberOfTimes) {
        this.playNumberOfTimes = playNumberOfTimes;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}

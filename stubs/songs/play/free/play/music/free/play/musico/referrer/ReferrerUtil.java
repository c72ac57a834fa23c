// Stand-in for the cross-promotion loader that MusicApplication calls after the configuration arrives; it
// would preload the promotion images, which the stand-in items do not have, so it does nothing.
package songs.play.free.play.music.free.play.musico.referrer;

public class ReferrerUtil {

    public static void preloadImage() {
    }
}

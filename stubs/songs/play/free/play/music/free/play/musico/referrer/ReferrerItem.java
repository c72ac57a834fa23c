// Stand-in: the cross-promotion item as BaseInfo holds it (an ad slot row in the lists); the same item as BaseReferrer.
package songs.play.free.play.music.free.play.musico.referrer;

public class ReferrerItem extends BaseReferrer {
}

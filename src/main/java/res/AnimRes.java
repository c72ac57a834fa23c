/*
 * Exposes the favorite animation resource id as a static field.
 */
package res;

import songs.play.free.play.music.free.play.musico.R;

public abstract class AnimRes {
    public static int favoriteAnim = R.anim.favorite_anim;
}

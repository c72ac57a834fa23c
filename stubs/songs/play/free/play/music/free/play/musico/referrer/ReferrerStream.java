// Stand-in for the cross-promotion slots of the remote configuration (Config.referrer); a plain data holder
// filled by Gson. side_down is the drawer banner of the main screen.
package songs.play.free.play.music.free.play.musico.referrer;

import java.io.Serializable;

public class ReferrerStream implements Serializable {

    public BaseReferrer side_down;
}

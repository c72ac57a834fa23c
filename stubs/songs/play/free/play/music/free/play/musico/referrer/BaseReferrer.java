// Stand-in for the cross-promotion item of the remote configuration (a drawer banner or a list row that
// opens another app's web page or package); a plain data holder filled by Gson.
package songs.play.free.play.music.free.play.musico.referrer;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseReferrer implements Serializable {

    public String title;
    public String webappurl;
    public String pkg;

    /** The package to open; the promotion SDK's referrer parameters are not modelled. */
    public String getPkg(boolean withReferrer) {
        return pkg;
    }

    public boolean isInvalid() {
        return TextUtils.isEmpty(title) || (TextUtils.isEmpty(webappurl) && TextUtils.isEmpty(pkg));
    }
}

/*
 * main picks the server, lets the app bind its real services and runs LaunchScreen through
 * JUnitCore. It prints each failure's stack trace and exits with 0 on success and 1 otherwise, so
 * a script can check the exit status.
 */
package songs.play.free.play.music.free.play.musico;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.MusicServer;

/**
 * main() for starting the app outside of mvn test: the host of the Android app here is Robolectric. Unless
 * musico.server.url names a server, it starts the stand-in server (stubs/server) on this machine first.
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("musico.server.url") == null) {
            // The server serves the catalogue file from stubs/server, and its url() becomes the
            // address the app reads.
            MusicServer server = new MusicServer(new File("stubs/server/catalogue.json"), 0);
            System.setProperty("musico.server.url", server.url());
        }
        // the host binds the app's services as Android does (Robolectric hands out a null binder otherwise)
        System.setProperty("robolectric.bindRealServices", "true");
        Result r = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}

/*
 * Opens the about screen and clicks each policy row, checking that the matching policy activity is
 * started. It then builds both policy activities through setup to show that their pages load
 * without throwing.
 */
package songs.play.free.play.music.free.play.musico.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15/J16: the about page opens both policy pages, which load in their web view. */
@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    @BeforeClass
    public static void hostSettings() {
        // Set before any test, so the properties are in place when each activity is built.
        System.setProperty("musico.server.url", "http://localhost:1/");
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void panelsOpenPolicyPages() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        about.binding.privacyPolicyRow.performClick();
        // getNextStartedActivity removes the recorded intent it returns, so the second check sees
        // only the launch from the user policy row.
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.binding.userPolicyRow.performClick();
        assertEquals(UserPolicyActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        Robolectric.buildActivity(UserPolicyActivity.class).setup();
    }
}

// Stand-in for the region SDK behind MusicApplication.applyConfig: tells whether the device's country
// (from its locale) is one of the countries the remote configuration lists. The SDK's levels are not modelled.
package region;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class CountryChecker {

    public static boolean check(Context context, String countries, int level) {
        String country = context.getResources().getConfiguration().locale.getCountry();
        if (TextUtils.isEmpty(country) || TextUtils.isEmpty(countries)) {
            return false;
        }
        return countries.toUpperCase(Locale.ROOT).contains(country.toUpperCase(Locale.ROOT));
    }
}

// Stand-in helper for the ads SDK: which ad unit ids the stand-in ads accept (AdMob-style ids only).
package adsdk;

import java.util.regex.Pattern;

public final class AdUnitIds {
    private static final Pattern ADMOB_STYLE = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");

    private AdUnitIds() {
    }

    public static boolean isValid(String adUnitId) {
        return adUnitId != null && ADMOB_STYLE.matcher(adUnitId).matches();
    }
}

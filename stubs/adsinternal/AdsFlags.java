// Stand-in for the Mobile Ads SDK's flags: the remote side gives none, so each keeps its default.
package adsinternal;

import android.content.Context;

public final class AdsFlags {

    public static final SettingsValue<Boolean> initFlag =
            new SettingsValue<>("gads:init:enabled", Boolean.FALSE);

    public static void initialize(Context context) {
        AdsSettingsManager.instance.cache.values.putIfAbsent(initFlag.key, initFlag.defaultValue);
    }
}

// Stand-in for the Mobile Ads SDK's settings cache.
package adsinternal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsSettingsManager {

    public static final AdsSettingsManager instance = new AdsSettingsManager();

    public final Cache cache = new Cache();

    public static final class Cache {

        final Map<String, Object> values = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(SettingsValue<T> setting) {
            return (T) values.getOrDefault(setting.key, setting.defaultValue);
        }
    }
}

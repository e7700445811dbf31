// Stand-in for the analytics SDK's measurement session: keeps events, collection state, default
// event parameters, the current screen and user properties in memory.
package measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppMeasurementSession {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    private final Map<String, Object> userProperties = new TreeMap<>();
    /**
     * Starts false in this stub, so logEvent drops every event until a UserPropertyTask turns
     * collection on, whereas the analytics SDK collects by default.
     */
    volatile boolean collectionEnabled;
    volatile Bundle defaultEventParameters = new Bundle();
    volatile String currentScreenName;
    private final String screenClass;
    private final String packageName;
    private final String appInstanceId = UUID.randomUUID().toString();

    public AppMeasurementSession(Context context) {
        screenClass = context.getClass().getName();
        packageName = context.getPackageName();
        userProperties.put("first_open_time", getCurrentTime());
    }

    public void logEvent(String origin, String name, Bundle params, boolean flag1, boolean flag2,
            Long time) {
        if (!collectionEnabled) {
            return;
        }
        Bundle merged = new Bundle(defaultEventParameters);
        if (params != null) {
            merged.putAll(params);
        }
        events.add(Pair.create(name, merged));
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public Map<String, Object> getUserProperties(String origin, String prefix,
            boolean includeInternal) {
        Map<String, Object> result = new TreeMap<>();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            if (property.getKey().startsWith(prefix)) {
                result.put(property.getKey(), property.getValue());
            }
        }
        return result;
    }

    public List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        for (Map.Entry<String, Object> property : getUserProperties(origin, prefix, false).entrySet()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", property.getKey());
            bundle.putString("value", String.valueOf(property.getValue()));
            result.add(bundle);
        }
        return result;
    }

    public int getMaxUserProperties(String origin) {
        return 25;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getCurrentScreenName() {
        return currentScreenName;
    }

    public String getCurrentScreenClass() {
        return screenClass;
    }

    /**
     * Gives the package name in this stub, unlike the analytics SDK, whose GMP app ID is the
     * Firebase app ID.
     */
    public String getGmpAppId() {
        return packageName;
    }
}

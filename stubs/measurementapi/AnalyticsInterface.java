// Stand-in for the analytics SDK's measurement interface, as AnalyticsBridge implements it.
package measurementapi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsInterface {

    void beginEvent(String event);

    void endEvent(String event);

    void setDefaultEventParameters(Bundle eventParameters);

    void logEventInternal(String origin, String name, Bundle params);

    void logEvent(String origin, String name, Bundle params);

    long getCurrentTime();

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    int getMaxUserProperties(String origin);

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    List getConditionalUserProperties(String origin, String prefix);
}

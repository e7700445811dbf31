// Stand-in task of the analytics SDK: logs one event through the session.
package measurement;

import android.os.Bundle;

public final class EventTask implements Runnable {

    private final AppMeasurementSession session;
    private final String origin;
    private final String name;
    private final Bundle params;

    public EventTask(AppMeasurementSession session, String origin, String name, Bundle params) {
        this.session = session;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        session.logEvent(origin, name, params, true, true, null);
    }
}

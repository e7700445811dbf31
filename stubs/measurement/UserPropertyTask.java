// Stand-in task of the analytics SDK: turns collection on or off, or sets the default event
// parameters.
package measurement;

import android.os.Bundle;

public final class UserPropertyTask implements Runnable {

    private final AppMeasurementSession session;
    private final Boolean collectionEnabled;
    private final Bundle defaultEventParameters;

    public UserPropertyTask(AppMeasurementSession session, Boolean collectionEnabled) {
        this.session = session;
        this.collectionEnabled = collectionEnabled;
        this.defaultEventParameters = null;
    }

    public UserPropertyTask(AppMeasurementSession session, Bundle defaultEventParameters, int unused) {
        this.session = session;
        this.collectionEnabled = null;
        this.defaultEventParameters = defaultEventParameters;
    }

    @Override
    public void run() {
        if (collectionEnabled != null) {
            session.collectionEnabled = collectionEnabled;
        } else {
            session.defaultEventParameters = new Bundle(defaultEventParameters);
        }
    }
}

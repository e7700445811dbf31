/*
 * Implements AnalyticsInterface by handing every call to the single AppMeasurementSession given at
 * construction. beginEvent, endEvent, setDefaultEventParameters and logEventInternal wrap their
 * arguments in task objects and queue them on the session's executor, so they return before the
 * session does the work. logEvent and every getter instead call the session directly on the
 * caller's thread and return its result unchanged.
 */
package app.analytics;

import measurement.AppMeasurementSession;
import measurement.EventTask;
import measurement.ScreenTask;
import measurement.UserPropertyTask;

import android.os.Bundle;

import measurementapi.AnalyticsInterface;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements AnalyticsInterface {

    public final AppMeasurementSession measurementService;

    @Override
    public final void beginEvent(String event) {
        // beginEvent and endEvent build the same ScreenTask and differ only in the trailing 0 or
        // 1.
        measurementService.executor.execute(new ScreenTask(measurementService, event, 0));
    }

    @Override
    public final void endEvent(String event) {
        measurementService.executor.execute(new ScreenTask(measurementService, event, 1));
    }

    @Override
    public final void setDefaultEventParameters(Bundle eventParameters) {
        measurementService.executor.execute(new UserPropertyTask(measurementService, eventParameters, 0));
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle params) {
        // Unlike logEvent below, this only queues the event, so it returns before the session
        // handles it.
        measurementService.executor.execute(new EventTask(measurementService, origin, name, params));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // Runs on the calling thread; the two true flags and the null are fixed for every call.
        measurementService.logEvent(origin, name, params, true, true, null);
    }

    @Override
    public final long getCurrentTime() {
        return measurementService.getCurrentTime();
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return measurementService.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return measurementService.getMaxUserProperties(origin);
    }

    @Override
    public final String getAppInstanceId() {
        return measurementService.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return measurementService.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return measurementService.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return measurementService.getGmpAppId();
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return measurementService.getConditionalUserProperties(origin, prefix);
    }

    public AnalyticsBridge(AppMeasurementSession appMeasurementSession)
    {
        super();
        this.measurementService = appMeasurementSession;
    }

}

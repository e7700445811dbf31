// Stand-in for the Mobile Ads SDK's result callback; no remote side calls it.
package v2;

public final class ResultCallback<T> {

    public ResultCallback(T value) {
    }
}

// Stand-in for the Mobile Ads SDK's result callback: keeps its value.
package v2;

public final class ResultCallback<T> {

    public final T value;

    public ResultCallback(T value) {
        this.value = value;
    }
}

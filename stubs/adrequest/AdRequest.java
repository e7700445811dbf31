// Stand-in for the Mobile Ads SDK's ad request and its builder.
package adrequest;

public final class AdRequest {

    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }

    public static final class AdRequestBuilder {
    }
}

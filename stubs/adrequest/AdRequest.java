// Stand-in for the Mobile Ads SDK's ad request and its builder.
package adrequest;

public final class AdRequest {

    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
    }
}

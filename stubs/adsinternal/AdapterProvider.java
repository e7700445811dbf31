// Stand-in for the Mobile Ads SDK's mediation adapter provider; it provides none.
package adsinternal;

public final class AdapterProvider {
}

// Stand-in for the Mobile Ads SDK's video controller.
package adsinternal;

public class VideoController {
}

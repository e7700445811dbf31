/*
 * Declares one accessor through which an implementer supplies its VideoController.
 */
package app.ads;

import adsinternal.VideoController;

public interface VideoControllerProvider {

    public VideoController getVideoController();

}

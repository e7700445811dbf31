/*
 * Adds five public float cutout measurements to a ShapeState built with 0; each starts at zero.
 */
package app.bottomappbar;

import shape.ShapeState;

public class ShapeCutoutState extends ShapeState implements Cloneable {

    public float cornerRadius;
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float cradleHorizontalOffset;
    public float fabMargin;

    protected ShapeCutoutState()
    {
        super(0);
    }

}

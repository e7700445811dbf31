// Stand-in for the Material shape state: keeps its value.
package shape;

public class ShapeState {

    public final int value;

    public ShapeState(int value) {
        this.value = value;
    }
}

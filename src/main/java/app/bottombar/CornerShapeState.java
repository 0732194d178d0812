package app.bottombar;

/**
 * Four corner radii kept as plain public fields, one per corner.
 */
public final class CornerShapeState extends p6.e_2 implements Cloneable {

  public float topLeftRadius;
  public float topRightRadius;
  public float bottomLeftRadius;
  public float bottomRightRadius;
}

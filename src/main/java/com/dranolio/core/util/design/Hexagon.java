package com.dranolio.core.util.design;

import android.graphics.Path;

public final class Hexagon {

  public static final int SIDE_COUNT = 6;
  public static final float TILT = 0.27f;

  /**
   * Unit-circle vertices stored as interleaved pairs: index 2i holds x and 2i+1 holds y, for i
   * from 0 to 5.
   */
  private final static float[] VERTICES = new float[SIDE_COUNT * 2];

  static {
    for (int i = 0; i < SIDE_COUNT; i++) {
      final int xIndex = i * 2;
      final int yIndex = xIndex + 1;
      // Vertices are 60 degrees (2π/6) apart, and all are rotated by TILT radians, which is about
      // 15.5 degrees.
      final double angle = (Math.PI * 2 * i / SIDE_COUNT) + TILT;

      VERTICES[xIndex] = (float) Math.cos(angle);
      VERTICES[yIndex] = (float) Math.sin(angle);
    }
  }

  private Hexagon() {
    // Use static methods
  }

  /**
   * Generates a hexagon at the coordinate (centerX, centerY) with side length of radius.
   *
   * @param centerX x position of hexagon center
   * @param centerY y position of hexagon center
   * @param radius Side length of the hexagon
   * @return The hexagon-shaped path
   */
  public static Path generatePath(float centerX, float centerY, float radius) {
    final Path path = new Path();

    path.reset();
    // A unit vertex scaled by radius lies radius away from the center. For a regular hexagon that
    // distance equals the side length.
    path.moveTo(VERTICES[0] * radius + centerX,
        VERTICES[1] * radius + centerY);

    for (int i = 1; i < SIDE_COUNT; i++) {
      final int xIndex = i * 2;
      final int yIndex = xIndex + 1;
      path.lineTo(VERTICES[xIndex] * radius + centerX,
          VERTICES[yIndex] * radius + centerY);
    }

    path.close();

    return path;
  }

}

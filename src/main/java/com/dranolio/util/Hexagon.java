package com.dranolio.util;

import android.graphics.Path;

public final class Hexagon {

    public static final float TILT = 0.27f;
    public static final int SIDE_COUNT = 6;

    /**
     * Unit-circle vertex coordinates stored as pairs: index 2i holds x and 2i+1 holds y.
     */
    private static final float[] VERTICES = new float[2 * SIDE_COUNT];

    static {
        for (int i = 0; i < SIDE_COUNT; i++) {
            // Vertices sit 60 degrees apart, turned by TILT radians, so vertex 0 lies at 0.27 rad,
            // about 15.5 degrees.
            final double angle = (i * (2 * Math.PI) / SIDE_COUNT) + TILT;
            VERTICES[i * 2] = (float) Math.cos(angle);
            VERTICES[i * 2 + 1] = (float) Math.sin(angle);
        }
    }

    private Hexagon() {}

    /**
     * Creates a {@link Path} in a hexagon shape using the given size and offset.
     *
     * @param xOffset X coordinate of the hexagon's centre.
     * @param yOffset Y coordinate of the hexagon's centre.
     * @param outerRadius Distance from the centre to each vertex.
     */
    public static Path generatePath(final float xOffset, final float yOffset,
            final float outerRadius) {
        final Path hexagonPath = new Path();
        hexagonPath.reset();

        // Move to the first set of coordinates
        hexagonPath.moveTo(VERTICES[0] * outerRadius + xOffset, VERTICES[1] * outerRadius + yOffset);

        // Draw lines to each vertex
        for (int i = 1; i < SIDE_COUNT; i++) {
            hexagonPath.lineTo(VERTICES[i * 2] * outerRadius + xOffset,
                    VERTICES[i * 2 + 1] * outerRadius + yOffset);
        }
        hexagonPath.close();
        return hexagonPath;
    }

}

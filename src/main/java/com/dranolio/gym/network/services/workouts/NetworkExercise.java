/*
 * One exercise as the server sends it: its points, the equipment it needs as boolean flags,
 * whether it is manually adjustable, and links to photos, video, instructions and name.
 */
package com.dranolio.gym.network.services.workouts;

@SuppressWarnings({"WeakerAccess", "unused"})
public class NetworkExercise {
    public boolean isManuallyAdjustable;
    public boolean weightBelt;

    public float points;
    public boolean rack;
    public boolean bench;
    public boolean dipBar;
    public boolean barbell;
    public boolean mat;
    public boolean pullUpBar;
    public boolean plateWeights;

    public String photoUrl;
    public String hiResPhotoUrl;
    public String videoUrl;
    public String instructionHref;
    public String nameHref;
}

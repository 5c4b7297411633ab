package com.dranolio.gym.fragments.coach;

/**
 * A small helper class to store all the data we need for each item in the RecyclerView
 */
class ItemState {
    /**
     * All four flags are recomputed from scratch by calculateItemStates on every setData call.
     */
    public boolean lowerLineActivated;
    public boolean upperLineActivated;
    public boolean completed;
    public boolean active;
}

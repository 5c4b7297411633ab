// Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK (vendor SDK, not served by any
// registry here). Only the type is used: the kits passed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}

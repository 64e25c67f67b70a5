// Stand-in for Fabric, a crash-reporting service that is not rebuilt here: it does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}

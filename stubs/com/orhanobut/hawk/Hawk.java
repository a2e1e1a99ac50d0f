/*
 * Stand-in for the Hawk library (com.orhanobut:hawk 1.x), which no registry here serves: only the
 * entry point that MyApplication calls.
 */
package com.orhanobut.hawk;

import android.content.Context;

public final class Hawk {

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }
}

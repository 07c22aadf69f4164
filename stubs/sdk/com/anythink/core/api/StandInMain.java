/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** Posts the stand-in's answers to the main thread, as the SDK answers on it. */
public final class StandInMain {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private StandInMain() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}

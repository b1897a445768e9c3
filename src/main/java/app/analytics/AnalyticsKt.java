package app.analytics;

import android.os.Bundle;

import h.n;
import h.q.b.l;
import h.q.c.j;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsKt {
    /**
     * Bit 2 of i swaps in a consumer that adds nothing, so the event is sent with an empty Bundle.
     */
    public static void logEvent$default(String event, l bundle, int i, Object obj) {
        if ((i & 2) != 0) {
            bundle = NoOpBundleConsumer.INSTANCE;
        }
        logEvent(event, bundle);
    }

    public static final void logEvent(@NotNull String event, @NotNull l<? super Bundle, n> bundle) {
        j.c(event, "event");
        j.c(bundle, "bundle");
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle params = new Bundle();
        // Let the caller fill in the event parameters
        bundle.b(params);
        analyticsTracker.logEvent(event, params);
    }
}

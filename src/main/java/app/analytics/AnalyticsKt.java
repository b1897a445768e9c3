package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsKt {
    /**
     * Bit 2 of mask swaps in a consumer that adds nothing, so the event is sent with an empty Bundle.
     */
    public static void logEvent$default(String event, Function1 bundle, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = NoOpBundleConsumer.INSTANCE;
        }
        logEvent(event, bundle);
    }

    public static final void logEvent(@NotNull String event, @NotNull Function1<? super Bundle, Unit> bundle) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Bundle params = new Bundle();
        // Let the caller fill in the event parameters
        bundle.invoke(params);
        AnalyticsTracker.INSTANCE.logEvent(event, params);
    }
}

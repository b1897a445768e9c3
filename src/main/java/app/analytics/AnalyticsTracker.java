/*
 * Holds one process-wide FirebaseAnalytics handle in a static field and forwards named events with
 * their parameter Bundle to it. initialize must run first, with any Context, to fill that field.
 * Repeated initialize calls keep the first instance.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker() {
    }

    public final void initialize(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first call creates the instance, and later contexts are ignored.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    public final void logEvent(@NotNull String event, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(event, "event");
        FirebaseAnalytics analytics = firebaseAnalytics;
        // Events are dropped until initialize() has run
        if (analytics != null) {
            analytics.logEvent(event, bundle);
        }
    }
}

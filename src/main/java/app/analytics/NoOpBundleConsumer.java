/*
 * A single shared Function1 that takes a Bundle, leaves it unchanged and returns Unit. AnalyticsKt
 * uses it as the default parameter filler, so an event is logged with no parameters.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class NoOpBundleConsumer extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public static final NoOpBundleConsumer INSTANCE = new NoOpBundleConsumer();

    NoOpBundleConsumer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Bundle bundle) {
        doNothing(bundle);
        return Unit.INSTANCE;
    }

    public final void doNothing(@NotNull Bundle bundle) {
        // Only checks that the Bundle is non-null; it adds no entries.
        Intrinsics.checkNotNullParameter(bundle, "$receiver");
    }
}

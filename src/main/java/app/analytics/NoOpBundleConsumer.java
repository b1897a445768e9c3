package app.analytics;

import android.os.Bundle;

import h.n;
import h.q.b.l;
import h.q.c.j;
import h.q.c.k;

import org.jetbrains.annotations.NotNull;

/**
 * Shared instance passed when a caller gives no parameters; it leaves the Bundle empty.
 */
final class NoOpBundleConsumer extends k implements l<Bundle, n> {
    public static final NoOpBundleConsumer INSTANCE = new NoOpBundleConsumer();

    NoOpBundleConsumer() {
        super(1);
    }

    @Override // h.q.b.l
    public n b(Bundle bundle) {
        doNothing(bundle);
        return n.a;
    }

    public final void doNothing(@NotNull Bundle bundle) {
        j.c(bundle, "$receiver");
    }
}

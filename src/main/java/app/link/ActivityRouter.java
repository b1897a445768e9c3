/*
 * Singleton whose two setters accept a DeepLinkActivity subclass and a nullable request code and,
 * as written, keep neither value.
 */
package app.link;

import org.jetbrains.annotations.Nullable;

public final class ActivityRouter {
    public static final ActivityRouter INSTANCE = new ActivityRouter();

    private ActivityRouter() {
    }

    public final void setTargetActivity(@Nullable Class<? extends DeepLinkActivity> activityClass) {
    }

    public final void setRequestCode(@Nullable Integer requestCode) {
    }
}

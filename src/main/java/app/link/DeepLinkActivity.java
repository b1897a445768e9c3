package app.link;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DeepLinkActivity extends AppCompatActivity {
    /**
     * The presence flags read through getAppUrl and getLinkUrl, so each extra is fetched from the
     * intent at most once.
     */
    private final Lazy appExtra = LazyKt.lazy(new AppExtra());
    private final Lazy hasAppExtra = LazyKt.lazy(new HasAppExtra());
    private final Lazy hasLinkExtra = LazyKt.lazy(new HasLinkExtra());
    private final Lazy linkExtra = LazyKt.lazy(new LinkExtra());

    /** Reads the "app" extra of the launching intent. */
    private final class AppExtra extends Lambda<String> implements Function0<String> {
        AppExtra() {
            super(0);
        }

        @Override
        public final String invoke() {
            return DeepLinkActivity.this.getIntent().getStringExtra("app");
        }
    }

    private final class HasAppExtra extends Lambda<Boolean> implements Function0<Boolean> {
        HasAppExtra() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return getAppUrl() != null;
        }
    }

    private final class HasLinkExtra extends Lambda<Boolean> implements Function0<Boolean> {
        HasLinkExtra() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return getLinkUrl() != null;
        }
    }

    /** Reads the "link" extra of the launching intent. */
    private final class LinkExtra extends Lambda<String> implements Function0<String> {
        LinkExtra() {
            super(0);
        }

        @Override
        public final String invoke() {
            return DeepLinkActivity.this.getIntent().getStringExtra("link");
        }
    }

    public abstract void onNoUrl();

    private final boolean isWebUrl(@NotNull String url) {
        return StringsKt.startsWith(url, "https://", false) || StringsKt.startsWith(url, "http://", false);
    }

    private final String getAppUrl() {
        return (String) this.appExtra.getValue();
    }

    private final String getLinkUrl() {
        return (String) this.linkExtra.getValue();
    }

    private final boolean hasAppUrl() {
        return ((Boolean) this.hasAppExtra.getValue()).booleanValue();
    }

    private final boolean hasLinkUrl() {
        return ((Boolean) this.hasLinkExtra.getValue()).booleanValue();
    }

    public final void openUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW");
        System.out.println("push - url " + url);
        if (!isWebUrl(url)) {
            url = "http://" + url;
        }
        System.out.println("push - urlVerified " + url);
        intent.setData(Uri.parse(url));
        // The viewer starts only when some activity resolves the intent; otherwise the URL is
        // ignored without any message beyond the printed lines.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // An "app" extra opens its URL and closes this screen
        if (hasAppUrl()) {
            String appUrl = getAppUrl();
            if (appUrl != null) {
                openUrl(appUrl);
            }
            finish();
            return;
        }
        // Unlike the app path, the link path does not finish. It falls through to onNoUrl even
        // after opening the link.
        if (hasLinkUrl()) {
            String linkUrl = getLinkUrl();
            if (linkUrl != null) {
                openUrl(linkUrl);
            }
        }
        onNoUrl();
    }
}

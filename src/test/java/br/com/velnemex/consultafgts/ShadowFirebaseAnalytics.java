package br.com.velnemex.consultafgts;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test helper: records the events that reach FirebaseAnalytics.logEvent. */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {
    public static final List<String> events = new ArrayList<>();
    public static final List<Bundle> params = new ArrayList<>();

    @Implementation
    protected void logEvent(String name, Bundle bundle) {
        events.add(name);
        params.add(bundle);
    }

    public static Bundle paramsOf(String name) {
        int index = events.lastIndexOf(name);
        return index < 0 ? null : params.get(index);
    }
}

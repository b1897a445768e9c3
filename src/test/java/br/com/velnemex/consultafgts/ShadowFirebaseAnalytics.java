/*
 * Replaces FirebaseAnalytics under Robolectric. getInstance builds an instance through its private
 * one-argument constructor, and __constructor__ gives that constructor an empty body. Each
 * logEvent then appends to two static lists, which paramsOf reads back; nothing here clears them.
 */
package br.com.velnemex.consultafgts;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: records the events that reach FirebaseAnalytics.logEvent. The measurement service
 * behind it is left out (its constructor does nothing), since its background threads outlive a test.
 */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {
    /**
     * Parallel to params: the same index in both lists belongs to one logEvent call.
     */
    public static final List<String> events = new ArrayList<>();
    public static final List<Bundle> params = new ArrayList<>();
    private static final String MEASUREMENT = "com.google.android.gms.internal.measurement.zzz";

    @Implementation
    protected static FirebaseAnalytics getInstance(Context context) throws ReflectiveOperationException {
        // Loaded uninitialized through FirebaseAnalytics's own class loader, so the constructor
        // lookup below matches its parameter type.
        Class<?> measurement = Class.forName(MEASUREMENT, false, FirebaseAnalytics.class.getClassLoader());
        Constructor<FirebaseAnalytics> constructor = FirebaseAnalytics.class.getDeclaredConstructor(measurement);
        constructor.setAccessible(true);
        // The cast passes null as the one argument rather than as the varargs array.
        return constructor.newInstance((Object) null);
    }

    @Implementation
    protected void __constructor__(@ClassName(MEASUREMENT) Object measurement) {
    }

    @Implementation
    protected void logEvent(String name, Bundle bundle) {
        events.add(name);
        params.add(bundle);
    }

    public static Bundle paramsOf(String name) {
        // The latest call wins: with events [a, b, a], paramsOf(a) gives the bundle at index 2,
        // and null if a was never logged.
        int index = events.lastIndexOf(name);
        return index < 0 ? null : params.get(index);
    }
}

/*
 * Helpers for Robolectric tests: a depth-first search for a shown text, and draining the main
 * looper before searches and after clicks. They also read the queue of started activities and
 * register an app that resolves a view intent for one URI.
 */
package br.com.velnemex.consultafgts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: finding shown texts and the activities that were started. */
final class Views {
    private Views() {
    }

    /** A TextView under root whose text is the given one, or null. */
    static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled text matches a plain String; root is
        // checked before its children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched in order, depth first, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(Activity activity, String text) {
        // Runs pending main-thread work first, so the search sees the screen as it ends up.
        ShadowLooper.idleMainLooper();
        return findText(activity.getWindow().getDecorView(), text);
    }

    static Intent nextStarted() {
        // Takes the next intent from the application's queue of started activities, or null when
        // none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets an app on this device open the given URI. */
    static void addViewer(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    static void click(View root, int id) {
        // A missing id throws NullPointerException; idling afterwards lets any work the click
        // posted finish.
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}

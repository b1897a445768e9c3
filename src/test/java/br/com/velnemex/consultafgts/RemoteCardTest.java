/*
 * Runs the main screen with a remote config read from a temporary properties file whose path is
 * put in a system property. The class setup writes values that turn the remote card on and give it
 * a title, a button text, a button color and an action URL before any activity starts. The class
 * teardown serves an empty file, fetches and activates it so the card is off again for later
 * classes, and then clears the property. The one test checks that the card sits at position 3 of
 * eight, shows the remote texts and color, opens its URL and logs CARD_REMOTE with that URL.
 */
package br.com.velnemex.consultafgts;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velnemex.consultafgts.views.activities.MainActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The remote card, while the fetched remote config enables it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = ShadowFirebaseAnalytics.class,
        instrumentedPackages = "com.google.firebase.analytics")
public class RemoteCardTest {

    /**
     * Each call writes a new temp file that is deleted when the JVM exits and points the property
     * at it; earlier files stay until then.
     */
    private static void serve(String values) throws IOException {
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), values.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
    }

    @BeforeClass
    public static void enableTheCard() throws IOException {
        serve("fgts_card_enabled=true\nfgts_card_title=Controle Fácil\nfgts_card_bt_text=Instalar\n"
                + "fgts_card_bt_text_color=#FF0000\nfgts_card_action_url=https://example.com/app\n");
    }

    @AfterClass
    public static void disableTheCard() throws IOException {
        serve("");
        // Both steps run so that the empty config becomes the active one, not just the fetched
        // one.
        FirebaseRemoteConfig.getInstance().fetch();
        FirebaseRemoteConfig.getInstance().activate();
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    @Test
    public void enabledCardShowsTheRemoteTextsAndOpensItsUrl() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = activity.findViewById(R.id.rvCards);
        // Eight cards: the seven fixed ones plus the remote card, inserted at position 3 ahead of
        // the FAQ card.
        assertEquals(8, cards.getAdapter().getItemCount());
        View card = cards.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Controle Fácil", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        TextView button = card.findViewById(R.id.btnAction);
        assertEquals("Instalar", button.getText().toString());
        // The served color #FF0000 comes out as Color.RED.
        assertEquals(Color.RED, button.getCurrentTextColor());

        button.performClick();
        Intent opened = Views.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
        // The click logs CARD_REMOTE with the opened URL as its url parameter.
        assertEquals("https://example.com/app", ShadowFirebaseAnalytics.paramsOf("CARD_REMOTE").getString("url"));
    }
}

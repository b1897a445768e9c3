/*
 * Runs the FAQ flow end to end under Robolectric. The list screen fills its ListView from a
 * bundled asset, and a tap starts the answer screen with the chosen FaqQuestion as a serializable
 * extra under the key duvida. The intent captured from the list is fed straight back to build the
 * answer screen, so both halves are tested as one flow. That screen shows the question as its
 * title and renders the answer's HTML into styled text. A second test checks that AssetReader
 * returns null for a file that is not in the assets.
 */
package br.com.velnemex.consultafgts;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.calendar.FaqQuestion;

import br.com.velnemex.consultafgts.util.AssetReader;
import br.com.velnemex.consultafgts.views.activities.DuvidaActivity;
import br.com.velnemex.consultafgts.views.activities.DuvidasListaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The FAQ: the list from the bundled asset, and one question with its answer rendered from HTML. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class FaqTest {

    @Test
    public void listShowsTheAssetsQuestionsAndATapOpensTheAnswer() {
        DuvidasListaActivity list = Robolectric.buildActivity(DuvidasListaActivity.class).setup().get();
        assertEquals("Dúvidas Frequentes", list.getTitle().toString());
        ListView questions = list.findViewById(R.id.duvidasList);
        // The count and the first question come from the bundled asset, so editing that asset
        // changes both expectations.
        assertEquals(5, questions.getAdapter().getCount());
        assertEquals("O que é o Saque Emergencial do FGTS?", questions.getAdapter().getItem(0));
        // The native ad view is hidden on both screens in this run.
        assertEquals(View.GONE, list.findViewById(R.id.adViewNative).getVisibility());

        // performItemClick with a null view still fires the list's item listener for position 0.
        questions.performItemClick(null, 0, 0);
        Intent intent = Views.nextStarted();
        assertEquals(DuvidaActivity.class.getName(), intent.getComponent().getClassName());
        FaqQuestion question = (FaqQuestion) intent.getSerializableExtra("duvida");

        DuvidaActivity answer = Robolectric.buildActivity(DuvidaActivity.class, intent).setup().get();
        assertEquals(question.getQuestion(), ((TextView) answer.findViewById(R.id.tvTitle)).getText().toString());
        String shown = ((TextView) answer.findViewById(R.id.conteudo)).getText().toString();
        assertTrue(shown.contains("até R$ 1.045,00 por trabalhador"));
        // No literal tags remain, so the answer went through HTML parsing rather than being shown
        // as raw markup.
        assertFalse(shown.contains("<b>"));
        assertEquals(View.GONE, answer.findViewById(R.id.adViewNative).getVisibility());
    }

    @Test
    public void aMissingAssetReadsAsNull() {
        // A missing asset gives null instead of throwing, so callers must handle null.
        assertNull(AssetReader.readAsset(RuntimeEnvironment.getApplication(), "missing.json"));
    }
}

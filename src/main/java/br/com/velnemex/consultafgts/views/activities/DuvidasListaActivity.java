/*
 * Shows the frequently asked questions read from the bundled duvidas_frequentes.json asset as a
 * list of question texts. Tapping a row opens DuvidaActivity with the chosen question object.
 * Views are looked up once and cached by id, and a native ad is loaded into the adViewNative view.
 */
package br.com.velnemex.consultafgts.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.calendar.Faq;
import app.calendar.FaqQuestion;

import br.com.velnemex.consultafgts.R;
import br.com.velnemex.consultafgts.util.AssetReader;

import com.ads.lib.core.AdsHelper;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class DuvidasListaActivity extends BaseActivity {
  private HashMap viewCache;

  /**
   * Returns the view for id and calls findViewById only when the cache holds no non-null entry, so
   * a view that is missing (null) is looked up again on every call.
   */
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);

    setContentView(R.layout.activity_duvidas_lista);
    setTitle("Dúvidas Frequentes");

    setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // The asset text is parsed into a Faq with Gson, and each list row holds only one question's
    // text, in the same order as faq.getQuestions().
    String duvidasString = AssetReader.readAsset(this, "duvidas_frequentes.json");
    Faq faq = new Gson().fromJson(duvidasString, Faq.class);
    Iterable<FaqQuestion> questions = faq.getQuestions();
    // collectionSizeOrDefault sizes the list to the question count, or to 10 when the iterable is
    // not a Collection.
    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
    for (FaqQuestion duvida : questions) {
      arrayList.add(duvida.getQuestion());
    }
    ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.duvida_item, arrayList);
    ListView listView = (ListView) findCachedViewById(R.id.duvidasList);
    listView.setAdapter(arrayAdapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(DuvidasListaActivity.this, DuvidaActivity.class);
        // position indexes faq.getQuestions() directly, which matches the tapped row because the
        // adapter rows were built from that list in the same order; the whole FaqQuestion goes
        // into the Intent as a Serializable extra under "duvida".
        intent.putExtra("duvida", (Serializable) faq.getQuestions().get(position));
        DuvidasListaActivity.this.startActivity(intent);
      }
    });

    // The native ad loads after the list is set up, into the adViewNative view of this layout.
    AdsHelper.INSTANCE.loadNativeAd(findViewById(R.id.adViewNative));
  }
}

/*
 * Shows one web page inside a fragment. onCreateView inflates the layout, then onViewCreated
 * enables JavaScript on the WebView, attaches PageLoadClient and starts loading the home page.
 * While the page loads, the progress bar is shown and the WebView hidden, and PageLoadClient's
 * onPageFinished reverses both. Every view lookup goes through getCachedView, a map keyed by view
 * id that is filled on demand and emptied in onDestroyView.
 */
package app.saque.steps;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import br.com.velnemex.consultafgts.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewFragment extends Fragment {
    /**
     * Id-to-View map, created lazily on the first getCachedView call; it holds views of the
     * current view hierarchy only.
     */
    private HashMap viewCache;

    private final void setupWebView() {
        configureWebView();
    }

    private final void configureWebView() {

        // Enabling JavaScript

        WebView webView = (WebView)getCachedView(R.id.webview);
        if(webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                // Pages that need scripts would not run without this; it must be set before
                // loadHomePage starts the load.
                settings.setJavaScriptEnabled(true);
            }
        }

        // Setting a custom client on the WebView to provide behaviour when the page loads

        WebView clientWebView = (WebView)getCachedView(R.id.webview);
        if(clientWebView != null) {
            // Without this client, onPageFinished would never reveal the WebView, and the progress
            // bar would stay on screen.
            clientWebView.setWebViewClient(new WebViewFragment.PageLoadClient());
        }

        // Navigating to the home page

        this.loadHomePage();


    }

    /*METODOS APOS VIEW CRIADA
    ON_VIEW_CREATED
    */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here rather than in onCreateView because getCachedView needs getView(), which
        // is null until onCreateView has returned.
        setupWebView();
    }
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_blog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; if they were kept, a recreated view
        // would be paired with stale WebView and progress bar references.
        this.clearViewCache();
    }

   public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    // Finds a view by id in the fragment's root view, caching the result
    public View getCachedView(int i) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View)this.viewCache.get(Integer.valueOf(i));
        if(cachedView == null) {
            View rootView = this.getView();
            // Before onCreateView or after onDestroyView there is no root, so null is returned and
            // nothing is cached.
            if(rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(i);
            // A null from findViewById is stored too, but get then returns null again, so the
            // lookup is simply repeated on the next call.
            this.viewCache.put(Integer.valueOf(i), cachedView);
        }
        return cachedView;
    }

    public final void loadHomePage() {

        /*SHOW PROGRESS BAR*/
        ProgressBar progressBar = (ProgressBar)getCachedView(R.id.progress);
        if (progressBar != null) {
            // The page stays hidden behind the progress bar until PageLoadClient reveals it.
            progressBar.setVisibility(View.VISIBLE);
        }

        /*HIDE WEBVIEW*/
        WebView hiddenWebView = (WebView)getCachedView(R.id.webview);
        if(hiddenWebView != null) {
            hiddenWebView.setVisibility(View.GONE);
        }

        /*CARREGA A PAGINA INICIAL*/
        WebView  homeWebView = (WebView)getCachedView(R.id.webview);
        if(homeWebView != null) {
            homeWebView.loadUrl( "https://www.idinheiro.com.br");
        }
    }

    public final void clearWebView() {
        // Below API 18 the old clearView call blanks the page; newer versions load about:blank to
        // get an empty page instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            WebView oldWebView = (WebView)getCachedView(R.id.webview);
            if(oldWebView != null) {
                oldWebView.clearView();
            }


        } else {
            WebView blankWebView = (WebView)getCachedView(R.id.webview);
            if(blankWebView != null) {
                blankWebView.loadUrl("about:blank");
            }

        }



    }
    /*
    * HIDES THE PROGRESS BAR AND SHOWS THE WEBVIEW WHEN THE PAGE HAS LOADED
    */

    private final class PageLoadClient extends WebViewClient {
        public PageLoadClient() {
        }

        @Override
        public void onPageFinished(@Nullable WebView view, @Nullable String url) {
            // Called for each finished page load, including later navigations, so the views are
            // reset to loaded state every time.
            super.onPageFinished(view, url);

        /*HIDE PROGRESS BAR*/
            ProgressBar progressBar = (ProgressBar)WebViewFragment.this.getCachedView(R.id.progress);
            if(progressBar != null) {
                // GONE rather than INVISIBLE, so the bar no longer takes layout space once the
                // page is shown.
                progressBar.setVisibility(View.GONE);
            }
        /*SHOW WEBVIEW*/
            WebView webView = (WebView)WebViewFragment.this.getCachedView(R.id.webview);
            if(webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
    }
    }
}

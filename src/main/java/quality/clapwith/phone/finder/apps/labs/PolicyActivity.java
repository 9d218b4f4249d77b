/*
 * Shows the privacy policy page in a WebView. onCreate first checks for an active, connected
 * network; with none it shows a toast and stops. Otherwise it sets up wide viewport and zoom and
 * loads the address from SplashscreenActivity.QualityPrivacy().
 */
package quality.clapwith.phone.finder.apps.labs;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PolicyActivity extends Activity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131492893);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Without a connection the layout stays shown but webView is never assigned, so
        // refreshWebView must not run on that path.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting() || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection...", Toast.LENGTH_LONG).show();
            return;
        }
        webView = findViewById(2131296835);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        refreshWebView(webView);
    }


    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * The view argument is ignored; the method reloads the policy address into the webView field.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(SplashscreenActivity.QualityPrivacy());
    }

}

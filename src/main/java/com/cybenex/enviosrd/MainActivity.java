/*
 * Hosts a single WebView that loads the default site and exposes a JavaScript bridge named
 * Android, whose requests land on the interface methods here. Results go back to the page by
 * evaluating a named JavaScript callback with the value quoted as a JSON string, always on the UI
 * thread. setSessionId, getSessionId and signOut share one stored value: the session id, kept in
 * private shared preferences under a single key. Barcode scans go out as an activity started for a
 * result and come back through onActivityResult.
 */
package com.cybenex.enviosrd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybenex.enviosrd.interfaces.WebViewJsInterface;
import com.cybenex.enviosrd.webview.Constant;
import com.cybenex.enviosrd.webview.WebAppInterface;

import org.json.JSONObject;

public class MainActivity extends Activity implements WebViewJsInterface {

  private SharedPreferences mPreferences;
  private WebView mWebView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPreferences = getSharedPreferences(Constant.MY_PREFERENCES, MODE_PRIVATE);
    mWebView = new WebView(this);
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.setWebViewClient(new WebViewClient());
    mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
    setContentView(mWebView);
    mWebView.loadUrl(Constant.DEFAULT_URL);
  }

  private void answer(String function, String value) {
    // Quoting turns the value into a JavaScript string literal, so s1 becomes onSessionId("s1").
    // The call is posted to the UI thread because bridge methods run off it, and the WebView may
    // only be touched there.
    runOnUiThread(() -> mWebView.evaluateJavascript(function + "(" + JSONObject.quote(value) + ")", null));
  }

  private void view(String uri) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
  }

  @Override
  public void uploadInvoice(String ID, String notificationTitle, String notificationBody, String countryCode) {
  }

  @Override
  public void signOut() {
    mPreferences.edit().remove(Constant.USER).apply();
  }

  @Override
  public void closeApp() {
    finish();
  }

  @Override
  public void openBarCodeReader() {
    startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled scan sends nothing back, so the page only ever receives onBarCodeRead with a
    // scanned value.
    if (resultCode == RESULT_OK) {
      answer("onBarCodeRead", data.getStringExtra("SCAN_RESULT"));
    }
  }

  @Override
  public void getSessionId() {
    // An empty string means no session is stored, which is also what the page gets after signOut.
    answer("onSessionId", mPreferences.getString(Constant.USER, ""));
  }

  @Override
  public void setSessionId(String sessionId) {
    mPreferences.edit().putString(Constant.USER, sessionId).apply();
  }

  @Override
  public void backBtnPressed() {
    // Posted to the UI thread like answer, since the bridge call does not arrive there.
    runOnUiThread(this::onBackPressed);
  }

  @Override
  public void getDeviceInfo() {
    answer("onDeviceInfo", Build.BRAND + " " + Build.MODEL);
  }

  @Override
  public void getUserLocation() {
  }

  @Override
  public void openLocationInMap(String latitude, String longitude, String locationTitle) {
    // Only the title is percent-encoded: 18.4, -69.9 and Santo Domingo give
    // geo:0,0?q=18.4,-69.9(Santo%20Domingo).
    view("geo:0,0?q=" + latitude + "," + longitude + "(" + Uri.encode(locationTitle) + ")");
  }

  @Override
  public void openUrl(String trackingNumber) {
    view(trackingNumber);
  }
}

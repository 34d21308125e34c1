/*
 * Drives MainActivity through the same bridge object the page would call, then checks the side
 * effects: the JavaScript last evaluated in the WebView and the intents the activity starts.
 */
package com.cybenex.enviosrd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import com.cybenex.enviosrd.webview.Constant;
import com.cybenex.enviosrd.webview.WebAppInterface;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private MainActivity mActivity;
  private ShadowActivity mShadow;
  private ShadowWebView mWebView;
  private WebAppInterface mAndroid;

  @Before
  public void launch() {
    // Runs before each test, and again partway through closeAndBackLeave, replacing all four
    // fields with a fresh activity.
    mActivity = Robolectric.setupActivity(MainActivity.class);
    mShadow = shadowOf(mActivity);
    mWebView = shadowOf((WebView) mShadow.getContentView());
    mAndroid = (WebAppInterface) mWebView.getJavascriptInterface("Android");
  }

  private String answer() {
    // The activity posts each evaluation to the main looper, so the looper must be idled before
    // reading. If nothing was posted, the result stays null.
    ShadowLooper.idleMainLooper();
    return mWebView.getLastEvaluatedJavascript();
  }

  @Test
  public void startsOnTheSite() {
    assertEquals(Constant.DEFAULT_URL, mWebView.getLastLoadedUrl());
  }

  @Test
  public void answersSessionAndDevice() {
    mAndroid.setSessionId("s1");
    mAndroid.getSessionId();
    assertEquals("onSessionId(\"s1\")", answer());
    mAndroid.signOut();
    // After signOut the key is gone, so the default empty string is sent.
    mAndroid.getSessionId();
    assertEquals("onSessionId(\"\")", answer());
    mAndroid.getDeviceInfo();
    assertEquals("onDeviceInfo(\"" + Build.BRAND + " " + Build.MODEL + "\")", answer());
  }

  @Test
  public void answersOnlyAScannedCode() {
    mAndroid.openBarCodeReader();
    Intent scan = mShadow.getNextStartedActivity();
    assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
    // A cancelled result with no data must not evaluate any JavaScript.
    mShadow.receiveResult(scan, MainActivity.RESULT_CANCELED, null);
    assertNull(answer());
    mShadow.receiveResult(scan, MainActivity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "R1"));
    assertEquals("onBarCodeRead(\"R1\")", answer());
  }

  @Test
  public void opensMapsAndLinks() {
    mAndroid.openLocationInMap("18.4", "-69.9", "Santo Domingo");
    assertEquals("geo:0,0?q=18.4,-69.9(Santo%20Domingo)", mShadow.getNextStartedActivity().getDataString());
    mAndroid.openUrl("https://t.example/1");
    assertEquals("https://t.example/1", mShadow.getNextStartedActivity().getDataString());
  }

  @Test
  public void closeAndBackLeave() {
    mAndroid.closeApp();
    assertTrue(mActivity.isFinishing());
    // A fresh launch is needed because the first activity is already finishing, so the back press
    // would prove nothing on it.
    launch();
    mAndroid.backBtnPressed();
    assertTrue(mActivity.isFinishing());
  }
}

package com.cybenex.enviosrd.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.cybenex.enviosrd.interfaces.WebViewJsInterface;

public class WebAppInterface {

  /**
   * Set once in the constructor; every bridge method forwards to this object.
   */
  private WebViewJsInterface mWebViewJsInterface;

  /** The context must implement WebViewJsInterface; calls from the page are forwarded to it */
  public WebAppInterface(Context context) {
    // This cast throws ClassCastException at construction if the context does not implement
    // WebViewJsInterface.
    mWebViewJsInterface = (WebViewJsInterface) context;
  }

  /** Upload an invoice requested by the web page */
  @JavascriptInterface
  public void uploadInvoice(String ID, String notificationTitle,
                            String notificationBody, String countryCode) {
    mWebViewJsInterface.uploadInvoice(ID, notificationTitle,
            notificationBody, countryCode);
  }

  /** Sign the user out at the web page's request */
  @JavascriptInterface
  public void signOut(){
    mWebViewJsInterface.signOut();
  }

  /** Close the app at the web page's request */
  @JavascriptInterface
  public void closeApp(){
    mWebViewJsInterface.closeApp();
  }

  /**
   * Only methods with this annotation can be called from page JavaScript; removing it hides the
   * method from the page.
   */
  @JavascriptInterface
  public void openBarCodeReader(){
    mWebViewJsInterface.openBarCodeReader();
  }

  @JavascriptInterface
  public void getSessionId(){
    mWebViewJsInterface.getSessionId();
  }

  @JavascriptInterface
  public void setSessionId(String sessionId){
    mWebViewJsInterface.setSessionId(sessionId);
  }

  @JavascriptInterface
  public void backBtnPressed(){
    mWebViewJsInterface.backBtnPressed();
  }

  @JavascriptInterface
  public void getDeviceInfo(){
    mWebViewJsInterface.getDeviceInfo();
  }

  @JavascriptInterface
  public void getUserLocation(){
    mWebViewJsInterface.getUserLocation();
  }

  /**
   * The page passes all arguments as strings; no parsing or checking happens here, so empty or
   * null values reach the implementation unchanged.
   */
  @JavascriptInterface
  public void openLocationInMap(String latitude, String longitude, String locationName){
    mWebViewJsInterface.openLocationInMap(latitude, longitude, locationName);
  }

  @JavascriptInterface
  public void openUrl(String trackingNumber){
    mWebViewJsInterface.openUrl(trackingNumber);
  }

}

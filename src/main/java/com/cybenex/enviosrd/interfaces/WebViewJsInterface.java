/*
 * Declares the native callbacks behind the web page's JavaScript bridge: WebAppInterface casts its
 * Context to this type and forwards each page call to the matching method here.
 */
package com.cybenex.enviosrd.interfaces;

public interface WebViewJsInterface {

    public void uploadInvoice(String ID, String notificationTitle,
                              String notificationBody, String countryCode);

    public void signOut();

    public void closeApp();

    public void openBarCodeReader();

    /**
     * Returns void, so the session id cannot come back to the JavaScript caller as a return value.
     */
    public void getSessionId();

    public void setSessionId(String sessionId);

    public void backBtnPressed();

    public void getDeviceInfo();

    public void getUserLocation();

    public void openLocationInMap(String latitude, String longitude, String locationTitle);

    public void openUrl(String trackingNumber);
}

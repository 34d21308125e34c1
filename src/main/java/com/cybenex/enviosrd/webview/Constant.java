/*
 * Holds shared string constants: a preferences name, key names for stored values, and the site's
 * base and authentication URLs.
 */
package com.cybenex.enviosrd.webview;

public class Constant {
  public static final String MY_PREFERENCES = "MyPrefs";
  public static final String TOKEN_ID = "tokenId";
  public static final String NOTIFICATION_ID = "notificationIdKey";
  public static final String USER = "userKey";
  public static final String DEFAULT_URL = "https://shipping-app.example";
  public static final String DEVICE_MODEL = "deviceModel";
  public static final String DEVICE_BRAND = "deviceBrand";

  // Class To Store Websites' End Points
  public static class EndPoints{
    /**
     * Uses the same host as DEFAULT_URL, and callers refer to it as
     * Constant.EndPoints.USER_AUTHENTICATION_URL.
     */
    public static final String USER_AUTHENTICATION_URL = "https://shipping-app.example/installappk.php";
  }
}

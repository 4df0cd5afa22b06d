/*
 * Shared static values: service endpoints built from one base address, feature flags, intent extra
 * keys, payment-type codes and two process-wide notification lists.
 */
package com.braritor.backend.utilities;

import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    // The system property vendor.service.url points these addresses at another host.
    public static String Url_vendorService = System.getProperty("vendor.service.url", "https://api.vendor-service.example");

    //vendorFinance
    public static String Url_vendorFinance = Url_vendorService + "//web/vendor-finance/index.php";


    public static final boolean isRelease = false;
    /**
     * Each endpoint is concatenated once, when the class initializes, so reassigning
     * Url_vendorService afterwards leaves the URLs already built unchanged.
     */
    public static String Url_sayhello = Url_vendorService + "/api/web/v1/vendors/sayhello";
    public static String Url_updateNotificationData = Url_vendorService + "/api/web/v1/vendors/notifications";
    public static String Url_checkUpdate = Url_vendorService + "/api/web/v1/commons/checkupdate";
    public static String Support_Phone_Number = "";

    public static Boolean ShowPayButton = false;
    public static Boolean ShowAutoGenComments = false;

    public static final String APP_MAINTENANCE = "maintenance";

    public static final String SOFTWARE_NAME = "foodtimevendor_android";




    /**
     * AppController uses this key for the order id it passes to OrderDetailsActivity.
     */
    public static String INTENT_ID = "id";
    public static String INTENT_NAME = "name";

    /**
     * Static and mutable, so their contents last for the life of the process and any code can add
     * to them or clear them.
     */
    public static List<Spanned> NotificationList = new ArrayList<>();
    public static List<String> NotificationListText = new ArrayList<>();

    public static String Payment_cash = "cash";
    public static String Payment_online = "online";


}

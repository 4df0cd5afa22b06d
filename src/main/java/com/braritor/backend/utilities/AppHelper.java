/*
 * Static helpers shared across the app: string codes for order types and delivery providers,
 * conversions between 12-hour and 24-hour time text, a clipboard copy with an optional toast, and
 * an enum of HTTP verb names.
 */
package com.braritor.backend.utilities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppHelper {
    public static String OrderTypeDelivery = "delivery";
    public static String OrderTypeTakeaway = "takeaway";
    public static String OrderTypeDinein = "dinein";
    public static String OrderTypeOnSite = "onsite";

    /**
     * Provider ids are kept as strings; the self-delivery provider has both a name code and a
     * numeric id string.
     */
    public static String DeliveryProvider_FoodTime = "1";
    public static String DeliveryProvider_Lalamove = "3";
    public static String DeliveryProvider_SelfVendor = "self";
    public static String DeliveryProvider_SelfVendor_id = "0";

    /**
     * Parses 12-hour text such as "02:30 PM" and returns "14:30:00"; text that does not parse is
     * returned as it is.
     */
    public static String change12To24Format(String time) {
        // Locale.US keeps the AM/PM markers in English whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? time : new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
    }

    public static String change24To12Format(String time) {
        // Accepts "HH:mm" or "HH:mm:ss", chosen by length; "14:30:00" gives "02:30 PM" and "09:05"
        // gives "09:05 AM". Text that does not parse is returned as it is.
        String format = (time.length() > 5) ? "HH:mm:ss" : "HH:mm";
        // This parser uses the device's default locale, while the output formatter below is fixed
        // to Locale.US.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date == null ? time : new SimpleDateFormat("hh:mm aa", Locale.US).format(date);
    }



    public static void copyToClipboard(Context ctx, String text, boolean isShowToast){
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is unavailable, nothing is copied and no toast is shown.
        if(clipboard != null) {
            // The "label" string is the clip's description, not part of the copied text.
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);

            if(isShowToast)
                Toast.makeText(ctx, "Copied", Toast.LENGTH_SHORT).show();
        }
    }

    enum ApiVerb {
        GET,
        POST,
        PUT,
        DELETE,
        PATCH,
        OPTIONS
    }
}

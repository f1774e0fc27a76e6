/*
 * Reports whether the device has a network connection that is up or being set up, checking the
 * mobile network, the Wi-Fi network and the active network.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkStatUtils {
    /**
     * 3g2g Wifi Network status util
     */
    // Returns true if the network is available, false if it is not available.
    public static boolean isNetworkAvailable(Context appContext) {
        boolean isAvailable = false;
        ConnectivityManager cm = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the result stays false.
        if (cm != null) {
            NetworkInfo nwInfoMobile = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo nwInfoWIFI = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo nwInfoActiveNetwork = null;
            try {
                nwInfoActiveNetwork = cm.getActiveNetworkInfo();
            } catch (Exception e) {
                // A failure here is only logged; the active network stays null, so the mobile and
                // Wi-Fi checks still decide the result.
                Log.i("NetworkStatUtils", "Exception thrown when getActiveNetworkInfo. " + e.getMessage());
            }

            // Any one of the three being connected or connecting is enough; for example, Wi-Fi
            // that is still connecting while mobile is off returns true.
            isAvailable = (nwInfoMobile != null && nwInfoMobile.isConnectedOrConnecting()) ||
                    (nwInfoWIFI != null && nwInfoWIFI.isConnectedOrConnecting()) ||
                    (nwInfoActiveNetwork != null && nwInfoActiveNetwork.isConnectedOrConnecting());
        }
        return isAvailable;
    }
}

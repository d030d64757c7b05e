/*
 * Gathers device details as JSON, draws QR code bitmaps and advertises the app on the local
 * network through Android network service discovery. registerIfEnabled checks whether the Facebook
 * SDK's cached app settings turn on smart login, then calls registerService. registerService
 * announces a DNS-SD service and records its listener in a static map keyed by id. The listener
 * unregisters the service if registration fails or the system renames it. unregisterService and
 * stopService use the map to find the listener and then drop the entry, so the map also blocks
 * duplicate registrations for one id.
 */
package app.social.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdManager.RegistrationListener;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.SmartLoginOption;
import com.facebook.internal.Utility;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceHelper {
	
	public static final String logTag = "";
	public static final String DEVICE_INFO_KEY = "device_info";
    public static final String TARGET_USER_ID_KEY= "target_user_id";
    public static final String DEVICE_KEY = "device";
    public static final String MODEL_KEY = "model";
    public static final String EMPTY = "";
	public static final String OS_NAME = "android";
    public static final String SERVICE_TYPE = "_fb._tcp.";
    /**
     * Holds one listener per id from the moment registration is requested until the id is
     * unregistered, whether or not the system has confirmed it.
     */
    public static HashMap<String, RegistrationListener> registrationListeners = new HashMap<String, RegistrationListener>();
    
    /**
     * Returns JSON with device and model keys taken from Build; if a put fails, whatever was
     * already added is still returned.
     */
    public static String getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
        	deviceInfo.put(DEVICE_KEY, Build.DEVICE);
            deviceInfo.put(MODEL_KEY, Build.MODEL);
        } catch (JSONException e) {
        }
        return deviceInfo.toString();
    }

    public static boolean isNsdEnabled() {
        // Returns false below API 16, when no settings are available without a fetch, or when
        // smart login is not among their options.
        FetchedAppSettings settings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId());
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                settings != null && settings.getSmartLoginOptions().contains(SmartLoginOption.Enabled);
    }

    public static Bitmap createQrCode(final String url) {
        // The quiet zone around the code is two modules wide.
        int margin = 2;

        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        Bitmap qrCodeBitmap = null;
        try {
            BitMatrix qrMatrix = new MultiFormatWriter()
                    .encode(url, BarcodeFormat.QR_CODE, 200, 200, hints);
            // Sizes are read from the matrix rather than reusing 200, since the writer can return
            // a size other than the one requested.
            int height = qrMatrix.getHeight();
            int width = qrMatrix.getWidth();
            int[] pixels = new int[height * width];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Copies row by row: a set module becomes black and a clear one white, at
                    // index y*width+x.
                    pixels[offset + x] = qrMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException fe) {
        }
        return qrCodeBitmap;
    }

    /**
     * Returns false without touching the network when discovery is not enabled.
     */
    public static boolean registerIfEnabled(String serviceName) {
        if (isNsdEnabled()) {
            return registerService(serviceName);
        } else {
            return false;
        }
    }

    /**
     * Returns true once a registration is requested; the actual outcome arrives later through the
     * listener callbacks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean registerService(final String id) {
        // An id already in the map counts as registered, so repeated calls never register the same
        // id twice.
        if (registrationListeners.containsKey(id)) {
            return true;
        }
        String serviceName =
                String.format(
                        EMPTY,
                        EMPTY,
                        String.format(
                                EMPTY,
                                OS_NAME,
                                FacebookSdk.getSdkVersion().replace('.', '|')),
                        id);
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setServiceType(SERVICE_TYPE);
        serviceInfo.setServiceName(serviceName);
        // The port is only announced in the service record.
        serviceInfo.setPort(80);
        NsdManager nsdManager = (NsdManager) FacebookSdk.getApplicationContext()
                .getSystemService(Context.NSD_SERVICE);
        RegistrationListener registrationListener = new RegistrationListener() {
            @Override
            public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
                // The system may rename the service to avoid a clash on the network; any name
                // other than the requested one leads to unregistration.
                if (!serviceName.equals(nsdServiceInfo.getServiceName())) {
                    stopService(id);
                }
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
                // A failed registration clears the map entry, so a later call for this id can try
                // again.
                stopService(id);
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
            }
        };
        // The listener is stored before registering, so a callback that runs stopService can
        // already find it.
        registrationListeners.put(id, registrationListener);
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
        return true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void unregisterService(final String id) {
        RegistrationListener discoveryListener = registrationListeners.get(id);
        if (discoveryListener != null) {
            NsdManager nsdManager = (NsdManager) FacebookSdk.getApplicationContext()
                    .getSystemService(Context.NSD_SERVICE);
            try {
                // Unregistering a listener the manager does not hold, for example after a failed
                // registration, throws IllegalArgumentException, which is logged.
                nsdManager.unregisterService(discoveryListener);
            } catch (IllegalArgumentException e) {
                Utility.logd(logTag, e);
            }
            // The entry is removed whether or not unregistering succeeded.
            registrationListeners.remove(id);
        }
    }

    /**
     * Takes an id, not a service name, and simply delegates to unregisterService; the listener
     * callbacks call it.
     */
    public static void stopService(final String serviceName) {
        unregisterService(serviceName);
    }
}

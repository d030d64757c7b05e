/*
 * Robolectric tests of DeviceHelper. They cover the device info JSON, a QR code bitmap read back
 * with the ZXing decoder, and the registration of network service discovery listeners by id,
 * including the enabled check against the SDK's settings.
 */
package app.social.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.nsd.NsdManager;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelperTest {

    @Test
    public void deviceInfoIsJsonOfDeviceAndModel() throws Exception {
        JSONObject info = new JSONObject(DeviceHelper.getDeviceInfo());
        assertEquals(Build.DEVICE, info.getString("device"));
        assertEquals(Build.MODEL, info.getString("model"));
        // Exactly two keys; any extra field would fail here.
        assertEquals(2, info.length());
    }

    @Test
    public void qrCodeDecodesBackToTheUrl() throws Exception {
        String url = "https://example.org/invite?code=42";
        Bitmap qr = DeviceHelper.createQrCode(url);
        // For this text the bitmap is 200 by 200, and all of its pixels feed the luminance source
        // below.
        assertEquals(200, qr.getWidth());
        assertEquals(200, qr.getHeight());
        int[] pixels = new int[200 * 200];
        qr.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        // HybridBinarizer turns the ARGB pixels into black and white before QRCodeReader decodes
        // them.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void servicesRegisterOncePerIdAndNsdIsOffWithoutSettings() {
        // The SDK is initialised with only an application id; with no further settings, discovery
        // is reported as off.
        FacebookSdk.setApplicationId("1111");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // The listener map is static, so it is cleared here to drop entries left by earlier tests.
        DeviceHelper.registrationListeners.clear();

        assertFalse(DeviceHelper.isNsdEnabled());
        // registerIfEnabled checks the switch first and, when it is off, returns false without
        // adding a listener.
        assertFalse(DeviceHelper.registerIfEnabled("a"));
        assertTrue(DeviceHelper.registrationListeners.isEmpty());

        ShadowNsdManager nsd = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(NsdManager.class));
        // registerService skips the switch and registers directly; the shadow NsdManager records
        // the service info it was given.
        assertTrue(DeviceHelper.registerService("a"));
        NsdManager.RegistrationListener listener = DeviceHelper.registrationListeners.get("a");
        assertEquals("_fb._tcp.", nsd.getRegisteredServiceInfo(listener).getServiceType());
        assertEquals(80, nsd.getRegisteredServiceInfo(listener).getPort());
        // A second call for the same id returns true and keeps the first listener instead of
        // registering again.
        assertTrue(DeviceHelper.registerService("a"));
        assertSame(listener, DeviceHelper.registrationListeners.get("a"));
        assertTrue(DeviceHelper.registerService("b"));
        assertEquals(2, DeviceHelper.registrationListeners.size());

        NsdManager.RegistrationListener second = DeviceHelper.registrationListeners.get("b");
        // unregisterService and stopService both remove the id's listener from the map and from
        // NsdManager.
        DeviceHelper.unregisterService("a");
        DeviceHelper.stopService("b");
        assertTrue(DeviceHelper.registrationListeners.isEmpty());
        assertNull(nsd.getRegisteredServiceInfo(listener));
        assertNull(nsd.getRegisteredServiceInfo(second));
    }
}

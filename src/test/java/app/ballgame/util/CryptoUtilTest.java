/*
 * Checks that CryptoUtil's AES pair round-trips a text with a 16-character key, that randomString
 * yields 16 lowercase letters or digits and differs between calls, and that desDecrypt returns
 * input that is not cipher text as the same text.
 */
package app.ballgame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CryptoUtilTest {

    @Test
    public void aesRoundTripsAndRandomStringAndDesFallback() {
        String secret = "0123456789abcdef";
        String cipher = CryptoUtil.aesEncrypt("level 7 done", secret);
        assertNotEquals("level 7 done", cipher);
        assertEquals("level 7 done", CryptoUtil.aesDecrypt(cipher, secret));

        String random = CryptoUtil.randomString();
        assertTrue(random, random.matches("[a-z0-9]{16}"));
        assertNotEquals(random, CryptoUtil.randomString());

        assertEquals("not a cipher", CryptoUtil.desDecrypt("not a cipher".getBytes(StandardCharsets.UTF_8)));
    }
}

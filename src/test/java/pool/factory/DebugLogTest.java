/*
 * Checks that DebugLog.truncate cuts a 200-character string to its first 126 characters and
 * returns a short one unchanged.
 */
package pool.factory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DebugLogTest {

    @Test
    public void truncateKeeps126OfALongerSample() {
        String sample = new String(new char[200]).replace('\0', 'a');
        assertEquals(sample.substring(0, 126), DebugLog.truncate(sample));
        assertEquals("short", DebugLog.truncate("short"));
    }
}

/*
 * Exercises PoolFactory's pools. A simple pool with room for one item builds new items through its
 * factory when it is empty, marks items released through their StateVerifier, and refuses a
 * release when it is full. The default list pool hands back a released list emptied.
 */
package pool.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolFactoryTest {

    /**
     * The smallest Poolable there is; its verifier field lets the test check the released mark
     * directly.
     */
    static class Item implements PoolFactory.Poolable {
        final StateVerifier verifier = StateVerifier.create();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolCreatesMarksAndDropsWhenFull() {
        // The count lives in a one-element array so that the lambda can update it.
        int[] created = {0};
        Pools.Pool<Item> pool = PoolFactory.createSimplePool(1, () -> {
            created[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);
        assertEquals(2, created[0]);
        // A freshly acquired item passes throwIfReleased.
        first.verifier.throwIfReleased();

        assertTrue(pool.release(first));
        assertThrows(IllegalStateException.class, first.verifier::throwIfReleased);
        // The single slot already holds first, so releasing second gives false.
        assertFalse(pool.release(second));

        // The pooled item is reused without calling the factory, so the count stays 2 and its
        // verifier counts as acquired again.
        assertSame(first, pool.acquire());
        assertEquals(2, created[0]);
        first.verifier.throwIfReleased();
    }

    @Test
    public void listPoolHandsBackEmptyLists() {
        Pools.Pool<List<String>> pool = PoolFactory.createDefaultListPool();
        List<String> list = pool.acquire();
        list.add("x");
        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        assertSame(list, again);
        // The "x" added before release is gone when the same list comes back.
        assertTrue(again.isEmpty());
    }
}

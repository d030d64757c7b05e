package pool.factory;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for some simple pools.
 */
public final class PoolFactory {
    public static final String logTag = "FactoryPools";
    public static final int defaultPoolSize = 20;
    /**
     * Shared by every pool built with createPool. It keeps no state, so one instance serves all
     * element types.
     */
    public static final ResetCallback<Object> noOpReset = new ResetCallback<Object>() {
        @Override
        public void reset(@NonNull Object o) {
        }
    };

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int maxSize, @NonNull Factory<T> factory) {
        // Pools.SimplePool rejects a maxSize of zero or less with IllegalArgumentException, and it
        // is not thread safe.
        return createPool(new Pools.SimplePool(maxSize), factory);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int maxSize, @NonNull Factory<T> factory) {
        // Same as createSimplePool, but acquire and release lock the pool, so several threads may
        // share it.
        return createPool(new Pools.SynchronizedPool(maxSize), factory);
    }

    /**
     * Returns a thread safe pool of {@link List}s.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return createPoolWithReset(new Pools.SynchronizedPool(size), new Factory<List<T>>() {
            @Override
            @NonNull
            public List<T> create() {
                return new ArrayList();
            }
        }, new ResetCallback<List<T>>() {
            @Override
            public void reset(@NonNull List<T> object) {
                // The list is cleared on release, so the next acquire always gets an empty list.
                object.clear();
            }
        });
    }

    /**
     * Returns a thread safe default sized pool of {@link List}s.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        return createListPool(defaultPoolSize);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return createPoolWithReset(pool, factory, getNoOpReset());
    }

    @NonNull
    public static <T> Pools.Pool<T> createPoolWithReset(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull ResetCallback<T> resetCreator) {
        return new FactoryBackedPool<>(pool, factory, resetCreator);
    }

    @NonNull
    public static <T> ResetCallback<T> getNoOpReset() {
        // The unchecked cast holds because noOpReset never reads its argument.
        return (ResetCallback<T>) noOpReset;
    }

    /**
     * An interface for creating new items for a pool built by {@link PoolFactory}.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * An interface for resetting objects before they are placed into a pool built by {@link
     * PoolFactory}.
     */
    public interface ResetCallback<T> {
        /**
         * Resets the pooled object before putting it into the pool.
         */
        void reset(@NonNull T object);
    }

    /**
     * An interface for objects stored and retrieved directly from a pool that provides access to a
     * {@link StateVerifier} which can help to ensure that objects are not in use when they are
     * released.
     */
    public interface Poolable {
        /**
         * Returns an {@link StateVerifier} instance that will be used to help ensure that the object
         * is not in use when it is released.
         */
        @NonNull
        StateVerifier getStateVerifier();
    }

    /**
     * Wraps a pool so that acquire never comes back empty: when the pool has nothing, the factory
     * makes a new object.
     */
    public static final class FactoryBackedPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final ResetCallback<T> reset;

        public FactoryBackedPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull ResetCallback<T> reset) {
            this.pool = pool;
            this.factory = factory;
            this.reset = reset;
        }

        @Override
        public T acquire() {
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable(logTag, Log.VERBOSE)) {
                    Log.v(logTag, "Created new " + result.getClass());
                }
            }

            // This runs for both recycled and newly created objects. Types that are not Poolable,
            // such as pooled lists, skip the check.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }

            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The object is marked released and reset before it goes back into the pool, so no
            // other caller can acquire it while it is being reset.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }

            this.reset.reset(instance);
            // Returns false when the pool is full, and the instance is then dropped. Releasing an
            // instance that is already in a SimplePool throws IllegalStateException.
            return this.pool.release(instance);
        }
    }
}

package pool.factory;

import androidx.annotation.NonNull;

/**
 * Used to verify that an object's lifecycle is working correctly.
 *
 * <p> Each StateVerifier is tied to a single object and records whether that object has been
 * released, for example when it is put back into a pool.
 */
public abstract class StateVerifier {
    /**
     * This is a compile-time constant false, so create always returns a FlagStateVerifier.
     */
    public static final boolean enabled = false;

    public StateVerifier() {
    }


    /**
     * Returns an StateVerifier depending on if {@link #enabled} is set.
     */
    @NonNull
    public static StateVerifier create() {
        return (enabled) ? new ExceptionStateVerifier() : new FlagStateVerifier();
    }

    /**
     * Throws if the object tied to this instance is released.
     */
    public abstract void throwIfReleased();

    /**
     * Records the current state of the object tied to this instance.
     *
     * <p> When true, the object is expected to be in a released state and not reused. When false,
     * the object is expected to be in a non-released state and used.
     */
    public abstract void setReleased(boolean isReleased);

    public static class ExceptionStateVerifier extends StateVerifier {
        /**
         * Holds an exception made at release time, so a later failure can show where the object
         * was released. It is volatile so a release on another thread is seen.
         */
        public volatile RuntimeException releaseException;

        public ExceptionStateVerifier() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (releaseException != null) {
                throw new IllegalStateException("Already released", releaseException);
            }
        }

        @Override
        public void setReleased(boolean isReleased) {
            if (isReleased) {
                releaseException = new RuntimeException("Released");
            } else {
                releaseException = null;
            }
        }
    }

    public static class FlagStateVerifier extends StateVerifier {
        /**
         * Volatile so that a release on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;

        public FlagStateVerifier() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean isReleased) {
            released = isReleased;
        }
    }
}

package ads.nativead;

/**
 * Public, unsynchronized fields; callers must coordinate access themselves.
 */
public final class SyncLatchState {
    public boolean active;
    public int pendingCount;
    public Latch startLatch = new Latch();
    public Latch endLatch = new Latch();
    // Long.MIN_VALUE + 1 marks a timestamp that has not been set yet
    public long lastTimestamp = -9223372036854775807L;

    /**
     * Reflects only the start latch; endLatch and active are not consulted.
     */
    public final boolean isStartLatchOpen() {
        return startLatch.isOpen();
    }
}

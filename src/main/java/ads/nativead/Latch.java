package ads.nativead;

/** A latch that is closed until opened. */
public final class Latch {
    public boolean open;

    public final boolean isOpen() {
        return open;
    }
}

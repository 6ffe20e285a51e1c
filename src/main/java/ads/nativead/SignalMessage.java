package ads.nativead;

/** A signal that carries one long value. */
public final class SignalMessage {
    public long value;

    public static void setValue(SignalMessage message, long value) {
        message.value = value;
    }
}

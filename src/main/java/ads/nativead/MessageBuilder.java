package ads.nativead;

/** Builds a SignalMessage; needsCopy is set once the message was handed out. */
public final class MessageBuilder {
    public boolean needsCopy;
    public Object instance = new SignalMessage();

    /** Replaces the message with a copy, so the one handed out keeps its value. */
    public final void copyOnWrite() {
        SignalMessage copy = new SignalMessage();
        copy.value = ((SignalMessage) instance).value;
        instance = copy;
    }
}

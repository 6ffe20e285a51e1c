package ads.nativead;

/** Owns the message builder that its tasks write into. */
public final class TaskOwner {
    public final MessageBuilder builder;

    public TaskOwner(MessageBuilder builder) {
        this.builder = builder;
    }
}

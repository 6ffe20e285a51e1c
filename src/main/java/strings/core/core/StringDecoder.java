package strings.core.core;

/**
 * Stand-in for the app's hidden-string decoder: every caller hands it the id of a hidden string,
 * and it answers an opaque token made from that id. It decodes nothing; keys, asset names and
 * element ids that the app reads through it are these tokens in the data and views.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return "s" + Math.abs(id);
    }
}

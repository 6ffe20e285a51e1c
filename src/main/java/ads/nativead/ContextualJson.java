/*
 * Pairs a JSONObject with a ResponseContext in two final fields that the constructor sets once.
 */
package ads.nativead;

import org.json.JSONObject;

public final class ContextualJson {
    public final ResponseContext context;
    public final JSONObject json;

    public ContextualJson(JSONObject json, ResponseContext context) {
        this.json = json;
        this.context = context;
    }
}

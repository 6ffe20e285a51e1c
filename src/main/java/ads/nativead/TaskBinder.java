package ads.nativead;

import android.content.Context;

/** The environment a ReflectionTask runs in. */
public final class TaskBinder {
    public final Context context;

    public TaskBinder(Context context) {
        this.context = context;
    }
}

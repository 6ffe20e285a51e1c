package ads.nativead;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A task that runs one static method found by reflection. The class and method are named by two
 * hidden strings, which this class keeps as they come: it decodes none, so method stays null.
 */
public abstract class ReflectionTask {
    public final TaskBinder environment;
    public final String className;
    public final String methodName;
    public final MessageBuilder builder;
    public final int ordinal;
    public final int type;
    public Method method;

    public ReflectionTask(TaskBinder environment, String className, String methodName, TaskOwner owner, int ordinal, int type) {
        this.environment = environment;
        this.className = className;
        this.methodName = methodName;
        this.builder = owner.builder;
        this.ordinal = ordinal;
        this.type = type;
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}

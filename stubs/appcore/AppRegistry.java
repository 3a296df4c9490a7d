// Stand-in for FirebaseApp (Firebase is not served): the default app, which hands out its components
// (here the remote config component) one instance per type.
package appcore;

import java.util.HashMap;

public final class AppRegistry {
    private static final AppRegistry DEFAULT = new AppRegistry();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static AppRegistry getDefault() {
        return DEFAULT;
    }

    public synchronized <T> T getComponent(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}

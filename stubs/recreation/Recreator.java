// Stand-in for androidx.core's ActivityRecreator: the framework's stop methods that it looks up,
// or null where this Android has none.
package recreation;

import android.os.IBinder;

import java.lang.reflect.Method;

public class Recreator {
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... parameters) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameters);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

// Stand-in for the Bundler library's runtime helper (not served by any registry), with the one
// member the generated Bundler classes call.
package in.workarounds.bundler.annotations;

import android.util.Log;

public class Utils {
    /**
     * Casts a value read from a Bundle, logging and returning the default when it is missing or of
     * another type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String name, Object value, String typeName, T defaultValue, String tag) {
        if (value == null) {
            return defaultValue;
        }
        try {
            if (Class.forName(typeName).isInstance(value)) {
                return (T) value;
            }
        } catch (ClassNotFoundException e) {
            // Generated code names most types by their simple name: match it along the value's
            // classes.
            for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
                if (type.getSimpleName().equals(typeName)) {
                    return (T) value;
                }
            }
            Log.e(tag, "unknown type " + typeName, e);
        }
        Log.e(tag, name + " is not of type " + typeName);
        return defaultValue;
    }
}

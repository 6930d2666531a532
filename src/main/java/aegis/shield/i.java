package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Bootstraps for the code's string sites. A token is handed back as it is: nothing here reads or
 * decodes it.
 */
public final class i {
    private i() {
    }

    /** A constant site that returns the token itself. */
    public static CallSite site(MethodHandles.Lookup lookup, String name, MethodType type, String token) {
        // The constant takes no arguments, and asType cannot add any, so the site type must take
        // none.
        return new ConstantCallSite(MethodHandles.constant(String.class, token).asType(type));
    }

    /** A site that returns the token followed by the String.valueOf of each argument, in order. */
    public static CallSite concat(MethodHandles.Lookup lookup, String name, MethodType type, String token,
                                  Object... constants) throws ReflectiveOperationException {
        MethodHandle join = MethodHandles.lookup().findStatic(i.class, "join",
                MethodType.methodType(String.class, String.class, Object[].class));
        // The token is bound first, and the site's arguments are then gathered into the array in
        // order. For example, "3:t" with "x", 7 and null gives "3:tx7null".
        return new ConstantCallSite(MethodHandles.insertArguments(join, 0, token)
                .asCollector(Object[].class, type.parameterCount()).asType(type));
    }

    private static String join(String token, Object[] arguments) {
        StringBuilder text = new StringBuilder(token);
        for (Object argument : arguments) {
            // append(Object) writes "null" for a null argument, as String.valueOf does.
            text.append(argument);
        }
        return text.toString();
    }
}

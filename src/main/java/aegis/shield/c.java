package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Links the call sites of the code. Each bootstrap takes the one member of the owner class, or of
 * its supertypes below Object, whose kind and type fit the site exactly; the name tokens it is
 * handed are never read. No member that fits, or more than one, is a LinkageError.
 */
public final class c {
    private c() {
    }

    /** Kinds v and i: an instance method of the member type; the call type puts the receiver first. */
    public static CallSite m800(MethodHandles.Lookup lookup, String kind, MethodType type, Class<?> owner,
                                String token, MethodType member, Class<?> support) throws IllegalAccessException {
        Method target = method(lookup, kind, type, owner, member, false);
        // privateLookupIn needs the declaring class's module to be open to the lookup's module.
        // asType then adapts the handle to the exact call type.
        return new ConstantCallSite(MethodHandles.privateLookupIn(target.getDeclaringClass(), lookup).unreflect(target).asType(type));
    }

    /** Kind m: a static method of the member type. */
    public static CallSite m651(MethodHandles.Lookup lookup, String kind, MethodType type, Class<?> owner,
                                String token, MethodType member, Class<?> support) throws IllegalAccessException {
        Method target = method(lookup, kind, type, owner, member, true);
        return new ConstantCallSite(MethodHandles.privateLookupIn(target.getDeclaringClass(), lookup).unreflect(target).asType(type));
    }

    /** Kind f: reads the instance field whose type is the call type's return. */
    public static CallSite m211(MethodHandles.Lookup lookup, String kind, MethodType type, Class<?> owner,
                                String token, String descriptor, Class<?> support) throws IllegalAccessException {
        Field target = field(lookup, kind, type, owner, type.returnType(), false);
        return new ConstantCallSite(MethodHandles.privateLookupIn(target.getDeclaringClass(), lookup).unreflectGetter(target).asType(type));
    }

    /** Kind g: reads the static field whose type is the call type's return. */
    public static CallSite m213(MethodHandles.Lookup lookup, String kind, MethodType type, Class<?> owner,
                                String token, String descriptor, Class<?> support) throws IllegalAccessException {
        Field target = field(lookup, kind, type, owner, type.returnType(), true);
        return new ConstantCallSite(MethodHandles.privateLookupIn(target.getDeclaringClass(), lookup).unreflectGetter(target).asType(type));
    }

    /**
     * Kind p: writes the field whose type is the call type's last parameter; an instance field
     * when the call type also takes the receiver, else a static one.
     */
    public static CallSite m513(MethodHandles.Lookup lookup, String kind, MethodType type, Class<?> owner,
                                String token, String descriptor, Class<?> support) throws IllegalAccessException {
        Class<?> value = type.parameterType(type.parameterCount() - 1);
        // With one parameter, for example (T) returning void, the field is static. With (Owner, T)
        // returning void, it is an instance field.
        Field target = field(lookup, kind, type, owner, value, type.parameterCount() == 1);
        return new ConstantCallSite(MethodHandles.privateLookupIn(target.getDeclaringClass(), lookup).unreflectSetter(target).asType(type));
    }

    private static Method method(MethodHandles.Lookup lookup, String kind, MethodType type, Class<?> owner,
                                 MethodType member, boolean statics) {
        Method holder = holder(lookup);
        List<Method> fitting = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> declaring : hierarchy(owner)) {
            for (Method candidate : declaring.getDeclaredMethods()) {
                // An override and the method it overrides are one member: the most derived one stands.
                if (candidate.isSynthetic() || candidate.equals(holder) || Modifier.isStatic(candidate.getModifiers()) != statics
                        || !MethodType.methodType(candidate.getReturnType(), candidate.getParameterTypes()).equals(member)
                        || !seen.add(candidate.getName() + member)) {
                    continue;
                }
                // No holder frame means the generic check is skipped, and only the erased type
                // decides.
                if (holder == null || agrees(holder, candidate, type.parameterCount() - member.parameterCount())) {
                    fitting.add(candidate);
                }
            }
        }
        return only(fitting, owner, kind, type);
    }

    private static Field field(MethodHandles.Lookup lookup, String kind, MethodType type, Class<?> owner,
                               Class<?> fieldType, boolean statics) {
        Method holder = holder(lookup);
        // Kind p compares the holder's last generic parameter with the field. The other field
        // kinds compare the holder's generic return type.
        Type wanted = holder == null ? null : kind.equals("p")
                ? last(holder.getGenericParameterTypes()) : holder.getGenericReturnType();
        List<Field> fitting = new ArrayList<>();
        for (Class<?> declaring : hierarchy(owner)) {
            for (Field candidate : declaring.getDeclaredFields()) {
                if (!candidate.isSynthetic() && Modifier.isStatic(candidate.getModifiers()) == statics
                        && candidate.getType() == fieldType && (wanted == null || fits(wanted, candidate.getGenericType()))) {
                    fitting.add(candidate);
                }
            }
        }
        return only(fitting, owner, kind, type);
    }

    private static <T extends Member> T only(List<T> fitting, Class<?> owner, String kind, MethodType type) {
        // Both zero fits and two or more fits fail, and the message carries the count.
        if (fitting.size() != 1) {
            throw new LinkageError(owner.getName() + " " + kind + " " + type + ": " + fitting.size() + " members fit");
        }
        return fitting.get(0);
    }

    /** The owner, its superclasses below Object and all the interfaces they implement. */
    private static Set<Class<?>> hierarchy(Class<?> owner) {
        Set<Class<?>> types = new LinkedHashSet<>();
        // This is a breadth-first walk with the owner first. Members declared lower in the
        // hierarchy are therefore seen before the ones they override.
        List<Class<?>> pending = new ArrayList<>(List.of(owner));
        while (!pending.isEmpty()) {
            Class<?> type = pending.remove(0);
            // The add check means an interface reached along two paths is walked only once.
            if (type != Object.class && types.add(type)) {
                if (type.getSuperclass() != null) {
                    pending.add(type.getSuperclass());
                }
                pending.addAll(List.of(type.getInterfaces()));
            }
        }
        return types;
    }

    /** The method of the lookup's class nearest on the stack: the one whose site is being linked. */
    private static Method holder(MethodHandles.Lookup lookup) {
        // Bootstrap and Linkage frames have other declaring classes, so the first match is the
        // method that asked for the site.
        return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .filter(frame -> frame.getDeclaringClass() == lookup.lookupClass())
                .findFirst()
                .map(frame -> {
                    try {
                        // Constructor and initializer frames are not found by getDeclaredMethod
                        // and give null, which turns the generic check off.
                        return frame.getDeclaringClass().getDeclaredMethod(frame.getMethodName(),
                                frame.getMethodType().parameterArray());
                    } catch (NoSuchMethodException notAMethod) {
                        return null;
                    }
                }).orElse(null));
    }

    /**
     * Whether the holder's declared types agree with the candidate's, parameter by parameter and
     * in the result; skip is how many leading holder parameters the candidate lacks (a receiver).
     */
    private static boolean agrees(Method holder, Method candidate, int skip) {
        Type[] held = holder.getGenericParameterTypes();
        Type[] declared = candidate.getGenericParameterTypes();
        // A parameter count that does not line up adds no constraint, and the candidate is
        // accepted.
        if (held.length != declared.length + skip) {
            return true;
        }
        for (int index = 0; index < declared.length; index++) {
            if (!fits(held[index + skip], declared[index])) {
                return false;
            }
        }
        return fits(holder.getGenericReturnType(), candidate.getGenericReturnType());
    }

    /** A holder type of another class than the member's says nothing of it; else they must agree. */
    private static boolean fits(Type held, Type declared) {
        // For example, held List<String> against declared Set<Integer> fits, because the classes
        // differ. List<String> against List<Integer> does not fit.
        return !erasure(held).equals(erasure(declared)) || agrees(held, declared);
    }

    private static Type erasure(Type type) {
        return type instanceof ParameterizedType parameterized ? parameterized.getRawType() : type;
    }

    /**
     * Types agree when their classes match and, where both declare type arguments, those agree in
     * turn; a raw type, a wildcard or a type variable agrees with any.
     */
    private static boolean agrees(Type first, Type second) {
        if (first instanceof GenericArrayType one && second instanceof GenericArrayType other) {
            return agrees(one.getGenericComponentType(), other.getGenericComponentType());
        }
        Type firstClass = erasure(first);
        Type secondClass = erasure(second);
        // Type variables and wildcards are not Class objects, so they pass this test.
        if (firstClass instanceof Class<?> && secondClass instanceof Class<?> && !firstClass.equals(secondClass)) {
            return false;
        }
        if (!(first instanceof ParameterizedType one) || !(second instanceof ParameterizedType other)) {
            return true;
        }
        Type[] ones = one.getActualTypeArguments();
        Type[] others = other.getActualTypeArguments();
        // Only the shorter argument list is compared, and any extra arguments are ignored.
        for (int index = 0; index < ones.length && index < others.length; index++) {
            if (!agrees(ones[index], others[index])) {
                return false;
            }
        }
        return true;
    }

    private static Type last(Type[] types) {
        return types.length == 0 ? null : types[types.length - 1];
    }
}

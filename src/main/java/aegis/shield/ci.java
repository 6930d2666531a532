/*
 * Converts between text and a tree of maps, lists, strings, numbers, booleans and null, and offers
 * typed accessors over such trees. m475 wraps the input in a Parser, which holds the text and a
 * cursor that each reading step moves forward, and after the top value it requires that only
 * whitespace remain. m720 passes the value and one StringBuilder to a linked call site, and m820
 * holds the writing rules for each kind of value. Nearly every internal step, including field
 * reads, cursor writes and message strings, runs through a call site that is linked on first use
 * and kept in its own slot of the shared Linkage.cells array, so a failed link is remembered and
 * rethrown on every later call.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Static-only holder; the private constructor blocks instances. The linking helpers share state
 * only through Linkage.cells: indices 0 to 26 belong to this class's helpers and 27 to 134 to
 * Parser's, one helper per index.
 */
public final class ci {
    private ci() {
    }

    /**
     * Parses exactly one value from the whole string. parseValue0 reads from the cursor,
     * skipWhitespace1 moves past trailing blanks, and atEnd2 must then report the end; otherwise
     * errorMessage3 builds the message from pos4, the cursor where the leftover input starts.
     * Errors raised inside the parsing sites reach the caller unchanged, because each wrapper
     * rethrows them through Linkage.pass.
     */
    public static Object m475(String string) {
        final Parser parser = new Parser(string);
        final Object value = parseValue0(parser);
        // Trailing blanks after the value are accepted; without this skip, a value followed by a
        // newline would fail the end check below.
        skipWhitespace1(parser);
        if (!atEnd2(parser)) {
            // The reported position is the first unconsumed non-blank char. For the five
            // characters [1] x the value ends at index 2, the cursor stands on the blank at 3, the
            // skip moves it to 4 where x sits, atEnd2 is false, and the message gets 4.
            throw new IllegalArgumentException(errorMessage3(pos4(parser)));
        }
        return value;
    }

    /**
     * Renders value into a fresh builder through the call site in cell 7 and returns its text. Any
     * exception from rendering, such as the one m820 throws for an unsupported type, propagates
     * unchanged and no partial text is returned.
     */
    public static String m720(Object value) {
        StringBuilder sb = new StringBuilder();
        appendValue5(value, sb);
        return sb.toString();
    }

    /**
     * Unchecked cast with no copying: the caller gets the same Map instance, so changes made
     * through either reference are shared, and neither keys nor values are type-checked here.
     * Anything that is not a Map, including null because instanceof is false for null, throws with
     * a message joined from text7 and text6.
     */
    public static Map<String, Object> m12(Object value) {
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        throw new IllegalArgumentException(text7().concat(text6()));
    }

    /**
     * Same contract as m12, for List: it returns the very list, unchecked, and rejects null or a
     * non-List with a message joined from text9 and text8. A Set or any other Iterable that is not
     * a List is rejected, even though m820 writes such values as bracketed sequences.
     */
    public static List<Object> m11(Object value) {
        if (value instanceof List) {
            return (List<Object>) value;
        }
        throw new IllegalArgumentException(text9().concat(text8()));
    }

    /**
     * Views value as a map through the asMap10 call site, looks the key up, and returns the entry
     * only when it is a String. A missing key, a null entry and a value of another type all yield
     * null, so callers cannot tell these cases apart. If the linked call rejects value, its
     * exception propagates.
     */
    public static String m719(Object value, String key) {
        final Object result = asMap10(value).get(key);
        return result instanceof String ? (String) result : null;
    }

    /**
     * Returns the entry as a long when it is any Number, otherwise fallback. Number.longValue
     * truncates toward zero, so a stored Double 2.9 gives 2 and -2.9 gives -2, and a Double beyond
     * the long range saturates under Java's narrowing rules. A numeric text stored as a String is
     * not a Number and yields fallback.
     */
    public static long m374(Object value, String key, long fallback) {
        final Object result = asMap11(value).get(key);
        return result instanceof Number ? ((Number) result).longValue() : fallback;
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values. Keys pass through
     * String.valueOf, so a null key becomes the text null and an Integer key its digits. The loop
     * runs while a whole pair remains: for the arguments a, 1, b it stores a to 1 at i = 0, then
     * stops at i = 2 because 3 is not less than 3, dropping the unpaired b. A repeated key keeps
     * its first position but takes the later value.
     */
    public static Map<String, Object> m407(Object... values) {
        final Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < values.length; i += 2) {
            result.put(String.valueOf(values[i]), values[i + 1]);
        }
        return result;
    }

    /**
     * Writes one value as text: null, quoted strings, booleans and numbers, maps in braces and
     * other Iterables in brackets. Nested keys and values are not written by direct recursion;
     * each goes back through a linked call site (appendKey19, appendValue20, appendValue22), so
     * whatever those sites are bound to decides how the children are rendered.
     */
    private static void m820(Object value, StringBuilder sb) {
        if (value == null) {
            // Null writes the constant text from text12; nothing about it is computed here.
            sb.append(text12());
        } else if (value instanceof String) {
            final String string = (String) value;
            // (char) 34 is the double quote that opens the string; the matching close is appended
            // after the loop, so even an empty string yields two quotes.
            sb.append((char) 34);
            for (int i = 0; i < string.length(); i++) {
                final char c = string.charAt(i);
                // Backslash, double quote, newline, carriage return and tab each map to a fixed
                // replacement fetched through its own linked helper. These five cases come before
                // the generic branch, so codes 9, 10 and 13 never reach the formatted form below.
                switch (c) {
                    case (char) 92 -> sb.append(text17());
                    case (char) 34 -> sb.append(text16());
                    case (char) 10 -> sb.append(text14());
                    case (char) 13 -> sb.append(text15());
                    case (char) 9 -> sb.append(text13());
                    default -> {
                        // Any other code below 32 goes through String.format with the pattern from
                        // text18 and the char's int value; for code 1 the pattern receives the int
                        // 1. Chars from 32 upward, including non-ASCII chars and surrogate halves,
                        // are copied one by one unchanged.
                        if (c < (char) 32) {
                            sb.append(String.format(text18(), (int) c));
                        } else {
                            sb.append(c);
                        }
                    }
                }
            }
            sb.append((char) 34);
        } else if (value instanceof Boolean || value instanceof Number) {
            // Boolean and every Number subclass are appended through their own toString, so the
            // text is whatever that class produces, for example Double.toString form for a Double.
            sb.append(value);
        } else if (value instanceof Map) {
            // (char) 123 and (char) 125 enclose the map, and entries follow the map's own
            // iteration order, which for a LinkedHashMap is insertion order.
            sb.append((char) 123);
            final Map<?, ?> map = (Map<?, ?>) value;
            // first suppresses the separator before the initial entry, so an empty map yields just
            // the two braces and n entries get n - 1 commas, (char) 44.
            boolean first = true;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (!first) {
                    sb.append((char) 44);
                }
                first = false;
                // Keys become text through String.valueOf before reaching appendKey19, so an
                // Integer key 7 is handed over as 7 and a null key as the text null.
                appendKey19(String.valueOf(e.getKey()), sb);
                // (char) 58, the colon, sits between each key and its value.
                sb.append((char) 58);
                appendValue20(e.getValue(), sb);
            }
            sb.append((char) 125);
        } else if (value instanceof Iterable) {
            sb.append((char) 91);
            final Iterable<?> values = (Iterable<?>) value;
            boolean first = true;
            for (Object o : values) {
                if (!first) {
                    sb.append((char) 44);
                }
                first = false;
                appendValue22(o, sb);
            }
            sb.append((char) 93);
        } else {
            // value cannot be null here because the first branch takes null; the class text is
            // handed to unsupportedType21 to build the message.
            throw new IllegalArgumentException(unsupportedType21(String.valueOf(value.getClass())));
        }
    }

    /**
     * Wraps the call site in cell 0, named v with type (Parser)Object and bootstrapped through
     * mainHandle with Parser.class, a string argument, a no-argument Object type and i.class. The
     * first call links and stores the site; a LinkageError during linking is stored instead, so
     * every later call rethrows that same error without retrying.
     */
    private static Object parseValue0(Parser p0) {
        Linkage linked = Linkage.cells.get(0);
        // A null cell means no thread has linked yet. Two threads may both link, but Linkage.keep
        // stores only the first result and returns the stored one, so both go on with the same
        // site.
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(mainHandle(), MethodHandles.lookup(), "v", parserToObject1(), Parser.class, "3:zUAcTZd9VXcfb_c5vnl0t5sDjBXEP0ApkaZ_wnBay8U", noArgsObject2(), i.class), null);
            } catch (LinkageError error) {
                // Only LinkageError is cached. Linkage.site turns every non-Error failure into
                // BootstrapMethodError, which is one; other Errors propagate and leave the cell
                // empty, so the next call tries again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact requires the call's static type to match the target exactly: the
            // (Object) cast and the Parser argument form (Parser)Object, the type Linkage.site
            // already checked against parserToObject1. Dropping the cast or changing the
            // argument's type would make the call throw WrongMethodTypeException.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            // Whatever the target throws, checked or not, is rethrown unchanged by Linkage.pass;
            // the throw keyword only satisfies the compiler, since pass never returns normally.
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the bootstrap handle for static m800 on c with the shape from bootstrapType0, cached
     * in cell 1. A ReflectiveOperationException from findStatic is turned by Linkage.failure into
     * a LinkageError, stored, and rethrown by get on this and every later call.
     */
    private static MethodHandle mainHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", bootstrapType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // On success the cell holds a MethodHandle, so the cast holds; on failure get throws
        // before the cast is reached.
        return (MethodHandle) linked.get();
    }

    /**
     * Bootstrap shape shared by mainHandle and ownMethodHandle: lookup, name and type, then a
     * Class, a String, a MethodType and a Class, the same order in which the wrappers pass their
     * extra arguments to Linkage.site.
     */
    private static MethodType bootstrapType0() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class);
    }

    /**
     * Call-site type for parseValue0, and the type Linkage.site compares the linked target
     * against.
     */
    private static MethodType parserToObject1() {
        return MethodType.methodType(Object.class, Parser.class);
    }

    /**
     * Passed as the sixth bootstrap argument; it equals parserToObject1 with the leading Parser
     * parameter removed.
     */
    private static MethodType noArgsObject2() {
        return MethodType.methodType(Object.class);
    }

    /**
     * Void call site in cell 2 with type (Parser)void, linked through mainHandle like parseValue0.
     * Because the target returns nothing, invokeExact is used as a bare statement; assigning its
     * result would change the call type and fail.
     */
    private static void skipWhitespace1(Parser p0) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(mainHandle(), MethodHandles.lookup(), "v", parserToVoid3(), Parser.class, "3:cZSv-PediTbh1wfLYcAlvf91bCTNiyxo3BzUUaC6uoc", noArgsVoid4(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Site type for skipWhitespace1, also compared against the linked target by Linkage.site.
     */
    private static MethodType parserToVoid3() {
        return MethodType.methodType(void.class, Parser.class);
    }

    private static MethodType noArgsVoid4() {
        return MethodType.methodType(void.class);
    }

    /**
     * Boolean call site in cell 3; the (boolean) cast makes the exact type (Parser)boolean,
     * matching parserToBoolean5. m475 treats false as leftover input.
     */
    private static boolean atEnd2(Parser p0) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(mainHandle(), MethodHandles.lookup(), "v", parserToBoolean5(), Parser.class, "3:T7Yowm7zUCo8nXcESl20615q4Hi25uh_9q0ZpWIY4g", noArgsBoolean6(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType parserToBoolean5() {
        return MethodType.methodType(boolean.class, Parser.class);
    }

    private static MethodType noArgsBoolean6() {
        return MethodType.methodType(boolean.class);
    }

    /**
     * Builds the leftover-input message from one int through a site named makeConcatWithConstants
     * with type (int)String, bootstrapped by the static concat on i. Here Linkage.site gets only
     * the lookup, name, type and one string argument, unlike the Parser-bound sites.
     */
    private static String errorMessage3(int p0) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(concatHandle(), MethodHandles.lookup(), "makeConcatWithConstants", intToString8(), "3:28S-trTz9rg8tjN8upYv9xK6HCezW9Usb4u71LaCB7m3yZ6kZQ_VvVCedUYpRA"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for the message sites in this class: static concat on i with the shape from
     * concatType7, cached in cell 5; reflective failures are stored as LinkageErrors through
     * Linkage.failure.
     */
    private static MethodHandle concatHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(i.class, "concat", concatType7()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(5, null, Linkage.failure(e));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Lookup, name and type, then a String and an Object array, the shape that concatHandle's
     * findStatic call must find on i.
     */
    private static MethodType concatType7() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, Object[].class);
    }

    private static MethodType intToString8() {
        return MethodType.methodType(String.class, int.class);
    }

    /**
     * Reads a position as an int through the site in cell 6, linked by mainHandle. m475 calls it
     * only after the end test failed, so the value is taken after trailing blanks were skipped.
     */
    private static int pos4(Parser p0) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(mainHandle(), MethodHandles.lookup(), "v", parserToInt9(), Parser.class, "3:wApNhf8Y_txCrFE-qpyoX80aXscslumWrf4IjOCPr34", noArgsInt10(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType parserToInt9() {
        return MethodType.methodType(int.class, Parser.class);
    }

    private static MethodType noArgsInt10() {
        return MethodType.methodType(int.class);
    }

    /**
     * Call site in cell 7 named m with type (Object, StringBuilder)void, bootstrapped through
     * ownMethodHandle with ci.class as the Class argument. The same MethodType from appendType11
     * is passed both as the site type and as the sixth bootstrap argument.
     */
    private static void appendValue5(Object p0, StringBuilder p1) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(ownMethodHandle(), MethodHandles.lookup(), "m", appendType11(), ci.class, "3:sBMELWVSwxtMlK78JY3Zi0vUAVUk0P-vHqX39e13rNg", appendType11(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for static m651 on c, the same shape as mainHandle, cached in cell 8.
     * Wrappers passing ci.class and the name m use this handle; those passing Parser.class and the
     * name v use mainHandle.
     */
    private static MethodHandle ownMethodHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup().findStatic(c.class, "m651", bootstrapType0()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(8, null, Linkage.failure(e));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Shared type of the writer sites: the value to write and the builder that receives its text,
     * with no result.
     */
    private static MethodType appendType11() {
        return MethodType.methodType(void.class, Object.class, StringBuilder.class);
    }

    /**
     * Returns a constant string from the site in cell 9, named s with type ()String, bootstrapped
     * through siteHandle with one string argument. m12 appends it after text7 to form its message.
     */
    private static String text6() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:AcBswgBhHXH2VzdpEgAvWMWJMx5ZYm2F44unrCIVDk2yQco4KEo"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for every constant-text site in this class: static site on i taking lookup, name,
     * type and one String, cached in cell 10.
     */
    private static MethodHandle siteHandle() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, MethodHandles.lookup().findStatic(i.class, "site", siteType12()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(10, null, Linkage.failure(e));
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType siteType12() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class);
    }

    /**
     * The text helpers call with no arguments and cast to String, which gives exactly this type
     * for invokeExact.
     */
    private static MethodType noArgsString13() {
        return MethodType.methodType(String.class);
    }

    /**
     * First part of m12's message, from the site in cell 11; once linked, the same site serves
     * every later call.
     */
    private static String text7() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:7PkOHBOBgjBi4xcMOwOmC77i_NOtHAUsiCzA_IIpR0BI"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second part of m11's message, from the site in cell 12.
     */
    private static String text8() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:7OZcvx_imDGsZblfhcrIOfaFpuu3e0xrs8VfVVsh8_25H0rGhJMg1w"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * First part of m11's message, from the site in cell 13; m11 appends text8 to it.
     */
    private static String text9() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:Mg224-XAlkZeMGIaxsZSQzg7ehsCqtJ7GApjZ7w5"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Call site in cell 14 with type (Object)Map, used by m719. The raw (Map) cast keeps the
     * invokeExact result type equal to objectToMap14; generics would not change the erased type
     * either way.
     */
    private static Map asMap10(Object p0) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(ownMethodHandle(), MethodHandles.lookup(), "m", objectToMap14(), ci.class, "3:d__P81iecFTgaDcRCuPHpVLXQgpjMuugTcgYj8QYiA", objectToMap14(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType objectToMap14() {
        return MethodType.methodType(Map.class, Object.class);
    }

    /**
     * Same type and bootstrap as asMap10 but its own cell 15 and its own string argument, used by
     * m374; the two methods do not share a linked site.
     */
    private static Map asMap11(Object p0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(ownMethodHandle(), MethodHandles.lookup(), "m", objectToMap14(), ci.class, "3:9Z5iTSN33D5YMnA4c-SLP4jeObYr3TOjp63exp57WA", objectToMap14(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Text m820 writes for null, from the site in cell 16.
     */
    private static String text12() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:9q2w-RVW4r_YgBAyOR4rmc6fRiQSGFk_L81vnKp-WcM"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Replacement m820 writes for a tab, code 9, inside strings; cell 17.
     */
    private static String text13() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:P03iu3A4PwZYlSxZVEluaXqhtqpjVdT_31PCnidh"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Replacement for a newline, code 10; cell 18.
     */
    private static String text14() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:6tQ0WdEWPmLqPRT68yncbobon_y-k7HPSdzQGAgL"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Replacement for a carriage return, code 13; cell 19.
     */
    private static String text15() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:Ru1Y5m6XfDygWUrN9X63cJAgQD16y1JAsXeG0CX2"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Replacement for a double quote inside a string; cell 20.
     */
    private static String text16() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:We89eCDjICwL-GM72uTFIKk0q8M3WLDysDv9kAv7"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Replacement for a backslash inside a string; cell 21.
     */
    private static String text17() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:a49bl_1GO22VWwCbxBvSBk8IiaABdxp-26PTr1Vt"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Format pattern that m820 uses with String.format for the remaining codes below 32; the
     * pattern receives one int argument. Cell 22.
     */
    private static String text18() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(siteHandle(), MethodHandles.lookup(), "s", noArgsString13(), "3:NzCS2gMMCmvKLTdTT3HV_nn5VVS1sPFJ4LiHzeYInfTBQw"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writer site for map keys in cell 23. Its first parameter is declared Object, but m820 always
     * hands it a String from String.valueOf. It has the same type and bootstrap as appendValue5
     * with a separate cell and string argument.
     */
    private static void appendKey19(Object p0, StringBuilder p1) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(ownMethodHandle(), MethodHandles.lookup(), "m", appendType11(), ci.class, "3:oLD6AjFcxENczQ4-ucT5QDGgNt9vrRzCw9pOkOxHHWg", appendType11(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writer site for map values in cell 24; null values are passed on as they are.
     */
    private static void appendValue20(Object p0, StringBuilder p1) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(ownMethodHandle(), MethodHandles.lookup(), "m", appendType11(), ci.class, "3:K6cTe132YJVuEhkV84UfV7E__2z9Mo5Xf0ENhAnaaP4", appendType11(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Message for a value kind m820 cannot write, built from the class text by a (String)String
     * concat site in cell 25.
     */
    private static String unsupportedType21(String p0) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(concatHandle(), MethodHandles.lookup(), "makeConcatWithConstants", stringToString15(), "3:zs_3lTS2ZPS-MLrR5jxmBY-6Bj8w1kZbi6Ex52Z8TbszDKu5mrpyZWLlFjIVaKziDeZzj68"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Type for unsupportedType21: the class text in, the message out.
     */
    private static MethodType stringToString15() {
        return MethodType.methodType(String.class, String.class);
    }

    /**
     * Writer site for each element of an Iterable, cell 26; elements may be null.
     */
    private static void appendValue22(Object p0, StringBuilder p1) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(ownMethodHandle(), MethodHandles.lookup(), "m", appendType11(), ci.class, "3:fBrUcnOlqzUezCupdZv5ohZAjSNnJfHG5e5SffkkQu8", appendType11(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // Links each call site or bootstrap handle once and keeps the result, or the linkage error, in its cell.
    private static final class Linkage {
        /**
         * One slot per linked site or bootstrap handle, indices 0 to 134, each used by exactly one
         * helper in this file; a new helper needs a new index and a larger size here. Slots start
         * null and, once set by keep, are never replaced.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(135);
        /**
         * The linked CallSite or MethodHandle; null when linking failed.
         */
        final Object value;
        /**
         * The LinkageError from a failed link; in every keep call here, one of value and error is
         * null.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes into slot n only while the slot is still empty, then returns whatever the slot
         * holds. When two threads race, the loser's freshly linked object is discarded and both
         * continue with the winner's, so a bootstrap may run more than once but each slot settles
         * on a single result.
         */
        static Linkage keep(int n, Object value, LinkageError error) {
            cells.compareAndSet(n, null, new Linkage(value, error));
            return cells.get(n);
        }

        /**
         * Rethrows the stored error on each call, so a link that failed once keeps failing with
         * the same error object; otherwise returns the value for the caller to cast.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * Runs a bootstrap with the lookup, name, type and any extra arguments, spread by
         * invokeWithArguments. The result must be a CallSite whose target type equals args[2]; a
         * wrong kind or a mismatch throws an exception that, as a non-Error, ends up wrapped in
         * BootstrapMethodError. Errors thrown by the bootstrap itself pass through unchanged.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                final Object value = bootstrap.invokeWithArguments(args);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the MethodType each wrapper passes third, the same type it later uses
                // with invokeExact, so a bootstrap returning a site of another shape fails here at
                // link time rather than at the first call.
                if (!((CallSite) value).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Runs a bootstrap whose first parameter must be a Lookup and which must take at least two
         * parameters, then passes the result through an identity handle for the Class in args[2].
         * invoke converts the result to that type, so an instance of another class fails and a
         * primitive class is unboxed; non-Errors are wrapped in BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns a reflective failure from findStatic into a LinkageError so the cells can store
         * it. A LinkageError cause is returned as it is; otherwise IllegalAccessException becomes
         * IllegalAccessError, NoSuchMethodException NoSuchMethodError, NoSuchFieldException
         * NoSuchFieldError, and any other kind IncompatibleClassChangeError, each keeping the
         * message.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                result = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the original cause when there is one, else the exception
            // itself; a NoSuchMethodException with no cause thus becomes a NoSuchMethodError
            // caused by that exception.
            result.initCause(e.getCause() == null ? e : e.getCause());
            return result;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // T is inferred as RuntimeException at each call site, so the cast is erased and the
            // original throwable, even a checked one, propagates with its own type and stack
            // trace.
            throw (T) t;
        }
    }

    /**
     * Cursor-based reader over one input string: f196 holds the text and f191 the index of the
     * next char. The methods read position and input through the pos, input and setPos helpers,
     * each a linked site, and each method leaves the cursor just past what it consumed.
     */
    private static final class Parser {
        /**
         * Input text, fixed at construction.
         */
        public final String f196;
        /**
         * Cursor; m19 and m482 treat any value at or past the input length as the end, so a cursor
         * moved past the last char is still treated as the end.
         */
        public int f191;

        /**
         * The cursor keeps its default 0, so reading starts at the first char.
         */
        private Parser(String input) {
            this.f196 = input;
        }

        /**
         * Returns the position read through the pos23 site rather than from f191 directly.
         */
        private int m246() {
            return pos23(this);
        }

        /**
         * True once the position reaches or passes the input length, so a position moved beyond
         * the end counts as the end instead of causing an index error.
         */
        private boolean m19() {
            return pos24(this) >= input25(this).length();
        }

        /**
         * Advances one char at a time while not at the end and the current char satisfies
         * Character.isWhitespace, Java's own test, which covers space, tab and line breaks among
         * others. The end test runs first in the condition, so charAt is not reached at the end.
         */
        private void m695() {
            for (; !atEnd26(this) && Character.isWhitespace(input28(this).charAt(pos27(this))); setPos29(this, pos30(this) + 1)) {
            }
        }

        /**
         * Starts a value read at depth 0; only nested objects and arrays raise the depth as m532
         * dispatches into them.
         */
        private Object m531() {
            return parseValueAt31(this, 0);
        }

        /**
         * Reads one value at the next non-blank char and dispatches on it: (char) 123 for an
         * object, 91 for an array, 34 for a string, 116, 102 and 110 for literals compared with
         * linked text, and anything else as a number. Only objects and arrays get depth + 1;
         * strings, literals and numbers do not nest.
         */
        private Object m532(int depth) {
            // With MAX_DEPTH at 32, a call receiving depth 32 proceeds while one receiving 33
            // throws before reading anything, which bounds how deep nested input can drive the
            // recursion.
            if (depth > MAX_DEPTH) {
                throw new IllegalArgumentException(text33().concat(text32()));
            }
            skipWhitespace34(this);
            // Input ending where a value is expected, such as right after a colon, fails here with
            // its own message instead of in charAt.
            if (atEnd35(this)) {
                throw new IllegalArgumentException(text37().concat(text36()));
            }
            final char c = input39(this).charAt(pos38(this));
            return switch (c) {
                case (char) 123 -> parseObject48(this, depth + 1);
                case (char) 91 -> parseArray41(this, depth + 1);
                case (char) 34 -> parseString40(this);
                // The literal helpers compare the whole text from text47, text43 or text45 at the
                // cursor and return the fixed Boolean.TRUE, Boolean.FALSE or null; the first
                // letter only chooses which literal is tried.
                case (char) 116 -> matchLiteral46(this, text47(), Boolean.TRUE);
                case (char) 102 -> matchLiteral42(this, text43(), Boolean.FALSE);
                case (char) 110 -> matchLiteral44(this, text45(), null);
                // Every other first char is left to the number reader, which fails with its own
                // message when no allowed char starts at the cursor.
                default -> parseNumber49(this);
            };
        }

        /**
         * Reads a brace-delimited object into a LinkedHashMap that keeps keys in written order.
         * depth is already the nested level from m532, so the values inside are read at that same
         * depth. A repeated key keeps its first position but takes the later value, as
         * LinkedHashMap.put replaces it.
         */
        private Map<String, Object> readObject(int depth) {
            expect50(this, (char) 123);
            final Map<String, Object> result = new LinkedHashMap<String, Object>();
            skipWhitespace51(this);
            // If the first non-blank char after the brace is (char) 125, the object is empty: the
            // cursor steps past it and nothing else is read.
            if (peekChar52(this) == (char) 125) {
                setPos53(this, pos54(this) + 1);
                return result;
            }
            while (true) {
                skipWhitespace55(this);
                // Keys must be quoted strings; after a comma, any other token, including the
                // closing brace after a trailing comma, fails in the key reader's quote check.
                final String key = parseString56(this);
                skipWhitespace57(this);
                expect58(this, (char) 58);
                // The value is read before the separator is checked, so an error inside a value is
                // reported at its own position rather than at a comma.
                result.put(key, parseValueAt59(this, depth));
                skipWhitespace60(this);
                final String input = input61(this);
                final int index = pos62(this);
                // The cursor moves before the char is tested, so on error pos65 - 1 points back at
                // the offending char. For {"a":1;} the semicolon at index 6 is read, the cursor
                // becomes 7, and the message gets 6.
                setPos63(this, index + 1);
                // At the end the char defaults to 0, which is neither brace nor comma, so an
                // unterminated object reports the input length as the position.
                final char next = index < input.length() ? input.charAt(index) : (char) 0;
                if (next == (char) 125) {
                    return result;
                }
                if (next != (char) 44) {
                    throw new IllegalArgumentException(errorMessage64(pos65(this) - 1));
                }
            }
        }

        /**
         * Reads a bracketed sequence into an ArrayList in written order, with the same separator
         * handling as readObject but without keys. Elements are read at the depth passed in, which
         * m532 has already raised by one.
         */
        private List<Object> m525(int depth) {
            expect66(this, (char) 91);
            final List<Object> result = new ArrayList<Object>();
            skipWhitespace67(this);
            // A closing (char) 93 right after the bracket gives an empty list; otherwise at least
            // one element must be read, so a comma in first place fails while reading that first
            // value.
            if (peekChar68(this) == (char) 93) {
                setPos69(this, pos70(this) + 1);
                return result;
            }
            while (true) {
                // No blank skip is needed before each element, since m532 skips blanks itself
                // before it dispatches.
                result.add(parseValueAt71(this, depth));
                skipWhitespace72(this);
                final String input = input73(this);
                final int index = pos74(this);
                setPos75(this, index + 1);
                // Same end-of-input default as in readObject: a missing closing bracket reports
                // the input length as the position.
                final char next = index < input.length() ? input.charAt(index) : (char) 0;
                if (next == (char) 93) {
                    return result;
                }
                if (next != (char) 44) {
                    throw new IllegalArgumentException(errorMessage76(pos77(this) - 1));
                }
            }
        }

        /**
         * Reads a quoted string and returns its unescaped text. expect78 skips leading blanks and
         * requires the opening quote; each loop pass consumes one char and the loop ends at the
         * next unescaped quote. Raw chars other than the backslash, control chars included, are
         * copied as they are.
         */
        private String m529() {
            expect78(this, (char) 34);
            final StringBuilder sb = new StringBuilder();
            while (true) {
                // Input ending before the closing quote fails here with the message joined from
                // text81 and text80, and the partly built text is dropped.
                if (atEnd79(this)) {
                    throw new IllegalArgumentException(text81().concat(text80()));
                }
                final String input = input82(this);
                final int index = pos83(this);
                setPos84(this, index + 1);
                final char c = input.charAt(index);
                if (c == (char) 34) {
                    return sb.toString();
                }
                if (c != (char) 92) {
                    sb.append(c);
                } else {
                    final String escapeInput = input85(this);
                    final int escapeIndex = pos86(this);
                    setPos87(this, escapeIndex + 1);
                    // A backslash as the very last char yields 0 as the escape char, which falls
                    // to the default branch and fails.
                    final char escaped = escapeIndex < escapeInput.length() ? escapeInput.charAt(escapeIndex) : (char) 0;
                    switch (escaped) {
                        case (char) 34 -> sb.append((char) 34);
                        case (char) 92 -> sb.append((char) 92);
                        case (char) 47 -> sb.append((char) 47);
                        // The escapes b, f, n, r and t become codes 8, 12, 10, 13 and 9; the slash
                        // escape is accepted here though m820 never writes one.
                        case (char) 98 -> sb.append((char) 8);
                        case (char) 102 -> sb.append((char) 12);
                        case (char) 110 -> sb.append((char) 10);
                        case (char) 114 -> sb.append((char) 13);
                        case (char) 116 -> sb.append((char) 9);
                        case (char) 117 -> {
                            // The u escape takes exactly the four chars after the u as base 16 and
                            // appends one char: for 0041 parseInt gives 65 and the char A is
                            // appended, then the cursor moves 4 further. Non-hex text makes
                            // Integer.parseInt throw NumberFormatException, a kind of
                            // IllegalArgumentException. A code point above the basic plane arrives
                            // as two such escapes, one half each.
                            final String hex = input90(this).substring(pos88(this), pos89(this) + 4);
                            sb.append((char) Integer.parseInt(hex, 16));
                            setPos91(this, pos92(this) + 4);
                        }
                        // Any other escape letter fails with a message that includes that char.
                        default -> throw new IllegalArgumentException(errorMessage93(escaped));
                    }
                }
            }
        }

        /**
         * Scans the longest run of chars found in the set joined from text100, text99 and text98,
         * then converts it. If the run contains any of the markers from text106, text107 or
         * text108 it becomes a Double through Double.parseDouble, otherwise a Long; the cursor
         * ends right after the run.
         */
        private Object m528() {
            final int start = pos94(this);
            while (!atEnd95(this) && text100().concat(text99()).concat(text98()).indexOf(input97(this).charAt(pos96(this))) >= 0) {
                setPos101(this, pos102(this) + 1);
            }
            final String text = input104(this).substring(start, pos103(this));
            // An empty run means the char at the cursor is outside the set, for example a comma
            // where a value was expected; the message carries start, the position of that char.
            if (text.isEmpty()) {
                throw new IllegalArgumentException(errorMessage105(start));
            }
            if (text.contains(text106()) || text.contains(text107()) || text.contains(text108())) {
                return Double.parseDouble(text);
            }
            // Long.parseLong throws NumberFormatException for a run it cannot read, including
            // values beyond the long range; callers catching IllegalArgumentException catch it as
            // well.
            return Long.parseLong(text);
        }

        /**
         * Matches literal exactly at the cursor with startsWith, then advances by its length and
         * returns value. Only that text is compared, so chars directly after it are left for the
         * next check, which at the top level is m475's end test.
         */
        private Object m527(String literal, Object value) {
            if (!input110(this).startsWith(literal, pos109(this))) {
                // The reported position is the cursor where the literal was expected, which m532
                // left on the literal's first char.
                throw new IllegalArgumentException(errorMessage111(pos112(this)));
            }
            setPos113(this, pos114(this) + literal.length());
            return value;
        }

        /**
         * Looks at the current char without consuming it, returning 0 at the end so callers can
         * compare against a bracket without an index check.
         */
        private char m482() {
            return atEnd115(this) ? (char) 0 : input117(this).charAt(pos116(this));
        }

        /**
         * Skips blanks, then requires expected at the cursor and steps over it. At the end or on a
         * different char it fails with a message built from the expected char and the position,
         * leaving the cursor on the offending char.
         */
        private void m181(char expected) {
            skipWhitespace118(this);
            if (atEnd119(this) || input121(this).charAt(pos120(this)) != expected) {
                throw new IllegalArgumentException(errorMessage124(expected, pos125(this)));
            }
            setPos122(this, pos123(this) + 1);
        }

        /**
         * Field-read site in cell 27, named f with type (Parser)int, bootstrapped by fieldHandle
         * with Parser.class, two string arguments and i.class; m246 returns its result.
         */
        private static int pos23(Parser p0) {
            Linkage linked = Linkage.cells.get(27);
            if (linked == null) {
                try {
                    linked = Linkage.keep(27, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:nVdgLAJLBTl5_-zVXQjHBOY4YTIlqHlAC53ThbEb81c", "3:gnqVN932FjtReGp06lxeJ2HE54bzv-gkVO-VtGo", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(27, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Bootstrap for every field-read site in Parser: static m211 on c with shape type16,
         * cached in cell 28. If this lookup fails, every field-read site not yet linked fails with
         * the stored error, while sites linked earlier keep working.
         */
        private static MethodHandle fieldHandle() {
            Linkage linked = Linkage.cells.get(28);
            if (linked == null) {
                try {
                    linked = Linkage.keep(28, MethodHandles.lookup().findStatic(c.class, "m211", type16()), null);
                } catch (ReflectiveOperationException e) {
                    linked = Linkage.keep(28, null, Linkage.failure(e));
                } catch (LinkageError error) {
                    linked = Linkage.keep(28, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Bootstrap shape for field reads and cursor writes: lookup, name and type, then a Class,
         * two Strings and a Class; it has a String where type19 has a MethodType.
         */
        private static MethodType type16() {
            return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, String.class, Class.class);
        }

        /**
         * Type of the int field-read sites: the Parser in, an int out.
         */
        private static MethodType type17() {
            return MethodType.methodType(int.class, Parser.class);
        }

        /**
         * Position read for m19's end test, cell 29; it is linked separately from pos23 although
         * its type is the same.
         */
        private static int pos24(Parser p0) {
            Linkage linked = Linkage.cells.get(29);
            if (linked == null) {
                try {
                    linked = Linkage.keep(29, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:-ZE9YxdDtUGyg8yBI_h5W8iRzSoWaCPioRW8Je3OkLQ", "3:wlHmrGGw-XGtbnYhpb8BDTtctAXySjZPDtdCq64", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(29, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Reads the input string for m19's length comparison, cell 30, with the (Parser)String
         * type from type18.
         */
        private static String input25(Parser p0) {
            Linkage linked = Linkage.cells.get(30);
            if (linked == null) {
                try {
                    linked = Linkage.keep(30, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:xgLM0OUn-EdVvJXy2UITWqLyT8BAohJ1udb4x_vE7Do", "3:fd6kkdNqG5fOsryaXNVOxs3_Pgu-y8USs1o8LQ4JvSPmFCoEzcXCxalZR4uLCg", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(30, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type18() {
            return MethodType.methodType(String.class, Parser.class);
        }

        /**
         * End test for m695's loop, cell 31, linked through methodHandle with the name v; the loop
         * calls it before every char.
         */
        private static boolean atEnd26(Parser p0) {
            Linkage linked = Linkage.cells.get(31);
            if (linked == null) {
                try {
                    linked = Linkage.keep(31, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type20(), Parser.class, "3:TRQW-EcIRe2eh9enp2pJit5ewsuhwX6k7E3LaO0uHw", type21(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(31, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Parser's own bootstrap handle for static m800 on c, the same method and shape as ci's
         * mainHandle but kept in cell 32, so each class looks it up on its own.
         */
        private static MethodHandle methodHandle() {
            Linkage linked = Linkage.cells.get(32);
            if (linked == null) {
                try {
                    linked = Linkage.keep(32, MethodHandles.lookup().findStatic(c.class, "m800", type19()), null);
                } catch (ReflectiveOperationException e) {
                    linked = Linkage.keep(32, null, Linkage.failure(e));
                } catch (LinkageError error) {
                    linked = Linkage.keep(32, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Same seven-parameter shape as bootstrapType0 in the outer class.
         */
        private static MethodType type19() {
            return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class);
        }

        private static MethodType type20() {
            return MethodType.methodType(boolean.class, Parser.class);
        }

        private static MethodType type21() {
            return MethodType.methodType(boolean.class);
        }

        private static int pos27(Parser p0) {
            Linkage linked = Linkage.cells.get(33);
            if (linked == null) {
                try {
                    linked = Linkage.keep(33, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:ksWVpe92a6y6msXx1eQmtY6uDs1RiyJBnz5Q5zvCUEY", "3:OnMJg4Kje6ZrwKe12dEi-jPYHz3PzO2tj8yNJPI", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(33, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static String input28(Parser p0) {
            Linkage linked = Linkage.cells.get(34);
            if (linked == null) {
                try {
                    linked = Linkage.keep(34, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:pLTN5y6Qonum89D73UGt_F6scKZIPycE8HEUF0eerSs", "3:p3rq3jYv2naDKZucIXr5C9Uj3AzGyd8Q6z_jEPCcn2Lrk0f0tZRhmHFediM66A", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(34, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Cursor-write site in cell 35, named p with type (Parser, int)void and bootstrapped by
         * setterHandle; m695 stores pos30 + 1 through it once per blank.
         */
        private static void setPos29(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(35);
            if (linked == null) {
                try {
                    linked = Linkage.keep(35, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:Xmths26JumaiiNR1iAZjXgylh0zAcjd-3YnLxgUmJc8", "3:zR5wElpEaNzzMN1x2b0jkP4uYhy_oZIvCXubPsw", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(35, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Bootstrap for every cursor-write site: static m513 on c with shape type16, cached in
         * cell 36.
         */
        private static MethodHandle setterHandle() {
            Linkage linked = Linkage.cells.get(36);
            if (linked == null) {
                try {
                    linked = Linkage.keep(36, MethodHandles.lookup().findStatic(c.class, "m513", type16()), null);
                } catch (ReflectiveOperationException e) {
                    linked = Linkage.keep(36, null, Linkage.failure(e));
                } catch (LinkageError error) {
                    linked = Linkage.keep(36, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cursor-write type: the Parser and the new int position, no result.
         */
        private static MethodType type22() {
            return MethodType.methodType(void.class, Parser.class, int.class);
        }

        /**
         * Position read for m695's step, cell 37; it is read afresh for each step, so each write
         * stores the current position plus one.
         */
        private static int pos30(Parser p0) {
            Linkage linked = Linkage.cells.get(37);
            if (linked == null) {
                try {
                    linked = Linkage.keep(37, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:xlrvJkTA8u0Ba3RTmjlyjt8aR8TejehpL43ku6l0E98", "3:iKyDh_gbEXlJniSWX8bN0zX8uJfcVDyEU4A8O3w", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(37, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Value-read site in cell 38 with type (Parser, int)Object; m531 calls it with depth 0.
         * Its sixth bootstrap argument, type24, is (int)Object.
         */
        private static Object parseValueAt31(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(38);
            if (linked == null) {
                try {
                    linked = Linkage.keep(38, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type23(), Parser.class, "3:rdlEVuCvpTx8jnrMi21JWKBy-UkdbEFkpudXQqE9Btk", type24(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(38, null, error);
                }
            }
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type23() {
            return MethodType.methodType(Object.class, Parser.class, int.class);
        }

        private static MethodType type24() {
            return MethodType.methodType(Object.class, int.class);
        }

        /**
         * Second part of m532's depth-limit message, cell 39; it is joined after text33.
         */
        private static String text32() {
            Linkage linked = Linkage.cells.get(39);
            if (linked == null) {
                try {
                    linked = Linkage.keep(39, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:7k828tCsHKm01S17xhRC3qYObxYzBlhsf73X8dp3rkkC7rAs_TYcYg"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(39, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Parser's bootstrap for constant-text sites, static site on i, cached in cell 40; the
         * same method as ci's siteHandle in a separate cell.
         */
        private static MethodHandle siteHandle2() {
            Linkage linked = Linkage.cells.get(40);
            if (linked == null) {
                try {
                    linked = Linkage.keep(40, MethodHandles.lookup().findStatic(i.class, "site", type25()), null);
                } catch (ReflectiveOperationException e) {
                    linked = Linkage.keep(40, null, Linkage.failure(e));
                } catch (LinkageError error) {
                    linked = Linkage.keep(40, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType type25() {
            return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class);
        }

        private static MethodType type26() {
            return MethodType.methodType(String.class);
        }

        /**
         * First part of the depth-limit message, cell 41.
         */
        private static String text33() {
            Linkage linked = Linkage.cells.get(41);
            if (linked == null) {
                try {
                    linked = Linkage.keep(41, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:CUSSyLWaC0EIkzAHpTt3mOo7_93qa0kW_0RoeXM5Fd7ha9Dorg"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(41, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Blank skip run by m532 before it looks at the next char, cell 42; type27 is
         * (Parser)void.
         */
        private static void skipWhitespace34(Parser p0) {
            Linkage linked = Linkage.cells.get(42);
            if (linked == null) {
                try {
                    linked = Linkage.keep(42, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:mROwbz_foQqicEmpDA8WooCcLodjTwuIVMQkPypUysY", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(42, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type27() {
            return MethodType.methodType(void.class, Parser.class);
        }

        private static MethodType type28() {
            return MethodType.methodType(void.class);
        }

        /**
         * End test in m532 after the blank skip, cell 43.
         */
        private static boolean atEnd35(Parser p0) {
            Linkage linked = Linkage.cells.get(43);
            if (linked == null) {
                try {
                    linked = Linkage.keep(43, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type20(), Parser.class, "3:1A8OtQrv7ySNK4ZLLDWpMDQEDcodXivXVtIajyb1-g", type21(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(43, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Second part of the message for input ending where a value is expected, cell 44.
         */
        private static String text36() {
            Linkage linked = Linkage.cells.get(44);
            if (linked == null) {
                try {
                    linked = Linkage.keep(44, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:SQtSviVnOydglzbRv8JQ90dWS7OPLtR9ll0lYB39F96kt9vYeJhyiYpX-Ko"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(44, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * First part of that message, cell 45; m532 joins text36 after it.
         */
        private static String text37() {
            Linkage linked = Linkage.cells.get(45);
            if (linked == null) {
                try {
                    linked = Linkage.keep(45, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:c14Vk5W7x2qO0AIcW7n5t4q2EFQ-OWA6bdOOjahiOhUMYA"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(45, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position for m532's charAt, cell 46; the preceding end test keeps it below the input
         * length there.
         */
        private static int pos38(Parser p0) {
            Linkage linked = Linkage.cells.get(46);
            if (linked == null) {
                try {
                    linked = Linkage.keep(46, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:Ybs-JM1nvYaP1pxVKL2Fsmd71QSGTL-z9CfwYqJPRTg", "3:bLXmzndYsVKGZ6jtvQqSM52uzxPefxn9qA253z8", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(46, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for the same charAt, cell 47.
         */
        private static String input39(Parser p0) {
            Linkage linked = Linkage.cells.get(47);
            if (linked == null) {
                try {
                    linked = Linkage.keep(47, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:6kXW6Mo2Nj-7dS5zhzEjmUSSZ-a0Lqakk3oJVclKCzY", "3:TB6pVWEPXrH-CvnyeDmVpt7wcZJqHbUAFqz0kiJpwfLqXovfj3kr0mJY5tZ60A", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(47, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * String-reading site for m532's quote case, cell 48, type (Parser)String; no depth is
         * passed since strings do not nest.
         */
        private static String parseString40(Parser p0) {
            Linkage linked = Linkage.cells.get(48);
            if (linked == null) {
                try {
                    linked = Linkage.keep(48, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type18(), Parser.class, "3:K3rUkjkJEskkfn-q8C0RuvilAvTJN13FF0HW280ndsI", type26(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(48, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Array-reading site in cell 49, type (Parser, int)List, called by m532 with depth + 1.
         */
        private static List parseArray41(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(49);
            if (linked == null) {
                try {
                    linked = Linkage.keep(49, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type29(), Parser.class, "3:67dVmLSYIaq-o7Uw6zYqBwAQGOXR8ClxMPVsOfCJLfA", type30(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(49, null, error);
                }
            }
            try {
                return (List) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type29() {
            return MethodType.methodType(List.class, Parser.class, int.class);
        }

        private static MethodType type30() {
            return MethodType.methodType(List.class, int.class);
        }

        /**
         * Literal site in cell 50 of type (Parser, String, Object)Object; m532 passes text43 and
         * Boolean.FALSE. matchLiteral44 and matchLiteral46 share this type, each with its own
         * cell.
         */
        private static Object matchLiteral42(Parser p0, String p1, Object p2) {
            Linkage linked = Linkage.cells.get(50);
            if (linked == null) {
                try {
                    linked = Linkage.keep(50, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type31(), Parser.class, "3:ZOmt7ER7QgD8g5PJhTcnzvCLUnYokdSusufz_4RjeFk", type32(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(50, null, error);
                }
            }
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type31() {
            return MethodType.methodType(Object.class, Parser.class, String.class, Object.class);
        }

        private static MethodType type32() {
            return MethodType.methodType(Object.class, String.class, Object.class);
        }

        /**
         * Literal text tried when the value starts with (char) 102, cell 51.
         */
        private static String text43() {
            Linkage linked = Linkage.cells.get(51);
            if (linked == null) {
                try {
                    linked = Linkage.keep(51, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:EdRv7twYBJ293erx_sTYuGjKRE0dqN501WEMTEyB3iON"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(51, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Literal site for the (char) 110 branch, cell 52; m532 passes null as the value, and the
         * declared Object parameter keeps the exact call type unchanged.
         */
        private static Object matchLiteral44(Parser p0, String p1, Object p2) {
            Linkage linked = Linkage.cells.get(52);
            if (linked == null) {
                try {
                    linked = Linkage.keep(52, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type31(), Parser.class, "3:QTvnEg2A1wxkYFqwGfqw1P_iM8PlURA1Dkryjfypkl4", type32(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(52, null, error);
                }
            }
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Literal text tried for the (char) 110 branch, cell 53.
         */
        private static String text45() {
            Linkage linked = Linkage.cells.get(53);
            if (linked == null) {
                try {
                    linked = Linkage.keep(53, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:HMT5FssiCY2uV8yRipHgjAHIlMUBv0dAKyIzMaCxpzo"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(53, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Literal site for the (char) 116 branch, cell 54, called with Boolean.TRUE.
         */
        private static Object matchLiteral46(Parser p0, String p1, Object p2) {
            Linkage linked = Linkage.cells.get(54);
            if (linked == null) {
                try {
                    linked = Linkage.keep(54, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type31(), Parser.class, "3:DG-cfqR61gaSbAWwliyftPWhJS4T7LjecIAyUlgn5rg", type32(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(54, null, error);
                }
            }
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Literal text tried for the (char) 116 branch, cell 55.
         */
        private static String text47() {
            Linkage linked = Linkage.cells.get(55);
            if (linked == null) {
                try {
                    linked = Linkage.keep(55, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:S69gnFgDjigMLItkEDDYwg_ALqxfRUQhBSzSehzyif0"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(55, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Object-reading site in cell 56, type (Parser, int)Map; m532 passes depth + 1 and returns
         * the raw Map.
         */
        private static Map parseObject48(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(56);
            if (linked == null) {
                try {
                    linked = Linkage.keep(56, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type33(), Parser.class, "3:9GD2eJ-HlxQyzXKxgwqLBv4sPerb_ZwuMZuG0uOC0d-R6b0voqc", type34(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(56, null, error);
                }
            }
            try {
                return (Map) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type33() {
            return MethodType.methodType(Map.class, Parser.class, int.class);
        }

        private static MethodType type34() {
            return MethodType.methodType(Map.class, int.class);
        }

        /**
         * Number-reading site for m532's default branch, cell 57.
         */
        private static Object parseNumber49(Parser p0) {
            Linkage linked = Linkage.cells.get(57);
            if (linked == null) {
                try {
                    linked = Linkage.keep(57, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type35(), Parser.class, "3:ip1G7ZzcUkwJRs1cN2MhhVcdzH-QWNJWkO2sccMngTg", type36(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(57, null, error);
                }
            }
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type35() {
            return MethodType.methodType(Object.class, Parser.class);
        }

        private static MethodType type36() {
            return MethodType.methodType(Object.class);
        }

        /**
         * Expect site in cell 58 of type (Parser, char)void; readObject passes (char) 123. The
         * parameter must stay char, since an int argument would change the exact call type.
         */
        private static void expect50(Parser p0, char p1) {
            Linkage linked = Linkage.cells.get(58);
            if (linked == null) {
                try {
                    linked = Linkage.keep(58, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type37(), Parser.class, "3:bLribNMe4jzeL9HtMG-LiRlTmapPT7lRDjmfRsZlxPY", type38(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(58, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type37() {
            return MethodType.methodType(void.class, Parser.class, char.class);
        }

        private static MethodType type38() {
            return MethodType.methodType(void.class, char.class);
        }

        /**
         * Blank skip after the opening brace, cell 59, so the empty-object peek sees the first
         * real char.
         */
        private static void skipWhitespace51(Parser p0) {
            Linkage linked = Linkage.cells.get(59);
            if (linked == null) {
                try {
                    linked = Linkage.keep(59, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:HSSk2X6cYubsxPRUDUkCrTB-PeTHf-oPluGXr7KIrEk", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(59, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Peek site in cell 60 returning char; readObject compares the result with (char) 125
         * without consuming it.
         */
        private static char peekChar52(Parser p0) {
            Linkage linked = Linkage.cells.get(60);
            if (linked == null) {
                try {
                    linked = Linkage.keep(60, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type39(), Parser.class, "3:yGvbqt3UcnmldiV7X0UD_5f5ScNxxGHi6N9cUJiYKrw", type40(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(60, null, error);
                }
            }
            try {
                return (char) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType type39() {
            return MethodType.methodType(char.class, Parser.class);
        }

        private static MethodType type40() {
            return MethodType.methodType(char.class);
        }

        /**
         * Steps the cursor over the closing brace of an empty object, storing pos54 + 1; cell 61.
         */
        private static void setPos53(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(61);
            if (linked == null) {
                try {
                    linked = Linkage.keep(61, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:fNOWwCzyf67Rqhkq6JShEVuZgimbG4V8hQPcrZUmd6w", "3:h9XJYn9JjSw6cqrmLz1U06LW4oZfKwnBXmfYYgI", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(61, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position read for that step, cell 62.
         */
        private static int pos54(Parser p0) {
            Linkage linked = Linkage.cells.get(62);
            if (linked == null) {
                try {
                    linked = Linkage.keep(62, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:JKuMfFBqF7EjH9Od6pyOJenKS_atCRjQ1YtqrJ-I7O8", "3:8Sx9Fc5Xydtwv_2EdssUz9RX2zThWlBUXL8G1UA", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(62, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Blank skip at the start of each entry in readObject's loop, cell 63.
         */
        private static void skipWhitespace55(Parser p0) {
            Linkage linked = Linkage.cells.get(63);
            if (linked == null) {
                try {
                    linked = Linkage.keep(63, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:5_V2nrNMW_gqIqxC52QZiHhL1esIipUC2q405RnOaos", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(63, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Key-reading site, cell 64; a separate site from parseString40 with the same type.
         */
        private static String parseString56(Parser p0) {
            Linkage linked = Linkage.cells.get(64);
            if (linked == null) {
                try {
                    linked = Linkage.keep(64, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type18(), Parser.class, "3:OrGx0LKxNrQvIRemDNbIGrssocBlPPolYMXHPRnvWbw", type26(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(64, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Blank skip between key and colon, cell 65.
         */
        private static void skipWhitespace57(Parser p0) {
            Linkage linked = Linkage.cells.get(65);
            if (linked == null) {
                try {
                    linked = Linkage.keep(65, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:ockRYsZSeB9g2EDViNgi1J_Y5jbA7RetqpQ5e6D_bwI", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(65, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Colon check between key and value, cell 66; readObject passes (char) 58.
         */
        private static void expect58(Parser p0, char p1) {
            Linkage linked = Linkage.cells.get(66);
            if (linked == null) {
                try {
                    linked = Linkage.keep(66, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type37(), Parser.class, "3:OeJPBNQfNAYnP-SAF22t_qZjVn64jLfygmgx99bJMCg", type38(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(66, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Value site for object entries, cell 67, given readObject's own depth.
         */
        private static Object parseValueAt59(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(67);
            if (linked == null) {
                try {
                    linked = Linkage.keep(67, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type23(), Parser.class, "3:36su8sGYffhsSQIsW8kVljEecPCS0B-AtCufJK86wb4", type24(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(67, null, error);
                }
            }
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Blank skip before the separator, cell 68, so blanks before a comma or closing brace are
         * accepted.
         */
        private static void skipWhitespace60(Parser p0) {
            Linkage linked = Linkage.cells.get(68);
            if (linked == null) {
                try {
                    linked = Linkage.keep(68, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:x-jO2tMpUn__HN4Zp3HzwY4SkB1WkL90KjENmyu5Od4", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(68, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for the separator read in readObject, cell 69.
         */
        private static String input61(Parser p0) {
            Linkage linked = Linkage.cells.get(69);
            if (linked == null) {
                try {
                    linked = Linkage.keep(69, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:XDHiFcCUnYOmIxQkZcf3xXOtilcK5yyEoomvWl7syEs", "3:RfRaAGAP7vhSVrA6BMbGfwbLjVY_Fa3AbK2JrIz3elyPu8WPz5j-3cldXyJMqA", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(69, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position of the separator char, cell 70; the cursor is moved past it through setPos63
         * whether it is valid or not.
         */
        private static int pos62(Parser p0) {
            Linkage linked = Linkage.cells.get(70);
            if (linked == null) {
                try {
                    linked = Linkage.keep(70, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:zJqppYJ7SaLgxseYVFJCI8rsB0XWRVi44j5q56mtOCc", "3:-cMQ3RizOD3Ikq5vK615VvfKuvSZQ2x0tGJDXoI", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(70, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Cursor write that consumes the separator, cell 71.
         */
        private static void setPos63(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(71);
            if (linked == null) {
                try {
                    linked = Linkage.keep(71, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:FZJqiApsJt4yUhmYZNtGC-WdFTN5_IUMFWmPlHWCpYg", "3:LJhtdahvD-L7DhTROPtazTTlD9N47Q1feCHXyoE", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(71, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Separator error message for objects, built from one int position by the concat site in
         * cell 72.
         */
        private static String errorMessage64(int p0) {
            Linkage linked = Linkage.cells.get(72);
            if (linked == null) {
                try {
                    linked = Linkage.keep(72, Linkage.site(concatHandle2(), MethodHandles.lookup(), "makeConcatWithConstants", intToString42(), "3:hry3HfA-qfp_FSMAJqPeO41ZEaYlWXZzWNvE4aoyC0zg9CjkMKHt2tuO-tsu2NCl5JaXUQ"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(72, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Parser's concat bootstrap, static concat on i, cached in cell 73; every message site in
         * Parser links through it.
         */
        private static MethodHandle concatHandle2() {
            Linkage linked = Linkage.cells.get(73);
            if (linked == null) {
                try {
                    linked = Linkage.keep(73, MethodHandles.lookup().findStatic(i.class, "concat", concatType41()), null);
                } catch (ReflectiveOperationException e) {
                    linked = Linkage.keep(73, null, Linkage.failure(e));
                } catch (LinkageError error) {
                    linked = Linkage.keep(73, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType concatType41() {
            return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, Object[].class);
        }

        private static MethodType intToString42() {
            return MethodType.methodType(String.class, int.class);
        }

        /**
         * Position after the bad separator was consumed, cell 74; readObject subtracts one to
         * point back at it.
         */
        private static int pos65(Parser p0) {
            Linkage linked = Linkage.cells.get(74);
            if (linked == null) {
                try {
                    linked = Linkage.keep(74, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:hl7TfxQ_mgZSe4nqHJOrdThG4_GpgQtScXFYDaErOuA", "3:yn9kkNTN2kyR10tI88GnPAslEbvj7AXctI6UnqE", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(74, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Opening bracket check for m525, cell 75, with (char) 91.
         */
        private static void expect66(Parser p0, char p1) {
            Linkage linked = Linkage.cells.get(75);
            if (linked == null) {
                try {
                    linked = Linkage.keep(75, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type37(), Parser.class, "3:qawoCb1SL1-fkD1LFr8g-PLdffbTAFllgQZ7-QG-SSc", type38(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(75, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Blank skip after the opening bracket, cell 76.
         */
        private static void skipWhitespace67(Parser p0) {
            Linkage linked = Linkage.cells.get(76);
            if (linked == null) {
                try {
                    linked = Linkage.keep(76, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:am0F0wrz6Iz0liLvHKm4N3bF-iSVd6lfbnHZiNRtlc8", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(76, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Peek for the empty-array case, cell 77; m525 compares its result with (char) 93.
         */
        private static char peekChar68(Parser p0) {
            Linkage linked = Linkage.cells.get(77);
            if (linked == null) {
                try {
                    linked = Linkage.keep(77, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type39(), Parser.class, "3:ScrFv-Jctp1hf5fVPIhbsl7Po_6AFhA46d7lj1_D8i8", type40(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(77, null, error);
                }
            }
            try {
                return (char) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Steps over the closing bracket of an empty array, cell 78.
         */
        private static void setPos69(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(78);
            if (linked == null) {
                try {
                    linked = Linkage.keep(78, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:xBz5qYmb7dx-sMwFcSBRUhvWdqhvgEefWOdRU3H-eUs", "3:PKukcRTsYup6eDNdm7QkU33uZc23DV-hAeGgkMg", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(78, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position read for that step, cell 79.
         */
        private static int pos70(Parser p0) {
            Linkage linked = Linkage.cells.get(79);
            if (linked == null) {
                try {
                    linked = Linkage.keep(79, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:VdCpsaun0Aqpg-grRQgdcBnzlFFoZW1-ITYpmtBERf8", "3:s7QM6x0zFiO053LHDZ9rM7Gtehb-Sll9LLxocsM", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(79, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Value site for each array element, cell 80, given m525's depth unchanged.
         */
        private static Object parseValueAt71(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(80);
            if (linked == null) {
                try {
                    linked = Linkage.keep(80, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type23(), Parser.class, "3:W5Udli3wo0EFx-9IpdBCGrZZW6XqCC1oEZ2ycaANqHM", type24(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(80, null, error);
                }
            }
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Blank skip before the array separator, cell 81.
         */
        private static void skipWhitespace72(Parser p0) {
            Linkage linked = Linkage.cells.get(81);
            if (linked == null) {
                try {
                    linked = Linkage.keep(81, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:qq750_eeLh__pNHEopZwiGdsXHh2pGbAErs_u1elzm8", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(81, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for the array separator read, cell 82.
         */
        private static String input73(Parser p0) {
            Linkage linked = Linkage.cells.get(82);
            if (linked == null) {
                try {
                    linked = Linkage.keep(82, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:7giHZ4d4w4q9XytK7-fBnA6Oc7KuQ5aZgaYML-nDeR0", "3:M2kv7lDiCHWNPrx2xD5LxeB27QmUvaRpMJ7ntTkw742sM1zpYPXXU9gE_Y9_9A", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(82, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position of the array separator char, cell 83.
         */
        private static int pos74(Parser p0) {
            Linkage linked = Linkage.cells.get(83);
            if (linked == null) {
                try {
                    linked = Linkage.keep(83, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:q7oE9wlir0lwcLlKIK2Rgt_hc6oDHzuOKAGw3sUVDts", "3:JKqLp0WDQ1zrf2Xz0jufki7fcX0JeAykT1g-too", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(83, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Cursor write consuming the array separator, cell 84, valid or not.
         */
        private static void setPos75(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(84);
            if (linked == null) {
                try {
                    linked = Linkage.keep(84, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:z8HuLnBJwOnumN_iYijVPgH9sWGUKSvMut7cf0DDXNs", "3:F4R8VFHyPx_noSXgT2EzKLjSr7yzpmHyX0q96Oc", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(84, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Separator error message for arrays, cell 85, built from one int position.
         */
        private static String errorMessage76(int p0) {
            Linkage linked = Linkage.cells.get(85);
            if (linked == null) {
                try {
                    linked = Linkage.keep(85, Linkage.site(concatHandle2(), MethodHandles.lookup(), "makeConcatWithConstants", intToString42(), "3:Bz0SqdN2U8suW-AOKEwbPn7DSlEg2eVOtITTS_UOjzsYi_VjzbSiq7JkT9QorCisiMrYpw"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(85, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position after the bad array separator, cell 86; m525 subtracts one.
         */
        private static int pos77(Parser p0) {
            Linkage linked = Linkage.cells.get(86);
            if (linked == null) {
                try {
                    linked = Linkage.keep(86, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:iVCF1pucl8ZeyJGGDcUwDp22VHI-tbw6ew44QSUBvvM", "3:-JZoSV4GLMYcfQOdVujLlhiSMKbGPdUh0awi2WY", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(86, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Opening quote check for m529, cell 87; because m181 skips blanks first, blanks before a
         * key or string are accepted.
         */
        private static void expect78(Parser p0, char p1) {
            Linkage linked = Linkage.cells.get(87);
            if (linked == null) {
                try {
                    linked = Linkage.keep(87, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type37(), Parser.class, "3:ZcIS8AUz3ysTdXOOUagl1vZIWl9M_jrXYOx9l1QO1uc", type38(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(87, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * End test before each char of a string, cell 88.
         */
        private static boolean atEnd79(Parser p0) {
            Linkage linked = Linkage.cells.get(88);
            if (linked == null) {
                try {
                    linked = Linkage.keep(88, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type20(), Parser.class, "3:zBZATg0VFqDSZcRWO8RrRe8oRJqpHwpyIgcRawizVg", type21(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(88, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Second part of the unterminated-string message, cell 89.
         */
        private static String text80() {
            Linkage linked = Linkage.cells.get(89);
            if (linked == null) {
                try {
                    linked = Linkage.keep(89, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:yao3oRuWoEkAoqLo9jSwsN7GeUjzqeeDAjOJI1BQ4zC1VWFoSnSm"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(89, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * First part of the unterminated-string message, cell 90.
         */
        private static String text81() {
            Linkage linked = Linkage.cells.get(90);
            if (linked == null) {
                try {
                    linked = Linkage.keep(90, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:QW7btewjfrpK0FK9VMioSBx4Td1xU2uThM-1ScTBAgmmroAo"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(90, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for reading the next string char, cell 91.
         */
        private static String input82(Parser p0) {
            Linkage linked = Linkage.cells.get(91);
            if (linked == null) {
                try {
                    linked = Linkage.keep(91, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:c1Iel014nIHzm4z-TyPIuPA53FRDILaFe8oFM-jx6TU", "3:adRCsP7J1DgX7yz-St2CQV_2ZFn11sUSDecaCBZVv9OsbhjPTOXr-vt9ME4VXw", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(91, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position of the next string char, cell 92; the loop's end test keeps it inside the
         * input.
         */
        private static int pos83(Parser p0) {
            Linkage linked = Linkage.cells.get(92);
            if (linked == null) {
                try {
                    linked = Linkage.keep(92, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:YweNLZCZ5sx4CIA4gZmHJe-TwTBV5u6rMHBDOjMRbM8", "3:bxXU5OAJdBeWm1N1f-eqMKu_tZzxtuS45x9lElQ", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(92, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Cursor write consuming that char, cell 93.
         */
        private static void setPos84(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(93);
            if (linked == null) {
                try {
                    linked = Linkage.keep(93, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:KJ4_ZG2qUdsXilzhR7kvKapgI69JG0uXTPaJTX0Wl4s", "3:TNXGA--nkGy4LeKy7Txn7cJxisJ_X2Fxyqywk1M", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(93, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for reading the char after a backslash, cell 94.
         */
        private static String input85(Parser p0) {
            Linkage linked = Linkage.cells.get(94);
            if (linked == null) {
                try {
                    linked = Linkage.keep(94, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:HRETs_mhVBvGgPpPtE2WYtkgszL_pqdWf_RxFwLPUJQ", "3:--xEXb3DE5pfv7KIQGcvLN1M-kp0nKHtWiQYllfSrfRcrPguYXHk8WhZyHjfug", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(94, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position of that escape char, cell 95; it may equal the input length, the case m529 maps
         * to 0.
         */
        private static int pos86(Parser p0) {
            Linkage linked = Linkage.cells.get(95);
            if (linked == null) {
                try {
                    linked = Linkage.keep(95, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:A_vLn89XOpB-pt2983ODbezN_tcs-kV6yojl75QrXZU", "3:QL9UBTqWpbf5Gl-oBH7aAfXUEBsk3bE6iyVh14o", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(95, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Cursor write past the escape char, cell 96; it runs even at the end, so the position can
         * pass the length.
         */
        private static void setPos87(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(96);
            if (linked == null) {
                try {
                    linked = Linkage.keep(96, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:n43B9ACl9Xq7HKZPoYpmOumh78qil8HKY0YQlDZXd34", "3:LTm8bdRSBsljr3837PmHTaxDnhv4KRBu3TlUVSA", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(96, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Start of the four hex chars, cell 97; the cursor already stands past the u.
         */
        private static int pos88(Parser p0) {
            Linkage linked = Linkage.cells.get(97);
            if (linked == null) {
                try {
                    linked = Linkage.keep(97, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:1bmsjLkZieuhkwoQ69qL4fLaxBUNXQu83HGf6rONU7s", "3:ohEKC-_wJSlsHYI3GxWNo4_S9vCXHX6OuSNpL2E", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(97, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Base for the end index, cell 98; adding 4 makes the substring exactly four chars long.
         */
        private static int pos89(Parser p0) {
            Linkage linked = Linkage.cells.get(98);
            if (linked == null) {
                try {
                    linked = Linkage.keep(98, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:3OJYw5h1fpgm-9BxsOAkVScqzz9v9vObGfU0RbLGBxk", "3:Rk1IG2-KWGOEYyAzc5Iddt7RDPT3Jg7RnWxYowQ", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(98, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string the hex digits are cut from, cell 99.
         */
        private static String input90(Parser p0) {
            Linkage linked = Linkage.cells.get(99);
            if (linked == null) {
                try {
                    linked = Linkage.keep(99, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:Xvhg8DA3n6leSRjpp-Hkg7Qnpj355NlGpbAZhOeoY-Y", "3:gcps7H-Okbkr6QaQKES4Jmm6k7c9yZeH-O0YqDEcnQXQbwKWZ1Bc8agqMkebcA", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(99, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Moves the cursor over the four hex chars, cell 100, storing pos92 + 4.
         */
        private static void setPos91(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(100);
            if (linked == null) {
                try {
                    linked = Linkage.keep(100, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:_nO2Y2fnaKuP8Ry3Xp6rQ7nL73zTRExFdpIFqKiZHrM", "3:NXBBBvArhNa3ic4SyrjbTBQ5Dz_8mhgxE-G-cvI", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(100, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position read for that move, cell 101.
         */
        private static int pos92(Parser p0) {
            Linkage linked = Linkage.cells.get(101);
            if (linked == null) {
                try {
                    linked = Linkage.keep(101, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:BS6he-K6ItMhBxnHUWZNrqNo6COrwH_tcY4JKZI0szw", "3:ubSNo-4fSqm6kBPSMOEAwwtzEZGRy_hDJ-nHaxU", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(101, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Message for an unknown escape, cell 102, built from the char itself; its (char)String
         * type comes from charToString43.
         */
        private static String errorMessage93(char p0) {
            Linkage linked = Linkage.cells.get(102);
            if (linked == null) {
                try {
                    linked = Linkage.keep(102, Linkage.site(concatHandle2(), MethodHandles.lookup(), "makeConcatWithConstants", charToString43(), "3:ucFl6niGGca46vVfCEpPY-wV7RfBEmBxI4tV-vZaVrby4Zv5DUW4u_jQBv5D"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(102, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType charToString43() {
            return MethodType.methodType(String.class, char.class);
        }

        /**
         * Start of the number run, cell 103; it fixes both the substring start and the position in
         * the empty-run message.
         */
        private static int pos94(Parser p0) {
            Linkage linked = Linkage.cells.get(103);
            if (linked == null) {
                try {
                    linked = Linkage.keep(103, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:62rMsBrtFXf1X0LT5BCVc-ip089VqBNJ5aHYfws72H8", "3:bJf-IKscL6w9wK21E3c6nH0wC-XEpPSQNeJgsHo", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(103, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * End test for each step of the number scan, cell 104.
         */
        private static boolean atEnd95(Parser p0) {
            Linkage linked = Linkage.cells.get(104);
            if (linked == null) {
                try {
                    linked = Linkage.keep(104, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type20(), Parser.class, "3:-nCCsDf726b0jbJkO3JPhRl_--rcZHFAIaS02_Wfaw", type21(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(104, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position of the char being tested against the allowed set, cell 105.
         */
        private static int pos96(Parser p0) {
            Linkage linked = Linkage.cells.get(105);
            if (linked == null) {
                try {
                    linked = Linkage.keep(105, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:i_Md2nfFIA5Jolw6DvN64urBkJ-NUE22twyBkVFpIi0", "3:LDUJG5m9OqFK6NQOpbtS4DC6lK-vSpb-ur8TR2w", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(105, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for that test, cell 106.
         */
        private static String input97(Parser p0) {
            Linkage linked = Linkage.cells.get(106);
            if (linked == null) {
                try {
                    linked = Linkage.keep(106, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:pxKl9IEe2BGNrxWoPXcu6JFZS3845xjC_tK9e5YrfE8", "3:tUgVYc-BdXzzPAkD2c7TdxLzXV0sHGygARJRPWvejtazggV1UvAiFZho9vMtVw", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(106, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Third piece of the allowed char set, cell 107; the set is joined in the order text100,
         * text99, text98.
         */
        private static String text98() {
            Linkage linked = Linkage.cells.get(107);
            if (linked == null) {
                try {
                    linked = Linkage.keep(107, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:ASUzUmvTi5Cr45xMyQPD31xZ18fjoxfcZH7BdR0O7VI"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(107, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Second piece of the allowed char set, cell 108.
         */
        private static String text99() {
            Linkage linked = Linkage.cells.get(108);
            if (linked == null) {
                try {
                    linked = Linkage.keep(108, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:QE2GfrmWTrRhulZV356X9pBovDHv-pcEcdI2-BGJ6k_6"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(108, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * First piece of the allowed char set, cell 109.
         */
        private static String text100() {
            Linkage linked = Linkage.cells.get(109);
            if (linked == null) {
                try {
                    linked = Linkage.keep(109, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:CL4wj4xMHFdHAQIHOyBPvQjwdKcD4NlQlMDueYQYmzo-XQ"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(109, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Advances the cursor by one for each accepted char, cell 110.
         */
        private static void setPos101(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(110);
            if (linked == null) {
                try {
                    linked = Linkage.keep(110, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:IMUPXuwDBKlKPp6xCqi-XBM1uDqGrCy-iipGK835Wsc", "3:x0EATISe07GDAoWYJ5bPtK7DE9Zv9VNRLh9vihg", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(110, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position read for that advance, cell 111.
         */
        private static int pos102(Parser p0) {
            Linkage linked = Linkage.cells.get(111);
            if (linked == null) {
                try {
                    linked = Linkage.keep(111, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:AUfd7jRFsc-0sycmFqMGx2hhqw96YkyOajhI98R4mRE", "3:A2nRVDVLaMu8EacBIahuK5SayowTodh1mGb_zac", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(111, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * End of the number run for the substring, cell 112.
         */
        private static int pos103(Parser p0) {
            Linkage linked = Linkage.cells.get(112);
            if (linked == null) {
                try {
                    linked = Linkage.keep(112, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:8A1jF815nkBzEj9KT9mmV5aqLsAa6uzKslUbTsHn4CM", "3:Fvd1_r-Hx7UCz0--VWpWC39BDCqOF5X9QQA-1pg", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(112, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string the run is cut from, cell 113.
         */
        private static String input104(Parser p0) {
            Linkage linked = Linkage.cells.get(113);
            if (linked == null) {
                try {
                    linked = Linkage.keep(113, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:IZW98sKaE39u23OW2ynqQkSbPeFsk_CJlWXnw2_LEgM", "3:mKZFyzxjsX0DyuXBjBAcyjcN73FQYXa9iQkqZl6oSjgNYJG6WMTwJW9Qw7gI_Q", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(113, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Message for an empty number run, cell 114, built from its start position.
         */
        private static String errorMessage105(int p0) {
            Linkage linked = Linkage.cells.get(114);
            if (linked == null) {
                try {
                    linked = Linkage.keep(114, Linkage.site(concatHandle2(), MethodHandles.lookup(), "makeConcatWithConstants", intToString42(), "3:40ZsHPSO-8Rd2U5on7mqUt6HF1ecyaCWx0MTvvsHTPWDdK6mBA3vz2W9CBkM2a0"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(114, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * First marker whose presence in the run selects Double, cell 115.
         */
        private static String text106() {
            Linkage linked = Linkage.cells.get(115);
            if (linked == null) {
                try {
                    linked = Linkage.keep(115, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:vBwdagKu66xacPgGjptwbSI6HqowuNdmUzsXHF4"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(115, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Second marker selecting Double, cell 116.
         */
        private static String text107() {
            Linkage linked = Linkage.cells.get(116);
            if (linked == null) {
                try {
                    linked = Linkage.keep(116, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:mkwbo4VSUZeI7Gkjz_6uYCcf_JZTXH7Y_gYlQQ8"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(116, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Third marker selecting Double, cell 117; a run with none of the three is read as a Long.
         */
        private static String text108() {
            Linkage linked = Linkage.cells.get(117);
            if (linked == null) {
                try {
                    linked = Linkage.keep(117, Linkage.site(siteHandle2(), MethodHandles.lookup(), "s", type26(), "3:oq5gGj5zLH9BWdg__4KjXkfwMyP3_h7MU-vlhAQ"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(117, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position where m527 compares the literal, cell 118.
         */
        private static int pos109(Parser p0) {
            Linkage linked = Linkage.cells.get(118);
            if (linked == null) {
                try {
                    linked = Linkage.keep(118, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:Nz0-7xdOnY4L51hjAqKjF1j10LdQl_yRzi0sLuLDP-Y", "3:kmivFeHNRSRpm4KVt-CXCvh1TC15_l31MFPKco0", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(118, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string the literal is compared against, cell 119.
         */
        private static String input110(Parser p0) {
            Linkage linked = Linkage.cells.get(119);
            if (linked == null) {
                try {
                    linked = Linkage.keep(119, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:f2VcrjeNH2HJ-Tsty8XBAva4vGYZ6lBmxjj2OLTyI-I", "3:YpC8JUYloaLdIPvsHlMBsfj81TpfAzBYoiFjPFmqsPJd4oyFFV72AYT9oXrVIQ", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(119, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Message for a literal that does not match, cell 120, built from one int position.
         */
        private static String errorMessage111(int p0) {
            Linkage linked = Linkage.cells.get(120);
            if (linked == null) {
                try {
                    linked = Linkage.keep(120, Linkage.site(concatHandle2(), MethodHandles.lookup(), "makeConcatWithConstants", intToString42(), "3:hUeMWDJXMa9G_FQv0rh70fU2Wn4lpWkfcGpksioxRr8kuGBtO7MnaDaqfq6sXImi"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(120, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position for that message, cell 121, still at the literal's first char because nothing
         * was consumed.
         */
        private static int pos112(Parser p0) {
            Linkage linked = Linkage.cells.get(121);
            if (linked == null) {
                try {
                    linked = Linkage.keep(121, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:uB9C6Q_jnMB_bHZ9lcMt73iT12-8kfxdUNaA6S85_j4", "3:7AGMhU0k1jMzNxPlZQTSy5_ApEjDGD9L6_dUBrs", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(121, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Cursor write advancing past a matched literal, cell 122.
         */
        private static void setPos113(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(122);
            if (linked == null) {
                try {
                    linked = Linkage.keep(122, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:2LPrRt7NBOEJce5wz_MKbnOFeW1eN5mQy_OdyxSWPTY", "3:-YgrgfLr9SP-9RaqedLPPxNH6GN_QKBZHhG5aIE", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(122, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position read for that advance, cell 123; the literal's length is added to it.
         */
        private static int pos114(Parser p0) {
            Linkage linked = Linkage.cells.get(123);
            if (linked == null) {
                try {
                    linked = Linkage.keep(123, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:yaikCTvBRvMB95K_eJlnZ-h-2gLN5FsD5Yyd7oMQXsw", "3:OnhRTzNE2mkhXnE4R-xVgodwUJoHpceBBkPlLak", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(123, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * End test for m482's peek, cell 124; at the end the peek returns 0.
         */
        private static boolean atEnd115(Parser p0) {
            Linkage linked = Linkage.cells.get(124);
            if (linked == null) {
                try {
                    linked = Linkage.keep(124, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type20(), Parser.class, "3:TlW5QkevOROaXooqWukUn7p0SMyNiZF43N8ai56mFw", type21(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(124, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position of the peeked char, cell 125.
         */
        private static int pos116(Parser p0) {
            Linkage linked = Linkage.cells.get(125);
            if (linked == null) {
                try {
                    linked = Linkage.keep(125, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:MTwgr3a1OveCtJ4VnT62cUQxgx-snr57mGHVlKAj4OU", "3:-1a0UABEjKxtfdwWQwp9b3MDIo719qOL3dd-X2U", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(125, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for the peek, cell 126.
         */
        private static String input117(Parser p0) {
            Linkage linked = Linkage.cells.get(126);
            if (linked == null) {
                try {
                    linked = Linkage.keep(126, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:MRSVt01AmKqY7yjnfSmO7yxg64mMioOSd2ThLI_oVAA", "3:bCtAK0hZnIxc12tPoixC1vSQ-YyTjXIBOxeVKUUBD8eZIpl1fa2PG7AN_8vgFg", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(126, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Blank skip at the start of m181, cell 127.
         */
        private static void skipWhitespace118(Parser p0) {
            Linkage linked = Linkage.cells.get(127);
            if (linked == null) {
                try {
                    linked = Linkage.keep(127, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type27(), Parser.class, "3:-R0IasSSgw-ZFFeIXNpfoYFbns9eKkbRDt9J2RNpue4", type28(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(127, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * End test in m181 after the skip, cell 128; at the end the expected char cannot match.
         */
        private static boolean atEnd119(Parser p0) {
            Linkage linked = Linkage.cells.get(128);
            if (linked == null) {
                try {
                    linked = Linkage.keep(128, Linkage.site(methodHandle(), MethodHandles.lookup(), "v", type20(), Parser.class, "3:f9mPbou2F10eTwJILLDvsLO6l-UUNaYZuZih-cHY5w", type21(), i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(128, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position of the char compared with the expected one, cell 129.
         */
        private static int pos120(Parser p0) {
            Linkage linked = Linkage.cells.get(129);
            if (linked == null) {
                try {
                    linked = Linkage.keep(129, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:63sLB7vCcoyP2K-eTM0FvsQQSMSrvnfAuxZOQa6gXVs", "3:k-0mYGIGQYGhCEkCSus59qrrzl3uVzqUh5vzQ2c", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(129, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Input string for that comparison, cell 130.
         */
        private static String input121(Parser p0) {
            Linkage linked = Linkage.cells.get(130);
            if (linked == null) {
                try {
                    linked = Linkage.keep(130, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type18(), Parser.class, "3:djlhzviscpbJQi8ISZfeHlaySE7IMkbWY7hkd-t6x5I", "3:QrX1oK5PA26ty4UQ-qs4GmeUQ-YzlWG7kx9Ia9hR8F8jD_ceb5TVEeLQWos4MQ", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(130, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Steps over the matched char, cell 131.
         */
        private static void setPos122(Parser p0, int p1) {
            Linkage linked = Linkage.cells.get(131);
            if (linked == null) {
                try {
                    linked = Linkage.keep(131, Linkage.site(setterHandle(), MethodHandles.lookup(), "p", type22(), Parser.class, "3:M-O96meSNv3gbpiILk2YAi75jpvdn_GvEJjCRSts_jE", "3:q24z1FAWIgNXDjvmj5aLLUiu7YGvFZ4Df7xEWsY", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(131, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Position read for that step, cell 132.
         */
        private static int pos123(Parser p0) {
            Linkage linked = Linkage.cells.get(132);
            if (linked == null) {
                try {
                    linked = Linkage.keep(132, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:B_o8uZF5Vma34bA-IF36H7O-fl7ZeTMAA2xKRu-ETzY", "3:aUdNC37-4dGGirhWaIPqb9BpA_O690xRtjn6RkA", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(132, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        /**
         * Mismatch message built from the expected char and the position through a (char,
         * int)String site in cell 133.
         */
        private static String errorMessage124(char p0, int p1) {
            Linkage linked = Linkage.cells.get(133);
            if (linked == null) {
                try {
                    linked = Linkage.keep(133, Linkage.site(concatHandle2(), MethodHandles.lookup(), "makeConcatWithConstants", charIntToString44(), "3:WRfyEaS_zL4clFmPpWxPpyjAVjUt0h4l2jG6WGRDKs_rNbYU6CJbhyVS6dKl"), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(133, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        private static MethodType charIntToString44() {
            return MethodType.methodType(String.class, char.class, int.class);
        }

        /**
         * Position for that message, cell 134, read after the blank skip, so it points at the
         * first non-blank char that failed to match.
         */
        private static int pos125(Parser p0) {
            Linkage linked = Linkage.cells.get(134);
            if (linked == null) {
                try {
                    linked = Linkage.keep(134, Linkage.site(fieldHandle(), MethodHandles.lookup(), "f", type17(), Parser.class, "3:SUU59ObxcEJ4SCIx89UneDO26MhPlHelQPv6GMBXLeM", "3:_rzuF3lAdLF0JvJk4KpEWXyEDd1rupSEc3pNoxs", i.class), null);
                } catch (LinkageError error) {
                    linked = Linkage.keep(134, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0);
            } catch (Throwable t) {
                throw Linkage.pass(t);
            }
        }

        // Nesting limit for objects and arrays.
        public static final int MAX_DEPTH = 32;
    }
}

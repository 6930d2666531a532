/*
 * Tests call sites built against the members of Owner and its supertype Base. In the first test
 * each MethodType matches a single method or field, so invoking the site's target shows which one
 * was chosen. A type matching no member, or three, must throw LinkageError with that count in its
 * message. Further tests cover List fields of one erasure, a failure that comes back as the very
 * same error, and string sites.
 */
package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.junit.jupiter.api.Test;

class LinkerTest {
    static class Base {
        int calls;

        void bump(int by) { calls += by; }
    }

    /**
     * Owner's members are picked so that each type used below has a known number of fits: one long
     * field, one static String, three int fields counting the inherited calls, and three List
     * fields that differ only in type arguments.
     */
    static final class Owner extends Base {
        static String label = "static";
        long count;
        String name = "first";
        List<String> names = List.of("a");
        List<Integer> numbers = List.of(1);
        List<List<Integer>> lists = List.of();
        int a;
        int b;

        static long twice(long value) { return value * 2; }

        String describe(String prefix) { return prefix + name; }
    }

    @Test
    void linksTheOneMemberOfEachKindThatFits() throws Throwable {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        Owner owner = new Owner();
        MethodType describe = MethodType.methodType(String.class, Owner.class, String.class);
        // Owner's only member from String to String on an Owner is describe, so the prefix "x-"
        // joined to name's initial value gives "x-first".
        assertEquals("x-first", c.m800(lookup, "v", describe, Owner.class, "3:a", describe.dropParameterTypes(0, 1), i.class)
                .getTarget().invoke(owner, "x-"));
        MethodType bump = MethodType.methodType(void.class, Owner.class, int.class);
        // Owner declares no method taking an int, so bump from Base must be chosen; adding 3 to a
        // fresh calls of 0 gives 3.
        c.m800(lookup, "v", bump, Owner.class, "3:b", bump.dropParameterTypes(0, 1), i.class).getTarget().invoke(owner, 3);
        assertEquals(3, owner.calls, "a method of a supertype is found");
        MethodType twice = MethodType.methodType(long.class, long.class);
        assertEquals(42L, c.m651(lookup, "m", twice, Owner.class, "3:c", twice, i.class).getTarget().invoke(21L));
        MethodType count = MethodType.methodType(void.class, Owner.class, long.class);
        // count is Owner's only long field, so the setter type void(Owner, long) stores 9 there,
        // and the getter type long(Owner) on the next line reads it back.
        c.m513(lookup, "p", count, Owner.class, "3:d", "3:e", i.class).getTarget().invoke(owner, 9L);
        assertEquals(9L, c.m211(lookup, "f", MethodType.methodType(long.class, Owner.class), Owner.class, "3:f", "3:g", i.class)
                .getTarget().invoke(owner));
        // A type with no receiver parameter can only fit a static member, and label is the only
        // static String field.
        assertEquals("static", c.m213(lookup, "g", MethodType.methodType(String.class), Owner.class, "3:h", "3:i", i.class)
                .getTarget().invoke());
    }

    @Test
    void refusesWhenNoneOrSeveralFit() {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        MethodType none = MethodType.methodType(double.class, Owner.class);
        LinkageError missing = assertThrows(LinkageError.class,
                () -> c.m211(lookup, "f", none, Owner.class, "3:a", "3:b", i.class));
        assertTrue(missing.getMessage().contains("0 members fit"), missing.getMessage());
        // Three int fields fit, calls from Base plus a and b, which the expected message counts.
        MethodType two = MethodType.methodType(int.class, Owner.class);
        LinkageError ambiguous = assertThrows(LinkageError.class,
                () -> c.m211(lookup, "f", two, Owner.class, "3:a", "3:b", i.class));
        assertTrue(ambiguous.getMessage().contains("3 members fit"), ambiguous.getMessage());
    }

    @Test
    void typeArgumentsOfTheHoldingMethodChooseAmongFields() throws Throwable {
        assertEquals(List.of(1), numbers(new Owner()));
    }

    private static List<Integer> numbers(Owner owner) throws Throwable {
        // The erased type List(Owner) fits names, numbers and lists alike; only the generic return
        // type List<Integer> of this method points at numbers, whose value List.of(1) the test
        // expects.
        MethodType type = MethodType.methodType(List.class, Owner.class);
        return (List<Integer>) c.m211(MethodHandles.lookup(), "f", type, Owner.class, "3:a", "3:b", i.class)
                .getTarget().invoke(owner);
    }

    @Test
    void theCodesLinkageKeepsAndRethrowsTheSameFailure() {
        Metrics metrics = new Metrics();
        LinkageError first = assertThrows(LinkageError.class, metrics::m562);
        // assertSame requires the second call to throw the identical error object, not a new
        // LinkageError of the same kind.
        assertSame(first, assertThrows(LinkageError.class, metrics::m562));
    }

    @Test
    void stringSitesGiveBackTheTokenAndConcatKeepsItsArguments() throws Throwable {
        CallSite constant = i.site(MethodHandles.lookup(), "s", MethodType.methodType(String.class), "3:token");
        assertEquals("3:token", constant.getTarget().invoke());
        MethodType type = MethodType.methodType(String.class, String.class, int.class, Object.class);
        CallSite joined = i.concat(MethodHandles.lookup(), "makeConcatWithConstants", type, "3:t");
        assertEquals("3:tx7null", joined.getTarget().invoke("x", 7, null));
    }
}

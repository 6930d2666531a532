/*
 * Measures time budgets against a nanosecond clock. A budget holds one clock reading as its start
 * and a limit in nanoseconds. tighten builds a new budget from a fresh reading, whose limit is the
 * smaller of the requested amount and limitAt's value for this budget at that reading. Almost
 * every step goes through a call site that a private static accessor links lazily on first use:
 * limit conversion, reading the clock or other values from a budget, the null-check message, and
 * creation in ofMillis(double). Each accessor caches its call site, or the error raised while
 * linking it, in its own Linkage cell. Instances never change after construction; the static cell
 * array is the only shared mutable state.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.LongSupplier;

/**
 * Immutable limiter holding a nanosecond clock, the clock reading taken at creation and a limit in
 * nanoseconds. Every field is final, so tighten builds a new instance instead of changing this one.
 */
public final class TimeBudget {
    /**
     * The clock every later reading on this instance goes through; ofMillis rejects a null clock,
     * while tighten passes on whatever copyClock returns.
     */
    public final LongSupplier clock;
    /**
     * Clock reading taken once, when ofMillis or tighten builds the instance; it is never
     * refreshed.
     */
    public final long start;
    /**
     * After tighten this is the smaller of the requested amount and limitAt's result, so a
     * tightened budget's limit never exceeds that result.
     */
    public final long limit;

    /**
     * Private, so instances come only from ofMillis and tighten, which take the start from the
     * clock themselves; no argument is checked here.
     */
    private TimeBudget(LongSupplier clock, long startNanos, long limit) {
        this.clock = clock;
        this.start = startNanos;
        this.limit = limit;
    }

    /**
     * Same as ofMillis(double, LongSupplier) but reads System::nanoTime.
     */
    public static TimeBudget ofMillis(double millis) {
        // Creation goes through newLimiter, so the result is whatever the call site linked in cell
        // 0 returns for these arguments.
        return newLimiter(millis, System::nanoTime);
    }

    /**
     * Arguments are evaluated left to right, so the clock is read once for the start before
     * computeLimit converts the milliseconds.
     */
    public static TimeBudget ofMillis(double millis, LongSupplier nanoClock) {
        // clockMessage runs on every call, not only for a null clock, because it is an argument
        // evaluated before requireNonNull; a failure linking it therefore fails creation even when
        // the clock is non-null.
        Objects.requireNonNull(nanoClock, clockMessage());
        return new TimeBudget(nanoClock, nanoClock.getAsLong(), computeLimit(millis));
    }

    /**
     * Returns a new budget starting now, leaving this one unchanged; if toNanosClamped gives
     * 5_000_000 and limitAt gives 2_000_000, the new limit is 2_000_000.
     */
    public TimeBudget tighten(double millis) {
        LongSupplier clock = currentClock(this);
        // This one reading serves as the new start and as the moment handed to limitAt, so both
        // refer to the same instant.
        long start = clock.getAsLong();
        long requested = toNanosClamped(millis);
        long newLimit = Math.min(requested, limitAt(this, start));
        // The new instance's clock comes from a second call site (copyClock, cell 7), separate
        // from the one used for the reading above.
        return new TimeBudget(copyClock(this), start, newLimit);
    }

    /**
     * True only when limitOf yields exactly 0; a negative value counts as not empty.
     */
    public boolean isEmpty() {
        return limitOf(this) == 0;
    }

    /**
     * Reads the clock once and passes that reading, with this instance, to the call site in cell
     * 12; its result is returned unchanged.
     */
    public long remaining() {
        return elapsedOf(this, clockFrom(this).getAsLong());
    }

    /**
     * elapsed is now minus startOf; once it reaches capOf the result is 0, otherwise offsetOf
     * minus elapsed. With startOf 100, now 400 and capOf 1000, elapsed is 300 and the result is
     * offsetOf − 300; with now 1100, elapsed is 1000 and the result is 0.
     */
    private long remainingAt(long now) {
        // Plain subtraction, so a reading earlier than the start gives a negative elapsed, which
        // passes the cap test.
        long elapsed = now - startOf(this);
        if (elapsed >= capOf(this)) return 0;
        return offsetOf(this) - elapsed;
    }

    /**
     * The clock is read before startOffset is fetched, since Java evaluates the left operand
     * first; each comes through its own call site.
     */
    public long elapsed() {
        return clockOf(this).getAsLong() - startOffset(this);
    }

    // Converts milliseconds to nanoseconds; NaN and non-positive values give 0.
    private static long toNanos(double millis) {
        // Any comparison with NaN is false, so NaN needs its own test.
        if (Double.isNaN(millis) || millis <= 0) return 0;
        // Math.min promotes to double, so infinity or anything above Long.MAX_VALUE clamps to it;
        // the cast drops fractions, so 1.5 ms gives 1_500_000 and 0.0000004 ms gives 0.
        return (long) Math.min(Long.MAX_VALUE, millis * 1_000_000.0);
    }

    /**
     * Links and caches in cell 0 a call site of type (double, LongSupplier)TimeBudget through
     * bootstrapHandle0, then invokes its target. Every accessor below has the same shape: read the
     * cell, link on first use, keep the first stored result, invokeExact.
     */
    private static TimeBudget newLimiter(double m1, LongSupplier m2) {
        Linkage linked = Linkage.cells.get(0);
        // Two threads may both see null and both link; keep's compareAndSet makes every caller use
        // whichever entry was stored first.
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "m", bootstrapType1(), TimeBudget.class,
                        "3:HAF0_GSZEXRfR0fCdKLUDZ22FTw9TsxjBdSHdVMD08E", bootstrapType1(), i.class), null);
            } catch (LinkageError error) {
                // The failure is stored rather than thrown so that linked.get() rethrows the same
                // error now and on every later call, without linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static types at the call to match the site's type exactly,
            // hence the cast on the result; Linkage.site has already checked that the target's
            // type equals bootstrapType1.
            return (TimeBudget) ((CallSite) linked.get()).getTarget().invokeExact(m1, m2);
        } catch (Throwable t) {
            // Rethrows whatever the target or the cached link error raised, checked exceptions
            // included, without wrapping it.
            throw Linkage.pass(t);
        }
    }

    /**
     * Resolves and caches in cell 1 the static m651 on class c, the bootstrap for newLimiter,
     * computeLimit and toNanosClamped; findStatic fails unless its type matches bootstrapType0
     * exactly.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m651", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError so they can be
                // cached and rethrown like other link errors.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Throws the cached error when lookup failed; the caller's own catch of LinkageError then
        // stores it in that caller's cell as well.
        return (MethodHandle) linked.get();
    }

    /**
     * Lookup, name and type, then the four extra arguments the callers pass in this order.
     */
    private static MethodType bootstrapType0() { return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class); }
    private static MethodType bootstrapType1() { return MethodType.methodType(TimeBudget.class, double.class, LongSupplier.class); }

    /**
     * Links in cell 2 a no-argument call site returning a String, bootstrapped through i.site, and
     * returns that string on each call.
     */
    private static String clockMessage() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "s", bootstrapType3(),
                        "3:tjKyrwv67aiLWp3DM4cXFolDS9pYVxGA54qM-ns3QXIR"), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches in cell 3 the static site on class i, typed as bootstrapType2, which clockMessage
     * uses as its bootstrap.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(i.class, "site", bootstrapType2()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType2() { return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class); }
    private static MethodType bootstrapType3() { return MethodType.methodType(String.class); }

    /**
     * Produces the long limit ofMillis stores, through the site in cell 4 of type (double)long;
     * the conversion rules are those of the linked target.
     */
    private static long computeLimit(double m1) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "m", bootstrapType4(), TimeBudget.class,
                        "3:MLHne7ON2r8CuWD5g37naHs7Ba876riD4AHom0xMio0", bootstrapType4(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType bootstrapType4() { return MethodType.methodType(long.class, double.class); }

    /**
     * Gets a LongSupplier from a budget through the site in cell 5, linked with two string
     * arguments instead of a method type; tighten reads its clock this way.
     */
    private static LongSupplier currentClock(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType6(), TimeBudget.class,
                        "3:r9Amzp_0OTEVuvfeZKF_9qlXTMDVWyPmm_wY-Uc0SMs",
                        "3:d3IqPX0vUgby4uFCBslmlcztliWwsFANgwXYklALE4N4psoA_SmleRMOfcAR-b8S6s6jeMjcwPInBdtzRA", i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (LongSupplier) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches in cell 6 the bootstrap m211 on class c, used by every accessor here that takes a
     * TimeBudget and returns a single value.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, MethodHandles.lookup().findStatic(c.class, "m211", bootstrapType5()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Unlike bootstrapType0, the fifth and sixth parameters are both strings, matching the two
     * strings those accessors pass.
     */
    private static MethodType bootstrapType5() { return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, String.class, Class.class); }
    private static MethodType bootstrapType6() { return MethodType.methodType(LongSupplier.class, TimeBudget.class); }

    /**
     * Same type as currentClock but linked on its own in cell 7; tighten hands its result to the
     * new instance.
     */
    private static LongSupplier copyClock(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType6(), TimeBudget.class,
                        "3:oL451q5VZt9AgA9Hq6J6yFbcWKA5JNsWv18ypD8qXkg",
                        "3:D4au5CHhi2jV5y7mMoyGX8B6EFP51uSdLGAyrVDfRkS0HzpEw68JL4HAKLU-OAC4YkAP0V8-zbxyJoWTVA", i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (LongSupplier) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Converts tighten's requested milliseconds through the site in cell 8, which has
     * computeLimit's type but its own cell and string.
     */
    private static long toNanosClamped(double m1) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "m", bootstrapType4(), TimeBudget.class,
                        "3:TLoVYNg6xEQbOfEl67X61qPX8djOE3eiBb2aMmV5Qo8", bootstrapType4(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gives the bound tighten compares the request against, from a budget and a reading, through
     * the site in cell 9 of type (TimeBudget, long)long.
     */
    private static long limitAt(TimeBudget m1, long m2) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "v", bootstrapType7(), TimeBudget.class,
                        "3:CmfiQ5q1kHeIF-DkQzXxCwLu3-0RWXRbRsAqwyYX1ts", bootstrapType8(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m1, m2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches in cell 10 the bootstrap m800 on class c, with the same parameter list as m651;
     * limitAt, limitOf and elapsedOf link through it.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, MethodHandles.lookup().findStatic(c.class, "m800", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType7() { return MethodType.methodType(long.class, TimeBudget.class, long.class); }
    private static MethodType bootstrapType8() { return MethodType.methodType(long.class, long.class); }

    /**
     * Yields the value isEmpty compares with 0, through the site in cell 11.
     */
    private static long limitOf(TimeBudget m1) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "v", bootstrapType9(), TimeBudget.class,
                        "3:uKHHdOGNCd_YuOwIWHEQP6no8RqfT6oDpjDpRGngKPE", bootstrapType10(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType bootstrapType9() { return MethodType.methodType(long.class, TimeBudget.class); }
    private static MethodType bootstrapType10() { return MethodType.methodType(long.class); }

    /**
     * Same site type as limitAt but linked in its own cell 12; remaining passes it this instance
     * and a fresh reading.
     */
    private static long elapsedOf(TimeBudget m1, long m2) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "v", bootstrapType7(), TimeBudget.class,
                        "3:GA0z-5gz6MQ3OmS7x_HKhsa9UukyZqA_bwnELkuHKcE", bootstrapType8(), i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m1, m2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Supplies the clock that remaining reads, from the site in cell 13.
     */
    private static LongSupplier clockFrom(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType6(), TimeBudget.class,
                        "3:AHpWLazrQY1pzEeIvc4c3LMdsCfhSe4q1wJGdBJ_4Tw",
                        "3:ZVnwDiMqyPkr7CsFftq5Wd-TU09WUkmgPvXTg3fjGaF8PkuXFML9dyC0RuED4RVcoEe-kkn8wvj6ccVv6g", i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (LongSupplier) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gives the value remainingAt subtracts from the reading to get elapsed time.
     */
    private static long startOf(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType9(), TimeBudget.class,
                        "3:V4p28UQ161bljKCa7gb_G0p3p7dDMm6pINmBtOk-RTY", "3:6AbP5ZsO4MkVI9Q8g4a8Wu4W8Pk09Mp9ZwMF9G4",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gives the threshold at which remainingAt returns 0.
     */
    private static long capOf(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType9(), TimeBudget.class,
                        "3:P2nLk8wCej-lybvnK7DIpKsAyL6eKtR0guh8412N1Iw", "3:7tPTpZ7J9NhukfF0ELK7N0kYjOryvQncDazoRjo",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gives the amount remainingAt subtracts elapsed time from.
     */
    private static long offsetOf(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType9(), TimeBudget.class,
                        "3:st7t1FTiLiY6xb7rL_XNtngWt6wbwxhlSjko3fAe6Kw", "3:Z73T6o_8RAyirEtD8Lo20FRO_cPGvAhmMfp6Qhg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Supplies the clock that elapsed reads, linked separately in cell 17.
     */
    private static LongSupplier clockOf(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType6(), TimeBudget.class,
                        "3:QctY5JxW_prOfyOyurIHGh6_0Y0HsT7QFRrsqhIQN1E",
                        "3:meH_gTzccuntBtjtDbXmuCkmQXAXBanXlwxmYehBMT890HSf2XDuY7xHQGGTLmcSIzYVc6Y2qNzoix0aCA", i.class),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (LongSupplier) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gives the value elapsed subtracts from the current reading.
     */
    private static long startOffset(TimeBudget m0) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "f", bootstrapType9(), TimeBudget.class,
                        "3:rnAXPw-r5TyEMknXFmrrxsqWVlfLlnV1_WjLvSrmtQE", "3:qXDFmtmQv7JYeWeTEkuhwPHyCw1yipqQO6c7gtI",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(m0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // Caches each linked call site or bootstrap handle, or the error raised while linking it.
    private static final class Linkage {
        /**
         * One slot per linked item, 19 in all, each used by exactly one accessor of the enclosing
         * class; a slot goes from null to its final entry once and is never cleared.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
        /**
         * Set when linking succeeded; error is then null, and on failure value is null.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores only if the cell is still empty, then returns what the cell holds, so a losing
         * racer gets the winner's entry and drops its own.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the cached error on every call, so a failed link fails each use the same way.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with lookup, name, type and extras in that order, then requires a
         * CallSite whose target type equals arguments[2], the requested type, so the later
         * invokeExact can match.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    // Not an Error, so the catch below wraps it in BootstrapMethodError; the
                    // WrongMethodTypeException is wrapped the same way.
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap taking a Lookup first and at least two parameters, then passes its
         * result through an identity handle for the class in arguments[2], which converts the
         * result to that type or fails.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Returns a LinkageError cause as is; otherwise IllegalAccessException becomes
         * IllegalAccessError, NoSuchMethodException NoSuchMethodError, NoSuchFieldException
         * NoSuchFieldError, and any other kind IncompatibleClassChangeError, each keeping the
         * message.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the original's own cause when it has one, otherwise the exception
            // itself, so the underlying reason stays in the stack trace.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Never returns; the RuntimeException return type lets callers write throw pass(t), so
            // the compiler sees the catch block end in a throw. The cast to T is erased, so
            // checked exceptions leave without being declared.
            throw (T) thrown;
        }
    }
}

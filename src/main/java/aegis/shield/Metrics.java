/*
 * Keeps public counters, gauges, a 64-bucket histogram and volatile ints, and offers public
 * methods that update or read them, but every access except reset goes through a private static
 * site$ accessor instead of naming a field. On first use an accessor runs a bootstrap handle
 * through Linkage$.site and keeps the CallSite, or the LinkageError, in its own slot of the shared
 * static Linkage$.cells array. Reads use handle$0 with the name "f"; int stores use handle$1 with
 * "p". Later calls invoke the cached target with invokeExact.
 */
package aegis.shield;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.LongAdder;

public final class Metrics {

    /**
     * LongAdder spreads increments over internal cells, so many threads can call increment with
     * little contention; sum() adds the cells at call time and is not an atomic snapshot while
     * updates run. The public methods never name these fields directly; they only see objects
     * handed back by the site$ accessors.
     */
    public final LongAdder f184 = new LongAdder();
    public final LongAdder f185 = new LongAdder();
    public final LongAdder f131 = new LongAdder();
    public final LongAdder f122 = new LongAdder();
    public final LongAdder f120 = new LongAdder();
    public final LongAdder f121 = new LongAdder();
    public final LongAdder f85 = new LongAdder();
    public final LongAdder f88 = new LongAdder();
    public final LongAdder f84 = new LongAdder();
    public final LongAdder f207 = new LongAdder();
    public final LongAdder f208 = new LongAdder();
    public final LongAdder f413 = new LongAdder();
    public final LongAdder f103 = new LongAdder();
    public final LongAdder f102 = new LongAdder();
    public final LongAdder f211 = new LongAdder();
    public final LongAdder f212 = new LongAdder();
    public final LongAdder f204 = new LongAdder();
    public final LongAdder f202 = new LongAdder();
    public final LongAdder f161 = new LongAdder();
    public final LongAdder f155 = new LongAdder();
    public final LongAdder f290 = new LongAdder();
    public final LongAdder f299 = new LongAdder();
    public final LongAdder f300 = new LongAdder();
    public final LongAdder f438 = new LongAdder();
    public final LongAdder f410 = new LongAdder();
    public final LongAdder f335 = new LongAdder();
    public final LongAdder f333 = new LongAdder();
    public final LongAdder f201 = new LongAdder();
    public final LongAdder f209 = new LongAdder();
    /**
     * AtomicLong, unlike LongAdder, offers set, get, addAndGet and accumulateAndGet as single
     * atomic steps, and the gauge, total and maximum updates below call exactly those methods on
     * the AtomicLongs their sites return.
     */
    public final AtomicLong f210 = new AtomicLong();
    public final LongAdder f89 = new LongAdder();
    public final LongAdder f400 = new LongAdder();
    public final LongAdder f200 = new LongAdder();
    public final LongAdder f141 = new LongAdder();
    public final LongAdder f79 = new LongAdder();
    public final LongAdder f80 = new LongAdder();
    /**
     * Plain AtomicLongs start at 0, so a maximum kept with accumulateAndGet(value, Math::max)
     * stays at 0 until a positive value arrives.
     */
    public final AtomicLong f233 = new AtomicLong();
    public final AtomicLong f259 = new AtomicLong();
    public final AtomicLong f405 = new AtomicLong();
    public final AtomicLong f401 = new AtomicLong();

    // Width of one histogram bucket
    public static final long HISTOGRAM_BUCKET_WIDTH = 50000L;
    // Number of histogram buckets
    public static final int HISTOGRAM_BUCKETS = 64;
    /**
     * Sized to HISTOGRAM_BUCKETS so that every index the clamp in recordRange can produce, 0 to 63,
     * is in range.
     */
    public final int[] histogram = new int[HISTOGRAM_BUCKETS];

    /**
     * Declared after the histogram but of the same AtomicLong kind as the group above; nothing in
     * this class ties a particular site to a particular field by name, so order here carries no
     * meaning for the accessors.
     */
    public final AtomicLong f229 = new AtomicLong();
    public final AtomicLong f255 = new AtomicLong();
    public final AtomicLong f220 = new AtomicLong();
    public final AtomicLong f251 = new AtomicLong();

    /**
     * volatile makes each write visible to later reads on other threads; a single int read or
     * write is atomic, but a compound update such as ++ on these fields would not be.
     */
    public volatile int f182;
    public volatile int f362;
    public volatile int f406;
    public volatile int f351;
    public volatile int f78;
    public volatile int f77;
    public volatile int f81;
    public volatile int f279;

    /**
     * Adds one to the LongAdder returned by site$0, which reads cell 1. The first call may run the
     * bootstrap, and if linking failed it throws the stored LinkageError; every later call throws
     * that same error object again.
     */
    public void m562() { site$0(this).increment(); }
    /**
     * site$1 reads cell 2: up to site$35 each site's cell is one more than its number, because
     * cell 0 holds the handle$0 bootstrap.
     */
    public void m563() { site$1(this).increment(); }
    public void m554() { site$2(this).increment(); }
    public void m556() { site$3(this).increment(); }
    public void m553() { site$4(this).increment(); }
    public void m555() { site$5(this).increment(); }
    public void m545() { site$6(this).increment(); }
    public void m547() { site$7(this).increment(); }
    public void m544() { site$8(this).increment(); }
    /**
     * site$9 reaches cell 10; an increment on a LongAdder cannot fail once the site is linked, so
     * any throw here comes from linking.
     */
    public void m569() { site$9(this).increment(); }
    public void m570() { site$10(this).increment(); }
    public void m584() { site$11(this).increment(); }
    public void m550() { site$12(this).increment(); }
    public void m549() { site$13(this).increment(); }
    public void m572() { site$14(this).increment(); }
    public void m573() { site$15(this).increment(); }
    public void m568() { site$16(this).increment(); }
    public void m567() { site$17(this).increment(); }
    /**
     * site$18 is the second site that passes token strings instead of null to the bootstrap; the
     * call shape for the increment is the same.
     */
    public void m559() { site$18(this).increment(); }
    public void m558() { site$19(this).increment(); }
    public void m576() { site$20(this).increment(); }
    public void m577() { site$21(this).increment(); }
    public void m578() { site$22(this).increment(); }
    public void m585() { site$23(this).increment(); }
    public void m583() { site$24(this).increment(); }
    public void m580() { site$25(this).increment(); }
    public void m581() { site$26(this).increment(); }
    /**
     * The last plain counter before m571; like the ones above it, two threads calling it at once
     * both count, since LongAdder.increment never loses updates.
     */
    public void m566() { site$27(this).increment(); }

    /**
     * Counts one event through site$28 and raises the AtomicLong from site$29 to at least value;
     * the int widens to long. Example: stored 7, value 5 keeps 7; value 9 stores 9. The two
     * updates are separate, so a reader between them can see the new count without the new
     * maximum.
     */
    public void m571(int value) {
        site$28(this).increment();
        // accumulateAndGet retries Math::max until its compare-and-set succeeds, so a racing
        // smaller value can never replace a larger one through this call.
        site$29(this).accumulateAndGet(value, Math::max);
    }

    /**
     * site$30 reads cell 31; the cell numbering continues one ahead of the site number here.
     */
    public void m548() { site$30(this).increment(); }
    public void m564() { site$31(this).increment(); }
    public void m557() { site$32(this).increment(); }
    public void m542() { site$33(this).increment(); }
    public void m543() { site$34(this).increment(); }

    /**
     * Stores first and then second through two int store sites, site$35 (cell 36) and site$36
     * (cell 38). The pair is not written atomically, so another thread can observe first already
     * stored while second still holds its old value.
     */
    public void m541(int first, int second) {
        site$35(this, first);
        site$36(this, second);
    }

    /**
     * Files one range sample: bumps its histogram bucket, records it as the latest value, adds it
     * to a total, counts it, raises the maximum and, when range exceeds limit, counts an
     * over-limit event. synchronized serialises recordRange calls on the same Metrics, which keeps
     * the plain int ++ on the bucket from losing updates; other methods reaching the same objects
     * without the lock are not serialised with it.
     */
    public synchronized void recordRange(long range, long limit) {
        // Histogram bucket of the range, clamped to [0, HISTOGRAM_BUCKETS - 1]
        int bucket = (int) Math.min(HISTOGRAM_BUCKETS - 1, Math.max(0L, range / HISTOGRAM_BUCKET_WIDTH));
        // Example: range 120000 gives 120000 / 50000 = 2, bucket 2; 49999 gives 0; -60000 gives
        // -1, clamped to 0; 10000000 gives 200, clamped to 63. The array from site$37 needs at
        // least 64 entries, or a clamped index of 63 throws ArrayIndexOutOfBoundsException.
        site$37(this)[bucket]++;
        // Stores the raw, unclamped range, so samples beyond bucket 63 still keep their exact
        // value here.
        site$38(this).set(range);
        // AtomicLong addition wraps past Long.MAX_VALUE with no error, and a negative range lowers
        // this total.
        site$39(this).addAndGet(range);
        // Counts one sample; done under the same lock as the total, so recordRange calls never
        // interleave between these two steps.
        site$40(this).incrementAndGet();
        // Example: starting at 0, samples 70000 then 30000 leave 70000; a negative sample leaves a
        // starting 0 in place, since max(0, -5) is 0.
        site$41(this).accumulateAndGet(range, Math::max);
        // Strict comparison: with limit 100000, range 100000 is not counted and 100001 is.
        if (range > limit) {
            site$42(this).increment();
        }
    }

    /**
     * Sets the current value through site$43 and then raises the maximum through site$44. Example:
     * with maximum 250, value 300 leaves current 300 and maximum 300; then value 200 leaves
     * current 200 and maximum 300. The two steps are separate, so a reader can briefly see a
     * current value above the maximum.
     */
    public void m565(long value) {
        site$43(this).set(value);
        site$44(this).accumulateAndGet(value, Math::max);
    }

    /**
     * Same set-then-raise pattern as m565, using site$45 (cell 47) for the current value and
     * site$46 (cell 48) for the maximum.
     */
    public void m546(long value) {
        site$45(this).set(value);
        site$46(this).accumulateAndGet(value, Math::max);
    }

    /**
     * Passes value to the store site site$47, linked with handle$1 and the name "p"; each
     * one-argument store method here has its own site and cell, site$47 to site$52 in cells 49 to
     * 54.
     */
    public void m670(int value) { site$47(this, value); }
    public void m674(int value) { site$48(this, value); }
    public void m676(int value) { site$49(this, value); }
    public void m673(int value) { site$50(this, value); }
    public void m671(int value) { site$51(this, value); }
    /**
     * site$52 sits in cell 54; the value is passed as a primitive int all the way to invokeExact,
     * matching type$3.
     */
    public void m667(int value) { site$52(this, value); }

    /**
     * Two stores in order through site$53 and site$54, cells 55 and 56; like m541 the pair is not
     * atomic, so readers may see first stored before second.
     */
    public void m666(int first, int second) {
        site$53(this, first);
        site$54(this, second);
    }

    /**
     * Returns the sum of the LongAdder from site$55 (cell 57); increments running at the same time
     * may or may not be included.
     */
    public long m233() { return site$55(this).sum(); }
    public long m234() { return site$56(this).sum(); }
    public long m64() { return site$57(this).sum(); }
    public long m62() { return site$58(this).sum(); }
    public long m63() { return site$59(this).sum(); }
    public long m26() { return site$60(this).sum(); }
    public long m29() { return site$61(this).sum(); }
    public long m25() { return site$62(this).sum(); }
    public long m294() { return site$63(this).sum(); }
    public long m295() { return site$64(this).sum(); }
    public long m766() { return site$65(this).sum(); }
    /**
     * site$66 reads cell 68; sum() never resets the adder, so repeated calls return a count that
     * only grows while increments continue.
     */
    public long m41() { return site$66(this).sum(); }
    public long m40() { return site$67(this).sum(); }
    public long m299() { return site$68(this).sum(); }
    public long m300() { return site$69(this).sum(); }
    public long m292() { return site$70(this).sum(); }
    public long m290() { return site$71(this).sum(); }
    public long m165() { return site$72(this).sum(); }
    public long m149() { return site$73(this).sum(); }
    public long m472() { return site$74(this).sum(); }
    public long m497() { return site$75(this).sum(); }
    public long m498() { return site$76(this).sum(); }
    public long m829() { return site$77(this).sum(); }
    public long m760() { return site$78(this).sum(); }
    public long m523() { return site$79(this).sum(); }
    public long m521() { return site$80(this).sum(); }
    public long m289() { return site$81(this).sum(); }
    public long m296() { return site$82(this).sum(); }
    /**
     * The one long reader built on an AtomicLong: get() on the value from site$83 (cell 85) is a
     * single atomic read, unlike LongAdder.sum().
     */
    public long m297() { return site$83(this).get(); }
    public long m30() { return site$84(this).sum(); }
    public long m736() { return site$85(this).sum(); }
    public long m253() { return site$86(this).sum(); }
    public long m90() { return site$87(this).sum(); }
    public long m16() { return site$88(this).sum(); }
    public long m17() { return site$89(this).sum(); }

    /**
     * Reads an int through site$90 (cell 92); its call type (Metrics)int comes from type$5.
     */
    public int m231() { return site$90(this); }
    public int m663() { return site$91(this); }
    public int m752() { return site$92(this); }
    public int m644() { return site$93(this); }
    public int m15() { return site$94(this); }
    public int m14() { return site$95(this); }
    public int m18() { return site$96(this); }
    /**
     * site$97, cell 99, is the last int reader; a failed link makes this getter throw rather than
     * return a default such as 0.
     */
    public int m463() { return site$97(this); }

    /**
     * Reads the AtomicLong from site$98 (cell 100) with get().
     */
    public long m747() { return site$98(this).get(); }

    /** Counts the ray trace steps of RayTraceOcclusion's line-of-sight loop, which calls reset before each trace. */
    public final LongAdder raySteps = new LongAdder();

    /**
     * Bumps raySteps directly, with no linked call site, so it still works when linkage cells hold
     * errors; each call adds exactly one.
     */
    public void reset() { raySteps.increment(); }

    /**
     * The counter sites site$0 to site$16 use cells 1 to 17; their name tokens are lost, so null
     * stands where each token went.
     */
    private static LongAdder site$0(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(1); if (linkage == null) { try { linkage = Linkage$.keep(1, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(1, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 2. The same three steps every accessor takes, written on one line: read the cell, link
     * and keep on a miss, then invoke. A LinkageError from linking is stored, so later calls
     * rethrow it instead of linking again.
     */
    private static LongAdder site$1(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(2); if (linkage == null) { try { linkage = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(2, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 3, used by m554. Each cell index appears in exactly one accessor, so no two sites can
     * overwrite each other's CallSite.
     */
    private static LongAdder site$2(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(3); if (linkage == null) { try { linkage = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(3, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 4, used by m556; the cast to LongAdder must match type$1() for invokeExact to accept
     * the call.
     */
    private static LongAdder site$3(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(4); if (linkage == null) { try { linkage = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(4, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 5, used by m553. Only LinkageError is caught while linking, so other errors such as
     * OutOfMemoryError escape without being stored and the next call tries again.
     */
    private static LongAdder site$4(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(5); if (linkage == null) { try { linkage = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(5, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 6, used by m555; the owner argument is passed through unchanged as the target's only
     * parameter.
     */
    private static LongAdder site$5(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(6); if (linkage == null) { try { linkage = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(6, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 7, used by m545; once the cell is filled, this method does no further lookups and goes
     * straight to getTarget().invokeExact.
     */
    private static LongAdder site$6(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(7); if (linkage == null) { try { linkage = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(7, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 8, used by m547; handle$0() is called before Linkage$.site, so a failed bootstrap
     * lookup is stored here as well as in slot 0.
     */
    private static LongAdder site$7(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(8); if (linkage == null) { try { linkage = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(8, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 9, used by m544; a throw from the invoked target reaches m544 as the same object,
     * through Linkage$.pass.
     */
    private static LongAdder site$8(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(9); if (linkage == null) { try { linkage = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(9, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 10, used by m569; linking can run twice if two threads miss together, and keep makes
     * both use whichever result was stored first.
     */
    private static LongAdder site$9(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(10); if (linkage == null) { try { linkage = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(10, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 11, used by m570; the name passed to the bootstrap is "f", like every reader site that
     * uses handle$0.
     */
    private static LongAdder site$10(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(11); if (linkage == null) { try { linkage = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(11, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 12, used by m584; Metrics.class is the owner argument and i.class the last, matching
     * the seven parameters built by type$0.
     */
    private static LongAdder site$11(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(12); if (linkage == null) { try { linkage = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(12, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 13, used by m550; the CallSite target is fetched on every call, so a site whose target
     * changes after linking is followed here.
     */
    private static LongAdder site$12(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(13); if (linkage == null) { try { linkage = Linkage$.keep(13, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(13, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 14, used by m549; the LongAdder returned is incremented by the caller, not here.
     */
    private static LongAdder site$13(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(14); if (linkage == null) { try { linkage = Linkage$.keep(14, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(14, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 15, used by m572; like the others, a stored error makes each later call throw without
     * retrying the bootstrap.
     */
    private static LongAdder site$14(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(15); if (linkage == null) { try { linkage = Linkage$.keep(15, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(15, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 16, used by m573; cells keep their outcome for the life of the class, so a bad link is
     * not cleared by any method here.
     */
    private static LongAdder site$15(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(16); if (linkage == null) { try { linkage = Linkage$.keep(16, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(16, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 17, used by m568, the last site that passes null for both token arguments.
     */
    private static LongAdder site$16(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(17); if (linkage == null) { try { linkage = Linkage$.keep(17, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, null, null, i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(17, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }

    // Resolves the bootstrap method c.m211 once and caches it in slot 0.
    private static MethodHandle handle$0() {
      // Slot 0 holds this bootstrap handle; every reader site calls handle$0() while linking, so a
      // failure here reaches all of them.
      Linkage$ link = Linkage$.cells.get(0);
      if (link == null) {
        try {
          // findStatic needs m211 to be static on c with exactly the type from type$0, a CallSite
          // result and seven parameters; any other signature makes the lookup fail.
          link = Linkage$.keep(0, MethodHandles.lookup().findStatic(c.class, "m211", type$0()), null);
        } catch (ReflectiveOperationException e) {
          // Reflective failures become LinkageErrors through Linkage$.failure, for example
          // NoSuchMethodException becomes NoSuchMethodError, so the slot only ever stores a
          // LinkageError.
          link = Linkage$.keep(0, null, Linkage$.failure(e));
        } catch (LinkageError e) {
          // LinkageErrors raised while loading or resolving c are stored unchanged.
          link = Linkage$.keep(0, null, e);
        }
      }
      // get() throws a stored error instead of returning null; the callers sit in a try that
      // catches LinkageError, so that error is then also kept in the caller's own cell.
      return (MethodHandle) link.get();
    }

    /**
     * The field bootstraps' type: lookup, name, call type, owner, name token, descriptor token and
     * support class.
     */
    private static MethodType type$0() {
      // Order matters: invokeWithArguments passes the seven site arguments by position, so entry n
      // here lines up with argument n given to Linkage$.site.
      Class<?>[] args = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, Class.class,
          String.class, String.class, Class.class};
      // A new MethodType is made per call; MethodType compares by value, so the equals check in
      // Linkage$.site still matches across calls.
      return MethodType.methodType(CallSite.class, args);
    }

    /**
     * Builds (Metrics)LongAdder for the counter sites.
     */
    private static MethodType type$1() {
      // The parameter is Metrics, not Object, because the accessors call invokeExact with a
      // Metrics-typed argument and the two types must agree exactly.
      Class<?>[] args = new Class<?>[]{Metrics.class};
      return MethodType.methodType(LongAdder.class, args);
    }

    // Links the call site in its slot on first use, then reads the field through it.
    private static LongAdder site$17(Metrics rt) {
      // Cell 18, used by m567; from here the bootstrap receives two token strings instead of null.
      Linkage$ link = Linkage$.cells.get(18);
      if (link == null) {
        try {
          // Linkage$.site checks that the target's type equals type$1(); a mismatch becomes a
          // BootstrapMethodError, caught below as a LinkageError and stored.
          link = Linkage$.keep(18, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:-Fax0iAClSleHp9Sm5SQi0ETUxNzmnSJbmSZddjq5uc", "3:3AR_FsUyOw8MKlgva6GCH1XeRrsLk-LQWrtGnPLMB6WJFoTu_-2_LIjXbEW0V_uUBYTc_iXz2M1xx2mAqAoAK49MNQ", i.class), null);
        } catch (LinkageError e) {
          // Storing the error means the cell is never null again, so a failure that might pass on
          // a second attempt is not retried.
          link = Linkage$.keep(18, null, e);
        }
      }
      // Both the cell read and the invoke are inside this try, so a stored LinkageError thrown by
      // get() also leaves through Linkage$.pass, as the same object.
      try {
        // invokeExact needs the call's static type to match the site's type exactly: here
        // (Metrics)LongAdder. Dropping or changing the cast makes the call fail with
        // WrongMethodTypeException.
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        // Whatever the target throws, checked or not, reaches the caller as the same object, with
        // no wrapper added.
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 19, used by m559; same link-then-invoke steps, only the cell index and tokens differ.
     */
    private static LongAdder site$18(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(19);
      if (link == null) {
        try {
          // The lookup passed here is this class's own, which gives the bootstrap access to
          // Metrics' private members if it needs them.
          link = Linkage$.keep(19, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:cIIB3swUJhsZzB8F504XxVkuH1vffp5p7Ubklz50qi0", "3:hDDRJ3dwksddBszvDLCkBPf2d1HHTdWq60YVuHWPD0FE_pkvF3EY6_icmbYGw0zUmj56nFVZJYiXTDski4ZKtqhkug", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(19, null, e);
        }
      }
      try {
        // Without the LongAdder cast the call's return type would be Object and invokeExact would
        // reject it.
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 20, used by m558.
     */
    private static LongAdder site$19(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(20);
      if (link == null) {
        try {
          link = Linkage$.keep(20, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:NcI6SUUq3Nb2E3TlPfOm_1HanNbzziIzJxqpk_rjJyE", "3:jQPn5NTJu4wr0I10-5axdcOWcrGCp3gG3SDB7NyX-p4Q_OjiCfdLc31HoOLmp2YL0PWaL3LR7GYK630NelZm3jCHRw", i.class), null);
        } catch (LinkageError e) {
          // A failed link leaves the error here for good; m558 then fails on every call.
          link = Linkage$.keep(20, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 21, used by m576.
     */
    private static LongAdder site$20(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(21);
      if (link == null) {
        try {
          link = Linkage$.keep(21, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:PFEcJ0C97cbOzUhoYyBM1EPSfO3Ct7J3jO9R3tcvaqM", "3:LdW2GtmqpSfDXrZutQTrJ351n9xqNfzJ6fEV9oUdp2ZL6v06VgaJc_TZORO8K_dOVNJ_UrnmTNMV63M_99hRHCGE8Q", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(21, null, e);
        }
      }
      try {
        // Each call re-reads getTarget(), which costs a volatile read only if the CallSite is a
        // VolatileCallSite; other kinds read a plain field.
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 22, used by m577.
     */
    private static LongAdder site$21(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(22);
      if (link == null) {
        try {
          link = Linkage$.keep(22, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:gUaOltAsbQWCDERUogf02Js-PrPGEEK5Q2Cf3YL3YTY", "3:nh6JOAj84MuvVdJBjIKIndprremXcKTS--0l4sxvsZOSBTFm8EwcxCG6JOZiFrS4ht6e1e106rD2wNJh-o0hKLy5iQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(22, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 23, used by m578.
     */
    private static LongAdder site$22(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(23);
      if (link == null) {
        try {
          link = Linkage$.keep(23, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:OjVwzUbybRCK9xnZZ3s0gCMDCtvF79YZqj-KbUW2ToY", "3:Akr2Fq8uq4iMKkIStD4iGSgnmzC2Nkj4pNOwDJ-PaJgb6wsRPSCenDa3hWGSJG5E1ZXwFGAaF2gfPiTK8RgU9q0dgQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(23, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 24, used by m585; the tokens passed in are opaque strings handed to the bootstrap and
     * are not read anywhere in this class.
     */
    private static LongAdder site$23(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(24);
      if (link == null) {
        try {
          link = Linkage$.keep(24, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:2V5eEha72CZzsQXLICuxI3D69S5n_Nbih2xVvS84mXI", "3:IASzyJ6_62SWu0DGkmtTCamJiUNbfSYMITcDNixiy9Ihw9xXvL0xMWhvQMzItNkJXPRmld2-XPXmr_Ss6XIuo1N6-A", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(24, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 25, used by m583.
     */
    private static LongAdder site$24(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(25);
      if (link == null) {
        try {
          link = Linkage$.keep(25, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:fY4Y1DKmbrvnPRhMUU3P8GYWem5NSnU0JO2sumKcsME", "3:5mHL537YLfByQmx-fZGNzliqL1bZs8xiKMl9iAhAsWF1uYCjGSNRfv4qHtfCh2gMAVyF2a3XSg6jDoQi8Tx4S8Dp5Q", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(25, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 26, used by m580.
     */
    private static LongAdder site$25(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(26);
      if (link == null) {
        try {
          link = Linkage$.keep(26, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:FBRdSR7iYeh7fgnheBt-dkC6hYFqzohg8LLruyTQmdg", "3:D-zXAh4DCLcB4jQSLArht7r9Y5iRWgHbLPOWpTUIBVTxGe2sjlWBXuPQPkObDsZrpPOrbJ52S4rXGV_U0-8diYYErQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(26, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 27, used by m581.
     */
    private static LongAdder site$26(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(27);
      if (link == null) {
        try {
          link = Linkage$.keep(27, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:_d_XXQOPWt6zKYlYBSZY4gwpQAncE8-53HV5NCGhHsU", "3:p9JOydQUM9yw0Wgh2SILh8-xV4Bmw91Ngaxtl7MJMg88LQjuZgEGPXlSJY2zpW4qWW-8pd63IkPOYR1BCdZDeEGRNw", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(27, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 28, used by m566.
     */
    private static LongAdder site$27(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(28);
      if (link == null) {
        try {
          link = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:Kx2DK6WiZgDEjfmXFXWBG6Q2gnQlkEuMBewToMolJ9k", "3:sgC4iZgwKQIR0DunD_sQwPLj1O5QgmwTXO16xZ1V32QqXeyDHPR45Z2KHLsTOK5689zzp3xHTAv1KiBWJMK82XQ4KA", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(28, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 29, the counter half of m571.
     */
    private static LongAdder site$28(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(29);
      if (link == null) {
        try {
          link = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:-SCnJdd4ioapp_Cd41G8RVuerPZN11Bc6QI5E6JxQd4", "3:1ordNupPaQ5uF84k-9rbtBMKcSUdznP6Nt7ZKZyC9EYkirIx-O_Y2oQ1FA1tyEP2_MHk6IiqswgZ7-i_I9PdjQxfvA", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(29, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 30, the maximum half of m571; linked with type$2, so the target must return AtomicLong
     * and the cast below is AtomicLong.
     */
    private static AtomicLong site$29(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(30);
      if (link == null) {
        try {
          link = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$2(), Metrics.class, "3:zm42fPxWWUVb7D-EU4lwdos2GWV2TF6VhyWGgRdAzjQ", "3:9ZTxRntD_mvsmwwapnO01Mk-WwqV0sPdj1X6zuEzN-ed_bkwrfSlbU3E3wIVMywbA6sHnAj55s1vIbeWjyz77tFt3lk", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(30, null, e);
        }
      }
      try {
        // Casting to LongAdder here would not compile against the declared return type and would
        // not match type$2 either.
        return (AtomicLong) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Builds the type (Metrics)AtomicLong used only by site$29.
     */
    private static MethodType type$2() {
      // The same (Metrics)AtomicLong type is also passed by site$38 to site$41, site$43 to
      // site$46, site$83, site$98, site$101 to site$108, site$132 and site$140 to site$147, so
      // changing it affects all of them.
      Class<?>[] args = new Class<?>[]{Metrics.class};
      return MethodType.methodType(AtomicLong.class, args);
    }

    /**
     * Cell 31, used by m548.
     */
    private static LongAdder site$30(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(31);
      if (link == null) {
        try {
          link = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:aYfKxLhxquGZmmZuqq5VSCxCrm9XYVL3i6A5OXoXcw", "3:7vFj8dtTH52kasVyM-LRQf4p0VCKeA1yZChF629YENqTcHGB2N8HinFqw2V_VCj7L9d-Bj8ukRvLSIWCDtvpZcGENQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(31, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 32, used by m564.
     */
    private static LongAdder site$31(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(32);
      if (link == null) {
        try {
          link = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:f__XMxhFh5st-MKFzOO2XFbxr8sEGd2TBQxmV0eWm74", "3:ONY1w4Z9trPpdvH6Vo8VC283kGQRR2L8KXfonpY6WoNoX58-DYIgEjXT36o95xC-UE-HduJD9W-cz8IkAt_YYlWqvQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(32, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 33, used by m557.
     */
    private static LongAdder site$32(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(33);
      if (link == null) {
        try {
          link = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:HK7NW4B9o_jDfbJooKDE7aBZBcB5DwkxVUg5i6i3rok", "3:NG4E5dADWG7AFbWxTyR3wte7Xth4BCc3TJJiOcpHWlEBooenNmjqP_UOLIvO08SF7h3S5SipP1y3-jfsTkPovOks9g", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(33, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 34, used by m542.
     */
    private static LongAdder site$33(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(34);
      if (link == null) {
        try {
          link = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:4BXwjZ-6A09TSV6cpDNfqwf9d4sIvIzkA2N61dDXcA", "3:pIfjqoB2olhmGF8Zgv4T_wRyaw3r-e4k8N8Ayl9wHlnLqaCno2bsdstR6FOvcU5IJ9TY62URMxZQx6oFxOBHlsXoVA", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(34, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 35, used by m543, the last counter site before the store sites.
     */
    private static LongAdder site$34(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(35);
      if (link == null) {
        try {
          link = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$1(), Metrics.class, "3:IB8mgCfDB4TEMtUGZMqjF9v7IddCRivJmt5QTUxzjQ", "3:sRm2eSZtIgRpsEx78FdbRbDYQXXjvBbgTlmw9jll7HDoBbE_OysUbIiDc6psn6oY44337crRrkfG7WATIX4GkItGzQ", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(35, null, e);
        }
      }
      try {
        return (LongAdder) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    // Links the call site in its slot on first use, then stores the value through it.
    private static void site$35(Metrics rt, int value) {
      // Cell 36, the first value of m541. Store sites differ from readers in three ways: the
      // bootstrap is handle$1, the name is "p", and the call type takes an int and returns void.
      Linkage$ link = Linkage$.cells.get(36);
      if (link == null) {
        try {
          // type$3 is (Metrics,int)void, so the call below must pass exactly a Metrics and an int
          // and use no result.
          link = Linkage$.keep(36, Linkage$.site(handle$1(), MethodHandles.lookup(), "p",
              type$3(), Metrics.class, "3:Tcy6DIsFdG0qQ249sRQ9ZsAsh1gmLDAJ4axpY7HmJA", "3:7YdncM4GR6HaeB-ftK5ubcClp1a1tMR8aZohmhw", i.class), null);
        } catch (LinkageError e) {
          // As with readers, the error is kept, so m541 fails on every later call before writing
          // either value.
          link = Linkage$.keep(36, null, e);
        }
      }
      // No cast or result here: with a void call type, invokeExact must stand as a statement, and
      // assigning its result would change the call type and fail.
      try {
        ((CallSite) link.get()).getTarget().invokeExact(rt, value);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    // Resolves the bootstrap method c.m513 once and caches it in slot 37.
    private static MethodHandle handle$1() {
      // Slot 37 sits between the cells of site$35 (36) and site$36 (38), so from site$36 on each
      // site's cell is its number plus two.
      Linkage$ link = Linkage$.cells.get(37);
      if (link == null) {
        try {
          // Same lookup type as handle$0, so m513 must also be static with the seven-parameter
          // CallSite signature from type$0.
          link = Linkage$.keep(37, MethodHandles.lookup().findStatic(c.class, "m513",
              type$0()), null);
        } catch (ReflectiveOperationException e) {
          // Converted the same way as in handle$0, so the slot holds only a LinkageError on
          // failure.
          link = Linkage$.keep(37, null, Linkage$.failure(e));
        } catch (LinkageError e) {
          link = Linkage$.keep(37, null, e);
        }
      }
      // Throws the stored error if the lookup failed; a store site calling this then keeps that
      // error in its own cell.
      return (MethodHandle) link.get();
    }

    /**
     * Builds (Metrics,int)void for the two store sites, site$35 and site$36.
     */
    private static MethodType type$3() {
      // int, not Integer: invokeExact(rt, value) with a primitive int has int in its call type,
      // which must match. site$47 to site$54 pass this type as well.
      Class<?>[] args = new Class<?>[]{Metrics.class, int.class};
      return MethodType.methodType(void.class, args);
    }

    private static void site$36(Metrics rt, int value) {
      // Cell 38, the second value of m541.
      Linkage$ link = Linkage$.cells.get(38);
      if (link == null) {
        try {
          link = Linkage$.keep(38, Linkage$.site(handle$1(), MethodHandles.lookup(), "p",
              type$3(), Metrics.class, "3:1yR4Qw8mTPwqwXwtdHbjMj_4ealDvnYim_YzNSDbXw", "3:tNDo_y1HBHktLAdCdKdTA69aT_nFVvv51Fb3LxI", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(38, null, e);
        }
      }
      // The value is written only after the cell holds a working link, so a failed link stores
      // nothing.
      try {
        ((CallSite) link.get()).getTarget().invokeExact(rt, value);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Cell 39; recordRange indexes the returned array with bucket 0 to 63, so a shorter array
     * throws there.
     */
    private static int[] site$37(Metrics rt) {
      Linkage$ link = Linkage$.cells.get(39);
      if (link == null) {
        try {
          link = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "f",
              type$4(), Metrics.class, "3:kAwmMLPu9yTENqL53JGJ5hgKOqe0ZrdXopCrwLUMg2I", "3:whqSvmpxQ63_AyEeIm5bNK65wYyFbKsWvcnS7v0D", i.class), null);
        } catch (LinkageError e) {
          link = Linkage$.keep(39, null, e);
        }
      }
      try {
        // The int[] cast matches type$4; the array object itself is returned, so recordRange's ++
        // changes it in place.
        return (int[]) ((CallSite) link.get()).getTarget().invokeExact(rt);
      } catch (Throwable t) {
        throw Linkage$.pass(t);
      }
    }

    /**
     * Builds (Metrics)int[], used only by site$37.
     */
    private static MethodType type$4() {
      // Also passed by site$99, site$100 and site$139; all four sites expect an int[] result.
      Class<?>[] args = new Class<?>[]{Metrics.class};
      return MethodType.methodType(int[].class, args);
    }


    // Each accessor links its call site once, caches it in its own slot, and then invokes its target.
    private static AtomicLong site$38(Metrics owner) {
        // Cell 40; recordRange sets the latest range on the AtomicLong returned.
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:rY8nqBRrOD-nFpJESeLFE5wuw-QWHKar9wpEOfMU7K4",
                        "3:omKbsFESzozVHUZJpN7i4CDBSo8Je8dS4vNcH8I9OPoTKppupPE0DR19Vw0pnyI_XR8gCyEXc2g5Ta82Rvu1280xw7s",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the target's type exactly. The
            // cast to AtomicLong and the single Metrics argument must stay as they are, or the call
            // fails at run time.
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 41; recordRange adds each range to this AtomicLong.
     */
    private static AtomicLong site$39(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:YIe4euh7_Oxr7bIcD9SNatEvHlZjUnRuOysyGcsOlJM",
                        "3:xlaqfZBBddL4Dcr08InfICiMgcj7Fhim8nNIpAOjhFdJu2SwfiwMZT8hrLyvfIPdDQ_6942i5Xn9FUaLVCtt7Si6IbI",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }
        try {
            // The cast is AtomicLong because type$2 was passed for linking; the call and link
            // types must agree exactly.
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 42; recordRange increments this AtomicLong once per sample.
     */
    private static AtomicLong site$40(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:iXpXmXaSnmEnmoxZdbMrJ5Rh2_c920m5OMJD2cBqRlM",
                        "3:ct_4aytPa90K_1voxx9kMIPBvG942JMJ9NChLu2qZrPBcyjU_iMMN3hgvAbpumNSsNHIEs2fPHghxPnRvsLU7Zu5pR0",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 43; recordRange raises this AtomicLong to the largest range seen.
     */
    private static AtomicLong site$41(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:p-GfKGJUV12dP1keD7jzSRV5NBGKqSNYTTx80I2r7gc",
                        "3:x2OMIt-GhZdzLHq9niRQK7fI01AqTxEgXSkLes6W9cAoUknF-VuF0L0FY1Zxeh885sz3pNWlGIC89BvJWG6TVHblOWE",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 44, linked with type$1 because the over-limit count is a LongAdder, not an AtomicLong.
     */
    private static LongAdder site$42(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:jSWUz2HqSBBlOkcA-N1viitPYAKYFBkluxlEdUmRfKY",
                        "3:xRrNxcHtMDV8O-ywFCv4-DVnu2OKtfB-o3Qt6bRkLCNNMJaGBheyT8Qr50rviau9J7MvPLRCEk9KIBTzkDp582_2xQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }
        try {
            // recordRange only reaches this call when range exceeds limit, so the site may stay
            // unlinked until the first over-limit sample.
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 45; m565 sets its current value on this AtomicLong.
     */
    private static AtomicLong site$43(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:0IydCv7v4OQqRlwst2av8C43FWOHlKIp-oM7EI6NuzQ",
                        "3:zQ4WywwtzNJS2ZLKBcjPWbMsprWygUxKGXds7jjUztOZwJe4zQvz_gl2YbZdy42NOXtWTb8rsMFaoQbwDnwArdqL8Yg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(45, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 46; m565 raises this AtomicLong to its running maximum.
     */
    private static AtomicLong site$44(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:BturQ4T8tpWYNe4GJKmU12Rq0cj1jx9UTD57xuxGIGk",
                        "3:yT3Kih8sN3aCg_ncVHVl8iDmhxOhwSWeMQvhUGIkVY-cmAhh-QWHtWxVlMwrpxq4BgM3pPpULhvgXDmZLlk0UPX1D7Y",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(46, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 47; m546 sets its current value here.
     */
    private static AtomicLong site$45(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:dxIWw4YCk67wOPyt-iizi4yjfdB2XJVLeBn5Q6yqX4Y",
                        "3:uRMmLb9YR7bA4ArYv6z4VHOHhdKQAh9Wyhj6NOw0Pl3_3jCF3JYiE0iOVWs39iUMu1YmKAvzNpy9q0miP_LioOVDgbs",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(47, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 48; m546 keeps its maximum here.
     */
    private static AtomicLong site$46(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                        "3:_Ow9jzx7CmW5_tv_nZjuwIgYLWbL5OAsAEd8yPzZR_s",
                        "3:ZuPOvjuNUNsQkqdVik39Rcs1sORuU2xCNRY6J82dDETGSjju0PRI9YVhJ6UQLqycVyYZZ4uuCuUcQ-F9nsz5zene-5M",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(48, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 49, store site for m670, linked through handle$1 with the name "p" and type$3.
     */
    private static void site$47(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:5mC8o_WAZZyE6UnBmEFJUyrsPIDg6uMhflwhZSwoQVw", "3:Ck4YlhGBS7g4jyovj_JjOtgdIz8KWdxXLY79x0U",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(49, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 50, store site for m674.
     */
    private static void site$48(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:utKJy-FssLIRh-0SC8O9GvDvRZp2a65XkZjktnWcOao", "3:Jiga0EYzDRCiezljXpl2-9fXLtNYXn7u6X1INio",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(50, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 51, store site for m676.
     */
    private static void site$49(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage$.keep(51,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:I1LoUr_5smzFlQuiMFL_XJ46KoOgX1jnyZS_31ocHEI", "3:JAtCkR2KIPJrsUuhUzm20dWfdWN3nqLRalfUrT8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(51, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 52, store site for m673.
     */
    private static void site$50(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage$.keep(52,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:W9EKmiJSJ2n_JNedD67YfXji5fLpQE7qxopzZ39ijfs", "3:Paxa9Y4bSOExXmrFSZ_QLkpaxCiR2AShOh1T5D4",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(52, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 53, store site for m671.
     */
    private static void site$51(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage$.keep(53,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:XeRzgfrmLOesIuhhPwS8FQHULmH-w5uMT7Ldu_-Z1tc", "3:cicChx9Dow-0eMOlTwnTMw2T59DdBYS2ak8HbF0",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(53, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 54, store site for m667.
     */
    private static void site$52(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage$.keep(54,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:LmjDXPrkXAv5Aes7_SJXGy5AWVjhYEP9rv728I_7Xg", "3:_YoUJ_2nkqvXnJCEnEUYgY0Fad6Y4KDo00DElU8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(54, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 55, the first store of m666.
     */
    private static void site$53(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage$.keep(55,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:wirIyQjlfvBOeHXQEHGoDTxfP0gpoh0fYT5DD1VxYg", "3:T9xh9GFa7BWleMUxmeL9tnhwqkm7motLOCo9rC8",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(55, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 56, the second store of m666; if only this site fails to link, m666 throws after first
     * has already been stored.
     */
    private static void site$54(Metrics owner, int value) {
        Linkage$ linked = Linkage$.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage$.keep(56,
                        Linkage$.site(handle$1(), MethodHandles.lookup(), "p", type$3(), Metrics.class,
                        "3:f-RWKMaYzVfvDocpWUJ8JytbHO2vw_DqQeTy5TdwQQ", "3:IAhzdLpnNEwkrQZpJDq9mqckbngAZQYIxbRTjis",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(56, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 57; m233 returns the sum of this LongAdder.
     */
    private static LongAdder site$55(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage$.keep(57,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:aNuWdYwcHnahFIF3XWUJJHkQpfZQLKR4zRRN0L7qp9U",
                        "3:iMJwr7QmQrp-A5t3r2TCzhAxBp0KsO59AIg7GX_hdASKXfkc7nY_v-kfdSwXf7i9B5ZZie1xG_VTAQ5-0JKntrUnDQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(57, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 58; read by m234.
     */
    private static LongAdder site$56(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage$.keep(58,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:7Hip8ogINL4DWS9b0LiiWzm2KEpLpT6NbRbhcVBcy7s",
                        "3:kxvR9cfy8yWYsJT4oc4Ul7vNiMzP7Ny3RhWDPbPWnY_6iv9xwN_zzD0YQfw75hWlOm492iw8PGD7ubJQrPFlpTUlCw",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(58, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 59; read by m64.
     */
    private static LongAdder site$57(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage$.keep(59,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:W4JJc_tWKT00evF0R1ORVmdx5Kf8vzoIu4tFsuw7fqg",
                        "3:U8zQnE2Iomq2Z9MMiChiVMW4SG-1eYDNR-vw_AOY8PQW3eteS49Ivrcjj1AShQBwb0dYXqBrbuM1YAZbQ0Ax9znyJg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(59, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 60; read by m62.
     */
    private static LongAdder site$58(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage$.keep(60,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:CUXFD4EfJMhm4FQzW2NNAXM01NvfWJTjSZts4ujKHgc",
                        "3:Cq4CKQoVTl6ak-t9-ROhE55vQIf2PUuyF4VB4GdG5zdq3VKZ1mUwIKzvjJkz65gWom0k2BPjkojeye9Uq_0WogjlLg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(60, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 61; read by m63.
     */
    private static LongAdder site$59(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage$.keep(61,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:rWMOmrBxEICPy80IM_lN2PN0LJr8CXtyNET6hWlDVE0",
                        "3:fFm_b9MVjakXr-jmrd_rXaORYqQ90M_6XLfPbSIL6LrxsyO6pwNY1jatRk9nIztpq0pH8tRxUIR-i8qh5L9_QeWj1g",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 62; read by m26.
     */
    private static LongAdder site$60(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:rtfTMIqgZSzdyK4nYj01ED_mk16jdaLfasqXKfQh-A",
                        "3:cAoutVWRP5YE6aVanBevthVlrZTM08UnI7-HyXIJlHYMFHvmT_OcU8FACiWIAhQH9N-6Wf-b75itwGgGiH2FKl1RaQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }


    // Each site links its call site on first use and caches it, or the linkage error, in its cell.
    private static LongAdder site$61(Metrics instance) {
        // Cell 63; read by m29. A reader site that fails to link makes its getter throw rather
        // than return 0.
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage$.keep(63,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:c3xpZp-46NMFHk3CdnQA8gBSXrO7ZAvsQC4Zp9kEgQ",
                        "3:ekHmG0mLo8WniE4Ppi43BAdBzVLAY56kpDA-vwdyzui8XgxSJA9HZ-906Y3qCugl1W2O0QInH4S1LQd7h27NchQf5A",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(63, null, error);
            }
        }
        try {
            // invokeExact needs the call to match the target's type exactly: one Metrics argument
            // and a LongAdder result. The cast is part of that call shape, so widening it to Object
            // or passing a subtype would fail at run time, not at compile time.
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 64; read by m25.
     */
    private static LongAdder site$62(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:ZqVdGUg9hqvxNnP7viH7REtLFbur5_a4EHI1gDak9A",
                        "3:2a8KdX-oodj9YnpwoJmEbYitG6ijl9yC0fZFzmuHK6Q5Rf6oCQSRdgWGHdOIBSbRMzvpt5xfcT4xF6reGcadMjHqHw",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(64, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 65; read by m294.
     */
    private static LongAdder site$63(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:nzz17WuqJ9VtQcIb48-qwZjBKvhNAE8OSahm6At5Ols",
                        "3:XKYFrhHHqLiNfONvnoZxiKeaa_daGo4UodJr4gQFtMjDIK4GbXVB5qxy83nlOQYnrDaeJ8jSdGOE6-daSoYW0on6Cg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 66; read by m295.
     */
    private static LongAdder site$64(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:ZGxKU8RiCRK8LE6rmRRVH1TXhS0-rXU6CaAuOK-uyCw",
                        "3:5OXYijlf33rLmq1yR_mG5IiwLlYig9LDfAIKZ6c4dt8RX1MwRWqfAH0yUQ_niEhdwAlo-37rxw10CgAlgBIpGDtm1g",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 67; read by m766.
     */
    private static LongAdder site$65(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:ye4_P5ctC4gCC06t8QTTq6-vEFTX9d6OFFP4xz6cRQk",
                        "3:fYrpEwbOrWSuUUEIAV0ZAFUgF5lLlRdk7n9-0fAcuDY17ItNbACfBYLm5j0C3BpvACAuJlNA7AC8Dd4KzMDii6BNMA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 68; read by m41.
     */
    private static LongAdder site$66(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:GzGVn5QCTxFr09v9ZG76R6EzDXiJNJ3QbCaUdckNxkE",
                        "3:FvLJAhY0WY2OIcdEXby7P32BE4Qzyb36ZScyclPe5q-kTPblbZ_Jn5jpMe42ZhwjGmFT5qFPgAaruvjGuJtP9_tZSA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 69; read by m40.
     */
    private static LongAdder site$67(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:cW_f2tOALSQLKHOXguKEWvUXrd8mTshxWQmFh8GPK-8",
                        "3:7RkDIpRIhcd4UTiYjDNuyebBSHqNECbRNJXN0qD-I5GFeK7FT9g1x5Sai8BGpjX7UP6P2FUAi9wAPk0QPYNbjuC37w",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 70; read by m299.
     */
    private static LongAdder site$68(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:ZTVrW2oW-7MHk6GNKrl5EmgELIHqeGyEUpQiRcerrUg",
                        "3:qxr5Ee5gm5RtQlQyyAt88-5vHrKdXr0kWDVl-p-2hj0tBatCj1zDjqcMHnclm-O-itFMtGe4hx24Fb5LRU7NuH7-Lg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 71; read by m300.
     */
    private static LongAdder site$69(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:NkuDpKU0F7B8wFCRzlaIfzx63wS5D3F90Y3Em5Zo8-w",
                        "3:B4Bm0lM_IVswY--H_dEVjeiFe8els7fk5Zr_8M9TlFuOVKoYSKs7KygUb29rviqnzjICFpv_MdTxRkK9-4QS5mDxyQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 72; read by m292.
     */
    private static LongAdder site$70(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:FfU3XsttKFNm2v0fuCEMOFkEG8gyaf-cuY4CEeTuT8g",
                        "3:ARJ_pTRM4FNV10OkxzzDVjwQvGFnQh_ENjCo68YHq0qnHsVNA0UbR7vHvsTXwKZBtPZ3rOTO-2P-huq6AxfxET0urA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 73; read by m290.
     */
    private static LongAdder site$71(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:el94685V_p7i8KDZ8SJEcTXm-danQmRSM3p3NdQgWtM",
                        "3:zj032TqJk091htvWZ3rVXmUGSguE-4r6UX40dnEXAnnCgOEzhfaLd-eDStj3QvVqXE_uR5zQMlp0Alfa3avBFq6eLw",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 74; read by m165.
     */
    private static LongAdder site$72(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:beXErlKfNTMvSgBE1MYs3IXOmGC2W8R6ToQk1X_bzko",
                        "3:i2sSWvou4BKVTd9UPTF6BUq-VH_eu0hYo-jqSv0aEH-vkStWLglqDcjKxLHVUi2e2TWCyCgAb-JqIa5ZqIeCh2uWig",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 75; read by m149.
     */
    private static LongAdder site$73(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:vDoxF3GG2O8PIPQzE19VJ7ZEwypXiMNU611fakH8FB8",
                        "3:KPOEgvONfPL-B0r5EgMowgX2IJGkCUOnFP5grvo6NdB3FWqL7idat23-cvR65-RI97VMLQWXVh-sFs5C-5RmEN2YhA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 76; read by m472.
     */
    private static LongAdder site$74(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:be0u6Wnu_pITy7yrK4zBjpbXdeG3D9bQ9Zq4DPtR4mM",
                        "3:o9hWcFY7oy2XOT47E_F2YIimqKtr-Q9ZKL9uss1tW6y1KQpEwOl796MaK-14b9Zzt_u2WykJ3FB2ROVa7e5CnTrnCA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 77; read by m497.
     */
    private static LongAdder site$75(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:c-oQiFX_pQA8cO-qDr09eT9lmPzrIJi2Hn0JSCyBM7Y",
                        "3:COjOAikIPcuUGfBXyjOa1HrPspR18vmuBZPi4raMws3ZR0T0DI8Zwrmk1_GOEADk-jYvyOJBY3wNEQ8nd3gPl0a7mA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(77, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 78; read by m498.
     */
    private static LongAdder site$76(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:8NJA0me6F-29mx-OWy_2IxefBbcv2lbraT8bMYapktE",
                        "3:oPX5lD2daNuwMCu6PxGmzOtOXmPTFPexA6e5kJmS8y06l0YbhyxjQ2RfUIMjI13Or_Wyy3Il_gZ5PkFiEJh29iF1kA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(78, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 79; read by m829.
     */
    private static LongAdder site$77(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage$.keep(79,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:peVH0QxvBlOzSuLRRDObua1BixRw3ZHgdJmykAEoAZo",
                        "3:vqF4qwSwM8bcqSHhjC9AJHykSgdp7UDq16A1MNtVQOQrkQwFiRglqYU6b-kjpywqohb1NKlsk3C05ITxcVPSTcn5Vg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(79, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 80; read by m760.
     */
    private static LongAdder site$78(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage$.keep(80,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:P7kAOdBnCqFYfCdIiBeaPXjH6ZwQ1aYiVbV12FLT2Tg",
                        "3:2M-jBPBTfB6xw99KFJa0NZqSowROjO-jOxVxdYcZInRf8LrZiqp9Xpyj3QPPfO7iMNJ4oihKH24KYAwg0UNE_aqr2w",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(80, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 81; read by m523.
     */
    private static LongAdder site$79(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage$.keep(81,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:N4N1_NhjJEd9shNXhjxqS8ZoTC3pFQN8qcM9KXaf1ak",
                        "3:qdH5L3NOtUMJBw2PVKujNrqrxS4I3ZOWKME71SQrRsEGNTmwWWYNkXOZDWmO7syrs6lgxa_96NjdKgikf-4Nfb2ALg",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 82; read by m521.
     */
    private static LongAdder site$80(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage$.keep(82,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:quBpMUVsS_evTDgzCm_X1a-knjM2z98VWlDU2iEAv4A",
                        "3:ixPegW6fRfF9SKP5QCZSCRbXtHHV7RZL40Kt4-vS53R9I6GCgzUTjj60tlAcNpRPLyvFSFPB3zyh7oh9IS-5fDfgcA",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(82, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 83; read by m289.
     */
    private static LongAdder site$81(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:F89Q-4ZG3vfEd-2kFMzGH2Hx1oAYeWydevoYiMrQo2M",
                        "3:OCdF8dmGU8wEJcUbPceHSRO98rJSnCwn6amU4f33Tga7GpHTErZiFUnv9zI1OOz1RHvrHX8I2t3ZlTIQDfPDG3w4HQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 84; read by m296.
     */
    private static LongAdder site$82(Metrics instance) {
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                        "3:7fCZLvdna9DZKcDqnpH8QAYaRGsyCv0AgNE-zj8NOr4",
                        "3:R5w6IRYUoVbF95TDB-tDn_G-HstHA2PVVIUbvdeHQhXWmeoK9sf1Cl5x_3bKQWI_nUokp02mLzXHlGEaVb9T9PckEQ",
                        i.class), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            // The same exact-type rule applies: the Metrics argument and the LongAdder cast must
            // match type$1().
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Each accessor links its call site on first use, caches it in Linkage$.cells and invokes its target.
    private static AtomicLong site$83(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(85); if (linkage == null) { try { linkage = Linkage$.keep(85, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class, "3:hkxupa26qE2UO3NVxso95yi9durIWbjeh0HuvFNCDls", "3:RPfqlmjo4OcXdAbXtPxVx7ex0p0-GjtiDLC_1a-lteCA_Vy1ajdcsByjNwA_7Z2oUZhm57Wyhm1hbDbs8L-YAmNB2vQ", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(85, null, error); } } try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 86; read by m30 through sum().
     */
    private static LongAdder site$84(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(86); if (linkage == null) { try { linkage = Linkage$.keep(86, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, "3:CYRG-fg43GWcL-doJpNHvW-fE3RzoaMNDjWGC968lg", "3:bGhCnLl8ETIBch2oaEeEAw_CB1cyvMhPdQrwAmwFjsuWMhArl8uUh6LfkxqcIvCZ_JzC4y0HMUnozsxYjOWq8nqggg", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(86, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 87; read by m736.
     */
    private static LongAdder site$85(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(87); if (linkage == null) { try { linkage = Linkage$.keep(87, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, "3:FZUlj1KhJmaNfzFKO-dc2kuL2w8eKw4Vi3i-mxS8UFw", "3:g0oh4VTrDGe8ql-_SzAP49p1ZM8bWVBVd2F0MluFzE8X_wWx25fKZztlm3RIoPxy9p8kiM4EWkEZJBx-mL94yJGBQQ", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(87, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 88; read by m253.
     */
    private static LongAdder site$86(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(88); if (linkage == null) { try { linkage = Linkage$.keep(88, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, "3:T7LrO-qAskiYLNG0o9OqU_qpvDl_tg0fsQvr-xPLEFo", "3:_BB5IS8hFTs5skbcGaraLt4u7XE-n6MXuYv5mZeOMqkO_ui2ZXolvKRbC_RKjH8XYjdFU42vm7L2ZrScXy9RdB7KOw", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(88, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 89; read by m90.
     */
    private static LongAdder site$87(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(89); if (linkage == null) { try { linkage = Linkage$.keep(89, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, "3:8-KPuIjpR6xo1BJr6A9rFVYNFlAqHD6zQ9JH05-Vn0Y", "3:NL19VncUyJwepqcjR3b6lbj4onHBT70WwaEV4cb2claq4k9lZddD8pszUElD_fB5yWc_5ulBTao2d8hsb6epO9S1BA", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(89, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 90; read by m16.
     */
    private static LongAdder site$88(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(90); if (linkage == null) { try { linkage = Linkage$.keep(90, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, "3:KedbwRUnIz6PVazFFq3CTU6UNf9g5IydaodXjEgMaQ", "3:g-049wTGq2H24urtNU3wEjNQTqbVu8z_CfLez1W8IAyp7U0OWolq00MpVQ00ZDEiYzuH4npDs_zwWPLqf7zShwRnhw", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(90, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 91; read by m17, the last LongAdder reader among the public getters.
     */
    private static LongAdder site$89(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(91); if (linkage == null) { try { linkage = Linkage$.keep(91, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class, "3:h_L-47npXAZYYIXaTCfM1dCXkummKTrp6I9ggo9W2w", "3:Hbpcu_Ffd3SLOfZpTH1y-y6dD0BiHuveKWHoJ-Queyo0BloCnyV1Lm7vJHQOIycJbNlYJqf5TNGo9Wy_-_FFheNIaQ", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(91, null, error); } } try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * An int result comes back unboxed. The (int) cast is what makes the call site's signature
     * int(Metrics), matching type$5 exactly.
     */
    private static int site$90(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(92); if (linkage == null) { try { linkage = Linkage$.keep(92, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:k4zsS2VSvn5JO0HPOvhPzlgG8u2jeZj6lN_LckVQsQY", "3:lmDZEQ2pUbW2scL7jHUrk5nrhOxkXxKUC5eGIDA", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(92, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * This is the type for the int accessors: an int return with a single Metrics argument. A fresh
     * MethodType is built on every call, but only the first linking for each cell uses it.
     */
    private static MethodType type$5() { return MethodType.methodType(Integer.TYPE, Metrics.class); }
    /**
     * Cell 93; read by m663. The int cast matches type$5's primitive int result.
     */
    private static int site$91(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(93); if (linkage == null) { try { linkage = Linkage$.keep(93, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:hFs3UpEkElLB62HC8lJEi8bhuP4DxKRh3XMdORhJlH4", "3:7U9uCZldyY9py4NtSLM5v_PHFJivbqd4lxJKhkw", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(93, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 94; read by m752.
     */
    private static int site$92(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(94); if (linkage == null) { try { linkage = Linkage$.keep(94, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:SQ3XV6hEa32MNuXlc4Rdk6XSWfsVimOBMb3o7gb52kc", "3:0YPQJIPRsQZIKEgO-ND44pwJsWx2Sx-RNxvQc7o", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(94, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 95; read by m644.
     */
    private static int site$93(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(95); if (linkage == null) { try { linkage = Linkage$.keep(95, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:kpSadmWv5S1UEx1Qd0obYleOKsdS0Ss9fu8QOa4n9HA", "3:OyHcuk-2d4R7zlipqljFxn_8PIA0Ak9MaQgKvr8", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(95, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 96; read by m15.
     */
    private static int site$94(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(96); if (linkage == null) { try { linkage = Linkage$.keep(96, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:FXlLnc4kivTr0e22cIcRT4YauvKL8bJhyD2uD5C2wg", "3:tMDoxMvGVyuikhm_0xDV3sKjR81Rd-xuuvmqkxY", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(96, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 97; read by m14.
     */
    private static int site$95(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(97); if (linkage == null) { try { linkage = Linkage$.keep(97, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:LU7dgGks26zHBglOBhgWCea_bRf3gIDevFrVT8NEVw", "3:0EDIhAbXrrpgUM7O9iNEjRycyldP7A3PK0iEtCU", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(97, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 98; read by m18.
     */
    private static int site$96(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(98); if (linkage == null) { try { linkage = Linkage$.keep(98, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:7rbt3zmRt2eSV2t95be1q7Bx12RUXtkDnDlwq_14Ig", "3:P4c4kZRJxqyr-yG5Z1djVCnWE_Zh5vdh9-4CqtA", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(98, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 99; read by m463.
     */
    private static int site$97(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(99); if (linkage == null) { try { linkage = Linkage$.keep(99, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$5(), Metrics.class, "3:VKwXKgKsSHuFSx5d0pLctkCrWubrl_mdq7Hcug6H_pQ", "3:dcMKiUUr8g8EJUyQT3HiITw0lCG8MEBnEDEhkZw", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(99, null, error); } } try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 100; m747 calls get() on the AtomicLong it returns.
     */
    private static AtomicLong site$98(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(100); if (linkage == null) { try { linkage = Linkage$.keep(100, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class, "3:LHRsigNokxgdHfM1gRJSUVtJXgayv5av7Uvtd7Jn32U", "3:-YgmQpcvqQKvLgnacJbmyoCMdWqqs-AJUfXaHA2he2k4GHqSaY50TQLLbS36h1XmYZOy08YErYguRAIkqLxO7A-ft8I", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(100, null, error); } } try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 101, linked with type$4, so the target must return an int[].
     */
    private static int[] site$99(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(101); if (linkage == null) { try { linkage = Linkage$.keep(101, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$4(), Metrics.class, "3:WnNogQqUXump65sYqYq46f7iOYqFTC8Nhb9unK3z6d8", "3:69F5m4sLuriMoS-sakvhlh7NMo7UXnHcED74o7Fj", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(101, null, error); } } try { return (int[]) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 102, another int[] site with type$4; it gets its own tokens, so the bootstrap can
     * resolve it separately from site$99.
     */
    private static int[] site$100(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(102); if (linkage == null) { try { linkage = Linkage$.keep(102, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$4(), Metrics.class, "3:cDRKSUO5lRh3gJ7ZDHYU6uKlxTed90oZ2V24U6qTbKU", "3:b8J2_vv7gHBctKzuxD9TyVe2aZFyF5qa71KSiCNB", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(102, null, error); } } try { return (int[]) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 103, an AtomicLong site with type$2.
     */
    private static AtomicLong site$101(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(103); if (linkage == null) { try { linkage = Linkage$.keep(103, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class, "3:2E5mdgwWGenAsa88n34brLDr4AEOm6-okaDO0pk4Ph0", "3:YD9U0vWFv5CsUsSZ3ypNMCGZV6kRq25WTAnsdFD7p9dbLCGvav7_8onPZ559PeRfh2rR5vHAdmwtefN1o0YiO_1CvQI", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(103, null, error); } } try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 104, AtomicLong via type$2.
     */
    private static AtomicLong site$102(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(104); if (linkage == null) { try { linkage = Linkage$.keep(104, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class, "3:FoX-kKWSr-ZjcrjTuLRsPZqjc0Qcsy88POgAz33C-wo", "3:uJwgrfcp8IIs-vx1ALVAZrrT2mpbFPqi53uw72ccE6UCYr7cSPltoVYtVTnOLTtXq8f4r2AQvtsu45S068V6EaqgY-I", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(104, null, error); } } try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 105, AtomicLong via type$2.
     */
    private static AtomicLong site$103(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(105); if (linkage == null) { try { linkage = Linkage$.keep(105, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class, "3:3y7VUjDO5R1833ECa8rpxxHijzJ54XmLz1NaX4mTTyo", "3:kmT-0E9LXQ3xh-jwVm3YV7dCw2NbhbzKs4UL0QQPt3pXrX7i1zMfnHKyI2NVfo2kc_hc27z_R5u4yc1kenNfR28onL0", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(105, null, error); } } try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 106, AtomicLong via type$2.
     */
    private static AtomicLong site$104(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(106); if (linkage == null) { try { linkage = Linkage$.keep(106, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class, "3:O66bEEl-n8aWYYZTSN0LB6dVMYlHuqcbGWV-KY_q3JY", "3:Pm0K7cczfO0vFoXFrIWMyjJ40qkcucO-NIIF3a8K8Vlx1HY-oRPB8QhKdcHv6O3EnrgD9XKnXo2TDT7MVDqWCXB9kV8", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(106, null, error); } } try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }
    /**
     * Cell 107, AtomicLong via type$2.
     */
    private static AtomicLong site$105(Metrics owner) { Linkage$ linkage = Linkage$.cells.get(107); if (linkage == null) { try { linkage = Linkage$.keep(107, Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class, "3:PNkDeK4wTJyrrP7Da8sKnN-oS9oEadr1DzdDC2ehAhQ", "3:MDzfCoRhMjMk5Z0FAgZx1PeJXRCCsGl8WW59PMqyWyGNYvGvcQwiwywbvSvlH2M-3GwU0uoJroKUzmmWDK_Ul1yXIl4", i.class), null); } catch (LinkageError error) { linkage = Linkage$.keep(107, null, error); } } try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); } }


   // Each site$ method links its call site once, caches it by slot, then invokes it.
   private static AtomicLong site$106(Metrics owner) {
      // Cell 108; an AtomicLong site, so it links with type$2.
      Linkage$ linkage = Linkage$.cells.get(108);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(108,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                  "3:_5WcBOCBW7nYShIKyMLy2Dk69WzlVrGLievomopI9vQ",
                  "3:veyG4xQwNMME0yeTVLu_8c3Cqv7I7xmLOYuC2xgS23sjw1HPZH7Rk9_gTiYtr9gZXSaJ0sFr2ThtlVWftnbep0b_LZo",
                  i.class), null);
         } catch (LinkageError failure) {
            // The stored failure is the same object every later call rethrows through get().
            linkage = Linkage$.keep(108, null, failure);
         }
      }
      // invokeExact needs the call-site type to match exactly: one Metrics argument and an
      // AtomicLong result, as described by type$2. Changing this cast, or passing a subtype of
      // Metrics as the static type, makes the call fail at run time with a
      // WrongMethodTypeException. Anything thrown, checked or not, goes through Linkage$.pass.
      // Writing it as "throw" lets the compiler treat the method as ending there.
      try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 109, AtomicLong via type$2.
    */
   private static AtomicLong site$107(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(109);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(109,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                  "3:Udh7i41hLcUGnQfGOJPaIVTCi3_ZLa9iSkDpwKnPtbQ",
                  "3:Lztd2uI_NjeU6nwoM1DfrYCA2yUs0-u2Maf3Goggt3KFgr6O8r-wddJlRyOMCr9nYC1Zcsqn0zGyDu6UKGQF2MxDPhs",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(109, null, failure);
         }
      }
      try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 110, AtomicLong via type$2.
    */
   private static AtomicLong site$108(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(110);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(110,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$2(), Metrics.class,
                  "3:SmYswlud1MP8GH2M-_pbRxPY5kMMG9p33vhWr1wO258",
                  "3:NMce3KPlXV3DprReisbnJOlhnuVLxxdN_Jpd1dj3V9vFK-g2vX_wFPAiF3WnL7fr-Aq3Qgj3uTxDeGa4DYEGzcAs_OE",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(110, null, failure);
         }
      }
      try { return (AtomicLong) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 111; from here the sites return LongAdder and link with type$1.
    */
   private static LongAdder site$109(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(111);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(111,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:lo5Yw8gKRuEUxEB3m5drYkN21NINzDZj9keyeBI9tGw",
                  "3:m3LJNb3ojtgqwFwbYnoa_btP4_b0DlZ8-eONg0RD68yWd7uuqIeJho7faGP1QWDKOOfxxgHhchtixbJMaRR3acYdgg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(111, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 112, LongAdder via type$1.
    */
   private static LongAdder site$110(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(112);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(112,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:tq1z7ZscGg98_0bhUOjjLBwZKr8ce06YY4g-jP8tBQw",
                  "3:M8dOMYPiV-XMTxbt2sxBRqNvB9qSVeioQi2CCTanF9t-UuuojcILeeNimvKQ2Xgn05ADyB5LiyQA7dzWZm9aUYbaqg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(112, null, failure);
         }
      }
      // A LongAdder cast with a Metrics argument; the exact type comes from type$1.
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 113, LongAdder via type$1.
    */
   private static LongAdder site$111(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(113);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(113,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:aX3T4fBO3Vf3F6sDW9hapNlwm5OiFeebh4Fxt27Hv7I",
                  "3:lqV4GNhgTugNouELSjXe7lmZ5LUv2qrJj7J_Kd1FJ3AOkvhpDJSyNiiF2KjQn8Wj94djJESYEZndlULAZyCRHyvzBQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(113, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 114, LongAdder via type$1.
    */
   private static LongAdder site$112(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(114);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(114,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:7c3OQ9tOOZcYW4V8vtogPCyoUvCp94altGLJE6Zqg6U",
                  "3:0Xhp9ZHcoHJtAeObQ1Z4eF0JgfmsxgE9Mtq1V5AOLFe_RlJ9y68AFiVdQ-F76442gh3gFV5C0pkvAgIsGR46JXMPCQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(114, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 115, LongAdder via type$1.
    */
   private static LongAdder site$113(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(115);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(115,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:LXDA4xUMwviGyi2FUetqXl8kN563CRbbiUhCMrFkjsI",
                  "3:IqU6PERV5x6yuZy_acCFTnmQ6zLfFNKsoqYfMqGNtf9pNohZ9SV0y753nT-OWsk3nAbEiwb5d3pMVbsak-0_L18dXw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(115, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 116, LongAdder via type$1.
    */
   private static LongAdder site$114(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(116);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(116,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:wIgrAR7Q64pS2U6svQ6Q86-9t1AuAllhLpQIFAMOj6k",
                  "3:bkwNKUPVggIG7dQnpjZYewTYOM8Ws5eSZUfQOQ0jogtEisUcuTFhJdb3OtK3Rh_twFYf6uYl4BnZ1ruIuoSZQFmztQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(116, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 117, LongAdder via type$1.
    */
   private static LongAdder site$115(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(117);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(117,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:tcXML4XJJWQAJ22WCh5yvo_j42AC-difSn6GoyXfXQ",
                  "3:q-cqpBqanluk3EGsvaxzTBWS8ea1B6lx0JP59CDsCkedpOvC8x5mv1eoajV5YuRikIQAVtTOFe-1ZSuO1qezRsAJsQ",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(117, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 118, LongAdder via type$1.
    */
   private static LongAdder site$116(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(118);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(118,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:gnzQiB0g4LunH53apPwL9se208S6nAtAyS_eDGfEfw",
                  "3:TN3MuZRuEx_mOQIpPs0mBFhKrZTSeSmtniD-RkTZXa_CKOZOxMy3Sui0mZKuLJ46dpILO5tl4C1wdFI-1a1LkdcRmg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(118, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 119, LongAdder via type$1.
    */
   private static LongAdder site$117(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(119);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(119,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:EE0nYKoMc1E7Bf9JUYd91uJio85L0GyKiPNpV4rfwg",
                  "3:KFjiSlI9Lj5OfHDrLwSyojQYx0znk1cjswvVy_6_cTb-qGpgA8eqGDUFWso6j3LqCcM0tPyJqevNLaLe_7QwklLXbw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(119, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 120, LongAdder via type$1.
    */
   private static LongAdder site$118(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(120);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(120,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:4bEFWPDzz1dDUwlcEutsypO_4fRIGtgr4XCW2o84794",
                  "3:0sIBL_jMGabQkUfcjTLGoXeTPQNqzACp4RzTdkfM2_1OGljLLi0NsMVSvTUoT4XixJ6FII-y_QuhD1piskp7x1oEqA",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(120, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 121, LongAdder via type$1.
    */
   private static LongAdder site$119(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(121);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(121,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:P3LGOKtS7iY-61idkfNUpYTIMBYolK5v-eBRcEf5fQ0",
                  "3:K4WjBFzjzewNCdKmBxg6X7sSMYq6soyxTbUJYfPiVw1ONR54RPGifcbBeXkuj0bKBCpPeytw1GClhOLnEu_ZgvyCow",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(121, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 122, LongAdder via type$1.
    */
   private static LongAdder site$120(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(122);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(122,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:W2bwza3Vz3ztWuKAf34kdwbpqw6vtrcHCAzpIUgxmLk",
                  "3:2qmMCYgTN7-Sih0bHhodONK1LTi0093QQ_uRkluCbpqPc6FYbHowHLkW8DtxRpoUx5gPRNbJmw_hADJklkT3z5i0Rg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(122, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 123, LongAdder via type$1.
    */
   private static LongAdder site$121(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(123);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(123,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:FM1cq10YjZ3ggmWQvBXdUvPpKzRMJqmrYuLf_EEAc2k",
                  "3:AuSxNSm46Yf2RF9FXXTLif2wHI4f0lpaklJwF2dbOLAzUXyuuNnhDDk-DfMNFUd1HFdDfBxvuxdkSg9qPSK8gfjPZw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(123, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 124, LongAdder via type$1.
    */
   private static LongAdder site$122(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(124);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(124,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:RDFVFetAgBSNhgBDr0a71kAKRABPd5glZAFimWkh9jM",
                  "3:gZ_clGHi-PLe46h8vB0S_Q0xJ6v_yULNiYgWlBhMWusfZ07mlavGFikKTMEkBRyhrcHp22EQPK-1FqQ1YSvpWZ_y8w",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(124, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 125, LongAdder via type$1.
    */
   private static LongAdder site$123(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(125);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(125,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:2izWxcpAx18y7wN-__rHkhbYu5i0ielk0anahSQf-Eo",
                  "3:SnNzNCq9Mp_YRGsf8xhtv_OAR7-VdB3Kasx3gvGKeynHUARQQu6TU14e2f-fYM4ayNRXrnKiOMUc1Jr-m7wZ1ZBM8w",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(125, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 126, LongAdder via type$1.
    */
   private static LongAdder site$124(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(126);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(126,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:kx9C358X7PqQvniU7KrmbLfrsQ_B3phW51cPvP-i93A",
                  "3:C0laKabFhjVG4bKFEXTxLSSCmsWyhWMMUwmIaJVQWovjdVYs2X7TcSSNQ3CWGVXq8rtvZNgHEGU-mNX3PYK8V3Lm-Q",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(126, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 127, LongAdder via type$1.
    */
   private static LongAdder site$125(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(127);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(127,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:I-eQNQCxCOcCfuWKD5FyE_ID4KG0stahun6XSFVjlQQ",
                  "3:ut5LndGjnrPLz4ziIVKT2MHJ70XS-v0yX7Rb94qnROmCnzVHgfF_7Xw4JfhwtyyRDz2ZjtYvX3qUoTROodb1utdT0w",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(127, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 128, LongAdder via type$1.
    */
   private static LongAdder site$126(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(128);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(128,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:SBRY2ZI_9Bs5nEvyUGPkV0N01bwOYUFNgzp72VXox9c",
                  "3:9meQl0RO8kaTG-reLz2S1LT_eiLZLB1r8-HvHHzAWi_tqu3Tmg424pnAg8SpvS8GhoShvE0Fqw47-9afUcIp2r0bWg",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(128, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }

   /**
    * Cell 129, LongAdder via type$1.
    */
   private static LongAdder site$127(Metrics owner) {
      Linkage$ linkage = Linkage$.cells.get(129);
      if (linkage == null) {
         try {
            linkage = Linkage$.keep(129,
                  Linkage$.site(handle$0(), MethodHandles.lookup(), "f", type$1(), Metrics.class,
                  "3:x9qW1YURdxbbn8JhMhU3UvVOjScy5ovSUkDy27jVtUk",
                  "3:gs13gYk4tQx9hoURF8gYFmRcOfHe4JesZHKu9fQhH_hx-iP5h983XWnpXzVkI48-OjXRmqlRp1CUbhyyT4kOcgfFGw",
                  i.class), null);
         } catch (LinkageError failure) {
            linkage = Linkage$.keep(129, null, failure);
         }
      }
      try { return (LongAdder) ((CallSite) linkage.get()).getTarget().invokeExact(owner); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
   }


    /**
     * Cell 130, LongAdder via type$1; the same steps as above, with each bootstrap argument on its
     * own line.
     */
    private static LongAdder site$128(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(130);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        130,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:HWIwhMPqhHyrE2x-M0JnHUbBxSOh8pun0ZxdhaYN9y0",
                                "3:MjDmCRwg-7Rbv9oKF_rJuIi7mX9iivsoec4tigFNjogzB9pvE2CuAlWBbJSRFZNcuS65wzQ-GwpNfv_L5iM-U8vmqQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                // A LinkageError thrown by handle$0() itself, because slot 0 holds an error, also
                // lands here and is kept in cell 130.
                linked = Linkage$.keep(130, null, error);
            }
        }
        try {
            // The cast to LongAdder and the Metrics argument type are part of the exact call type.
            // Changing either breaks invokeExact with WrongMethodTypeException.
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 131, LongAdder via type$1.
     */
    private static LongAdder site$129(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(131);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        131,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:wXID1zwzq95C1aM_6Ts-raaLiNI-JHKMjZQpLcIGCgs",
                                "3:CeKUR3zZD3jRF_Pqai6AMmsBkK5SbvYx8Hy0cJq5jgM2-Mpfk1G_-Vzg1TQGE9Be8ian8ORH9jJKfC9YJw-t4lgVlw",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(131, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 132, LongAdder via type$1.
     */
    private static LongAdder site$130(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(132);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        132,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:zRBGAZk_M8Vvysecx2E1WRaPT0zzLvqWWtczwPnHWeo",
                                "3:XO0AmVPC2isXinNV05wV5CEQ54Mt-yClUrJsiAuy2O9AhqJyqErLEBsvjTGGAJHsYzA-9CPN9UymSUKMX_2QAaqr_A",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(132, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 133, LongAdder via type$1.
     */
    private static LongAdder site$131(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(133);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        133,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:JuD9jZY_cg7-csEWEbkwOLF0i4OjyvjQt3IbzWw1XkI",
                                "3:FWtyx9_e471eka-8uL08q0Z_Gr5XNmz9w2E0rIxf4ygLbqGXCHWs7HVqKyRj4txdyRLpzy0CcBncHPXEkznDiPY2Xg",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(133, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 134, an AtomicLong site; it passes type$2 and casts to AtomicLong to match.
     */
    private static AtomicLong site$132(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(134);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        134,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:FDzDmzfH0t1bgc3U4XGncC4AUHLLeRJWexvx7LotL80",
                                "3:CuYXctDIbkzkeyndCKJFv1iJxJPAinRczEmVYqK1CTt3xCMl999FslKJjs2IP1-Jgyrkpk8tgo6n0oPDhXnlZuCMYNY",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(134, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 135, LongAdder via type$1.
     */
    private static LongAdder site$133(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(135);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        135,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:qcK-d60zn8AuX8LIFJBomWmu0bAt_McKeQq6pov-6w",
                                "3:L3TwQwPX_jAvVi9ErqZpgsrLXgUR-Rap1FeE6dNiXQJ-KEnVN-BEeGm6Qryrp82DQmWsaQ_gCFpZ_Y_KtuOOgHIHBg",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(135, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 136, LongAdder via type$1.
     */
    private static LongAdder site$134(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(136);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        136,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:ZZatvPo0z62wgvxXe3B86Dx_kwfLScWSu3UZUVxT0Vo",
                                "3:lL4XSA5VBx6dM0dulpu_fvQxUc_JLmyQ7S3J5nJeo6Xcs74nw7ha5e_65CYZOMx8_bWepwbuVLUG8iInN9gZLRzCeQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(136, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 137, LongAdder via type$1.
     */
    private static LongAdder site$135(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(137);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        137,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:YOxfCiOaATTjtLpYH43BqrGXpDhbJeW_mHLgN_tfeYU",
                                "3:uvuXTv_ezkdk0qEK1chzhWQUv927s6wkqYnVlQNAhQFlcs9ymyY9hVcIFKuUyGI_T3iHkigLmvoS1UbbnlR0lZx6mw",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(137, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 138, LongAdder via type$1.
     */
    private static LongAdder site$136(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(138);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        138,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:jRty_ljQ4cv_qwbc0g2d8lrt1fK8iskK9Rj8BNTdbQk",
                                "3:JcdvRJErU3oRjaQYKBP7C_0a5HNHFdNmJ6FHNi71CBj4Wl5WLWgWpcIR42bYmu-o9p32QsakLWFzr1fOn-_dnSvLzA",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(138, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 139, LongAdder via type$1.
     */
    private static LongAdder site$137(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(139);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        139,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:i1hEvj70bomiB3nqdeJdA5Sz5c_eRsBqUHyLE1HjVQ",
                                "3:ZzqdzrFT-JqNBfGb7efsV6ARpyomIP11BVUCSQTwF01H6RWzmX7Egx87RoiRt2bkCk7EgPCPEBwIWJ43mygEe5GOKQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(139, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 140, LongAdder via type$1.
     */
    private static LongAdder site$138(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(140);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        140,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$1(),
                                Metrics.class,
                                "3:xjLnjhBV_CA7MjACdJ3fm4B_6n0Ii18ew8gahvGs8Q",
                                "3:-SkEHCLuNX0XupH-LIZK3zKTJlg_93eYdW9i1pB8BKKdk8ZUAsLKVS0kS29Xd8VbRTZLGulX6dZQzpRNtlN-j5xlUA",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(140, null, error);
            }
        }
        try {
            return (LongAdder) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 141, an int[] site linked with type$4.
     */
    private static int[] site$139(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(141);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        141,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$4(),
                                Metrics.class,
                                "3:pji-jpR8r7Kg5xsTv2_VBO6lEPSWz1lrNR972mB2-T4",
                                "3:fPg7thyBCcb82PapCjJaudP_ZdfA5YJKAUsM1ucr",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(141, null, error);
            }
        }
        try {
            // The returned array is the object itself, so changes made through it are seen by
            // every holder of the same array.
            return (int[]) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 142, AtomicLong via type$2.
     */
    private static AtomicLong site$140(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(142);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        142,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:6meZpDQViPKAs0hrNjP76_hcnX_ZGz3yrDjOF0wXjDU",
                                "3:jNfJ9UrpomS96UC8-RC-Pn7WmX-6FzB4wvoV0JHgFDnEXqPdumu7_hZPiOia0kRps592NXKdsZN1WjBWnDBaQTa9sic",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(142, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 143, AtomicLong via type$2.
     */
    private static AtomicLong site$141(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(143);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        143,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:6waVoB9yc1KRIzsJ7c9YIjNhJm9MiOEzb4H5F4A8TM4",
                                "3:9E-krcEEufDDPdCi66rQOt2ZE9xUi4tu8cMUD7RIq7CUvSV4TDTrCXi6qDGVwDOh43V5gbXkRhPYbBi-TEWrfq12wf4",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(143, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 144, AtomicLong via type$2.
     */
    private static AtomicLong site$142(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(144);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        144,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:76_oESbe6tVo7hYe9RWUOMOkct0qpYyRiZWqMomfvqc",
                                "3:_2_NxNNGgwFnGY6aJEXwlYZcDbdFEGl3WGYrQtOFneU_qwKGo353fazowFTyd6e5tyaLzEgK36_tdES375CE-WqaxNI",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(144, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 145, AtomicLong via type$2.
     */
    private static AtomicLong site$143(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(145);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        145,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:QLrzmfJ727DHN-FxMss7OdopCYfTi3MFufYTfN8V6GY",
                                "3:119cQsE3SZCi9ffIqG-mSlmOOPXPnVP7_OljPjTp3R-pyt1dcHRkwFnF_MW49n_N5gM8j1A6jV_zsWSj6zjB-aoBSj4",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(145, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 146, AtomicLong via type$2.
     */
    private static AtomicLong site$144(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(146);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        146,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:KgjxG2dgxPqHvSAzyivTxY82cpPNHRSqd4b_5kqrYMk",
                                "3:-qXb8qCXCFyPS5ee5mOlZcjcna6EUmshC2dis2Np_Xi1UOAa73epTy1dLz2qRLttDLgwdhdgMvAAnCNd3QlNaTkQyjU",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(146, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 147, AtomicLong via type$2.
     */
    private static AtomicLong site$145(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(147);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        147,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:_hOHruMY1ql0az-QFDUBADSYYAOAQ0yo6rJDUByNAXY",
                                "3:Ck64u2YMhn72US_D4rU3xW8VqybpH7FqjPZVmsNTprFiz7BKKsl6aTVoXkjq5rqnbySZ_yearHrfUE6fOwBZvV3LeSs",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(147, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 148, AtomicLong via type$2.
     */
    private static AtomicLong site$146(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(148);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        148,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:HBm6rGSi_9UJzvoUp6H8JQXFMuaZZrKpc4GKzfAuGNo",
                                "3:WRUa1JwZf1Tg2z-MZxQrSkCjJ6d4iMmAltx7sKDlwYiG3PiKSGhZYnslS8Y1BT9hXiP-QdmzfWPvgmGo3ZtZw5E0KkQ",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(148, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 149, the last index of Linkage$.cells; a further site would need the array to grow past
     * 150.
     */
    private static AtomicLong site$147(Metrics owner) {
        Linkage$ linked = Linkage$.cells.get(149);
        if (linked == null) {
            try {
                linked = Linkage$.keep(
                        149,
                        Linkage$.site(
                                handle$0(),
                                MethodHandles.lookup(),
                                "f",
                                type$2(),
                                Metrics.class,
                                "3:iNBHyQcqRuK_WGbdkwtTKAdBL4HrmkKATB9UssyOs2E",
                                "3:ZzntHhDgdLqvXwMjY9JoIP1rIJf23m5-9P0IX36L8e5N3p1DFWG_PIgCZc3WcpozDAJ87vni6vT3Gln8OL369LSg9cA",
                                i.class
                        ),
                        null
                );
            } catch (LinkageError error) {
                linked = Linkage$.keep(149, null, error);
            }
        }
        try {
            return (AtomicLong) ((CallSite) linked.get()).getTarget().invokeExact(owner);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Holds the outcome of linking one call site, either the linked value or the error it failed with.
    private static final class Linkage$ {

        /**
         * Slots 0 to 149: slot 0 holds handle$0's handle, slot 37 handle$1's, and every other slot
         * one call site. An index of 150 or more makes get throw IndexOutOfBoundsException.
         * Static, so all Metrics instances share the same links.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(150);

        /**
         * A MethodHandle in slots 0 and 37, a CallSite elsewhere; callers cast it to the type they
         * expect.
         */
        final Object value;
        /**
         * Non-null only when linking failed, and then value is null.
         */
        final LinkageError error;

        /**
         * Both fields are final, so once a Linkage$ is published through the AtomicReferenceArray
         * every thread sees the same value and error.
         */
        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // The first outcome stored in a cell wins; later ones are discarded.
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // compareAndSet only succeeds while the slot is still null. If two threads link the
            // same site at once both may run the bootstrap, but the later result is dropped.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            // Returns what the slot holds, not the new object, so a thread that lost the race gets
            // the winning outcome, which may be an error even when its own linking worked, or the
            // reverse.
            return cells.get(cell);
        }

        /**
         * Throws the same stored error object on each call, so every later use of a failed site
         * fails identically without relinking.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap and checks its result: it must be a CallSite whose target type equals
         * arguments[2], the call type the accessor will use with invokeExact. All failures come
         * out as Errors.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the Object array to the handle's type, spreading the
                // seven values over the bootstrap's parameters.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    // A non-CallSite result, null included since null fails instanceof, is
                    // rejected; the catch below turns the ClassCastException into a
                    // BootstrapMethodError.
                    throw new ClassCastException();
                }
                // Example: an accessor passing type$1 needs a target of type (Metrics)LongAdder; a
                // target typed (Metrics)AtomicLong fails here rather than at the first
                // invokeExact.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors, LinkageErrors among them, pass through unchanged.
                throw error;
            } catch (Throwable thrown) {
                // Every other throwable, checked or unchecked, becomes a BootstrapMethodError, a
                // LinkageError, so the accessors' catch blocks can store it.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Runs a bootstrap that returns a value instead of a CallSite and checks that value
         * against the class in arguments[2].
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Rejects a bootstrap with fewer than two parameters or a first parameter other
                // than Lookup, before invoking anything.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity(cls).invoke applies invoke's type conversion, so a result that does not
                // fit the class in arguments[2] throws ClassCastException, which the catch below
                // wraps.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                // Errors are rethrown unchanged, as in site.
                throw error;
            } catch (Throwable thrown) {
                // Non-Error failures become BootstrapMethodError, keeping the original as the
                // cause.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective lookup failure into a LinkageError, so handle$0 and handle$1 can
         * store it like any other linking failure.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                // A LinkageError already present as the cause is returned as it is, without a new
                // wrapper.
                return (LinkageError) thrown.getCause();
            }
            // The default when none of the checks below apply, for example a
            // ClassNotFoundException becomes IncompatibleClassChangeError.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            // IllegalAccessException, NoSuchMethodException and NoSuchFieldException are unrelated
            // subclasses, so at most one of these three replacements applies.
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the original cause if there is one, else the exception itself; a
            // NoSuchMethodException with no cause yields a NoSuchMethodError whose cause is that
            // exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it, checked ones included.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so this throws the original object, checked or not,
            // unwrapped. At call sites T is inferred as RuntimeException, so callers need no
            // throws clause, and the declared return value is never produced.
            throw (T) thrown;
        }
    }
}

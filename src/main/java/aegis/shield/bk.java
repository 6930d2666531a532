package aegis.shield;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;

/**
 * Holds counters and gauges that many threads update at once; every field is public and final, so
 * readers and writers share these same instances.
 */
public final class bk {

    /**
     * LongAdder spreads contention across cells, which suits counters that are only ever
     * incremented and later summed.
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
     * AtomicLong is used where a value must be set, added to or raised to a running maximum, which
     * LongAdder cannot do atomically.
     */
    public final AtomicLong f210 = new AtomicLong();
    public final LongAdder f89 = new LongAdder();
    public final LongAdder f400 = new LongAdder();
    public final LongAdder f200 = new LongAdder();
    public final LongAdder f141 = new LongAdder();
    public final LongAdder f79 = new LongAdder();
    public final LongAdder f80 = new LongAdder();
    public final AtomicLong f233 = new AtomicLong();
    public final AtomicLong f259 = new AtomicLong();
    public final AtomicLong f405 = new AtomicLong();
    public final AtomicLong f401 = new AtomicLong();

    // Width of one histogram bucket
    public static final long f19 = 50000L;
    // Number of histogram buckets
    public static final int f18 = 64;
    /**
     * Sized to f18 so that every index the clamp in m582 can produce, 0 to 63, is in range.
     */
    public final int[] f399 = new int[f18];

    public final AtomicLong f229 = new AtomicLong();
    public final AtomicLong f255 = new AtomicLong();
    public final AtomicLong f220 = new AtomicLong();
    public final AtomicLong f251 = new AtomicLong();

    /**
     * Volatile makes each written int visible to reading threads without locking; each read or
     * write is a single whole value.
     */
    public volatile int f182;
    public volatile int f362;
    public volatile int f406;
    public volatile int f351;
    public volatile int f78;
    public volatile int f77;
    public volatile int f81;
    public volatile int f279;

    public void m562() { site$0(this).increment(); }
    public void m563() { site$1(this).increment(); }
    public void m554() { site$2(this).increment(); }
    public void m556() { site$3(this).increment(); }
    public void m553() { site$4(this).increment(); }
    public void m555() { site$5(this).increment(); }
    public void m545() { site$6(this).increment(); }
    public void m547() { site$7(this).increment(); }
    public void m544() { site$8(this).increment(); }
    public void m569() { site$9(this).increment(); }
    public void m570() { site$10(this).increment(); }
    public void m584() { site$11(this).increment(); }
    public void m550() { site$12(this).increment(); }
    public void m549() { site$13(this).increment(); }
    public void m572() { site$14(this).increment(); }
    public void m573() { site$15(this).increment(); }
    public void m568() { site$16(this).increment(); }
    public void m567() { site$17(this).increment(); }
    public void m559() { site$18(this).increment(); }
    public void m558() { site$19(this).increment(); }
    public void m576() { site$20(this).increment(); }
    public void m577() { site$21(this).increment(); }
    public void m578() { site$22(this).increment(); }
    public void m585() { site$23(this).increment(); }
    public void m583() { site$24(this).increment(); }
    public void m580() { site$25(this).increment(); }
    public void m581() { site$26(this).increment(); }
    public void m566() { site$27(this).increment(); }

    public void m571(int value) {
        site$28(this).increment();
        // accumulateAndGet with Math::max only ever raises the stored value, so it keeps the
        // highest value seen, even under concurrent calls.
        site$29(this).accumulateAndGet(value, Math::max);
    }

    public void m548() { site$30(this).increment(); }
    public void m564() { site$31(this).increment(); }
    public void m557() { site$32(this).increment(); }
    public void m542() { site$33(this).increment(); }
    public void m543() { site$34(this).increment(); }

    public void m541(int first, int second) {
        site$35(this, first);
        site$36(this, second);
    }

    /**
     * Records one range sample in several places: a histogram bucket, the last value, a running
     * sum, a sample count, the peak, and an over-limit count.
     */
    public void m582(long range, long limit) {
        // Histogram bucket of the range, clamped to [0, f18 - 1]
        int bucket = (int) Math.min(f18 - 1, Math.max(0L, range / f19));
        // For example, range 120000 gives 120000 / 50000 = 2, so bucket 2. Range 10000000 gives
        // 200, which is clamped to 63. A negative range lands in bucket 0.
        site$37(this)[bucket]++;
        site$38(this).set(range);
        // Together with the count incremented next, this allows a mean to be derived as sum
        // divided by count.
        site$39(this).addAndGet(range);
        site$40(this).incrementAndGet();
        // Keeps the largest range seen so far; a smaller later sample never lowers it.
        site$41(this).accumulateAndGet(range, Math::max);
        // The test is strictly greater, so a range exactly equal to limit is not counted.
        if (range > limit) {
            site$42(this).increment();
        }
    }

    public void m565(long value) {
        // The current value is stored first, then the peak is raised if needed, so this call
        // leaves both holding the latest sample and the maximum.
        site$43(this).set(value);
        site$44(this).accumulateAndGet(value, Math::max);
    }

    public void m546(long value) {
        // Same pattern as m565: last value, then running maximum.
        site$45(this).set(value);
        site$46(this).accumulateAndGet(value, Math::max);
    }

    public void m670(int value) { site$47(this, value); }
    public void m674(int value) { site$48(this, value); }
    public void m676(int value) { site$49(this, value); }
    public void m673(int value) { site$50(this, value); }
    public void m671(int value) { site$51(this, value); }
    public void m667(int value) { site$52(this, value); }

    public void m666(int first, int second) {
        site$53(this, first);
        site$54(this, second);
    }

    /**
     * LongAdder.sum() is not an atomic snapshot, so a sum read while other threads increment may
     * miss in-flight updates.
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
     * This reader uses get() instead of sum(), so the accessor it reads from returns an
     * AtomicLong.
     */
    public long m297() { return site$83(this).get(); }
    public long m30() { return site$84(this).sum(); }
    public long m736() { return site$85(this).sum(); }
    public long m253() { return site$86(this).sum(); }
    public long m90() { return site$87(this).sum(); }
    public long m16() { return site$88(this).sum(); }
    public long m17() { return site$89(this).sum(); }

    public int m231() { return site$90(this); }
    public int m663() { return site$91(this); }
    public int m752() { return site$92(this); }
    public int m644() { return site$93(this); }
    public int m15() { return site$94(this); }
    public int m14() { return site$95(this); }
    public int m18() { return site$96(this); }
    public int m463() { return site$97(this); }

    public long m747() { return site$98(this).get(); }
}

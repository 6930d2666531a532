/*
 * Tracks, per chunk key, which distinct players visited within the last 30 seconds, and returns an
 * Alert once at least three were seen and the caller's cooldown since that chunk's previous alert
 * has passed. Otherwise recordVisit returns null. recordVisit first asks the BlockIndex for a
 * chunk view and stops if there is none; it then finds or creates the chunk's ChunkVisits, stamps
 * the player, prunes stale stamps, counts them, checks the cooldown and records the alert time.
 * The chunks field is access-ordered and capped at 4096 entries by evicting its eldest key. Each
 * helper that reaches a map, field, coordinate or string goes through a call site that is linked
 * on first use and cached in a static Linkage cell shared by all instances.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.TypeDescriptor;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.runtime.ObjectMethods;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class VisitAlerts {
  /**
   * Compared with <, so exactly three distinct players inside the window is the first count that
   * can alert.
   */
  public static final int MIN_VISITORS = 3;
  /**
   * Age is tested with a strict >, so a stamp taken at 1000 ms is still counted at 31000 ms (age
   * 30000) and is dropped at 31001 ms.
   */
  public static final long VISIT_LIFETIME_MILLIS = 30000L;
  public static final int MAX_CHUNKS = 4096;

  // Access-ordered, so the eldest entry is the least recently used chunk.
  public final LinkedHashMap<Long, ChunkVisits> chunks = new LinkedHashMap<>(256, 0.75f, true);

  public Alert recordVisit(UUID player, long chunkKey, BlockIndex occupants, long nowMillis, int cooldownSeconds) {
    // Checked before the table is touched, so a visit to a chunk with no view neither creates an
    // entry, nor evicts another chunk, nor refreshes a chunk's recency.
    if (chunkView(occupants, nowMillis, chunkX(chunkKey), chunkY(chunkKey)) == null) {
      return null;
    }
    // On an access-ordered LinkedHashMap, a successful get also moves the entry to the newest end,
    // which keeps a busy chunk away from eviction.
    ChunkVisits visits = (ChunkVisits) chunksGet(this).get(chunkKey);
    // A missing entry means the chunk is new, evicted or forgotten; in each case it restarts with
    // no stamps and a last alert time of 0.
    if (visits == null) {
      // At most MAX_CHUNKS (4096) chunks are tracked. Eviction happens only when a new chunk is
      // about to be added, never for a chunk that is already tracked.
      if (chunksSize(this).size() >= MAX_CHUNKS) {
        // Evict the least recently used chunk.
        for (var it = chunksKeys(this).keySet().iterator(); it.hasNext(); ) {
          // The key-set iterator yields keys from eldest to newest, so the first key is the least
          // recently accessed. The loop removes just that one and stops, taking a full table from
          // 4096 to 4095 before the put below brings it back to 4096.
          it.next();
          it.remove();
          break;
        }
      }
      visits = new ChunkVisits();
      // The put comes after any eviction, so the new chunk can never be the one evicted.
      chunksPut(this).put(chunkKey, visits);
    }

    // The same reading serves the stamp, the prune, the cooldown test and the stored alert time,
    // so they all agree within one call.
    long now = System.currentTimeMillis();
    // Keys are player UUIDs, so a repeat visit by the same player only refreshes that player's
    // stamp and does not raise the distinct count.
    visitTimesOf(visits).put(player, now);
    // Drops visits older than VISIT_LIFETIME_MILLIS (30000 ms). The visit just stored has age 0, so
    // it always survives this pass.
    visitTimesEntries(visits).entrySet().removeIf(entry -> now - (Long) ((Map.Entry) entry).getValue() > VISIT_LIFETIME_MILLIS);

    // Counted after pruning, so this is the number of distinct players seen in the last 30000 ms,
    // the current player included. For example, stamps aged 0, 12000 and 29000 ms give 3.
    int distinct = visitTimesSize(visits).size();
    // Fewer than MIN_VISITORS (3) distinct recent players gives no alert, whatever the cooldown.
    if (distinct < MIN_VISITORS) {
      return null;
    }
    // cooldownSeconds is widened to long before multiplying, so large values cannot overflow int;
    // 5 gives 5000 ms. A fresh chunk has lastAlertMillis 0, so its first qualifying visit passes
    // unless the cooldown exceeds the current clock value. A cooldown of 0 or less lets every
    // qualifying visit alert.
    if (now - lastAlertMillisOf(visits) < cooldownSeconds * 1000L) {
      return null;
    }

    // Set only when an alert is returned, so the cooldown runs from the last alert, not from the
    // last visit; rejected visits leave it unchanged.
    setLastAlertMillis(visits, now);
    // The summary text is built from the distinct count and the two cell coordinates taken from
    // chunkKey.
    return new Alert(chunkKey, distinct, summarize(distinct, cellXOf(chunkKey), cellYOf(chunkKey)));
  }

  /**
   * Drops the chunk's stamps and its last alert time, so the next visit there opens a new window
   * and its first alert is not held back by an earlier cooldown. Removing an unknown key leaves
   * the map unchanged.
   */
  public void forget(long chunkKey) {
    chunksRemove(this).remove(chunkKey);
  }

  /**
   * Resets every chunk the way forget resets one; the static linkage cells are untouched, so
   * linked call sites stay cached.
   */
  public void clear() {
    chunksClear(this).clear();
  }

  /**
   * Number of chunks tracked right now, never more than MAX_CHUNKS.
   */
  public int trackedChunks() {
    return chunksCount(this).size();
  }

  private static int cellX(long chunkKey) {
    return cellXOfKey(chunkKey);
  }

  private static int cellY(long chunkKey) {
    return cellYOfKey(chunkKey);
  }

  /**
   * Per-chunk state: visitTimes maps each recently seen player to the time of their latest visit,
   * and lastAlertMillis holds the time of the chunk's latest alert, 0 until the first one.
   */
  private static final class ChunkVisits {
    public final Map<UUID, Long> visitTimes = new HashMap<>(4);
    public long lastAlertMillis;
  }

  /**
   * Follows the pattern shared by each call-site helper below: read its own cell, link on first
   * use, then call the target with invokeExact. A link failure is cached too, so later calls
   * rethrow the same LinkageError without retrying, and any throwable from the target propagates
   * unchanged through Linkage.pass.
   */
  private static BlockIndex.ChunkView chunkView(BlockIndex linkArg0, long linkArg1, int linkArg2, int linkArg3) {
    Linkage linkage0 = Linkage.cells.get(0);
    // Two threads may both see null and both link; keep lets only the first stored result win and
    // returns it, so both go on with the same call site.
    if (linkage0 == null) {
      try {
        // The argument order must match linkType: lookup, name, the site type, a class, a string,
        // a second method type and a class. Linkage.site checks the returned target against
        // viewSiteType, the third argument.
        linkage0 = Linkage.keep(0, Linkage.site(chunkViewBootstrap(), MethodHandles.lookup(), "v", viewSiteType(), BlockIndex.class, "3:PwnQsuJ19MDvkknT9QVIR-FUMgbppGf5EBRONAHZrw", viewTargetType(), i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(0, null, linkErrorInline$);
      }
    }
    try {
      // invokeExact needs the static argument and return types to equal viewSiteType exactly,
      // (BlockIndex, long, int, int) to ChunkView. The cast on the result is part of that match,
      // and without it the call would throw WrongMethodTypeException.
      return (BlockIndex.ChunkView) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0, linkArg1, linkArg2, linkArg3);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Resolves the static bootstrap m800 in c with the seven-parameter linkType and caches it in
   * cell 1. A ReflectiveOperationException is turned into the matching LinkageError by
   * Linkage.failure and cached like any other link failure.
   */
  private static MethodHandle chunkViewBootstrap() {
    Linkage linkage0 = Linkage.cells.get(1);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(1, MethodHandles.lookup().findStatic(c.class, "m800", linkType()), null);
      } catch (ReflectiveOperationException linkErrorInline$) {
        linkage0 = Linkage.keep(1, null, Linkage.failure(linkErrorInline$));
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(1, null, linkErrorInline$);
      }
    }
    return (MethodHandle) linkage0.get();
  }

  /**
   * Bootstrap shape shared by the view and coordinate sites: (Lookup, String, MethodType, Class,
   * String, MethodType, Class) returning CallSite. If the bootstrap's declared type differs,
   * findStatic throws NoSuchMethodException.
   */
  private static MethodType linkType() {
    Class<?>[] types = new Class<?>[7];
    types[0] = MethodHandles.Lookup.class;
    types[1] = String.class;
    types[2] = MethodType.class;
    types[3] = Class.class;
    types[4] = String.class;
    types[5] = MethodType.class;
    types[6] = Class.class;
    return MethodType.methodType(CallSite.class, types);
  }

  /**
   * Type of the chunk-view site; it must match the invokeExact call in chunkView.
   */
  private static MethodType viewSiteType() {
    Class<?>[] types = new Class<?>[4];
    types[0] = BlockIndex.class;
    types[1] = long.class;
    types[2] = int.class;
    types[3] = int.class;
    return MethodType.methodType(BlockIndex.ChunkView.class, types);
  }

  /**
   * The second method type passed to that bootstrap: the site type without the leading BlockIndex
   * parameter.
   */
  private static MethodType viewTargetType() {
    Class<?>[] types = new Class<?>[3];
    types[0] = long.class;
    types[1] = int.class;
    types[2] = int.class;
    return MethodType.methodType(BlockIndex.ChunkView.class, types);
  }

  /**
   * Shares the coordinate bootstrap with chunkY but links a separate site in cell 2. Each site
   * needs its own cell index, because keep never overwrites a filled cell.
   */
  private static int chunkX(long linkArg0) {
    Linkage linkage0 = Linkage.cells.get(2);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(2, Linkage.site(cellCoordBootstrap(), MethodHandles.lookup(), "m", longToIntType(), VisitAlerts.class, "3:OQeFzK_RdAGIqq39I9xaVzASsUjKlVc9L0hUnfAzeA", longToIntType(), i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(2, null, linkErrorInline$);
      }
    }
    try {
      return (int) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Resolves m651 in c with the same linkType and caches it in cell 3; every coordinate site
   * reuses this one handle.
   */
  private static MethodHandle cellCoordBootstrap() {
    Linkage linkage0 = Linkage.cells.get(3);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(3, MethodHandles.lookup().findStatic(c.class, "m651", linkType()), null);
      } catch (ReflectiveOperationException linkErrorInline$) {
        linkage0 = Linkage.keep(3, null, Linkage.failure(linkErrorInline$));
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(3, null, linkErrorInline$);
      }
    }
    return (MethodHandle) linkage0.get();
  }

  /**
   * (long) to int, used both as the site type and as the extra method-type argument of the
   * coordinate sites.
   */
  private static MethodType longToIntType() {
    Class<?>[] types = new Class<?>[1];
    types[0] = long.class;
    return MethodType.methodType(int.class, types);
  }

  /**
   * Same as chunkX with its own cell 4; the two differ only in their constant string.
   */
  private static int chunkY(long linkArg0) {
    Linkage linkage0 = Linkage.cells.get(4);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(4, Linkage.site(cellCoordBootstrap(), MethodHandles.lookup(), "m", longToIntType(), VisitAlerts.class, "3:0pIBt1kFONzwPP1MvwbkwkMh2c1sdrLcUVNu3_Ns_w", longToIntType(), i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(4, null, linkErrorInline$);
      }
    }
    try {
      return (int) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * chunksGet, chunksSize, chunksKeys, chunksPut, chunksRemove, chunksClear and chunksCount are
   * all linked with fieldBootstrap and the (VisitAlerts) to LinkedHashMap type, each in its own
   * cell, and differ only in their constant strings. Callers then call get, size, keySet, put,
   * remove, clear or size on the returned map.
   */
  private static LinkedHashMap chunksGet(VisitAlerts linkArg0) {
    Linkage linkage0 = Linkage.cells.get(5);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(5, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", alertsToMapType(), VisitAlerts.class, "3:T08Qs_cJVPYoM6d0a465j5rB_fmygByw-LVEMtdvCY4", "3:zFll2neId5Ja163svlGTv2bz1JUQAIghYG1oQ_JHIfxUVx10M5TepqMaYGMG-iQ9fDHwc80", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(5, null, linkErrorInline$);
      }
    }
    try {
      return (LinkedHashMap) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Resolves m211 in c for the sites whose fifth and sixth bootstrap arguments are both strings,
   * cached in cell 6.
   */
  private static MethodHandle fieldBootstrap() {
    Linkage linkage0 = Linkage.cells.get(6);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(6, MethodHandles.lookup().findStatic(c.class, "m211", fieldLinkType()), null);
      } catch (ReflectiveOperationException linkErrorInline$) {
        linkage0 = Linkage.keep(6, null, Linkage.failure(linkErrorInline$));
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(6, null, linkErrorInline$);
      }
    }
    return (MethodHandle) linkage0.get();
  }

  /**
   * Differs from linkType only at index 5, a String instead of a MethodType, which matches the two
   * strings these sites pass.
   */
  private static MethodType fieldLinkType() {
    Class<?>[] types = new Class<?>[7];
    types[0] = MethodHandles.Lookup.class;
    types[1] = String.class;
    types[2] = MethodType.class;
    types[3] = Class.class;
    types[4] = String.class;
    types[5] = String.class;
    types[6] = Class.class;
    return MethodType.methodType(CallSite.class, types);
  }

  private static MethodType alertsToMapType() {
    Class<?>[] types = new Class<?>[1];
    types[0] = VisitAlerts.class;
    return MethodType.methodType(LinkedHashMap.class, types);
  }

  /**
   * Its result is used only for size(), which is compared with MAX_CHUNKS before a new chunk is
   * added.
   */
  private static LinkedHashMap chunksSize(VisitAlerts linkArg0) {
    Linkage linkage0 = Linkage.cells.get(7);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(7, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", alertsToMapType(), VisitAlerts.class, "3:DJSJuPaWfcsEhMN2NFhgRzMWbTI07TSdSSsW_XNssKg", "3:rJzLPE27Im9x2VHZESdGQYIzTRqEyy8aIj1BVygYzTOPPuSgwNwlxbxo4UHMcJ70HcfQJQs", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(7, null, linkErrorInline$);
      }
    }
    try {
      return (LinkedHashMap) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Its keySet iterator is used to drop the eldest key; removing through a key-set iterator
   * removes the mapping from the map itself.
   */
  private static LinkedHashMap chunksKeys(VisitAlerts linkArg0) {
    Linkage linkage0 = Linkage.cells.get(8);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(8, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", alertsToMapType(), VisitAlerts.class, "3:UKfilLuN14-iuku_W8oi2_SZgQf2H9sdgH-R9t6nJz4", "3:7G0o4twibI7U-iW6ai_AfObcr9fg3Xa2z-fXFfdBuPAQX5u3hG4wl3RBjy6L8Cp_edv7P2k", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(8, null, linkErrorInline$);
      }
    }
    try {
      return (LinkedHashMap) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  private static LinkedHashMap chunksPut(VisitAlerts linkArg0) {
    Linkage linkage0 = Linkage.cells.get(9);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(9, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", alertsToMapType(), VisitAlerts.class, "3:pkU7H4aGXvDHY9s3hfofzw2gvJwIhiiAnBRBn6lYP2A", "3:dHbW-H4IF5D5jDxRHoiL_M4vrE6q8surnrYHnw504pQLIh_PhBtu8EVsrdM2HHl-sxQs02Y", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(9, null, linkErrorInline$);
      }
    }
    try {
      return (LinkedHashMap) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * visitTimesOf, visitTimesEntries and visitTimesSize link the same (ChunkVisits) to Map type in
   * cells 10 to 12. recordVisit calls put, entrySet().removeIf and size on the returned maps in
   * that order, so the size reflects both the new stamp and the prune.
   */
  private static Map visitTimesOf(ChunkVisits linkArg0) {
    Linkage linkage0 = Linkage.cells.get(10);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(10, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", visitsToMapType(), ChunkVisits.class, "3:V6MKUinQr4TWgHnOoPQhNfg6aZiuQm_fTNimIVOSqUo", "3:ZEeqEfz9JkJ1R3UsR05ieq9WLe56PHdfgy_ff2TnA3SoVFldksCj_pdPpA", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(10, null, linkErrorInline$);
      }
    }
    try {
      return (Map) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  private static MethodType visitsToMapType() {
    Class<?>[] types = new Class<?>[1];
    types[0] = ChunkVisits.class;
    return MethodType.methodType(Map.class, types);
  }

  private static Map visitTimesEntries(ChunkVisits linkArg0) {
    Linkage linkage0 = Linkage.cells.get(11);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(11, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", visitsToMapType(), ChunkVisits.class, "3:n6vg-igR0ZVowOe_KIF6q269BbuFvMThB8QCVjvQ06k", "3:fSI5w3inONnbnG_uZL-5yIJxBbzqvynslnk2YeHEV6T4WWjwvSvZ3O7mfQ", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(11, null, linkErrorInline$);
      }
    }
    try {
      return (Map) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  private static Map visitTimesSize(ChunkVisits linkArg0) {
    Linkage linkage0 = Linkage.cells.get(12);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(12, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", visitsToMapType(), ChunkVisits.class, "3:NmpoQgTZWhI-zz9PIKUzjMGHixBtenfmzPs6fifwF5o", "3:4u7pQ9oZEsx2ZONA353tWWu_h8qzUZcu6PmaGY3jFeXzSV05fv1S1Dzs2Q", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(12, null, linkErrorInline$);
      }
    }
    try {
      return (Map) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Returns the long its site yields for a ChunkVisits; recordVisit subtracts it from the current
   * time for the cooldown test.
   */
  private static long lastAlertMillisOf(ChunkVisits linkArg0) {
    Linkage linkage0 = Linkage.cells.get(13);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(13, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", visitsToLongType(), ChunkVisits.class, "3:7_UTfuPE8nnE_iQZ0ekUL0acsT5Y8DPrzc5VGeIoUtk", "3:yZnizIsLdQnglym6hOMtdFwa6OwczRJY6OHGUVU", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(13, null, linkErrorInline$);
      }
    }
    try {
      return (long) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  private static MethodType visitsToLongType() {
    Class<?>[] types = new Class<?>[1];
    types[0] = ChunkVisits.class;
    return MethodType.methodType(long.class, types);
  }

  /**
   * Links with setterBootstrap instead of fieldBootstrap, using a (ChunkVisits, long) to void type
   * in cell 14.
   */
  private static void setLastAlertMillis(ChunkVisits linkArg0, long linkArg1) {
    Linkage linkage0 = Linkage.cells.get(14);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(14, Linkage.site(setterBootstrap(), MethodHandles.lookup(), "p", visitsLongToVoidType(), ChunkVisits.class, "3:3mndEzJA0MNkgU3ES8nuVWo-V5BD-TW9hP8yfbQVbI0", "3:N2_qcml3Toszl_jj6JjP4Za9obryH2FtOQC4VOA", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(14, null, linkErrorInline$);
      }
    }
    // A void target is invoked as a bare statement; assigning or casting its result would change
    // the symbolic type and make invokeExact fail.
    try {
      ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0, linkArg1);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Resolves m513 in c with the same string-pair bootstrap shape as fieldBootstrap, cached in cell
   * 15.
   */
  private static MethodHandle setterBootstrap() {
    Linkage linkage0 = Linkage.cells.get(15);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(15, MethodHandles.lookup().findStatic(c.class, "m513", fieldLinkType()), null);
      } catch (ReflectiveOperationException linkErrorInline$) {
        linkage0 = Linkage.keep(15, null, Linkage.failure(linkErrorInline$));
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(15, null, linkErrorInline$);
      }
    }
    return (MethodHandle) linkage0.get();
  }

  private static MethodType visitsLongToVoidType() {
    Class<?>[] types = new Class<?>[2];
    types[0] = ChunkVisits.class;
    types[1] = long.class;
    return MethodType.methodType(void.class, types);
  }

  /**
   * Links a site of type (int, int, int) to String through concatBootstrap, passing lookup, name,
   * type and one string. recordVisit supplies the distinct count and the two cell coordinates in
   * that order.
   */
  private static String summarize(int linkArg0, int linkArg1, int linkArg2) {
    Linkage linkage0 = Linkage.cells.get(16);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(16, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", summaryType(), "3:7eZ34R5nax1m-C92V9__eWmMHfGVNvBrYJrSBytfgWlIIWJVvxZiX_3rDdzZOpVDyF4wNxn9MbfEjRolJg"), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(16, null, linkErrorInline$);
      }
    }
    try {
      return (String) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0, linkArg1, linkArg2);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Resolves the static method concat in i with concatLinkType and caches it in cell 17.
   */
  private static MethodHandle concatBootstrap() {
    Linkage linkage0 = Linkage.cells.get(17);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(17, MethodHandles.lookup().findStatic(i.class, "concat", concatLinkType()), null);
      } catch (ReflectiveOperationException linkErrorInline$) {
        linkage0 = Linkage.keep(17, null, Linkage.failure(linkErrorInline$));
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(17, null, linkErrorInline$);
      }
    }
    return (MethodHandle) linkage0.get();
  }

  private static MethodType concatLinkType() {
    Class<?>[] types = new Class<?>[5];
    types[0] = MethodHandles.Lookup.class;
    types[1] = String.class;
    types[2] = MethodType.class;
    types[3] = String.class;
    types[4] = Object[].class;
    return MethodType.methodType(CallSite.class, types);
  }

  private static MethodType summaryType() {
    Class<?>[] types = new Class<?>[3];
    types[0] = int.class;
    types[1] = int.class;
    types[2] = int.class;
    return MethodType.methodType(String.class, types);
  }

  /**
   * cellXOf and cellYOf feed the alert summary. They use the coordinate bootstrap with their own
   * cells, 18 and 19, and differ from chunkX and chunkY only in the constant string.
   */
  private static int cellXOf(long chunkKey) {
    Linkage linkage0 = Linkage.cells.get(18);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(18, Linkage.site(cellCoordBootstrap(), MethodHandles.lookup(), "m", longToIntType(), VisitAlerts.class, "3:EBQFP8BK52AZl6qqP7ynYnIMyoMQ7rsxIcop9TTscQ", longToIntType(), i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(18, null, linkErrorInline$);
      }
    }
    try {
      return (int) ((CallSite) linkage0.get()).getTarget().invokeExact(chunkKey);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  private static int cellYOf(long chunkKey) {
    Linkage linkage0 = Linkage.cells.get(19);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(19, Linkage.site(cellCoordBootstrap(), MethodHandles.lookup(), "m", longToIntType(), VisitAlerts.class, "3:85McqL4rurevcrkdeI2qpVy24BffE8AtAV1euhEWKw", longToIntType(), i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(19, null, linkErrorInline$);
      }
    }
    try {
      return (int) ((CallSite) linkage0.get()).getTarget().invokeExact(chunkKey);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Its result is used by forget.
   */
  private static LinkedHashMap chunksRemove(VisitAlerts linkArg0) {
    Linkage linkage0 = Linkage.cells.get(20);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(20, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", alertsToMapType(), VisitAlerts.class, "3:OtwpXxY_T_yp--6w9hAHTv3OcVPB7E4J1BXCGcSw9ts", "3:6Dg14YdZv90Wbt4DY2rnSauD-NqxqtFS7GvyX0HA_Lgqn4yaDbITakHFRVYnkpLL-n1Y04w", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(20, null, linkErrorInline$);
      }
    }
    try {
      return (LinkedHashMap) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Its result is used by clear.
   */
  private static LinkedHashMap chunksClear(VisitAlerts linkArg0) {
    Linkage linkage0 = Linkage.cells.get(21);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(21, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", alertsToMapType(), VisitAlerts.class, "3:XDsQh68zu_JkahKI3qR7z0TVcOpov6FaZJcMYXJu7fw", "3:bF5pN4Rg2TMYu5oBwCLUYT9ONnNfp4J6LFFFHurp5npcbfKL1fGF-MOWgFcjIIVhfJ2-7_Y", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(21, null, linkErrorInline$);
      }
    }
    try {
      return (LinkedHashMap) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Its result is used by trackedChunks.
   */
  private static LinkedHashMap chunksCount(VisitAlerts linkArg0) {
    Linkage linkage0 = Linkage.cells.get(22);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(22, Linkage.site(fieldBootstrap(), MethodHandles.lookup(), "f", alertsToMapType(), VisitAlerts.class, "3:oNbE4tQP9zeH5FXL_nuD4iNzWGx222ezJ0TayxD5_o8", "3:t3TFXSoh19g0KoKo7rtHVbLCryN09hl9GKMcLe10RoG8G0Ym_cWyT-KnTIAkJfapJq_A4xs", i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(22, null, linkErrorInline$);
      }
    }
    try {
      return (LinkedHashMap) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  private static int cellXOfKey(long linkArg0) {
    Linkage linkage0 = Linkage.cells.get(23);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(23, Linkage.site(cellCoordBootstrap(), MethodHandles.lookup(), "m", longToIntType(), BlockKeys.class, "3:g_fxTf6zEWKy50lz5VtnLktLs0qVZ0L6CQ-Rta-AVQ", longToIntType(), i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(23, null, linkErrorInline$);
      }
    }
    try {
      return (int) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  private static int cellYOfKey(long linkArg0) {
    Linkage linkage0 = Linkage.cells.get(24);
    if (linkage0 == null) {
      try {
        linkage0 = Linkage.keep(24, Linkage.site(cellCoordBootstrap(), MethodHandles.lookup(), "m", longToIntType(), BlockKeys.class, "3:Wfbi-GKWyDoLS6Nl-mT2UWJ6iU3qkkxquBjKTAHCMw", longToIntType(), i.class), null);
      } catch (LinkageError linkErrorInline$) {
        linkage0 = Linkage.keep(24, null, linkErrorInline$);
      }
    }
    try {
      return (int) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0);
    } catch (Throwable linkThrowableInline$) {
      throw Linkage.pass(linkThrowableInline$);
    }
  }

  /**
   * Result of a qualifying visit: f0 is the chunk key, f1 the distinct player count and f2 the
   * summary text, as recordVisit constructs it. equals and the three accessors are routed through
   * linked sites, while hashCode and toString remain the record's implicit ones.
   */
  public record Alert(long f0, int f1, String f2) {
    @Override
    public final boolean equals(Object linkArg0) {
      return alertEquals(this, linkArg0);
    }

    /**
     * Links ObjectMethods.bootstrap with direct field getters, so equality compares the three
     * component values without going through the f0(), f1() and f2() accessors. An object that is
     * not an Alert is unequal.
     */
    private static boolean alertEquals(Alert linkArg0$1, Object linkArg1) {
      Linkage linkage0 = Linkage.cells.get(25);
      if (linkage0 == null) {
        try {
          // The getters are passed in the same order as the names in "f0;f1;f2", and ObjectMethods
          // pairs names and getters by position.
          linkage0 = Linkage.keep(25, Linkage.site(recordBootstrap(), MethodHandles.lookup(), "equals", alertEqualsType(), Alert.class, "f0;f1;f2", chunkGetter(), countGetter(), descriptionGetter()), null);
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(25, null, linkErrorInline$);
        }
      }
      try {
        return (boolean) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0$1, linkArg1);
      } catch (Throwable linkThrowableInline$) {
        throw Linkage.pass(linkThrowableInline$);
      }
    }

    /**
     * Given a MethodType, ObjectMethods.bootstrap returns a CallSite, which is what Linkage.site
     * requires.
     */
    private static MethodHandle recordBootstrap() {
      Linkage linkage0 = Linkage.cells.get(26);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(26, MethodHandles.lookup().findStatic(ObjectMethods.class, "bootstrap", recordBootstrapType()), null);
        } catch (ReflectiveOperationException linkErrorInline$) {
          linkage0 = Linkage.keep(26, null, Linkage.failure(linkErrorInline$));
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(26, null, linkErrorInline$);
        }
      }
      return (MethodHandle) linkage0.get();
    }

    /**
     * Matches ObjectMethods.bootstrap. The last parameter is the getter array, filled from the
     * three trailing arguments because findStatic returns a variable-arity handle for a varargs
     * method and invokeWithArguments collects them.
     */
    private static MethodType recordBootstrapType() {
      Class<?>[] types = new Class<?>[6];
      types[0] = MethodHandles.Lookup.class;
      types[1] = String.class;
      types[2] = TypeDescriptor.class;
      types[3] = Class.class;
      types[4] = String.class;
      types[5] = MethodHandle[].class;
      return MethodType.methodType(Object.class, types);
    }

    private static MethodType alertEqualsType() {
      Class<?>[] types = new Class<?>[2];
      types[0] = Alert.class;
      types[1] = Object.class;
      return MethodType.methodType(boolean.class, types);
    }

    /**
     * findGetter needs the exact field type; asking for f0 as int instead of long throws
     * NoSuchFieldException, which failure turns into NoSuchFieldError.
     */
    private static MethodHandle chunkGetter() {
      Linkage linkage0 = Linkage.cells.get(27);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(27, MethodHandles.lookup().findGetter(Alert.class, "f0", long.class), null);
        } catch (ReflectiveOperationException linkErrorInline$) {
          linkage0 = Linkage.keep(27, null, Linkage.failure(linkErrorInline$));
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(27, null, linkErrorInline$);
        }
      }
      return (MethodHandle) linkage0.get();
    }

    private static MethodHandle countGetter() {
      Linkage linkage0 = Linkage.cells.get(28);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(28, MethodHandles.lookup().findGetter(Alert.class, "f1", int.class), null);
        } catch (ReflectiveOperationException linkErrorInline$) {
          linkage0 = Linkage.keep(28, null, Linkage.failure(linkErrorInline$));
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(28, null, linkErrorInline$);
        }
      }
      return (MethodHandle) linkage0.get();
    }

    private static MethodHandle descriptionGetter() {
      Linkage linkage0 = Linkage.cells.get(29);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(29, MethodHandles.lookup().findGetter(Alert.class, "f2", String.class), null);
        } catch (ReflectiveOperationException linkErrorInline$) {
          linkage0 = Linkage.keep(29, null, Linkage.failure(linkErrorInline$));
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(29, null, linkErrorInline$);
        }
      }
      return (MethodHandle) linkage0.get();
    }

    /**
     * Overrides the implicit accessor, so the value comes from the site linked in alertChunk
     * rather than a plain field read.
     */
    public long f0() {
      return alertChunk(this);
    }

    /**
     * Links with alertFieldBootstrap and the (Alert) to long type in cell 30;
     * MethodHandles.lookup() here has Alert as its lookup class.
     */
    private static long alertChunk(Alert linkArg0$2) {
      Linkage linkage0 = Linkage.cells.get(30);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(30, Linkage.site(alertFieldBootstrap(), MethodHandles.lookup(), "f", alertToLongType(), Alert.class, "3:Yr4C9_fh1yKGoy1JRlAWD7QOLgYkLiNeDDm2NvgU", "3:xIVYACKfeoCFU8mMbPXTdWCnpxOMRTiMHTh2XTA", i.class), null);
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(30, null, linkErrorInline$);
        }
      }
      try {
        return (long) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0$2);
      } catch (Throwable linkThrowableInline$) {
        throw Linkage.pass(linkThrowableInline$);
      }
    }

    /**
     * Same method name and type as fieldBootstrap, resolved again from Alert and cached separately
     * in cell 31.
     */
    private static MethodHandle alertFieldBootstrap() {
      Linkage linkage0 = Linkage.cells.get(31);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(31, MethodHandles.lookup().findStatic(c.class, "m211", alertFieldLinkType()), null);
        } catch (ReflectiveOperationException linkErrorInline$) {
          linkage0 = Linkage.keep(31, null, Linkage.failure(linkErrorInline$));
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(31, null, linkErrorInline$);
        }
      }
      return (MethodHandle) linkage0.get();
    }

    private static MethodType alertFieldLinkType() {
      Class<?>[] types = new Class<?>[7];
      types[0] = MethodHandles.Lookup.class;
      types[1] = String.class;
      types[2] = MethodType.class;
      types[3] = Class.class;
      types[4] = String.class;
      types[5] = String.class;
      types[6] = Class.class;
      return MethodType.methodType(CallSite.class, types);
    }

    private static MethodType alertToLongType() {
      Class<?>[] types = new Class<?>[1];
      types[0] = Alert.class;
      return MethodType.methodType(long.class, types);
    }

    public int f1() {
      return alertCount(this);
    }

    /**
     * Same pattern as alertChunk with an int result in cell 32; alertDescription does the same
     * with a String result in cell 33.
     */
    private static int alertCount(Alert linkArg0$3) {
      Linkage linkage0 = Linkage.cells.get(32);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(32, Linkage.site(alertFieldBootstrap(), MethodHandles.lookup(), "f", alertToIntType(), Alert.class, "3:9dtDJARiknmIAyYENxiri_HwmAzwHbWsp7ioQsyx", "3:u7TvpGKUezcFO0fypswGwdj0RkHeqw4NbtlJH5U", i.class), null);
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(32, null, linkErrorInline$);
        }
      }
      try {
        return (int) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0$3);
      } catch (Throwable linkThrowableInline$) {
        throw Linkage.pass(linkThrowableInline$);
      }
    }

    private static MethodType alertToIntType() {
      Class<?>[] types = new Class<?>[1];
      types[0] = Alert.class;
      return MethodType.methodType(int.class, types);
    }

    public String f2() {
      return alertDescription(this);
    }

    private static String alertDescription(Alert linkArg0$4) {
      Linkage linkage0 = Linkage.cells.get(33);
      if (linkage0 == null) {
        try {
          linkage0 = Linkage.keep(33, Linkage.site(alertFieldBootstrap(), MethodHandles.lookup(), "f", alertToStringType(), Alert.class, "3:d6A0MVZgvzvDbliDF_kYjuu1Balo3PeXgHKpkob9", "3:naQzLzhiafEJNQm1EcuED2cVH8DQ9ZM_y0_Fl6us1wMGaP6bIPo-Vx2JHuQBrg", i.class), null);
        } catch (LinkageError linkErrorInline$) {
          linkage0 = Linkage.keep(33, null, linkErrorInline$);
        }
      }
      try {
        return (String) ((CallSite) linkage0.get()).getTarget().invokeExact(linkArg0$4);
      } catch (Throwable linkThrowableInline$) {
        throw Linkage.pass(linkThrowableInline$);
      }
    }

    private static MethodType alertToStringType() {
      Class<?>[] types = new Class<?>[1];
      types[0] = Alert.class;
      return MethodType.methodType(String.class, types);
    }
  }

  // Lazily bootstraps and caches the call sites and handles used above, one cell each.
  private static final class Linkage {
    /**
     * One slot for each site or handle, indexes 0 to 33. A new site needs a fresh index and a
     * larger array, since an index out of range throws IndexOutOfBoundsException.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
    /**
     * Each keep call in this class fills either value or error and passes null for the other; get
     * throws error when it is set and returns value otherwise.
     */
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet succeeds only on an empty slot, so the first result stored wins, whether
     * handle or error, and a racing thread's result is dropped. Reading the slot back returns the
     * winner.
     */
    static Linkage keep(int id, Object value, LinkageError error) {
      cells.compareAndSet(id, null, new Linkage(value, error));
      return cells.get(id);
    }

    /**
     * A cached error is thrown again on every call, so a failed link keeps failing for the life of
     * the class.
     */
    Object get() {
      if (error != null) throw error;
      return value;
    }

    /**
     * Invokes the bootstrap with args, then requires a CallSite whose target type equals args[2],
     * the site type given after lookup and name. Errors pass through as they are. Any other
     * throwable, including the ClassCastException and WrongMethodTypeException raised here, is
     * wrapped in BootstrapMethodError, which callers catch as a LinkageError and cache.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        Object out = bootstrap.invokeWithArguments(args);
        if (!(out instanceof CallSite)) throw new ClassCastException();
        if (!((CallSite) out).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
        return out;
      } catch (Error h$) {
        throw h$;
      } catch (Throwable h$) {
        throw new BootstrapMethodError(h$);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
      } catch (Error h$) {
        throw h$;
      } catch (Throwable h$) {
        throw new BootstrapMethodError(h$);
      }
    }

    /**
     * Maps a reflection failure to a LinkageError. A cause that already is one is returned as it
     * is; otherwise IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
     * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
     * IncompatibleClassChangeError. For example, NoSuchMethodException "m" with no cause becomes
     * NoSuchMethodError "m" caused by that exception.
     */
    static LinkageError failure(ReflectiveOperationException linkErrorEx) {
      if (linkErrorEx.getCause() instanceof LinkageError) return (LinkageError) linkErrorEx.getCause();
      LinkageError linkErrorOut = new IncompatibleClassChangeError(linkErrorEx.getMessage());
      if (linkErrorEx instanceof IllegalAccessException) linkErrorOut = new IllegalAccessError(linkErrorEx.getMessage());
      if (linkErrorEx instanceof NoSuchMethodException) linkErrorOut = new NoSuchMethodError(linkErrorEx.getMessage());
      if (linkErrorEx instanceof NoSuchFieldException) linkErrorOut = new NoSuchFieldError(linkErrorEx.getMessage());
      linkErrorOut.initCause(linkErrorEx.getCause() == null ? linkErrorEx : linkErrorEx.getCause());
      return linkErrorOut;
    }

    /**
     * Rethrows any throwable as it is, checked ones included, because the cast to T is erased. It
     * never returns; the RuntimeException return type only lets callers end the path with throw
     * Linkage.pass(...).
     */
    static <T extends Throwable> RuntimeException pass(Throwable value) throws T {
      throw (T) value;
    }
  }
}

/*
 * Classifies Bukkit block materials and turns configured names into material sets. It offers two
 * fixed public sets of functional and utility blocks, a map of fixed names filled at class
 * initialization, predicates and name lookups, and two parsers that build sets from name lists or
 * wildcard patterns and append warning lines. Every string constant, the special and allowed sets
 * and several helper predicates come from method-handle call sites made by bootstrap methods. Each
 * result, or the LinkageError raised while linking it, is cached in its own slot of the shared
 * Linkage cell array. A helper's first call links it, and later calls reuse what that slot holds.
 */
package aegis.shield;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;

/**
 * Material sets and classification helpers over Bukkit block {@link Material}s.
 */
public final class Materials {

    /**
     * Only static members are used, so the private constructor stops anyone from creating
     * instances.
     */
    private Materials() {}

    // Tile entities and other functional blocks.
    public static final Set<Material> FUNCTIONAL_BLOCKS = EnumSet.of(
            Material.CHEST, Material.TRAPPED_CHEST, Material.ENDER_CHEST, Material.BARREL,
            Material.HOPPER, Material.DROPPER, Material.DISPENSER,
            Material.FURNACE, Material.BLAST_FURNACE, Material.SMOKER, Material.BREWING_STAND,
            Material.SPAWNER, Material.TRIAL_SPAWNER, Material.VAULT, Material.BEACON,
            Material.CONDUIT, Material.LECTERN, Material.JUKEBOX, Material.CAMPFIRE,
            Material.SOUL_CAMPFIRE, Material.DECORATED_POT, Material.CHISELED_BOOKSHELF,
            Material.CRAFTER, Material.ENCHANTING_TABLE, Material.NOTE_BLOCK,
            Material.MOVING_PISTON, Material.DAYLIGHT_DETECTOR, Material.BEEHIVE,
            Material.BEE_NEST, Material.SCULK_SENSOR, Material.CALIBRATED_SCULK_SENSOR,
            Material.SCULK_SHRIEKER, Material.SUSPICIOUS_SAND, Material.SUSPICIOUS_GRAVEL,
            Material.END_GATEWAY, Material.END_PORTAL, Material.COMMAND_BLOCK,
            Material.CHAIN_COMMAND_BLOCK, Material.REPEATING_COMMAND_BLOCK,
            Material.STRUCTURE_BLOCK, Material.JIGSAW);

    // Workstations and similar utility blocks.
    public static final Set<Material> UTILITY_BLOCKS = EnumSet.of(
            Material.BOOKSHELF, Material.CRAFTING_TABLE, Material.CARTOGRAPHY_TABLE,
            Material.FLETCHING_TABLE, Material.SMITHING_TABLE, Material.LOOM,
            Material.STONECUTTER, Material.GRINDSTONE, Material.COMPOSTER, Material.CAULDRON,
            Material.WATER_CAULDRON, Material.LAVA_CAULDRON, Material.POWDER_SNOW_CAULDRON,
            Material.ANVIL, Material.CHIPPED_ANVIL, Material.DAMAGED_ANVIL,
            Material.RESPAWN_ANCHOR, Material.LODESTONE, Material.BELL,
            Material.TARGET, Material.OBSERVER,
            Material.PISTON, Material.STICKY_PISTON);

    // Fixed names for selected materials, consulted before the name rules in nameFor.
    public static final Map<Material, String> NAME_OVERRIDES = new EnumMap<>(Material.class);

    static {
        // The static block runs during class initialization, after the two EnumSet fields are
        // built, so these text helpers are the first call sites linked. If one throws, class
        // initialization fails, and later references to Materials then get NoClassDefFoundError.
        // Each value is the strings of two or three helpers joined in argument order, so here
        // text1's string comes before text0's.
        NAME_OVERRIDES.put(Material.SPAWNER, text1().concat(text0()));
        NAME_OVERRIDES.put(Material.NOTE_BLOCK, text3().concat(text2()));
        NAME_OVERRIDES.put(Material.CAMPFIRE, text4());
        NAME_OVERRIDES.put(Material.SOUL_CAMPFIRE, text5());
        NAME_OVERRIDES.put(Material.BEE_NEST, text6());
        NAME_OVERRIDES.put(Material.SUSPICIOUS_SAND, text9().concat(text8()).concat(text7()));
        NAME_OVERRIDES.put(Material.SUSPICIOUS_GRAVEL, text12().concat(text11()).concat(text10()));
        NAME_OVERRIDES.put(Material.MOVING_PISTON, text13());
        // Unlike the other keys in this map, SCULK_CATALYST is not in FUNCTIONAL_BLOCKS or
        // UTILITY_BLOCKS. A lookup through this entry therefore relies on the material being
        // accepted by some check other than those two sets.
        NAME_OVERRIDES.put(Material.SCULK_CATALYST, text16().concat(text15()).concat(text14()));
    }

    /**
     * True for non-legacy block materials that are in the special set or whose name
     * matches one of the fixed name rules. Null, legacy and non-block materials return false.
     */
    public static boolean isNamed(Material material) {
        // The null test comes first so the calls on material never run on null. Legacy constants
        // share the Material enum with current ones, and rejecting them here means a LEGACY_
        // constant never counts, even if its name fits a rule below.
        if (material == null || material.isLegacy() || !material.isBlock()) {
            return false;
        }
        // The set is fetched through its call site on every call, and membership settles the
        // answer before any name rule runs.
        if (specialBlocks().contains(material)) {
            return true;
        }
        // The enum constant name is compared case-sensitively. There are eight rules: one exact
        // match and seven suffix tests. The || chain stops at the first true rule, so the text
        // helpers of later rules may not be linked until some name reaches them.
        String name = material.name();
        return name.endsWith(text20().concat(text19()).concat(text18()))
                || name.equals(text22().concat(text21()))
                || name.endsWith(text23())
                || name.endsWith(text25().concat(text24()))
                || name.endsWith(text26())
                || name.endsWith(text27())
                || name.endsWith(text28())
                || name.endsWith(text29());
    }

    /**
     * The name for a material accepted by {@link #isNamed}, or {@code null} for any other.
     */
    public static String nameFor(Material material) {
        // The gate goes through the isNamedBlock call site rather than calling isNamed directly. A
        // false answer ends the lookup with null.
        if (!isNamedBlock(material)) {
            return null;
        }
        // The map is raw, so its value needs a cast. A missing key and a null value behave the
        // same: both fall through to the name rules below.
        String override = (String) nameOverrides().get(material);
        if (override != null) {
            return override;
        }

        String name = material.name();
        // The rules are tried top to bottom and the first hit returns. A name that fits two rules,
        // say the text34 suffix and the text37 suffix, gets the result of the earlier one.
        // Reordering these blocks therefore changes the results for such names.
        if (name.endsWith(text34().concat(text33()).concat(text32()))) {
            return text36().concat(text35());
        }
        if (name.endsWith(text37())) {
            return text38();
        }
        if (name.endsWith(text39())) {
            return text40();
        }
        // Two different suffixes lead to the same text59 result. A material whose name ends with
        // either one gets that string.
        if (name.endsWith(text41()) || name.endsWith(text42())) {
            return text59();
        }
        if (name.endsWith(text43())) {
            return text44();
        }
        // Here a suffix test and an exact name test share one result, so this rule covers a family
        // of names plus one specific name.
        if (name.endsWith(text47().concat(text46()).concat(text45()))
                || name.equals(text49().concat(text48()))) {
            return text58().concat(text57());
        }
        // Both tests are exact matches, so only the two names built here take this result.
        // Suffix-sharing names still fall through.
        if (name.equals(text52().concat(text51()).concat(text50()))
                || name.equals(text54().concat(text53()))) {
            return text56().concat(text55());
        }
        // For names no rule caught, the enum name is lowercased with Locale.ROOT. A name such as
        // BARREL that reaches this line gives barrel whatever the server's default locale, whose
        // casing rules could otherwise change letters such as I.
        return name.toLowerCase(Locale.ROOT);
    }

    /** The set form of {@link #nameFor}, skipping materials without a name. */
    public static Set<String> namesFor(Set<Material> materials) {
        // Null and empty input return the shared empty set without touching any call site.
        if (materials == null || materials.isEmpty()) {
            return Collections.emptySet();
        }
        // Twice the input size as initial capacity keeps the default load factor from forcing a
        // resize. For 10 materials the map asks for 20 buckets, rounds up to 32, and holds 24
        // entries before growing.
        Set<String> names = new HashSet<>(materials.size() * 2);
        for (Material material : materials) {
            // Names come from the nameOf call site, not from nameFor. Null results are skipped,
            // and materials that share a name collapse into one entry.
            String name = nameOf(material);
            if (name != null) {
                names.add(name);
            }
        }
        // The wrapped set is a local that no other code holds, so callers get a view nobody can
        // change.
        return Collections.unmodifiableSet(names);
    }

    /**
     * Filters a candidate set down to the block materials that pass the exclusion rules.
     */
    public static Set<Material> filterBlocks(Set<Material> materials) {
        // An empty or null candidate set gives the shared empty set and no call site is linked.
        if (materials == null || materials.isEmpty()) {
            return Collections.emptySet();
        }
        // An EnumSet keeps members in enum declaration order and throws on add(null), which is why
        // each candidate is null-checked before the tests.
        Set<Material> result = EnumSet.noneOf(Material.class);
        for (Material material : materials) {
            // A candidate is kept when it is a block and either isExcluded is false or
            // allowedBlocks contains it. Because of short-circuiting, allowedBlocks is fetched
            // only for excluded blocks. Examples: a non-block item is dropped, a block that is not
            // excluded is kept, and an excluded block stays only if the allowed set lists it.
            if (material != null && material.isBlock()
                    && (!isExcluded(material) || allowedBlocks().contains(material))) {
                result.add(material);
            }
        }
        // Callers get a read-only view. The backing EnumSet is local, so its contents stay fixed
        // once this returns.
        return Collections.unmodifiableSet(result);
    }

    /**
     * Parses Bukkit material names into a set, warning on any that aren't recognised,
     * are not blocks, or are air. Null and blank entries are skipped.
     */
    public static Set<Material> parseBlocks(List<String> names, List<String> warnings,
                                     String context) {
        // With no names the method returns before looking at warnings, so a null warnings list
        // only fails later, when some entry is rejected.
        if (names == null || names.isEmpty()) {
            return Collections.emptySet();
        }
        Set<Material> result = EnumSet.noneOf(Material.class);
        // A TreeSet sorts the warning texts and removes duplicates. The same bad entry listed
        // twice yields one message, and messages come out in text order rather than input order.
        Set<String> invalid = new TreeSet<>();
        for (String raw : names) {
            // Null or whitespace-only entries are dropped silently and produce no warning.
            if (raw == null || raw.isBlank()) {
                continue;
            }
            // valueOf needs the exact constant name, so " oak_log " becomes OAK_LOG after trimming
            // and uppercasing. Legacy constant names are also constants, and this method adds no
            // isLegacy test.
            Material material;
            try {
                // Locale.ROOT, as in nameFor, so the server's locale does not change the name.
                // Surrounding whitespace is trimmed first.
                material = Material.valueOf(raw.trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                // The warning is built from the raw entry, before trimming and uppercasing, so it
                // shows the text as it was configured.
                invalid.add(unknownWarning(raw));
                continue;
            }
            // The non-block test comes before the air test. The three air materials are blocks, so
            // they reach the second branch and get their own warning text.
            if (!material.isBlock()) {
                invalid.add(notBlockWarning(raw));
            } else if (material == Material.AIR || material == Material.CAVE_AIR
                    || material == Material.VOID_AIR) {
                invalid.add(airWarning(raw));
            } else {
                result.add(material);
            }
        }
        // All rejected entries go into a single warning line. The messages are joined with the
        // listSeparator text and passed to warningLine along with the caller's context label.
        if (!invalid.isEmpty()) {
            warnings.add(warningLine(context, String.join(listSeparator(), invalid)));
        }
        // The result goes through the unmodifiable call site. Whatever that target returns is what
        // callers of parseBlocks receive.
        return unmodifiable(result);
    }

    /**
     * Parses name patterns into a set of materials, matching each pattern against every
     * non-legacy block material. Patterns that match nothing are warned about.
     *
     * @param fallback returned when the list is empty or nothing matched
     */
    public static Set<Material> parsePatterns(List<String> names, List<String> warnings,
                                     String context, Set<Material> fallback) {
        // EnumSet.copyOf on a collection throws NullPointerException for a null fallback, and
        // IllegalArgumentException for an empty fallback that is not itself an EnumSet. Callers
        // must pass a usable fallback even if they expect patterns.
        if (names == null || names.isEmpty()) {
            return Collections.unmodifiableSet(EnumSet.copyOf(fallback));
        }
        Set<Material> result = EnumSet.noneOf(Material.class);
        Set<String> invalid = new TreeSet<>();
        for (String raw : names) {
            if (raw == null || raw.isBlank()) {
                continue;
            }
            // The trimmed, uppercased pattern is used for matching, while raw is kept unchanged
            // for the warning text.
            String pattern = raw.trim().toUpperCase(Locale.ROOT);
            boolean matched = false;
            // Each pattern scans every Material constant, so the work grows as patterns times enum
            // size. A material matched by several patterns is added once, since the result is a
            // set.
            for (Material material : Material.values()) {
                // Legacy and non-block constants are skipped before matchesName is called, so
                // wildcard patterns can only ever pick current block materials.
                if (!material.isLegacy() && material.isBlock()
                        && matchesName(material.name(), pattern)) {
                    result.add(material);
                    matched = true;
                }
            }
            // A pattern is warned about only if it matched no material at all. A pattern that
            // matched even one material gives no warning.
            if (!matched) {
                invalid.add(raw);
            }
        }
        // The line uses fallbackWarningLine and fallbackSeparator, which are separate call sites
        // from the ones parseBlocks uses.
        if (!invalid.isEmpty()) {
            warnings.add(fallbackWarningLine(context,
                    String.join(fallbackSeparator(), invalid)));
        }
        // The fallback replaces the result only when nothing matched, for example names ["",
        // "NOPE"] with NOPE matching no material. Otherwise the matches replace the fallback
        // entirely and are not merged with it.
        if (result.isEmpty()) {
            return Collections.unmodifiableSet(EnumSet.copyOf(fallback));
        }
        return Collections.unmodifiableSet(result);
    }

    // Reached only through the call site in matchesName.
    private static boolean matchesPattern(String material, String pattern) {
        // A pattern with no '*' at all must equal the name exactly. For example, STONE matches
        // only the constant STONE.
        if (pattern.indexOf('*') < 0) {
            return material.equals(pattern);
        }
        if (pattern.startsWith(text72()) && pattern.endsWith(text73())) {
            // The check is guarded by startsWith and endsWith, so this substring drops exactly one
            // leading and one trailing character. A pattern of that single character alone gives
            // the empty string, which every name contains.
            return material.contains(pattern.substring(1, Math.max(1, pattern.length() - 1)));
        }
        // substring(1) drops exactly one leading character, however long the text74 prefix is.
        // What remains must end the material name.
        if (pattern.startsWith(text74())) {
            return material.endsWith(pattern.substring(1));
        }
        // This drops exactly one trailing character and requires the name to start with the rest.
        // Under an exact single-character suffix, a pattern of length n tests a prefix of n-1
        // characters.
        if (pattern.endsWith(text75())) {
            return material.startsWith(pattern.substring(0, pattern.length() - 1));
        }
        // Enum constant names are Java identifiers and cannot contain '*'. A pattern that contains
        // a '*' and falls through to this equality therefore matches no material.
        return material.equals(pattern);
    }

    /**
     * Collects the non-legacy block materials matching a fixed set of names and suffixes.
     */
    public static Set<Material> presetBlocks() {
        // A new set is built by a full enum scan on every call, and nothing is cached. Callers
        // that need the preset often should keep the returned set.
        Set<Material> result = EnumSet.noneOf(Material.class);
        for (Material material : Material.values()) {
            if (material.isLegacy() || !material.isBlock()) {
                continue;
            }
            String name = material.name();
            // There are nine exact names and two suffix tests. The || chain links later text
            // helpers only once some name gets past the earlier ones.
            if (name.equals(text76())
                    || name.equals(text79().concat(text78()).concat(text77()))
                    || name.equals(text80())
                    || name.equals(text82().concat(text81()))
                    || name.equals(text83())
                    || name.equals(text85().concat(text84()))
                    || name.equals(text87().concat(text86()))
                    || name.equals(text89().concat(text88()))
                    || name.equals(text91().concat(text90()))
                    || name.endsWith(text92())
                    || name.endsWith(text94().concat(text93()))) {
                result.add(material);
            }
        }
        return Collections.unmodifiableSet(result);
    }

    /**
     * Each single-string helper follows the same steps. It reads its slot, links a call site
     * through bootstrapSite if the slot is empty, and stores the outcome with keep. It then
     * invokes the stored site's current target. The slot index is fixed per helper, and each
     * helper owns a different index from 0 to 98.
     */
    private static String text0() {
        // The read is a volatile read of the shared array. After one thread has stored a result,
        // every thread sees it and skips linking.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            // The arguments are the bootstrap handle, Materials' own lookup, the name "s", the
            // type ()String and one string constant. Linkage.site checks the target type against
            // that type, so the invokeExact below cannot fail on a type mismatch. A linking
            // failure is stored too, and the same error is thrown on every later call.
            try { linked = Linkage.keep(0, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:Egc8MIetcNvy_8GFdjRPepqV-KbK6aihh30TxkUAbA"), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
        }
        // invokeExact needs the cast and the empty argument list to match ()String exactly.
        // Linkage.pass rethrows anything the target throws without wrapping, checked exceptions
        // included.
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * This one handle serves every helper that links with the name "s". It is resolved once and
     * cached in slot 1.
     */
    private static MethodHandle bootstrapSite() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            // findStatic reports problems as ReflectiveOperationException. Linkage.failure turns
            // that into a LinkageError, so slots hold either a value or a LinkageError and never
            // any other failure.
            try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(i.class, "site", bootstrapSiteType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); }
        }
        // If resolution failed, get throws the stored error. Every helper that links through this
        // handle then fails with that same error.
        return (MethodHandle) linked.get();
    }

    /**
     * This is the bootstrap shape of lookup, name and type followed by one extra String argument.
     * findStatic needs the declared signature to match it exactly.
     */
    private static MethodType bootstrapSiteType() {
        Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, MethodType.class, String.class };
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * A new MethodType is built on each call. MethodType equality compares return and parameter
     * types, so the check in Linkage.site still accepts the linked target.
     */
    private static MethodType stringType() {
        Class<?>[] parameters = { };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Same steps as text0 with slot 2. Its string is the first part of the SPAWNER override in the
     * static block.
     */
    private static String text1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try { linked = Linkage.keep(2, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:bmTS2Z_Lo-ooGA4zYhgjlnci6duuiVPaGL9ehbGSx1XdIT-d"), null); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 3 holds this link, and its string is joined after text3's in the NOTE_BLOCK override.
     */
    private static String text2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try { linked = Linkage.keep(3, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:9LBqDGiRVbgvRWT3j2a1nvOkU9wRID85AAlvEgShWjSbUg"), null); } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try { linked = Linkage.keep(4, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:ppPFGcCJmJms3Rb1iJnfXE2MdpFR8x2oKaX70Ro52Q"), null); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try { linked = Linkage.keep(5, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:NtFKdoxDgI2GjletinpCBSwftSZRTZ6OpBUDerFqmn4QnMCO"), null); } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try { linked = Linkage.keep(6, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:Qt5Ki_6lXtRo161G-ArYB-VIisFpwp9kusYFy4wHEbkEjwQD"), null); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try { linked = Linkage.keep(7, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:eO504llZyY4QmND5LdRs64hYeSznupWV4Mbe-svJITCqgg0"), null); } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 8. With text8 and text9 it forms the SUSPICIOUS_SAND override, which is joined in the
     * order text9, text8, text7.
     */
    private static String text7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try { linked = Linkage.keep(8, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:OtbXX7-oZWkPohFfn1BCFEjtUmhpWFiibaWmZ-RBRw"), null); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try { linked = Linkage.keep(9, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:HoOoamnEkDhRp_tfVGbhBqw6siDFOC8sg6dtiDv2"), null); } catch (LinkageError error) { linked = Linkage.keep(9, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try { linked = Linkage.keep(10, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:oynaICcQOSjpjf3HxIgBrAKJqpgGR7cII_5wtfmi_XPFeu7Y940"), null); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 11. Its string is the last of three parts in the SUSPICIOUS_GRAVEL override.
     */
    private static String text10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try { linked = Linkage.keep(11, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:UIjtRgdFTfAquwKFhs0EahizgLHDBf7yHkZgmVmefiqmxQ"), null); } catch (LinkageError error) { linked = Linkage.keep(11, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try { linked = Linkage.keep(12, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:ACKgLT32OLLNXenU79LwevEwS3P6lD-A4AHmPrqBNIMB"), null); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text12() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try { linked = Linkage.keep(13, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:zpRwQd-59UVieJBHZ87mdo2lejEpAaGi9QyEBceJPbPw7w"), null); } catch (LinkageError error) { linked = Linkage.keep(13, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text13() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try { linked = Linkage.keep(14, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:wxPkETvLpu6dLrt-mmbgzaaeDDS22vlYER9hWYtjAYWNug"), null); } catch (LinkageError error) { linked = Linkage.keep(14, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 15, the closing part of the SCULK_CATALYST override. After this helper, no further
     * string feeds the static block.
     */
    private static String text14() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try { linked = Linkage.keep(15, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:qj2VXtg12GN_cMVJHix5qkSUCJOK3EOY4h0XsaFwC7yNaUM"), null); } catch (LinkageError error) { linked = Linkage.keep(15, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text15() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try { linked = Linkage.keep(16, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:zDW3NWCxHmU9fUDrESTOU5_ARlRoZ0uU8GrxzGs"), null); } catch (LinkageError error) { linked = Linkage.keep(16, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text16() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try { linked = Linkage.keep(17, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:qbpMPQmh-UkdyE7fdpS-Dp6TcUnGSUgSjb68eb9X87Go3A"), null); } catch (LinkageError error) { linked = Linkage.keep(17, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Links through c.m213 with class i as the last argument, and yields a Set with no arguments.
     * isNamed consults it before its name rules. The set is fetched on each call, but the call site
     * itself is linked only once.
     */
    private static Set specialBlocks() {
        // Slot 18 caches the site. Its target takes no arguments and returns a Set, and that is
        // the set isNamed tests for membership.
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            // The bootstrap receives Materials.class, two string constants and i.class after the
            // standard lookup, name and type.
            try { linked = Linkage.keep(18, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "g", setSupplierType(), Materials.class, "3:cJgJSYnZsoi95FV8gkR-zg80UYB1Vcvaxg0xFBgPWg", "3:BCi5pfFg_X-av7pYQDXENxGF1Ik9DAUeTy8f3EKdgpKDLAwSqCjzb8OE7g", i.class), null); } catch (LinkageError error) { linked = Linkage.keep(18, null, error); }
        }
        // The cast to raw Set together with the empty argument list matches the ()Set type checked
        // during linking, so invokeExact accepts the call.
        try { return (Set) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * This handle is shared by specialBlocks, nameOverrides and allowedBlocks. All three link with
     * the name "g" and a zero-argument type.
     */
    private static MethodHandle getterBootstrap() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            // The lookup uses the seven-parameter type from getterBootstrapType. The declaration
            // of c.m213 must match it exactly, or the slot stores a NoSuchMethodError.
            try { linked = Linkage.keep(19, MethodHandles.lookup().findStatic(c.class, "m213", getterBootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(19, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(19, null, error); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType getterBootstrapType() {
        // After the three standard parameters come a Class, two Strings and a second Class, in the
        // same order the getter sites pass Materials.class, two constants and i.class.
        Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, String.class, Class.class };
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType setSupplierType() {
        Class<?>[] parameters = { };
        // This is the call-site type for the two set getters. Linkage.site compares it with the
        // linked target's type.
        return MethodType.methodType(Set.class, parameters);
    }

    /**
     * Slot 20. Helpers text18 to text29 supply the strings isNamed tests names against.
     */
    private static String text18() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try { linked = Linkage.keep(20, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:YdVqs485lzyhct0YhtBUoB2gajIrUm1JWv4-FXxBri1sbjo"), null); } catch (LinkageError error) { linked = Linkage.keep(20, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text19() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try { linked = Linkage.keep(21, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:sJOTTHhjuTEGt1LAiW_0vn1s-dEgpWG57nxXS9I"), null); } catch (LinkageError error) { linked = Linkage.keep(21, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text20() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try { linked = Linkage.keep(22, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:Pr6qyBak-YFkAHKmFrFb0MuduaQRXFNyUkBgdV6vew8"), null); } catch (LinkageError error) { linked = Linkage.keep(22, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 23. With text22 it forms the single exact name that isNamed tests with equals rather
     * than endsWith.
     */
    private static String text21() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try { linked = Linkage.keep(23, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:sYaH7Mlk9j5Ri1kSW42y0U3IHuAnIAXhwEqBFnxUn7rDyRBt"), null); } catch (LinkageError error) { linked = Linkage.keep(23, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text22() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try { linked = Linkage.keep(24, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:_flVQ7FOol3z6glsOo4LJ7gqyOZlj_nhfZIcrjp7Lg"), null); } catch (LinkageError error) { linked = Linkage.keep(24, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text23() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try { linked = Linkage.keep(25, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:AujyMjjLxirS4VjZ3GHd5cOfIclBNrEaoocCMq5IjYM1"), null); } catch (LinkageError error) { linked = Linkage.keep(25, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text24() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try { linked = Linkage.keep(26, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:0FnBsyXtVEs4W_OgXZ949jM4Id6g4SYdlkSzmvzXLHZD-r3GlQ"), null); } catch (LinkageError error) { linked = Linkage.keep(26, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text25() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try { linked = Linkage.keep(27, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:KQulHwKGUmmmW80TFKdcuYL0luWFL-LkGHKOptm3sDU"), null); } catch (LinkageError error) { linked = Linkage.keep(27, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text26() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try { linked = Linkage.keep(28, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:foHgBJnDqj0aK9pq7d4MkEvy8BtbKSafIL2xz7nGDWZMg7I"), null); } catch (LinkageError error) { linked = Linkage.keep(28, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text27() {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try { linked = Linkage.keep(29, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:bAii45DXERQHqzKf1rSZOqKV6wuT34XTsu5mIvTuu93C"), null); } catch (LinkageError error) { linked = Linkage.keep(29, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text28() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try { linked = Linkage.keep(30, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:SDUk4kFsona2IiWdkRDDOTWSMV2oOTVAYdt-U7eVysi1Ag"), null); } catch (LinkageError error) { linked = Linkage.keep(30, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text29() {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try { linked = Linkage.keep(31, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:DozQFKAeH4xZhFxHjPsDAHunWpt-2IwZX01DMB1xAeU"), null); } catch (LinkageError error) { linked = Linkage.keep(31, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 32. The site is linked with the name "m" and the type (Material)boolean, and that type
     * is passed twice: once as the call-site type and again as a static argument. nameFor's result
     * depends on this predicate, not on isNamed.
     */
    private static boolean isNamedBlock(Material material) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try { linked = Linkage.keep(32, Linkage.site(predicateBootstrap(), MethodHandles.lookup(), "m", materialPredicateType(), Materials.class, "3:L97UTCKlafIikxuKuYLcgFlygI-GVRrm4QljO9Z0nKM", materialPredicateType(), i.class), null); } catch (LinkageError error) { linked = Linkage.keep(32, null, error); }
        }
        // The material is passed as is, including null. Whatever the target does with it decides
        // nameFor's result.
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(material); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * This handle serves the five helpers that link with the name "m": isNamedBlock, nameOf,
     * isExcluded, unmodifiable and matchesName.
     */
    private static MethodHandle predicateBootstrap() {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            // As with the other bootstrap lookups, a missing or inaccessible method becomes a
            // stored LinkageError, and every helper using this handle fails with it.
            try { linked = Linkage.keep(33, MethodHandles.lookup().findStatic(c.class, "m651", predicateBootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(33, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(33, null, error); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType predicateBootstrapType() {
        // The shape matches the "m" sites. After lookup, name and type, it takes a Class, a
        // String, a MethodType and a second Class.
        Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, MethodType.class, Class.class, String.class, MethodType.class, Class.class };
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * This type is shared by isNamedBlock and isExcluded, since both take a Material and answer
     * true or false.
     */
    private static MethodType materialPredicateType() {
        Class<?>[] parameters = { Material.class };
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 34. nameFor reads its overrides from the Map this getter site returns. The map is raw,
     * which is why nameFor casts each value to String.
     */
    private static Map nameOverrides() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try { linked = Linkage.keep(34, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "g", mapSupplierType(), Materials.class, "3:v2shSgBL5vqKGkj34WqnCLga8Wv9UIT8RZTt2Mvz-A", "3:jbV_ZqJsy0YESpn4gAGvrdOpWLUA-CshRLD9hIL9saSPHvwddVVeIEpK9Q", i.class), null); } catch (LinkageError error) { linked = Linkage.keep(34, null, error); }
        }
        try { return (Map) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * This is the call-site type for the map getter. It takes no arguments and returns a Map.
     */
    private static MethodType mapSupplierType() {
        Class<?>[] parameters = { };
        return MethodType.methodType(Map.class, parameters);
    }

    /**
     * Slot 35. Helpers text32 to text59 hold the suffixes, exact names and results that nameFor's
     * rules use.
     */
    private static String text32() {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try { linked = Linkage.keep(35, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:kcsGRA8NMmEBp6kMXYxaR4eyWOmOQoMvFVRqeRRuHlQF5SUm"), null); } catch (LinkageError error) { linked = Linkage.keep(35, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text33() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try { linked = Linkage.keep(36, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:QYkB3JYdiA0KDON_lGtDW7sVCVnmT9HY7mdad9k"), null); } catch (LinkageError error) { linked = Linkage.keep(36, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text34() {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try { linked = Linkage.keep(37, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:armSrw44eFUGM_B8wWvpYmi71Q2uRnfJoXp00YUwHHU"), null); } catch (LinkageError error) { linked = Linkage.keep(37, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text35() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try { linked = Linkage.keep(38, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:98_slQyjFKfBzjzoQi-rxBmv-DplyJ4zpe7ykPifGnUF2uWD"), null); } catch (LinkageError error) { linked = Linkage.keep(38, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text36() {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try { linked = Linkage.keep(39, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:cFPUlwGsyILh4sf0zHCK62FBnHLtB9QdMca2ifg9Ilw"), null); } catch (LinkageError error) { linked = Linkage.keep(39, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text37() {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try { linked = Linkage.keep(40, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:KpPt5TfznqNp8gWbF9GDqnkgefTUOaQKihGABjgllafI"), null); } catch (LinkageError error) { linked = Linkage.keep(40, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text38() {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try { linked = Linkage.keep(41, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:c2t5Apb6AwgShMzdYGHtR3z3VKdr7oJA40djwnOCK2I"), null); } catch (LinkageError error) { linked = Linkage.keep(41, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text39() {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try { linked = Linkage.keep(42, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:cAVRflYByGyA8JqEHCSifBRqmAqT76Awa1pk6j6UFPeDflI"), null); } catch (LinkageError error) { linked = Linkage.keep(42, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text40() {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try { linked = Linkage.keep(43, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:iFOHge-rzPi-Z0-ok1juB6MC07MNLpyuQZirwbMEhUYPXA"), null); } catch (LinkageError error) { linked = Linkage.keep(43, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 44. Together with text42 it gives the two suffixes that share text59's result in
     * nameFor.
     */
    private static String text41() {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try { linked = Linkage.keep(44, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:NDWZCgRNQPiJGsGbdVamqXQo-au48l2eO0gP2yquDQQm"), null); } catch (LinkageError error) { linked = Linkage.keep(44, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text42() {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try { linked = Linkage.keep(45, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:eUVwC6PPIf1jsuYY1gA-ELVPrJCZRqSddn4CkqJvn122ZQ"), null); } catch (LinkageError error) { linked = Linkage.keep(45, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text43() {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try { linked = Linkage.keep(46, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:Yl-PktrN2gZACw1oYs5SHQfxoZ2Qy8Pb2kOpK3pSRMw"), null); } catch (LinkageError error) { linked = Linkage.keep(46, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text44() {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try { linked = Linkage.keep(47, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:OGSPsxYiXIibFZdzzrEWiR7fKwZ-fjJRICLb4RPekg"), null); } catch (LinkageError error) { linked = Linkage.keep(47, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text45() {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try { linked = Linkage.keep(48, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:qfiZhhKrf3fpry7GpRrs2aiJdjhIhGsfoUFfb2ZdBM5Ehfc"), null); } catch (LinkageError error) { linked = Linkage.keep(48, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text46() {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try { linked = Linkage.keep(49, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:kY5hSxj4zuTRVZ9Ef7G-fOWta6pqc7HHYetI6Sc"), null); } catch (LinkageError error) { linked = Linkage.keep(49, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text47() {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try { linked = Linkage.keep(50, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:dYN0PpQo5hiQrep1NJSbD0JgTdn7dcvtcTH0MtbXVdw"), null); } catch (LinkageError error) { linked = Linkage.keep(50, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text48() {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try { linked = Linkage.keep(51, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:Xeca-HiNLdA3FFxqGti-dymnP-Qem05gxR2-CDpfrRM"), null); } catch (LinkageError error) { linked = Linkage.keep(51, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text49() {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try { linked = Linkage.keep(52, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:AK4EQA26nKUdgNdIjWuKipbpN0nkptenwvRRt5tfVr5S3yk"), null); } catch (LinkageError error) { linked = Linkage.keep(52, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text50() {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try { linked = Linkage.keep(53, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:8jgVi9H0DzY8GtZJp8uIdRTa0sz5rpLCOFSwe5M7Sg"), null); } catch (LinkageError error) { linked = Linkage.keep(53, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text51() {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try { linked = Linkage.keep(54, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:1HlQMvtrwgHVvKVG1kK3L8TSDG3VNzXR9Qt-PMKlyd0GZA"), null); } catch (LinkageError error) { linked = Linkage.keep(54, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 55. It is the first part of one of the two exact names tested in nameFor's last rule.
     */
    private static String text52() {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try { linked = Linkage.keep(55, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:92Fv19oN8wJ56EEhRZm7CMGzitF7iG7UMbar7RYa3_VC6OthnHE"), null); } catch (LinkageError error) { linked = Linkage.keep(55, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text53() {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try { linked = Linkage.keep(56, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:Oic2HIB97J5TE8v-SG4uSZFewZSn_A416D_VhcB-FA"), null); } catch (LinkageError error) { linked = Linkage.keep(56, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text54() {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try { linked = Linkage.keep(57, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:VhQtyqNtL6aRnh-W2n7RdCkDUnMo9_2xBSkrQ2DfHsn_0XFSsAbc8DLaf3RFmEge"), null); } catch (LinkageError error) { linked = Linkage.keep(57, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text55() {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try { linked = Linkage.keep(58, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:JATH4TavYNftg320FpI2AFDz_QSWLQEHW_Y6J8I3cXy2oA"), null); } catch (LinkageError error) { linked = Linkage.keep(58, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text56() {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try { linked = Linkage.keep(59, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:dFwKkcHOQ79jmLrTAOQd2iYyQEmBvrK59r0kbJKjIe6hHww"), null); } catch (LinkageError error) { linked = Linkage.keep(59, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text57() {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try { linked = Linkage.keep(60, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:UVFT5A8Oh3cij-avf52OXpIOW_7clYKlOvGo8yYVew"), null); } catch (LinkageError error) { linked = Linkage.keep(60, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text58() {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try { linked = Linkage.keep(61, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:QDFdJ33-qyYlTt7Ey2sBq7HiDjAnUSqvTfGaRG7Wa2GGK0jS"), null); } catch (LinkageError error) { linked = Linkage.keep(61, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text59() {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try { linked = Linkage.keep(62, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:aiZREBuGyXYpxWvO_mLErvX0k_xJ7fw88Z54gml8I-T8"), null); } catch (LinkageError error) { linked = Linkage.keep(62, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 63. namesFor uses this site rather than nameFor, and a null from its target makes
     * namesFor skip the material.
     */
    private static String nameOf(Material material) {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try { linked = Linkage.keep(63, Linkage.site(predicateBootstrap(), MethodHandles.lookup(), "m", materialNameType(), Materials.class, "3:JsmdlNopALLpdVABPHrxRMFNYSh332V_tvY6_w_Pom0", materialNameType(), i.class), null); } catch (LinkageError error) { linked = Linkage.keep(63, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(material); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * The type (Material)String serves only the nameOf site, both as its call-site type and as its
     * static argument.
     */
    private static MethodType materialNameType() {
        Class<?>[] parameters = { Material.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 64. filterBlocks calls it once per non-null block candidate, and only a true result
     * makes filterBlocks consult allowedBlocks.
     */
    private static boolean isExcluded(Material material) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try { linked = Linkage.keep(64, Linkage.site(predicateBootstrap(), MethodHandles.lookup(), "m", materialPredicateType(), Materials.class, "3:3V7Heaqpa7csQSAZf8Ukyz5AD58mKFy154LtFrFVRV4", materialPredicateType(), i.class), null); } catch (LinkageError error) { linked = Linkage.keep(64, null, error); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(material); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 65. The set is fetched again on every call, so filterBlocks may read it several times
     * in one pass.
     */
    private static Set allowedBlocks() {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try { linked = Linkage.keep(65, Linkage.site(getterBootstrap(), MethodHandles.lookup(), "g", setSupplierType(), Materials.class, "3:JB4ItR0t8c2_MWgJgkG8lgTDl5TICxlC8pPj7DFm_w", "3:wCDGa5d6hnOj1g2jkDoQYRCSo0RR7yl0X1fqtW_4F0Fn4OEakLhiKr1Mjw", i.class), null); } catch (LinkageError error) { linked = Linkage.keep(65, null, error); }
        }
        try { return (Set) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 66. It builds parseBlocks' message for an entry valueOf does not recognise. Each
     * message site links once through concatBootstrap with one string constant.
     */
    private static String unknownWarning(String name) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try { linked = Linkage.keep(66, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", stringNameType(), "3:7L_vyZAN1NMkjlkSLWDfjRqCzKxqUfl_iD7_FchPdXYcMqBicmNkdWdrCDdPVYSU"), null); } catch (LinkageError error) { linked = Linkage.keep(66, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(name); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Resolves i.concat, which takes a trailing Object[] of constants. It builds the warning texts
     * for parseBlocks and parsePatterns from one or two String arguments.
     */
    private static MethodHandle concatBootstrap() {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            // This handle is shared by the five message sites, from unknownWarning through
            // fallbackWarningLine.
            try { linked = Linkage.keep(67, MethodHandles.lookup().findStatic(i.class, "concat", concatBootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(67, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(67, null, error); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType concatBootstrapType() {
        // The trailing Object[] parameter receives any constants after the name, type and first
        // String argument.
        Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, MethodType.class, String.class, Object[].class };
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType stringNameType() {
        // This one-argument type serves the three per-entry messages built from a single raw name.
        Class<?>[] parameters = { String.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 68. It formats the message for a constant that exists but is not a block.
     */
    private static String notBlockWarning(String name) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try { linked = Linkage.keep(68, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", stringNameType(), "3:xGQ5l7GNasc3ecn2kMFfT-WWN8hvJRzWM6yXKGNW8jivtHRszswO63Vwjg"), null); } catch (LinkageError error) { linked = Linkage.keep(68, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(name); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 69. It formats the message for AIR, CAVE_AIR and VOID_AIR, which parseBlocks rejects
     * even though they are blocks.
     */
    private static String airWarning(String name) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try { linked = Linkage.keep(69, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", stringNameType(), "3:lVRq6NP7cVdDmXVMrCyNGy8k9du0l30wFwF7TB5hVZv0uIZhGtG4jY59b0fVNS1tjw4PE1mkFl3Ojkuz"), null); } catch (LinkageError error) { linked = Linkage.keep(69, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(name); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 70. It joins the caller's context label and the separator-joined message list into the
     * single line parseBlocks appends.
     */
    private static String warningLine(String label, String list) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try { linked = Linkage.keep(70, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", twoStringType(), "3:0XvnEmg6pA-1qQWfgR9MnymQoFbh8aURFTwU_zcy9pIEVsBG04BNOPe9aNFyeEVfh8SWA8oKPbfloS4OK-QEcH63nf88c3g"), null); } catch (LinkageError error) { linked = Linkage.keep(70, null, error); }
        }
        // The two arguments must stay in the order label then list to match the
        // (String,String)String type checked during linking.
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(label, list); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static MethodType twoStringType() {
        // This type serves both line builders, warningLine and fallbackWarningLine, which take the
        // same two arguments.
        Class<?>[] parameters = { String.class, String.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 71. It supplies the separator parseBlocks puts between sorted messages. It is linked
     * only when at least one entry was rejected.
     */
    private static String listSeparator() {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try { linked = Linkage.keep(71, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:nUAMT4lchBk4MmCTrUhPbcbZs7kH-hztqJCVeQeu"), null); } catch (LinkageError error) { linked = Linkage.keep(71, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static Set unmodifiable(Set set) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            // This is the only call site linked against class Sets rather than Materials. Its
            // result is what parseBlocks returns, while the other methods wrap their results with
            // Collections.unmodifiableSet directly.
            try { linked = Linkage.keep(72, Linkage.site(predicateBootstrap(), MethodHandles.lookup(), "m", setTransformType(), Sets.class, "3:_9QA5cQ70A7lEJyS1jg1GOJBoKmYn2ype70tqRKmPw", setTransformType(), i.class), null); } catch (LinkageError error) { linked = Linkage.keep(72, null, error); }
        }
        // The raw Set argument and cast fit the (Set)Set type exactly, so the result returns to
        // parseBlocks without conversion.
        try { return (Set) ((CallSite) linked.get()).getTarget().invokeExact(set); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static MethodType setTransformType() {
        // This type is used only by the unmodifiable site.
        Class<?>[] parameters = { Set.class };
        return MethodType.methodType(Set.class, parameters);
    }

    /**
     * Slot 73. parsePatterns calls it for every current block material under every pattern. After
     * the first call, each call costs one volatile read and one invocation.
     */
    private static boolean matchesName(String name, String pattern) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try { linked = Linkage.keep(73, Linkage.site(predicateBootstrap(), MethodHandles.lookup(), "m", twoStringPredicateType(), Materials.class, "3:ckMXQcMc08q1BQlv-_aG_cLaO9NCZg_PLmmLY_SjWNE", twoStringPredicateType(), i.class), null); } catch (LinkageError error) { linked = Linkage.keep(73, null, error); }
        }
        // The name comes first and the pattern second. Swapping them would change the result for
        // any target that treats its two arguments differently.
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(name, pattern); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static MethodType twoStringPredicateType() {
        // The two-String boolean type is used only by matchesName.
        Class<?>[] parameters = { String.class, String.class };
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 74. It formats the line parsePatterns appends for patterns that matched nothing. It is
     * separate from parseBlocks' line builder.
     */
    private static String fallbackWarningLine(String label, String list) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try { linked = Linkage.keep(74, Linkage.site(concatBootstrap(), MethodHandles.lookup(), "makeConcatWithConstants", twoStringType(), "3:uofSLfkDNv58UisU4ttgRhsHmMpOpVKmWeoVxuVYt0ZMdLFNEZ7SgMhQnqbkbVTrb20BucliuGHtzdkUWeFDnkHioPM"), null); } catch (LinkageError error) { linked = Linkage.keep(74, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(label, list); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 75. It separates the raw, sorted unmatched patterns inside that line.
     */
    private static String fallbackSeparator() {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try { linked = Linkage.keep(75, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:wAjZNvxUcK8FROorc-gdIUFuowqwaY18Q33z4nYP"), null); } catch (LinkageError error) { linked = Linkage.keep(75, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 76. Helpers text72 to text75 give the prefix and suffix tests that pick
     * matchesPattern's branch.
     */
    private static String text72() {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try { linked = Linkage.keep(76, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:Z51Y-Zx5MrqC9iPplO4teqwToT8BObvuBJiVRY4"), null); } catch (LinkageError error) { linked = Linkage.keep(76, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text73() {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try { linked = Linkage.keep(77, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:pEFNkhSpIpH9RnJ3m4qL8JOEBhDHR1uh5uNCmWg"), null); } catch (LinkageError error) { linked = Linkage.keep(77, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text74() {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try { linked = Linkage.keep(78, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:_4F5BPaJ0PMoax3tgnW3i0_f7N5z9kXOyhP4Gog"), null); } catch (LinkageError error) { linked = Linkage.keep(78, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text75() {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try { linked = Linkage.keep(79, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:OFV5-MMb5NYBL-MDaPiXvvGBJfaCXrSNtgRDmjg"), null); } catch (LinkageError error) { linked = Linkage.keep(79, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 80. Helpers text76 to text94 supply the nine exact names and two suffixes that
     * presetBlocks scans for.
     */
    private static String text76() {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try { linked = Linkage.keep(80, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:QDwmMUT040Y4qoQENB0kuAF5h7j1UKV3cQoshT-sOxY6"), null); } catch (LinkageError error) { linked = Linkage.keep(80, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text77() {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try { linked = Linkage.keep(81, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:jVWZTh9km9AN_WZISIKdO91GotaQofJISu2vYpy_loY"), null); } catch (LinkageError error) { linked = Linkage.keep(81, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text78() {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try { linked = Linkage.keep(82, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:cnmZsUlNztrTd8pOMA_P4sIOkcNawA5cXTFJ5vC6YA"), null); } catch (LinkageError error) { linked = Linkage.keep(82, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text79() {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try { linked = Linkage.keep(83, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:mPg9XY1FE69U34938j4hiSEdnYVg2shd2wUqcN2v8ZNnDQ"), null); } catch (LinkageError error) { linked = Linkage.keep(83, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text80() {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try { linked = Linkage.keep(84, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:yIQPkDNqwAIXGGgQY_3DjBtS-cFBLWBcCwuxdw25KJpC"), null); } catch (LinkageError error) { linked = Linkage.keep(84, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text81() {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try { linked = Linkage.keep(85, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:ei7-cQo6vnXROXuFKkhwnGMOsLZnNwxeEATUFpVKqLMJ9r8M"), null); } catch (LinkageError error) { linked = Linkage.keep(85, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text82() {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try { linked = Linkage.keep(86, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:XB0Cdi6w-kHZR-LSrbFbe6iWPVPgUMZICYmBpv60"), null); } catch (LinkageError error) { linked = Linkage.keep(86, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text83() {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try { linked = Linkage.keep(87, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:yzfcp6JcbIUFfwWttTuP0VI_sAmn-mPoV_YUQ8ezPw"), null); } catch (LinkageError error) { linked = Linkage.keep(87, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text84() {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try { linked = Linkage.keep(88, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:bAqlIMP5NzZD0BZvqS4tyKTOwprCqclL_QMqSrRlkqHi1p5D"), null); } catch (LinkageError error) { linked = Linkage.keep(88, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text85() {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try { linked = Linkage.keep(89, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:tCU3lysXhBEZitPEQ_yndcgcAg77-utZ1t6OvR-eQw"), null); } catch (LinkageError error) { linked = Linkage.keep(89, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text86() {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try { linked = Linkage.keep(90, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:UQlDZztGqLr9ofn3-Bp9N0YUpAm57wYaVjWuwAvlGGq_"), null); } catch (LinkageError error) { linked = Linkage.keep(90, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text87() {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try { linked = Linkage.keep(91, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:OJl6EEzr-_ZevW1uGB0WhVhfdQe5Z8OXKW6m6mBTCZpLiQ"), null); } catch (LinkageError error) { linked = Linkage.keep(91, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text88() {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try { linked = Linkage.keep(92, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:H7Pr7jTxBAew0cC-zjkgq3aZ0uhwp5Jzunrxa3OvTtZf"), null); } catch (LinkageError error) { linked = Linkage.keep(92, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text89() {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try { linked = Linkage.keep(93, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:lBgsBLYNEKWYiadDtfVK3VJ3uwgU8_BaI9FQlwyPMMUWSg"), null); } catch (LinkageError error) { linked = Linkage.keep(93, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text90() {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try { linked = Linkage.keep(94, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:O9hekr3dS5kXiiItqNSiHUxu5O-Iw22wq3ImH312UU1m6eiX"), null); } catch (LinkageError error) { linked = Linkage.keep(94, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text91() {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try { linked = Linkage.keep(95, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:YyCWhh8kX38skKij1hQ82pkTKryW9xb6t0y0iEOsg4Y-"), null); } catch (LinkageError error) { linked = Linkage.keep(95, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text92() {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try { linked = Linkage.keep(96, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:XyG1SLkITqT5YbypcTeHG78StlwRDlf4dp27P27dR5GZBA"), null); } catch (LinkageError error) { linked = Linkage.keep(96, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    private static String text93() {
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try { linked = Linkage.keep(97, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:POh0km6T9JjniKUUGpcWlCvcaZvdGmYvm_pGP_8ehRhm"), null); } catch (LinkageError error) { linked = Linkage.keep(97, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Slot 98, the last index, which is why the cell array has 99 slots. A new helper needs an
     * unused index and a larger array.
     */
    private static String text94() {
        Linkage linked = Linkage.cells.get(98);
        if (linked == null) {
            try { linked = Linkage.keep(98, Linkage.site(bootstrapSite(), MethodHandles.lookup(), "s", stringType(), "3:tFbJboSR4IhUj9T9nj7ShQ-_sM7cAwuxSE1e8qY5NrWiSg"), null); } catch (LinkageError error) { linked = Linkage.keep(98, null, error); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage.pass(thrown); }
    }

    /**
     * Each slot holds either a linked value or the LinkageError raised while linking it. The
     * callers of keep pass only one of the two, and the other is null.
     */
    private static final class Linkage {
        /**
         * The slots start empty and are filled lazily. Each is written at most once, because keep
         * only replaces null.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(99);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        /**
         * compareAndSet succeeds only on an empty slot, and keep returns whatever the slot holds
         * afterwards. When two threads link at once, the one that stores second drops its own
         * result, even an error, and uses the winner's. For example, if thread A stores a success
         * before thread B fails, B gets A's success.
         */
        static Linkage keep(int cell, Object value, LinkageError error) { cells.compareAndSet(cell, null, new Linkage(value, error)); return cells.get(cell); }
        /**
         * A stored error is thrown again on every call, as the same instance. A failed link is
         * therefore never retried while the class stays loaded.
         */
        Object get() { if (error != null) throw error; return value; }

        /**
         * arguments[0] is the lookup and arguments[2] the expected MethodType. The result must be
         * a CallSite whose target has exactly that type, so callers' invokeExact casts line up.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // The ClassCastException and WrongMethodTypeException thrown here are not Errors.
                // The catch below wraps them in BootstrapMethodError, a LinkageError, so callers
                // store them like any other linking failure.
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error error) { throw error; } catch (Throwable thrown) { throw new BootstrapMethodError(thrown); }
        }
        /**
         * This variant invokes the bootstrap and passes its result through an identity handle for
         * the class in arguments[2]. invoke then casts the value, or unboxes it for a primitive
         * class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Before invoking, this requires a handle with at least two parameters whose first
                // is a Lookup. The BootstrapMethodError thrown here is an Error, so the catch
                // rethrows it unchanged.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) { throw error; } catch (Throwable thrown) { throw new BootstrapMethodError(thrown); }
        }
        /**
         * This maps reflective failures to the matching LinkageError subtype. A LinkageError cause
         * is returned as is. Otherwise NoSuchMethodException gives NoSuchMethodError with the same
         * message, and IllegalAccessException gives IllegalAccessError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
            // IncompatibleClassChangeError is the default for exception types not listed below.
            // The three tests cover disjoint exception types, so at most one of them replaces it.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
            if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
            // The new error was built with only a message, so initCause can set a cause once. It
            // takes the original cause, or the exception itself when there is none.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }
        /**
         * The cast to T is erased, so any Throwable, checked ones included, leaves unwrapped. The
         * declared return type lets callers write throw pass(x) so the compiler treats that path
         * as ending, although pass itself never returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T { throw (T) thrown; }
    }
}

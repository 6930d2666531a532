/*
 * Loads Settings from YAML written to a temporary config.yml and checks the values and warnings it
 * yields for an empty config and for one full of bad entries, then reads a world's protection
 * through WorldRegistry.
 */
package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    @TempDir
    Path folder;

    private Settings load(String yaml, List<String> warnings) throws IOException {
        Path file = Files.writeString(folder.resolve("config.yml"), yaml);
        return Settings.load(FileConfiguration.load(file.toFile()), warnings);
    }

    @Test
    void missingKeysGiveTheDefaults() throws IOException {
        List<String> warnings = new ArrayList<>();
        // An empty YAML map leaves every key absent, so any world is enabled, nothing is
        // protected, STONE replaces, the collision limit is 4 and no warning is raised.
        Settings settings = load("{}", warnings);
        assertTrue(settings.isEnabled("any"));
        assertEquals(Set.of(), settings.protectedBlocks);
        assertEquals(Material.STONE, settings.replacement);
        assertEquals(4, settings.maxBlockCollisions());
        assertEquals(List.of(), warnings);
    }

    @Test
    void badValuesAreWarnedAboutAndSkipped() throws IOException {
        List<String> warnings = new ArrayList<>();
        // Lower-case chest is accepted as CHEST while NOT_A_BLOCK and AIR are left out, GOLD is no
        // Material so STONE stays the replacement, and many is no number so the limit stays 4; the
        // test expects exactly two warnings here.
        Settings settings = load("worlds: [world]\nprotected-blocks: [chest, NOT_A_BLOCK, AIR]\nreplacement: GOLD\n"
                + "max-block-collisions: many\n", warnings);
        // Once a worlds list is given, a world not on it, here nether, is off.
        assertFalse(settings.isEnabled("nether"));
        assertEquals(Set.of(Material.CHEST), settings.protectedBlocks);
        assertEquals(Material.STONE, settings.replacement);
        assertEquals(4, settings.maxBlockCollisions());
        assertEquals(2, warnings.size(), warnings.toString());
    }

    @Test
    void worldRegistryAnswersFromTheCurrentSettings() throws IOException {
        Settings settings = load("worlds: [world]\nprotected-blocks: [BARREL]\nrecord-replacements: false\n", new ArrayList<>());
        WorldSettings world = new WorldRegistry(() -> settings).getWorldSettings("world");
        assertTrue(world.isEnabled());
        assertTrue(world.getProtection().isProtected(Material.BARREL));
        assertFalse(world.getProtection().recordsReplacement());
    }
}

/*
 * Builds the occlusion check from a config that lets a line pass one GRINDSTONE. It then casts the
 * same ray along x, from block 0 to block 6 at height 64, while blocks are added to its path.
 */
package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The line-of-sight check the plug-in builds from its settings, along a row of blocks in x. */
class LineOfSightTest {
    @TempDir
    Path folder;

    @Test
    void aLineMayPassAsManySeeThroughBlocksAsTheLimitAllows() throws IOException {
        Path file = Files.writeString(folder.resolve("config.yml"),
                "see-through-blocks: [GRINDSTONE]\nmax-block-collisions: 1\n");
        Settings settings = Settings.load(FileConfiguration.load(file.toFile()), new ArrayList<>());
        Occlusion occlusion = new RayTraceOcclusion(() -> settings, new Metrics());
        World world = new World("world");
        world.setTypeAt(2, 64, 0, Material.GRINDSTONE);
        // Only the grindstone at x 2 lies on the ray here, one see-through block, which the limit
        // of 1 allows.
        assertFalse(occlusion.isObstructed(world, 0.5, 64.5, 0.5, 6.5, 64.5, 0.5), "one see-through block");
        world.setTypeAt(4, 64, 0, Material.GRINDSTONE);
        assertTrue(occlusion.isObstructed(world, 0.5, 64.5, 0.5, 6.5, 64.5, 0.5), "two, past the limit");
        // The grindstone at x 2 stays, so the ray now meets one see-through block and one STONE
        // that is not listed in see-through-blocks.
        world.setTypeAt(4, 64, 0, Material.STONE);
        assertTrue(occlusion.isObstructed(world, 0.5, 64.5, 0.5, 6.5, 64.5, 0.5), "a block that is not see-through");
    }
}

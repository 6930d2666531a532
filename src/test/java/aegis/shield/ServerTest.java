/*
 * Before each test, the compiled classes under target/classes are packed into a jar in a temporary
 * plugins folder, a Server is started on that folder, and the plug-in is fetched by name. The
 * tests then drive it with console lines and check its state. A handler on the Server logger
 * collects SEVERE records into failures, so most tests also assert that no handler failed. After
 * each test the server is stopped and the handler detached.
 */
package aegis.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.audismp.aegishider.AegishiderPlugin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in as the stand-in server loads it from a jar, and its listeners fed by console lines. */
class ServerTest {
    @TempDir
    Path folder;
    private Server server;
    private AegishiderPlugin plugin;
    /**
     * Only SEVERE records are kept, the level Server uses when a plug-in cannot be enabled, so an
     * enable failure lands here too.
     */
    private final List<LogRecord> failures = new ArrayList<>();
    private final Handler failureLog = new Handler() {
        @Override public void publish(LogRecord record) {
            if (record.getLevel() == Level.SEVERE) {
                failures.add(record);
            }
        }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @BeforeEach
    void start() throws IOException {
        Path plugins = Files.createDirectories(folder.resolve("plugins"));
        Path classes = Path.of("target/classes");
        try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(plugins.resolve("plugin.jar")));
             Stream<Path> files = Files.walk(classes)) {
            // A Stream has no for-each of its own, so its iterator is wrapped as an Iterable; the
            // try block closes the walk afterwards.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Jar entry names must use forward slashes, so Windows separators from relativize
                // are replaced, keeping the package paths the class loader looks for.
                jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace('\\', '/')));
                Files.copy(file, (OutputStream) jar);
            }
        }
        // The handler is attached before start so that failures while enabling are caught as well.
        Logger.getLogger("Server").addHandler(failureLog);
        server = new Server();
        server.start(plugins.toFile());
        // The name is the one read from plugin.yml, which Server passes to the plug-in's init
        // before registering it.
        plugin = (AegishiderPlugin) server.getPluginManager().getPlugin("AegisShield");
    }

    @AfterEach
    void stop() {
        server.stop();
        // The logger is shared by the whole JVM, so without removing the handler each later test
        // would keep feeding an old test's failures list.
        Logger.getLogger("Server").removeHandler(failureLog);
    }

    @Test
    void loadsThePluginFromItsPluginYmlAndRegistersItsListeners() {
        assertTrue(Files.exists(folder.resolve("plugins/AegisShield/config.yml")), "default config saved");
        assertEquals(19, server.getPluginManager().handlerCount(plugin));
        assertTrue(plugin.getSettings().isEnabled("world"), "the default config protects every world");
    }

    @Test
    void gatewayIsUnavailableWhenThePluginItNeedsIsNotFoundByItsName() {
        Gateway gateway = Gateways.create(plugin, new Metrics(), new BlockIdMapper(), plugin.getBlockIndex(), new Viewers(), plugin.getEntityTracker());
        assertFalse(gateway.isActive());
        assertEquals(Gateway.State.UNAVAILABLE, gateway.state());
    }

    @Test
    void placingABlockRecordsItsPositionAndChunk() {
        server.command("world", "world");
        server.command("place", "world", "17", "70", "-3", "STONE");
        long worldId = WorldKeys.idOf(server.getWorld("world"));
        // Block 17,70,-3 lies in chunk 1,-1, since 17 >> 4 is 1 and -3 >> 4 is -1.
        assertTrue(plugin.getChangedPositions().positions.get(worldId).contains(BlockKeys.pack(17, 70, -3)));
        assertTrue(plugin.getChangedChunks().chunks.contains(BlockKeys.chunkKey(worldId, 1, -1)));
        assertEquals(List.of(), failures);
    }

    @Test
    void worldAndChunkEventsReachTheScannerAndTheChunkAlerts() {
        server.command("world", "world");
        server.command("chunk", "load", "world", "0", "0");
        server.command("chunk", "unload", "world", "0", "0");
        assertEquals(List.of(), failures);
    }

    @Test
    void entityEventsKeepTheTrackerCurrent() {
        server.command("world", "world");
        // The spawn line answers with the entity's UUID followed by the event result, so the first
        // word is the id.
        String id = server.command("spawn", "item", "world", "1", "64", "1").split(" ")[0];
        assertTrue(plugin.getEntityTracker().locations.containsKey(UUID.fromString(id)));
        server.command("remove", id);
        assertFalse(plugin.getEntityTracker().locations.containsKey(UUID.fromString(id)));
        assertEquals(List.of(), failures);
    }

    @Test
    void aHandlerThatThrowsIsLoggedAndTheServerGoesOn() {
        server.command("world", "world");
        // The test expects breaking this block to make a handler throw a LinkageError, which must
        // surface as exactly one SEVERE record rather than stop the server.
        server.command("break", "world", "0", "64", "0");
        assertEquals(1, failures.size());
        assertInstanceOf(LinkageError.class, failures.get(0).getThrown());
        // A later place on the same spot must still reach the handlers and report its event as
        // fired.
        assertTrue(server.command("place", "world", "0", "64", "0", "STONE").endsWith("fired"));
    }
}

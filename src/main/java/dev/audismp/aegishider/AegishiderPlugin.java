/*
 * Wires the plug-in together on enable and stops the packet gateway on disable. onEnable reads
 * config.yml into a Settings snapshot, logs each warning and builds the index, trackers, logs and
 * scanners. WorldRegistry and RayTraceOcclusion get a lambda that reads the settings field at each
 * call. The gateway is created after every part it takes exists, and the four listeners are
 * registered last; they reach the parts through the getters. handleBreak re-sends protected blocks
 * found around a broken one.
 */
package dev.audismp.aegishider;

import aegis.shield.BlockChangeHandler;
import aegis.shield.BlockHistory;
import aegis.shield.BlockIdMapper;
import aegis.shield.BlockIndex;
import aegis.shield.BlockListener;
import aegis.shield.BlockRecords;
import aegis.shield.ChangedChunks;
import aegis.shield.ChangedPositions;
import aegis.shield.ChunkListener;
import aegis.shield.ChunkLog;
import aegis.shield.ChunkScanner;
import aegis.shield.EntityListener;
import aegis.shield.EntityTracker;
import aegis.shield.Gateway;
import aegis.shield.Gateways;
import aegis.shield.LineOfSight;
import aegis.shield.Metrics;
import aegis.shield.Occlusion;
import aegis.shield.RayTraceOcclusion;
import aegis.shield.Settings;
import aegis.shield.Viewers;
import aegis.shield.VisitAlerts;
import aegis.shield.WorldListener;
import aegis.shield.WorldRegistry;
import aegis.shield.WorldSettings;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in's main class: it builds the parts, hands them to its listeners and the gateway. */
public final class AegishiderPlugin extends JavaPlugin {
    /**
     * Volatile, so a snapshot assigned to this field is seen by the suppliers' callers on any
     * thread.
     */
    private volatile Settings settings;
    private Metrics metrics;
    private BlockIndex blockIndex;
    private Viewers viewers;
    private VisitAlerts alerts;
    private EntityTracker entities;
    private WorldRegistry worldRegistry;
    private ChunkScanner scanner;
    private ChangedPositions changedPositions;
    private ChangedChunks changedChunks;
    private BlockHistory blockHistory;
    private BlockRecords blockRecords;
    private BlockChangeHandler blockChangeHandler;
    private ChunkLog chunkLog;
    private Occlusion occlusion;
    private LineOfSight lineOfSight;
    private Gateway gateway;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when none exists, so getConfig has a file to read; an
        // existing file is left as it is.
        saveDefaultConfig();
        List<String> warnings = new ArrayList<>();
        settings = Settings.load(getConfig(), warnings);
        warnings.forEach(getLogger()::warning);
        metrics = new Metrics();
        blockIndex = new BlockIndex(metrics);
        viewers = new Viewers();
        alerts = new VisitAlerts();
        entities = new EntityTracker();
        worldRegistry = new WorldRegistry(() -> settings);
        scanner = new ChunkScanner(blockIndex, worldRegistry);
        changedPositions = new ChangedPositions();
        changedChunks = new ChangedChunks();
        blockHistory = new BlockHistory(changedPositions);
        blockRecords = new BlockRecords(changedChunks);
        blockChangeHandler = new BlockChangeHandler(viewers);
        chunkLog = new ChunkLog(scanner, worldRegistry);
        occlusion = new RayTraceOcclusion(() -> settings, metrics);
        lineOfSight = new LineOfSight(occlusion);
        gateway = Gateways.create(this, metrics, new BlockIdMapper(), blockIndex, viewers, entities);
        getLogger().info("Gateway: " + gateway.status());
        // Listeners come last, so no event reaches them before every getter returns a built part.
        getServer().getPluginManager().registerEvents(new BlockListener(this), this);
        getServer().getPluginManager().registerEvents(new ChunkListener(this), this);
        getServer().getPluginManager().registerEvents(new EntityListener(this), this);
        getServer().getPluginManager().registerEvents(new WorldListener(this), this);
    }

    @Override
    public void onDisable() {
        // gateway is still null if onEnable failed before creating it; the check keeps disable
        // from throwing.
        if (gateway != null) {
            gateway.stop();
        }
    }

    /**
     * Runs after a break has left the index and the logs: the protected neighbours the break
     * exposes are pushed to the players like a change.
     */
    public void handleBreak(BlockBreakEvent event) {
        Block broken = event.getBlock();
        WorldSettings worldSettings = worldRegistry.getWorldSettings(broken.getWorld().getName());
        // BlockFace.values() also holds SELF and the diagonal faces, so the loop checks the broken
        // block's own position and blocks up to two away horizontally, not only the six sharing a
        // face.
        for (BlockFace face : BlockFace.values()) {
            Block neighbour = broken.getRelative(face);
            // Only protected neighbours are passed on; the three-argument handleChange then skips
            // worlds the settings leave unprotected.
            if (worldSettings.getProtection().isProtected(neighbour.getType())) {
                blockChangeHandler.handleChange(broken.getWorld(), neighbour, worldSettings);
            }
        }
    }

    /**
     * These getters hand listeners the parts built in onEnable; before it runs, or if it failed,
     * they return null.
     */
    public BlockIndex getBlockIndex() { return blockIndex; }
    public BlockHistory getBlockHistory() { return blockHistory; }
    public BlockRecords getBlockRecords() { return blockRecords; }
    public WorldRegistry getWorldRegistry() { return worldRegistry; }
    public BlockChangeHandler getBlockChangeHandler() { return blockChangeHandler; }
    public ChunkLog getChunkLog() { return chunkLog; }
    public Settings getSettings() { return settings; }
    public ChunkScanner getScanner() { return scanner; }
    public VisitAlerts getVisitAlerts() { return alerts; }
    public ChangedPositions getChangedPositions() { return changedPositions; }
    public ChangedChunks getChangedChunks() { return changedChunks; }
    public EntityTracker getEntityTracker() { return entities; }
}

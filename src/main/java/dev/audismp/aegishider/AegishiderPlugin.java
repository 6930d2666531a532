package dev.audismp.aegishider;

import aegis.shield.BlockChangeHandler;
import aegis.shield.BlockHistory;
import aegis.shield.BlockIdMapper;
import aegis.shield.BlockListener;
import aegis.shield.BlockRecords;
import aegis.shield.ChunkLog;
import aegis.shield.WorldRegistry;
import aegis.shield.WorldSettings;
import aegis.shield.an;
import aegis.shield.aq;
import aegis.shield.au;
import aegis.shield.ay;
import aegis.shield.be;
import aegis.shield.bf;
import aegis.shield.bh;
import aegis.shield.bk;
import aegis.shield.bl;
import aegis.shield.bm;
import aegis.shield.bn;
import aegis.shield.by;
import aegis.shield.ca;
import aegis.shield.cx;
import aegis.shield.j;
import aegis.shield.m;
import aegis.shield.y;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in's main class: it builds the parts, hands them to its listeners and the gateway. */
public final class AegishiderPlugin extends JavaPlugin {
    private volatile m settings;
    private bk metrics;
    private au blockIndex;
    private y viewers;
    private an alerts;
    private ay entities;
    private WorldRegistry worldRegistry;
    private aq scanner;
    private cx changedPositions;
    private j changedChunks;
    private BlockHistory blockHistory;
    private BlockRecords blockRecords;
    private BlockChangeHandler blockChangeHandler;
    private ChunkLog chunkLog;
    private bn occlusion;
    private bl lineOfSight;
    private by gateway;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        List<String> warnings = new ArrayList<>();
        settings = m.load(getConfig(), warnings);
        warnings.forEach(getLogger()::warning);
        metrics = new bk();
        blockIndex = new au(metrics);
        viewers = new y();
        alerts = new an();
        entities = new ay();
        worldRegistry = new WorldRegistry(() -> settings);
        scanner = new aq(blockIndex, worldRegistry);
        changedPositions = new cx();
        changedChunks = new j();
        blockHistory = new BlockHistory(changedPositions);
        blockRecords = new BlockRecords(changedChunks);
        blockChangeHandler = new BlockChangeHandler(viewers);
        chunkLog = new ChunkLog(scanner, worldRegistry);
        occlusion = new bm(() -> settings, metrics);
        lineOfSight = new bl(occlusion);
        gateway = ca.m93(this, metrics, new BlockIdMapper(), blockIndex, viewers, entities);
        getLogger().info("Gateway: " + gateway.m716());
        getServer().getPluginManager().registerEvents(new BlockListener(this), this);
        getServer().getPluginManager().registerEvents(new be(this), this);
        getServer().getPluginManager().registerEvents(new bf(this), this);
        getServer().getPluginManager().registerEvents(new bh(this), this);
    }

    @Override
    public void onDisable() {
        if (gateway != null) {
            gateway.m540();
        }
    }

    /**
     * Runs after a break has left the index and the logs: the protected neighbours the break
     * exposes are pushed to the players like a change.
     */
    public void handleBreak(BlockBreakEvent event) {
        Block broken = event.getBlock();
        WorldSettings worldSettings = worldRegistry.getWorldSettings(broken.getWorld().getName());
        for (BlockFace face : BlockFace.values()) {
            Block neighbour = broken.getRelative(face);
            if (worldSettings.getProtection().isProtected(neighbour.getType())) {
                blockChangeHandler.handleChange(broken.getWorld(), neighbour, worldSettings);
            }
        }
    }

    public au getBlockIndex() { return blockIndex; }
    public au m232() { return blockIndex; }
    public BlockHistory getBlockHistory() { return blockHistory; }
    public BlockRecords getBlockRecords() { return blockRecords; }
    public WorldRegistry getWorldRegistry() { return worldRegistry; }
    public BlockChangeHandler getBlockChangeHandler() { return blockChangeHandler; }
    public ChunkLog getChunkLog() { return chunkLog; }
    public m m88() { return settings; }
    public aq m28() { return scanner; }
    public an m518() { return alerts; }
    public cx m762() { return changedPositions; }
    public j m34() { return changedChunks; }
    public ay m293() { return entities; }
}

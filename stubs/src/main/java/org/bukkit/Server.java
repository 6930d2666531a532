/*
 * Bukkit's Server is an interface that the server software implements; this class instead loads
 * plug-in jars itself and turns console lines into events fired through its PluginManager, with
 * none of that interface's other methods.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityRemoveEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.event.world.EntitiesLoadEvent;
import org.bukkit.event.world.EntitiesUnloadEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.event.world.WorldUnloadEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server: it loads the plug-in jars of a plugins folder from their
 * plugin.yml, enables them, and reads console lines that stand in for the world and its players,
 * each firing the real event to the registered handlers. See the README for the lines it takes.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new ConcurrentHashMap<>();
    private final Map<UUID, Entity> entities = new ConcurrentHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public World getWorld(String name) { return worlds.get(name); }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        Server server = new Server();
        server.start(new File(args.length > 0 ? args[0] : "plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.isBlank()) {
                try {
                    System.out.println(server.command(line.trim().split("\\s+")));
                } catch (RuntimeException error) {
                    System.out.println("Bad line: " + error);
                }
            }
        }
        server.stop();
    }

    /** Registers PacketEvents as a loaded plug-in, then loads and enables each jar of the folder. */
    public void start(File pluginsFolder) throws IOException {
        // PacketEvents counts as a loaded plug-in named packetevents here, though no such jar is
        // present.
        pluginManager.addPlugin(() -> "packetevents");
        File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            // Each jar gets its own loader with the server's as parent, so plug-ins cannot see
            // each other's classes, unlike Bukkit's plug-in loaders, which look up classes of
            // other plug-ins.
            URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description;
            try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
                description = new Yaml().load(yml);
            }
            String name = String.valueOf(description.get("name"));
            try {
                // Each jar is enabled as soon as it is loaded, in the order listFiles returns;
                // unlike Bukkit there is no onLoad call and no ordering by depend or softdepend.
                JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main")))
                        .getDeclaredConstructor().newInstance();
                plugin.init(this, name, new File(pluginsFolder, name));
                pluginManager.addPlugin(plugin);
                plugins.add(plugin);
                Logger.getLogger("Server").info("Enabling " + name);
                plugin.onEnable();
            } catch (ReflectiveOperationException | RuntimeException | LinkageError error) {
                Logger.getLogger("Server").severe("Could not enable " + name + ": " + error);
            }
        }
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            Logger.getLogger("Server").info("Disabling " + plugin.getName());
            plugin.onDisable();
            pluginManager.unregisterAll(plugin);
        }
        plugins.clear();
    }

    /** Carries out one console line and says what happened. */
    public String command(String... words) {
        switch (words[0]) {
            case "world" -> {
                World world = new World(words[1]);
                worlds.put(world.getName(), world);
                return fired(new WorldLoadEvent(world));
            }
            case "set" -> {
                block(words, 1).setType(Material.valueOf(words[5]));
                return "set";
            }
            case "place" -> {
                Block block = block(words, 1);
                block.setType(Material.valueOf(words[5]));
                return fired(new BlockPlaceEvent(block));
            }
            case "break", "burn", "fade" -> {
                Block block = block(words, 1);
                Event event = words[0].equals("break") ? new BlockBreakEvent(block)
                        : words[0].equals("burn") ? new BlockBurnEvent(block) : new BlockFadeEvent(block);
                return removed(event, List.of(block));
            }
            case "explode" -> {
                List<Block> blocks = blocks(words, 2, 6);
                Block source = block(words, 2);
                return removed(words[1].equals("block") ? new BlockExplodeEvent(source, blocks)
                        : new EntityExplodeEvent(new Entity(UUID.randomUUID(), source.getLocation()), blocks), blocks);
            }
            case "piston" -> {
                Block piston = block(words, 2);
                List<Block> moved = blocks(words, 2, 6);
                return fired(words[1].equals("extend") ? new BlockPistonExtendEvent(piston, moved) : new BlockPistonRetractEvent(piston, moved));
            }
            case "chunk" -> {
                World world = world(words[2]);
                int x = Integer.parseInt(words[3]);
                int z = Integer.parseInt(words[4]);
                if (words[1].equals("load")) {
                    world.loadChunk(x, z);
                    return fired(new ChunkLoadEvent(world.getChunkAt(x, z)));
                }
                world.unloadChunk(x, z);
                return fired(new ChunkUnloadEvent(world.getChunkAt(x, z)));
            }
            case "unload" -> {
                World world = world(words[1]);
                String result = fired(new WorldUnloadEvent(world));
                worlds.remove(world.getName());
                return result;
            }
            case "spawn" -> {
                Entity entity = new Entity(UUID.randomUUID(), block(words, 2).getLocation());
                entities.put(entity.getUniqueId(), entity);
                Event event = words[1].equals("creature") ? new CreatureSpawnEvent(entity)
                        : words[1].equals("item") ? new ItemSpawnEvent(entity) : new EntitySpawnEvent(entity);
                return entity.getUniqueId() + " " + fired(event);
            }
            case "entities" -> {
                World world = world(words[2]);
                Chunk chunk = world.getChunkAt(Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                List<Entity> inChunk = entities.values().stream().filter(entity -> entity.getLocation().getWorld() == world
                        && entity.getLocation().getBlockX() >> 4 == chunk.getX() && entity.getLocation().getBlockZ() >> 4 == chunk.getZ()).toList();
                BiFunction<Chunk, List<Entity>, Event> event = words[1].equals("load") ? EntitiesLoadEvent::new : EntitiesUnloadEvent::new;
                return inChunk.size() + " entities " + fired(event.apply(chunk, inChunk));
            }
            case "remove" -> {
                Entity entity = entities.remove(UUID.fromString(words[1]));
                entity.remove();
                return fired(new EntityRemoveEvent(entity));
            }
            case "merge" -> {
                Entity entity = entities.get(UUID.fromString(words[1]));
                String result = fired(new ItemMergeEvent(entity, entities.get(UUID.fromString(words[2]))));
                if (!result.equals("cancelled")) {
                    entities.remove(entity.getUniqueId()).remove();
                }
                return result;
            }
            default -> {
                return "Unknown line: " + String.join(" ", words);
            }
        }
    }

    private String fired(Event event) {
        pluginManager.callEvent(event);
        return event instanceof Cancellable cancellable && cancellable.isCancelled() ? "cancelled"
                : event.getClass().getSimpleName() + " fired";
    }

    /** Fires the event, then clears the blocks unless it was cancelled. */
    private String removed(Event event, List<Block> blocks) {
        String result = fired(event);
        if (!result.equals("cancelled")) {
            blocks.forEach(block -> block.setType(Material.AIR));
        }
        return result;
    }

    private World world(String name) {
        World world = worlds.get(name);
        if (world == null) {
            throw new IllegalArgumentException("no world " + name);
        }
        return world;
    }

    private Block block(String[] words, int at) {
        return world(words[at]).getBlockAt(Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]), Integer.parseInt(words[at + 3]));
    }

    /** The blocks given as x,y,z words from index from on, in the world named at index worldAt. */
    private List<Block> blocks(String[] words, int worldAt, int from) {
        World world = world(words[worldAt]);
        return Arrays.stream(words, from, words.length).map(word -> word.split(","))
                .map(xyz -> world.getBlockAt(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]))).toList();
    }
}

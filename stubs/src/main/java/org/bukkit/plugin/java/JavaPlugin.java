package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class. The server sets its name,
 * data folder and logger, then enables it.
 */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        this.logger = Logger.getLogger(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() { return name; }
    public Server getServer() { return server; }
    public Logger getLogger() { return logger; }
    public File getDataFolder() { return dataFolder; }

    /** Copies the config.yml packed in the plug-in to its data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        try (InputStream packed = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            // A missing packed file is skipped here; Bukkit throws IllegalArgumentException.
            if (packed != null) {
                Files.createDirectories(dataFolder.toPath());
                Files.copy(packed, file.toPath());
            }
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    /** The settings of the data folder's config.yml, read on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, the packed config.yml is not attached as defaults.
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        }
        return config;
    }
}

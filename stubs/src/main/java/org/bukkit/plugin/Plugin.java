package org.bukkit.plugin;

/** Stand-in for Bukkit's Plugin: a plug-in the server loaded, by the name its plugin.yml gives. */
public interface Plugin {
    String getName();
}

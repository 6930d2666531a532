package org.bukkit;

/** Stand-in for Bukkit's FluidCollisionMode: which fluid blocks stop a ray trace. */
public enum FluidCollisionMode { NEVER, SOURCE_ONLY, ALWAYS }

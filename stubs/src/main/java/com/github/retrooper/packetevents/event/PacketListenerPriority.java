package com.github.retrooper.packetevents.event;

/** Stand-in for PacketEvents' PacketListenerPriority: listeners run from LOWEST to MONITOR. */
public enum PacketListenerPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }

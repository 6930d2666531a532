package com.github.retrooper.packetevents.protocol.player;

/** Stand-in for PacketEvents' ClientVersion: the protocol version a client speaks. */
public enum ClientVersion { V_1_20_5, V_1_21, V_1_21_4 }

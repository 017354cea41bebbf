// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private int tickCount;
    private final PlayerList playerList = new PlayerList();

    public PlayerList m_6846_() { return playerList; }

    /**
     * Only counts ticks; the real tick runs the whole server.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) { tickCount++; }
}

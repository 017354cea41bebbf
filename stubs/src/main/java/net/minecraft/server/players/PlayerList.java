// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

public class PlayerList {
    private int playerCount;

    public int m_11309_() { return playerCount; }
}

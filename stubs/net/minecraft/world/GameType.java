// Stand-in, not the real game.
package net.minecraft.world;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public boolean func_77144_e() {
		return this == SURVIVAL || this == ADVENTURE;
	}
}

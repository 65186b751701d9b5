// Stand-in, not the real game.
package net.minecraft.client.settings;

public class GameSettings {
	public boolean field_82881_y = true;
	public boolean field_74330_P;
}

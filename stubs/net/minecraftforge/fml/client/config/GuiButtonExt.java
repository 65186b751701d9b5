// Stand-in, not the real game.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonExt extends GuiButton {
	/**
	 * Same as GuiButton here; Forge's version draws buttons its own way.
	 */
	public GuiButtonExt(int id, int x, int y, int width, int height, String text) {
		super(id, x, y, width, height, text);
	}
}

// Stand-in, not the real game.
package net.minecraft.client.gui;

public class Gui {
	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_175065_a(text, x, y, color, true);
	}
}

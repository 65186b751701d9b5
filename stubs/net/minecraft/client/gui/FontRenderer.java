// Stand-in, not the real game.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
	/**
	 * Prints the text and returns the start x, where the game returns the end x.
	 */
	public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
		float s = GL11.scale;
		System.out.printf("text \"%s\" at %.0f,%.0f size %.0f color #%06X%n", text, x * s, y * s, s, color & 0xFFFFFF);
		return (int) x;
	}
}

// Stand-in, not the real game.
package org.lwjgl.opengl;

public class GL11 {
	public static float scale = 1;

	public static void glScalef(float x, float y, float z) {
		scale *= x;
	}
}

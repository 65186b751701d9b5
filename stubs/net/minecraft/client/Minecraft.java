// Stand-in, not the real game.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public EntityPlayerSP field_71439_g;
	public GameSettings field_71474_y;
	public FontRenderer field_71466_p = new FontRenderer();
	public GuiScreen field_71462_r;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public NetHandlerPlayClient connection;

	public static Minecraft func_71410_x() {
		return instance;
	}

	public NetHandlerPlayClient func_147114_u() {
		return connection;
	}

	/**
	 * Unlike the game, this prints the change and sets the screen without closing the old one or
	 * grabbing the mouse.
	 */
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		System.out.println("screen: " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
		if (screen != null) {
			ScaledResolution sc = new ScaledResolution(this);
			screen.func_146280_a(this, sc.func_78326_a(), sc.func_78328_b());
		}
	}
}

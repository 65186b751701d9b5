// Stand-in, not the real game.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiSlider extends GuiButton {
	private final String prefix;
	private final String suffix;
	private final double min;
	private final double max;
	private double value;

	public GuiSlider(int id, int x, int y, int width, int height, String prefix, String suffix, double min, double max, double current, boolean showDecimal, boolean drawString) {
		super(id, x, y, width, height, "");
		this.prefix = prefix;
		this.suffix = suffix;
		this.min = min;
		this.max = max;
		value = current;
		field_146126_j = prefix + getValueInt() + suffix;
	}

	public int getValueInt() {
		return (int) Math.round(value);
	}

	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY))
			return false;
		// The click's x over width minus one sets the value; Forge's slider insets 4 pixels on
		// each side.
		value = min + (max - min) * (mouseX - field_146128_h) / (field_146120_f - 1);
		field_146126_j = prefix + getValueInt() + suffix;
		return true;
	}
}

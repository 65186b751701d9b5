// Stand-in, not the real game.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	protected FontRenderer field_146289_q;
	public int field_146294_l;
	public int field_146295_m;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	/**
	 * Prints button labels instead of drawing them.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n)
			System.out.println("button \"" + button.field_146126_j + "\" at " + button.field_146128_h + "," + button.field_146129_i);
	}

	public void func_146276_q_() {
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/**
	 * Skips the game's left-button check, press sound and Forge button events.
	 */
	public void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		for (GuiButton button : field_146292_n)
			if (button.func_146116_c(field_146297_k, mouseX, mouseY))
				func_146284_a(button);
	}
}

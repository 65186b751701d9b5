/*
 * Shows a settings screen with a time slider (minutes), a color slider, and Done and Cancel
 * buttons, all placed around the scaled screen centre and seeded from the stored "Settings"
 * values. Drawing previews the chosen color, and the button handler either saves both values and
 * reloads, or closes without saving.
 */
package de.telroria.p9spec.gui;

import de.telroria.p9spec.P9spec;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.client.config.GuiButtonExt;
import net.minecraftforge.fml.client.config.GuiSlider;

public class GuiSettings extends GuiScreen{
	
	private GuiButtonExt btnDone;
	private GuiButtonExt btnCancel;
	@SuppressWarnings("unused")
	private GuiButtonExt btnPosition;
	private GuiSlider sliderTime;
	private GuiSlider sliderColor;
	/**
	 * Set during setup and read again when drawing, so drawing relies on setup having run first.
	 */
	private ScaledResolution sc;
	
	public void func_73866_w_(){
		// resolution-scaled screen
		sc = new ScaledResolution(field_146297_k);
		
		// button creation
		btnDone = new GuiButtonExt(0,sc.func_78326_a()/2-155,sc.func_78328_b()/2+sc.func_78328_b()/6,150,20,"Done");
		field_146292_n.add(btnDone);
		btnCancel = new GuiButtonExt(1,sc.func_78326_a()/2+5,sc.func_78328_b()/2+sc.func_78328_b()/6,150,20,"Cancel");
		field_146292_n.add(btnCancel);
		
		// slider creation
		sliderTime = new GuiSlider(2,sc.func_78326_a()/2-75,sc.func_78328_b()/2-100,150,20,"Time: "," Minutes",2,100,P9spec.config.getInt("Settings", "time"),false,true);
		field_146292_n.add(sliderTime);
		// The top of the range is seven below the formatting enum's count, which keeps the index
		// used for the color demo inside that enum's array.
		sliderColor = new GuiSlider(3,sc.func_78326_a()/2-75,sc.func_78328_b()/2-70,150,20,"Color: ","",1,TextFormatting.values().length-7,P9spec.config.getInt("Settings", "color"),false,true);
		field_146292_n.add(sliderColor);
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks){
		// draw background and default gui
		this.func_146276_q_();
		
		// draw color demo
		this.func_73732_a(this.field_146289_q, TextFormatting.values()[sliderColor.getValueInt()]+"Color demo", sc.func_78326_a()/2-10, sc.func_78328_b()/2-45, 0);
		
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	protected void func_146284_a(GuiButton button) throws IOException{
		switch(button.field_146127_k){
		case 0: // Done
			// Both values are written before the reload so that the reload sees them.
			P9spec.config.writeConfig("Settings", "time", sliderTime.getValueInt()); // write new time
			P9spec.config.writeConfig("Settings", "color", sliderColor.getValueInt()); // write new color
			P9spec.reload(); // reload settings
			field_146297_k.field_71439_g.func_71053_j();
			break;
		case 1: // Cancel
			// Nothing is written here, so any slider changes are discarded.
			field_146297_k.field_71439_g.func_71053_j();
			break;
		}
	}
}

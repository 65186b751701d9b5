// Stand-in, not the real game.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent extends Event {
	private final EntityLivingBase entity;

	/**
	 * Carries only the entity, not the renderer or position that the game's event has.
	 */
	public RenderLivingEvent(EntityLivingBase entity) {
		this.entity = entity;
	}

	public EntityLivingBase getEntity() {
		return entity;
	}

	public static class Specials extends RenderLivingEvent {
		public Specials(EntityLivingBase entity) {
			super(entity);
		}

		public static class Pre extends Specials {
			public Pre(EntityLivingBase entity) {
				super(entity);
			}

			public boolean isCancelable() {
				return true;
			}
		}
	}
}

// Stand-in, not the real game.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
}

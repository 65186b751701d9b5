// Stand-in, not the real game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class World {
	public final List<EntityPlayer> players = new ArrayList<>();
	public final Set<List<Integer>> blocks = new HashSet<>();

	public EntityPlayer func_152378_a(UUID id) {
		for (EntityPlayer player : players)
			if (player.func_146103_bH().getId().equals(id))
				return player;
		return null;
	}

	/**
	 * Samples 101 points from the start instead of tracing each crossed block, and ignores the
	 * three flags.
	 */
	public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		for (int i = 0; i <= 100; i++) {
			Vec3d point = from.func_178788_d(from.func_178788_d(to).func_186678_a(i / 100.0));
			if (blocks.contains(Arrays.asList((int) Math.floor(point.field_72450_a), (int) Math.floor(point.field_72448_b), (int) Math.floor(point.field_72449_c))))
				return new RayTraceResult(RayTraceResult.Type.BLOCK, point);
		}
		return null;
	}
}

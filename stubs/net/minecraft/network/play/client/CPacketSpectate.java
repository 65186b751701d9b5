// Stand-in, not the real game.
package net.minecraft.network.play.client;

import java.util.UUID;
import net.minecraft.network.Packet;

public class CPacketSpectate implements Packet {
	public final UUID id;

	public CPacketSpectate(UUID id) {
		this.id = id;
	}
}

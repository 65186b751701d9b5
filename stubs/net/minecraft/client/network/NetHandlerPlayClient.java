// Stand-in, not the real game.
package net.minecraft.client.network;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketSpectate;

public class NetHandlerPlayClient {
	private final Collection<NetworkPlayerInfo> players = new CopyOnWriteArrayList<>();

	public Collection<NetworkPlayerInfo> func_175106_d() {
		return players;
	}

	/**
	 * Sends nothing; only prints spectate packets whose id is in the player list.
	 */
	public void func_147297_a(Packet packet) {
		if (packet instanceof CPacketSpectate)
			for (NetworkPlayerInfo info : players)
				if (info.func_178845_a().getId().equals(((CPacketSpectate) packet).id))
					System.out.println("spectate: " + info.func_178845_a().getName());
	}
}

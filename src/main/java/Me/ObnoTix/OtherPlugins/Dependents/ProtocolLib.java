/*
 * Changes what clients receive during games by editing outgoing packets through ProtocolLib. Game
 * state comes from GameCatch: its Games collection tells whether a recipient is in a game and
 * alive, and its Teammates map groups players by team within each game. stopSounds drops named
 * sound packets sent to living in-game players. glowTeamMates and glowOn set bit 6 of the flags
 * byte at metadata index 0 in entity metadata and spawn packets, so the chosen players appear with
 * that bit on. Each of these three methods adds another listener to the protocol manager every
 * time it is called.
 */
package Me.ObnoTix.OtherPlugins.Dependents;

import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;
import Me.ObnoTix.MainCode.Main;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class ProtocolLib {

	/**
	 * Scans every game for the player as a key in its players map and returns true as soon as that
	 * entry reports alive; it returns false when no game holds the player or no holding game
	 * reports them alive.
	 */
	private boolean playerInGameandAlive(Player player) {

		if (!GameCatch.Games.isEmpty()) {
			for (Game game : GameCatch.Games) {
				if (game.getPlayersInGame().containsKey(player)) {
					if (game.getPlayersInGame().get(player).isAlive()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Registers a normal-priority listener that cancels each named sound effect packet bound for a
	 * player who is alive in some game; players outside games or no longer alive still get these
	 * sounds.
	 */
	public void stopSounds() {
		ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
		protocolManager.addPacketListener(new PacketAdapter(Main.plugin, ListenerPriority.NORMAL,
				new PacketType[] { PacketType.Play.Server.NAMED_SOUND_EFFECT }) {
			@Override
			public void onPacketSending(PacketEvent event) {

				if (!GameCatch.Games.isEmpty() && playerInGameandAlive(event.getPlayer())) {
					if (event.getPacket().getType().equals(PacketType.Play.Server.NAMED_SOUND_EFFECT)) {
						event.setCancelled(true);
					}
				}
			}
		});
	}

	/**
	 * Makes team members glow only for each other: a recipient gets the glow bit on a packet's
	 * entity only when one team list contains both the recipient and a different player whose
	 * entity id matches the packet's first integer field. Games with no Teammates entry are
	 * skipped.
	 */
	public void glowTeamMates() {

		ProtocolLibrary.getProtocolManager()
				.addPacketListener(new PacketAdapter(Main.plugin,
						new PacketType[] { PacketType.Play.Server.ENTITY_METADATA,
								PacketType.Play.Server.NAMED_ENTITY_SPAWN }) {
					@Override
					public void onPacketSending(PacketEvent event) {
						if (!GameCatch.Games.isEmpty()) {
							for (Game game : GameCatch.Games) {
								if (GameCatch.Teammates.containsKey(game)) {
									for (ArrayList<Player> players : GameCatch.Teammates.get(game).values()) {
										for (Player player : players) {

											// Skipping the recipient means a player never sees
											// their own entity glow, and the next check keeps only
											// team lists that include the recipient.
											if (player == event.getPlayer())
												continue;
											if (!players.contains(event.getPlayer()))
												continue;

											if (players.contains(player)) {
												if (player.getEntityId() == event.getPacket().getIntegers()
														.read(0)) {
													// the server may send the same packet to other players: glow a copy
													event.setPacket(event.getPacket().deepClone());
													if (event.getPacketType() == PacketType.Play.Server.ENTITY_METADATA) {
														List<WrappedWatchableObject> watchableObjectList = event
																.getPacket().getWatchableCollectionModifier().read(0);

														for (WrappedWatchableObject metadata : watchableObjectList) {
															if (metadata.getIndex() != 0)
																continue;
															// OR-ing in 1 << 6 adds the value 64 and keeps the
															// other bits, so flags of 2 become 66 and flags
															// already at 64 stay 64.
															byte b = (byte) metadata.getValue();
															b |= 1 << 6;
															metadata.setValue(b);
														}
													} else {
														// Spawn packets carry a full data watcher instead of
														// a list, so the same bit is set only when index 0
														// is present.
														WrappedDataWatcher watcher = event
																.getPacket().getDataWatcherModifier().read(0);

														if (watcher.hasIndex(0)) {
															byte b = watcher.getByte(0);
															b |= 1 << 6;
															watcher.setObject(0, b);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				});
	}

	/**
	 * Players whom operator recipients see glowing; glowOn reads this list on every matching
	 * packet, so adding or removing a player affects later packets.
	 */
	public static ArrayList<Player> glowList = new ArrayList<>();

	/**
	 * Registers a listener that marks any player in glowList as glowing, but only in packets sent
	 * to operators, and never in packets about the operator's own entity; packets to non-operators
	 * pass unchanged.
	 */
	public void glowOn() {

		ProtocolLibrary.getProtocolManager()
				.addPacketListener(new PacketAdapter(Main.plugin,
						new PacketType[] { PacketType.Play.Server.ENTITY_METADATA,
								PacketType.Play.Server.NAMED_ENTITY_SPAWN }) {
					@SuppressWarnings("deprecation")
					@Override
					public void onPacketSending(PacketEvent event) {
						for (Player player : glowList) {
							if (player == event.getPlayer())
								continue;

							if (!event.getPlayer().isOp())
								continue;

							// In both packet types the first integer field is compared as the
							// entity id, and only a match triggers the clone and edit.
							if (player.getEntityId() == event.getPacket().getIntegers().read(0)) {
								// the server may send the same packet to other players: glow a copy
								event.setPacket(event.getPacket().deepClone());
								if (event.getPacketType() == PacketType.Play.Server.ENTITY_METADATA) {
									List<WrappedWatchableObject> watchableObjectList = event.getPacket()
											.getWatchableCollectionModifier().read(0);

									for (WrappedWatchableObject metadata : watchableObjectList) {
										if (metadata.getIndex() != 0)
											continue;
										byte b = (byte) metadata.getValue();
										b |= 1 << 6;
										metadata.setValue(b);
									}
								} else {
									WrappedDataWatcher watcher = event.getPacket()
											.getDataWatcherModifier().read(0);

									if (watcher.hasIndex(0)) {
										byte b = watcher.getByte(0);
										b |= 1 << 6;
										watcher.setObject(0, b);
									}
								}
							}
						}
					}
				});
	}
}

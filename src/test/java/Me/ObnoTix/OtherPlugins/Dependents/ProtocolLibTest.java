/*
 * Tests the plugin's packet handling: an op's glowing command sets the glowing bit in a player's
 * metadata only for ops, and in a Duos game sounds are dropped while mates see each other glow.
 * The server starts once for the class, so both tests share it and the plugin's glowList. flags
 * sends one packet object to several players in turn, so an edit a listener made in place for one
 * receiver would reach the next.
 */
package Me.ObnoTix.OtherPlugins.Dependents;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProtocolLibTest {

    @BeforeAll
    static void startServer() throws Exception {
        // Triples of file, path and value; a Duos queue minimum of 2 lets the second test's three
        // players start a game.
        start("Config.yml", "Game.Duos.Queue Min Size", 2, "Config.yml", "Game.Duos.Queue Wait Time", 1);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
    }

    // the entity flags (index 0) each player got of one metadata packet about a player, sent to them in turn
    // as the server sends one packet to all who see the player
    private static List<Object> flags(CraftPlayer about, CraftPlayer... to) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_METADATA);
        packet.getIntegers().write(0, about.getEntityId());
        // Flags byte 0 has no bits set, so any 64 read back was put there by a listener.
        packet.getWatchableCollectionModifier().write(0, Arrays.asList(new WrappedWatchableObject(0, (byte) 0)));
        for (CraftPlayer player : to) {
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
        }
        return Arrays.stream(to).map(player -> player.getPackets().get(player.getPackets().size() - 1)
                .getWatchableCollectionModifier().read(0).get(0).getValue()).collect(Collectors.toList());
    }

    @Test
    void glowingOnAndOffShowsToOpsOnly() {
        CraftPlayer ann = join("Ann", true);
        CraftPlayer ula = join("Ula", false);
        CraftPlayer gil = join("Gil", false);
        server.dispatchCommand(ann, "brp admin glowing on Gil");
        assertTrue(ProtocolLib.glowList.contains(gil));
        // 64 is the 0x40 glowing bit; Ann got a spawn of Gil with it set.
        assertTrue(ann.getPackets().stream().anyMatch(p -> p.getType() == PacketType.Play.Server.NAMED_ENTITY_SPAWN
                && p.getIntegers().read(0) == gil.getEntityId() && p.getDataWatcherModifier().read(0).getByte(0) == 64));
        // One packet sent to Ann then Ula gives [64, 0]: the op sees Gil glow, the non-op does
        // not.
        assertEquals(Arrays.asList((byte) 64, (byte) 0), flags(gil, ann, ula));
        server.dispatchCommand(ann, "brp admin glowing off Gil");
        assertFalse(ProtocolLib.glowList.contains(gil));
        assertEquals(Arrays.asList((byte) 0), flags(gil, ann));
    }

    @Test
    void inADuosGameSoundsAreMutedAndMatesGlow() throws Exception {
        set("Arenas.yml", "Arena.Game Mode", "Duos");
        CraftPlayer a = join("Alex", false);
        CraftPlayer b = join("Bo", false);
        CraftPlayer c = join("Cy", false);
        for (CraftPlayer p : new CraftPlayer[] {a, b, c}) {
            p.addPermission("BRP.JoinGame");
            p.addPermission("BRP.JoinGame.Duos");
            clickMenu(p, 2);
        }
        server.tick(45);
        assertEquals("Arena", a.getWorld().getName());
        // A sound reached Alex earlier, so the empty list below comes from muting in game, not
        // from no sounds being sent.
        assertTrue(a.getPackets().stream().anyMatch(p -> p.getType() == PacketType.Play.Server.NAMED_SOUND_EFFECT));
        a.getPackets().clear();
        a.playSound(a.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 1, 1);
        assertTrue(a.getPackets().isEmpty());
        // a player in the lobby still hears
        CraftPlayer lou = join("Lou", false);
        lou.getPackets().clear();
        lou.playSound(lou.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 1, 1);
        assertEquals(PacketType.Play.Server.NAMED_SOUND_EFFECT, lou.getPackets().get(0).getType());
        // Bo looks glowing to Alex (64) but not to Cy (0), Alex looks glowing to Bo, and Cy looks
        // plain to Alex, so Alex and Bo are mates.
        assertEquals(Arrays.asList((byte) 64, (byte) 0), flags(b, a, c));
        assertEquals(Arrays.asList((byte) 64), flags(a, b));
        assertEquals(Arrays.asList((byte) 0), flags(c, a));
    }
}

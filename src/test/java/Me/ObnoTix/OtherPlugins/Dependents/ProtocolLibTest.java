package Me.ObnoTix.OtherPlugins.Dependents;

import static Me.ObnoTix.StandIn.*;
import static org.junit.jupiter.api.Assertions.*;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProtocolLibTest {

    @BeforeAll
    static void startServer() throws Exception {
        start("Config.yml", "Game.Duos.Queue Min Size", 2, "Config.yml", "Game.Duos.Queue Wait Time", 1);
        server.dispatchCommand(server.getConsoleSender(), "brp admin createlobby Hub");
    }

    // the entity flags (index 0) of a metadata packet about one player once sent to another
    private static Object flags(CraftPlayer to, CraftPlayer about) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_METADATA);
        List<WrappedWatchableObject> watched = Arrays.asList(new WrappedWatchableObject(0, (byte) 0));
        packet.getIntegers().write(0, about.getEntityId());
        packet.getWatchableCollectionModifier().write(0, watched);
        ProtocolLibrary.getProtocolManager().sendServerPacket(to, packet);
        return watched.get(0).getValue();
    }

    @Test
    void glowingOnAndOffShowsToOpsOnly() {
        CraftPlayer ann = join("Ann", true);
        CraftPlayer ula = join("Ula", false);
        CraftPlayer gil = join("Gil", false);
        server.dispatchCommand(ann, "brp admin glowing on Gil");
        assertTrue(ProtocolLib.glowList.contains(gil));
        assertTrue(ann.getPackets().stream().anyMatch(p -> p.getType() == PacketType.Play.Server.NAMED_ENTITY_SPAWN
                && p.getIntegers().read(0) == gil.getEntityId() && p.getDataWatcherModifier().read(0).getByte(0) == 64));
        assertEquals((byte) 64, flags(ann, gil));
        assertEquals((byte) 0, flags(ula, gil));
        server.dispatchCommand(ann, "brp admin glowing off Gil");
        assertFalse(ProtocolLib.glowList.contains(gil));
        assertEquals((byte) 0, flags(ann, gil));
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
        assertTrue(a.getPackets().stream().anyMatch(p -> p.getType() == PacketType.Play.Server.NAMED_SOUND_EFFECT));
        a.getPackets().clear();
        a.playSound(a.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, 1, 1);
        assertTrue(a.getPackets().isEmpty());
        assertEquals((byte) 64, flags(a, b));
        assertEquals((byte) 64, flags(b, a));
        assertEquals((byte) 0, flags(a, c));
        assertEquals((byte) 0, flags(c, b));
    }
}

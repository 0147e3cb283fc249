/*
 * Event listener for a named special tool held by players who are alive in a game. pick creates a
 * diamond pickaxe carrying the configured name, and isPickAxe recognises any item whose display
 * name contains that name, so the axe and rose copies made here still count. Every handler acts
 * only when playerInGame succeeds: clicking or dropping the tool is cancelled, clicking a block
 * listed in Blocks.yml puts an axe or a pickaxe into slot 0, and hitting another player with the
 * axe or pickaxe puts a rose into slot 0 and cancels the damage.
 */
package Me.ObnoTix.Game.ArenaRules.BuildRule;

import Me.ObnoTix.Files.FileSetup;
import Me.ObnoTix.Files.Names;
import Me.ObnoTix.Game.GameCatch;
import Me.ObnoTix.Game.Objects.Game;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PickAxeCharacters implements Listener {

    public ItemStack pick(Player p){
        ItemStack pick = new ItemStack(Material.DIAMOND_PICKAXE,1);
        ItemMeta m = pick.getItemMeta();
        // This display name is what isPickAxe looks for.
        m.setDisplayName(Names.PickAxeName());
        pick.setItemMeta(m);
        return pick;
    }

    public boolean isPickAxe(ItemStack i){
        // The check uses contains rather than equals and does not look at the item type, so any
        // item whose name includes the configured text passes.
        if (i != null && i.getType() != null && i.getData() != null
                && i.hasItemMeta() && i.getItemMeta().hasDisplayName() && i.getItemMeta().getDisplayName().contains(Names.PickAxeName())) {
            return true ;
        }
        return false;
    }

    /**
     * True only if some game's player map contains the player and that entry reports isAlive; the
     * first game that meets both conditions ends the search.
     */
    private boolean playerInGame(Player player) {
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

    @EventHandler
    public void stopMove(InventoryClickEvent e) {
        if(e.getWhoClicked() instanceof Player) {
            if (playerInGame(((Player) e.getWhoClicked()).getPlayer())) {
                // getCurrentItem is the item in the clicked slot; when it is the tool, the click
                // is cancelled so the tool cannot be moved.
                if (isPickAxe(e.getCurrentItem())) {
                    e.setCancelled(true);
                    return;
                }
            }
        }
    }
    @EventHandler
    public void stopDrop(PlayerDropItemEvent e){
        if (playerInGame(e.getPlayer())) {
            if(isPickAxe(e.getItemDrop().getItemStack())){
                e.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void giveARose(EntityDamageByEntityEvent e){
    // Both players must pass playerInGame, though the check does not require that they are in the
    // same game.
    if(e.getEntity() instanceof Player && e.getDamager() instanceof Player){
        Player p1 = ((Player) e.getEntity()).getPlayer();
        Player p2 = ((Player) e.getDamager()).getPlayer();
        if (playerInGame(p1)) {
            if (playerInGame(p2)) {
                if(isPickAxe(p2.getInventory().getItemInMainHand())) {
                    // Only the axe or pickaxe form triggers the swap; a hit made with the rose
                    // form fails this check and the damage goes through as normal.
                    if (p2.getInventory().getItemInMainHand().getType().equals(Material.DIAMOND_AXE)|| p2.getInventory().getItemInMainHand().getType().equals(Material.DIAMOND_PICKAXE)){
                        ItemStack i = new ItemStack(Material.LEGACY_RED_ROSE,1);
                        ItemMeta meta = i.getItemMeta();
                        // The rose takes over the tool's display name, so isPickAxe still
                        // recognises it afterwards.
                        meta.setDisplayName(p2.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
                        i.setItemMeta(meta);
                        // The new item is written to slot 0 rather than to the held slot, so the
                        // held tool is replaced only when it sits in that slot.
                        p2.getInventory().setItem(0, i);
                        e.setCancelled(true);
                    }
                }
            }
        }
    }
    }

    // Swaps the tool in slot 0 to match the type of block the player clicks
    @EventHandler
    public void swapItem(PlayerInteractEvent e){
        // Blocks.yml supplies three string lists of material names: Wood, Bricks and Iron.
        FileSetup blocks = new FileSetup("Blocks.yml");
        if (playerInGame(e.getPlayer())) {
            if(isPickAxe(e.getPlayer().getInventory().getItemInMainHand())) {
                if(e.getClickedBlock() != null && e.getClickedBlock().getType() != null) {
                    for(String m : blocks.getFile().getStringList("Wood")){
                        // Material.getMaterial returns null for a name it does not know, and
                        // equals then fails, so such entries are skipped.
                        Material material = Material.getMaterial(m);
                        // Lists are checked in the order Wood, Bricks, Iron, and the first match
                        // returns, so a material listed more than once uses the earliest list.
                        if(e.getClickedBlock().getType().equals(material)){
                            ItemStack i = new ItemStack(Material.DIAMOND_AXE,1);
                            ItemMeta meta = i.getItemMeta();
                            // The held tool's display name is copied so the new item still passes
                            // isPickAxe.
                            meta.setDisplayName(e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName());
                            i.setItemMeta(meta);
                            e.getPlayer().getInventory().setItem(0, i);
                            return;
                        }
                    }
                    // Both Bricks and Iron blocks produce a pickaxe; only Wood produces an axe.
                    for(String m : blocks.getFile().getStringList("Bricks")){
                        Material material = Material.getMaterial(m);
                        if(e.getClickedBlock().getType().equals(material)){
                            ItemStack i = new ItemStack(Material.DIAMOND_PICKAXE,1);
                            ItemMeta meta = i.getItemMeta();
                            meta.setDisplayName(e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName());
                            i.setItemMeta(meta);
                            e.getPlayer().getInventory().setItem(0, i);
                            return;
                        }
                    }
                    for(String m : blocks.getFile().getStringList("Iron")){
                        Material material = Material.getMaterial(m);
                        if(e.getClickedBlock().getType().equals(material)){
                            ItemStack i = new ItemStack(Material.DIAMOND_PICKAXE, 1);
                            ItemMeta meta = i.getItemMeta();
                            meta.setDisplayName(e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName());
                            i.setItemMeta(meta);
                            e.getPlayer().getInventory().setItem(0, i);
                            return;
                        }
                    }
                }
            }
        }
    }



}

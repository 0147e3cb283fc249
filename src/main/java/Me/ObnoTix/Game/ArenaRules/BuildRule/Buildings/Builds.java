package Me.ObnoTix.Game.ArenaRules.BuildRule.Buildings;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Builds {

    //The direction the player faces: yaw 0 faces south (+Z), 90 west (-X), 180 north (-Z), 270 east (+X)
    public String getCardinalDirection(Player p) {
        double rotation = (p.getLocation().getYaw() % 360 + 360) % 360;
        String[] directions = {"S", "SW", "W", "NW", "N", "NE", "E", "SE"};
        return directions[(int) Math.round(rotation / 45) % 8];
    }

    //True where the block there is air
    public boolean noblock(Location l) {
        return l.getBlock().getType() == Material.AIR;
    }
}

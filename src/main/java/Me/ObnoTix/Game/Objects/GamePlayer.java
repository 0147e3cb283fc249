/*
 * Holds one player's mutable state within a Game, stored as the value in Game.playersInGame; every
 * member is a plain getter or setter with no checks.
 */
package Me.ObnoTix.Game.Objects;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class GamePlayer {

    public Location getDeathLocation() {
        return deathLocation;
    }

    public void setDeathLocation(Location deathLocation) {
        this.deathLocation = deathLocation;
    }

    /**
     * Both locations start null and stay so until set, so readers of getVoid and getDeathLocation
     * must handle null.
     */
    private Location Void = null;
    private Location deathLocation = null;
    private boolean fight = false;
    private boolean noFallDamage = false;
    /**
     * Starts true; once false, Spectating treats the player as a spectator and cancels their
     * interaction, pickups and damage.
     */
    private boolean alive = true;
    /**
     * Set to true by Game.stopGame for each winner.
     */
    private boolean wonGame = false;
    private Player playerKiller = null;
    public boolean isFight() {
        return fight;
    }

    public void setFight(boolean fight) {
        this.fight = fight;
    }

    public boolean isNoFallDamage() {
        return noFallDamage;
    }

    public void setNoFallDamage(boolean noFallDamage) {
        this.noFallDamage = noFallDamage;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public Player getPlayerKiller() {
        return playerKiller;
    }

    public void setPlayerKiller(Player playerKiller) {
        this.playerKiller = playerKiller;
    }

    public Location getVoid() {
        return Void;
    }

    public void setVoid(Location aVoid) {
        Void = aVoid;
    }

    public boolean isWonGame() {
        return wonGame;
    }

    public void setWonGame(boolean wonGame) {
        this.wonGame = wonGame;
    }
}

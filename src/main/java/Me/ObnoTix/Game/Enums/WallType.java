/*
 * Lists the wall types an arena's Wall Type setting maps onto.
 */
package Me.ObnoTix.Game.Enums;

public enum WallType {
    Berriers,
    Rain,
    Lava,
    Fog
}

/*
 * Lists the two styles read from an arena's Game Style setting.
 */
package Me.ObnoTix.Game.Enums;

public enum GameStile {
    Drop,
    Spawn
}

/*
 * Lists the arena rules; NoBuild makes the block listeners cancel changes.
 */
package Me.ObnoTix.Game.Enums;

public enum Rules {
    Build,
    NoBuild
}

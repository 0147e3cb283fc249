/*
 * Lists the team formats that games and queues are created with.
 */
package Me.ObnoTix.Game.Enums;

public enum GameMode {
    AVSA,
    Solo,
    Duos,
    Squads
}

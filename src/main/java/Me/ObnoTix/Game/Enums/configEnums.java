/*
 * Reads one arena's section from Arenas.yml and turns its text settings into four enum values. The
 * constructor stores the arena key and runs all four lookups at once, so the getters reflect the
 * file as it was at construction. Each lookup matches its text without regard to case and falls
 * back to a default on a missing key or an unknown word. If the arena section itself is absent, no
 * lookup runs and every getter returns null.
 */
package Me.ObnoTix.Game.Enums;

import Me.ObnoTix.Files.FileSetup;

public class configEnums {

    private GameMode gameMode;
    private GameStile gameStile;
    private Rules rules;
    private WallType wallType;
    /**
     * Each lookup reads a key formed as the arena name, a dot and the setting name, such as Arena
     * + ".Game Mode".
     */
    private FileSetup ArenasFile = new FileSetup("Arenas.yml");
    private String Arena;

    public configEnums(String Arena) {
        this.Arena = Arena;
        setEnums();
    }

    private void setEnums() {

        // When this check fails, all four fields stay null rather than taking defaults, so callers
        // must handle null for an unknown arena.
        if (ArenasFile.getFile().get(Arena) != null) {
            findGameMode();
            findGameStile();
            findRule();
            findWallType();
        }

    }

    /**
     * Accepts "Build" or "NoBuild" in any case, so "nobuild" gives NoBuild; a missing or other
     * value such as "none" gives Build.
     */
    private void findRule() {
        if (ArenasFile.getFile().getString(Arena + ".Arena Rule") != null) {
            if (ArenasFile.getFile().getString(Arena + ".Arena Rule").equalsIgnoreCase("Build")) {
                rules = Rules.Build;
            } else if (ArenasFile.getFile().getString(Arena + ".Arena Rule").equalsIgnoreCase("NoBuild")) {
                rules = Rules.NoBuild;
            } else {
                rules = Rules.Build;
            }
        } else {
            rules = Rules.Build;
        }
    }

    /**
     * Accepts the singular words "Solo", "Duo" and "Squad" in any case; anything else, including
     * "Duos" or "AVSA", becomes Solo, so this lookup never yields AVSA.
     */
    private void findGameMode() {
        if (ArenasFile.getFile().getString(Arena + ".Game Mode") != null) {
            if (ArenasFile.getFile().getString(Arena + ".Game Mode").equalsIgnoreCase("Solo")) {
                gameMode = GameMode.Solo;
            } else {
                if (ArenasFile.getFile().getString(Arena + ".Game Mode").equalsIgnoreCase("Duo")) {
                    gameMode = GameMode.Duos;
                } else if (ArenasFile.getFile().getString(Arena + ".Game Mode").equalsIgnoreCase("Squad")) {
                    gameMode = GameMode.Squads;
                } else {
                    gameMode = GameMode.Solo;
                }
            }
        } else {
            gameMode = GameMode.Solo;
        }
    }

    /**
     * "Drop" or "Spawn" in any case; missing or unknown text gives Drop.
     */
    private void findGameStile() {
        if (ArenasFile.getFile().getString(Arena + ".Game Style") != null) {
            if (ArenasFile.getFile().getString(Arena + ".Game Style").equalsIgnoreCase("Drop")) {
                gameStile = GameStile.Drop;
            } else {
                if (ArenasFile.getFile().getString(Arena + ".Game Style").equalsIgnoreCase("Spawn")) {
                    gameStile = GameStile.Spawn;
                } else {
                    gameStile = GameStile.Drop;
                }
            }
        } else {
            gameStile = GameStile.Drop;
        }
    }

    /**
     * The config words differ from the enum names: "Barrier" maps to Berriers and "Storm" to Rain,
     * while "Fog" and "Lava" match directly; missing or unknown text gives Berriers.
     */
    private void findWallType() {
        if (ArenasFile.getFile().getString(Arena + ".Wall Type") != null) {
            if (ArenasFile.getFile().getString(Arena + ".Wall Type").equalsIgnoreCase("Barrier")) {
                wallType = WallType.Berriers;
            } else {
                if (ArenasFile.getFile().getString(Arena + ".Wall Type").equalsIgnoreCase("Storm")) {
                    wallType = WallType.Rain;
                } else {
                    if (ArenasFile.getFile().getString(Arena + ".Wall Type").equalsIgnoreCase("Fog")) {
                        wallType = WallType.Fog;
                    } else {
                        if (ArenasFile.getFile().getString(Arena + ".Wall Type").equalsIgnoreCase("Lava")) {
                            wallType = WallType.Lava;
                        } else {
                            wallType = WallType.Berriers;
                        }
                    }
                }
            }
        } else {
            wallType = WallType.Berriers;
        }
    }

    //getters
    public GameMode getGameMode() {
        return gameMode;
    }

    public GameStile getGameStile() {
        return gameStile;
    }

    public Rules getRules() {
        return rules;
    }

    public WallType getWallType() {
        return wallType;
    }
}

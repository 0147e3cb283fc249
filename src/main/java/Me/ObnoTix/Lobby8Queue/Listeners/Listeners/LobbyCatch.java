/*
 * Holds four public static lists of Queue objects, each starting empty and shared by every caller,
 * since no instance is ever needed.
 */
package Me.ObnoTix.Lobby8Queue.Listeners.Listeners;

import Me.ObnoTix.Lobby8Queue.Listeners.Listeners.Object.Queue;

import java.util.ArrayList;

public class LobbyCatch {
    public static ArrayList<Queue> DuoQueue = new ArrayList<>();
    public static ArrayList<Queue> SoloQueue = new ArrayList<>();
    public static ArrayList<Queue> SquadQueue = new ArrayList<>();
    public static ArrayList<Queue> SetNumQueue = new ArrayList<>();
}

/*
 * Stores the flags for one grid square. filled marks that something occupies it. The removal
 * methods killWumpus, unsetA0, unsetA1 and unsetBow clear filled together with their item, while
 * the plain setters leave filled alone, so setFilled must be called separately. Nothing here
 * enforces which flags may be combined.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

/****************************************
 * Class to represent a room in the map of the grid -
 * it's contents, and actions to take with them
 */
public class Room {
    private boolean hero;
    private boolean exit;
    private boolean wumpus;
    private boolean bat;
    private boolean hole;
    private boolean bow;
    private boolean visited;
    private boolean arrow0;
    private boolean arrow1;
    private boolean filled;//will be true of anything present - filled room



    public Room() {
        hero = false;
        exit = false;
        wumpus = false;
        bat = false;
        hole = false;
        bow = false;
        visited = false;
        arrow0 = false;
        arrow1 = false;
        filled = false;
    }


    public boolean getHero() { return hero; }

    public boolean getWumpus() {
        return wumpus;
    }

    public boolean getHole() {
        return hole;
    }

    public boolean getVisited() {
        return visited;
    }

    public boolean getExit() {return exit;}

    public boolean getFilled() {return filled;}

    public boolean getBat() {return bat;}

    public boolean getA0() {return arrow0;}

    public boolean getA1() {return arrow1;}

    public boolean getBow() { return bow; }

    /**
     * Clears filled whatever else the room holds.
     */
    public void killWumpus() {
        wumpus = false;
        filled = false;
    }

    /*********
     * Setters for room items -
     * Hero, Wumpus, Pit, Bow, Visited, and bow are set true or false depending on action
     */

    public void  setHero(boolean  isTrue) { hero = isTrue; }

    public void unsetHero() { hero = false; }

    public void setWumpus(boolean isTrue) { wumpus = isTrue; }

    public void setHole(boolean isTrue) { hole = isTrue; }

    public void setVisited(boolean isTrue) { visited = isTrue; }

    public void setExit(boolean isTrue) { exit = isTrue;}

    public void setFilled(boolean isTrue) {filled = isTrue; }

    public void setBat(boolean isTrue) { bat = isTrue;}

    public void setArrow0(boolean  isTrue) {arrow0 = isTrue;}

    /**
     * Each unset clears filled as well as its own item flag.
     */
    public void unsetA0() {arrow0 = false; filled = false;}

    public void setArrow1(boolean  isTrue) {arrow1 = isTrue;}

    public void unsetA1() {arrow1 = false; filled = false;}

    public void setBow(boolean isTrue) { bow = isTrue;}

    public void unsetBow() {bow = false; filled=false;}

    /**
     * Restores every flag to the constructor's false values, so a Room can be reused for a new
     * game.
     */
    public void resetRoom() {
        hero = false;
        exit = false;
        wumpus = false;
        bat = false;
        hole = false;
        bow = false;
        visited = false;
        arrow0 = false;
        arrow1 = false;
        filled = false;
    }

}

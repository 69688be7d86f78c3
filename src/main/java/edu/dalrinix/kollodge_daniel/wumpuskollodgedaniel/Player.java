/*
 * Holds the player's cannon and cannon-ball inventory. The count is capped at 2 and grows only
 * while the bow is held. The yes/no string is kept in step with hasBow by pickupBow and clearBow,
 * and two flags record which ball is carried.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

/**
 * Class to hold arrow count for use in state machine
 */
public class Player {
    private  int arrows = 0;
    private  boolean hasBow = false;
    private String bowState = "no";
    private boolean a0 = false;
    private boolean a1 = false;

    /****************************
     * Methods for handling player bow and arrow data
     *
     */


    public void incrementArrows() {
        // Both conditions must hold: with arrows at 2, or without the bow, the call does nothing.
        if (arrows < 2 && hasBow)
            arrows++;
    }

    public void decArrows() {
        arrows--;
    }

    public void pickupBow() {
        hasBow = true;
        bowState = "yes";
    };

    public String getBow() {
        return  bowState;
    }

    /**
     * Unlike setACount, this also drops both ball flags.
     */
    public void clearArrows() {
        arrows = 0;
        a0 = false;
        a1 = false;
    };

    public void setACount() { arrows = 0; }

     public void clearBow() {
        hasBow = false;
        bowState = "no";
    };

    public int getArrows() {
        return arrows;
    }

    public void setA0() {
        a0 = true;
    }

    public void setA1() {
        a1 = true;
    }

    public void unsetA0() {a0 = false;}

    public void unsetA1() {a1 = false;}

    public boolean hasA0() {
        return a0;
    }

    public boolean hasA1() {
        return a1;
    }
}

/*
 * Models a hunt on a 4x4 grid of Room objects. It places the hero, exit, wumpus, pit, bat and two
 * arrows at random, moves the hero with wraparound, and resolves arrow shots that reach two rooms.
 * The constructor and reset put the hero at (0,0) first and then each other item in a random room,
 * marking that room filled so later placements pick other rooms. No position is stored: methods
 * that need the hero's room find it by scanning for the room whose hero flag is set. After a move,
 * a caller asks handleSpace what the room holds, then calls the matching pickup, unset or
 * doBatStuff method, while the Player keeps the arrow and bow holdings.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

import java.util.Random;

public class Game {
    private int width;
    private int height;
    /**
     * Indexed as [row][column]. moveUp and moveD change the first index, and moveL and moveR
     * change the second.
     */
    private Room mainRoom[][];
    private Player player;
    private int score;
    private boolean wumpAlive;
    /**
     * Counts down the shots taken in this game, starting at 2. It is separate from the Player's
     * arrow count, which getArrows reports.
     */
    private int remainingArrows;
    private boolean arrow0Ready;
    private boolean arrow1Ready;
    private Room landing; // where the last hurricane left the hero, marked filled until the next one
    /**
     * Rooms are created for the given size, but every method except visited() indexes rows and
     * columns 0 to 3 only.
     */
    public Game(int widthX, int heightY) {
        width = widthX;
        height = heightY;
        score = 0;
        mainRoom = new Room[width][height];
        for(int i = 0; i < width; i++) {
            for (int y = 0; y < height; y++) {
                mainRoom[i][y] = new Room();
            }
        }
        player = new Player();
        wumpAlive = true;
        remainingArrows = 2;
        arrow0Ready = true;
        arrow1Ready = true;
        // The order matters. setHero fills (0,0) before setExit, and each later placement rejects
        // filled rooms or the exit, so every item gets its own room.
        visited();
        setHero();
        setExit();
        setWumpus();
        setHole();
        setBat();
        setA0();
        setA1();
    }

    public void reset() {
        // Rooms are reset and then placed again in the same order as in the constructor.
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                mainRoom[i][j].resetRoom();
            }
        }
        visited();
        setHero();
        setExit();
        setWumpus();
        setHole();
        setBat();
        setA0();
        setA1();
        score = 0;
        wumpAlive = true;
        remainingArrows = 2;
        arrow0Ready = true;
        arrow1Ready = true;
        // Cleared so the next hurricane does not free a room from the previous game's layout.
        landing = null;
    }

    public boolean isA0() {
        return arrow0Ready;
    }

    public boolean isA1() {
        return arrow1Ready;
    }

    /**
     * Moves the hero to a random room that is neither its current room nor filled. It marks that
     * room filled so no later placement uses it, and frees the room the last hurricane marked, so
     * an unfilled room always remains for the loop. If the player holds arrow 0 or 1, a fresh one
     * of that kind is then placed in another free room.
     */
    public void doBatStuff() {
        int x = 0;
        int y = 0;
        // The last room with the hero flag wins; with exactly one hero, that is its room.
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    x = i;
                    y = j;
                }
            }
        }
        // The hero flag is cleared before drawing, and the draw also rejects the old room, so the
        // hero always lands somewhere else.
        mainRoom[x][y].unsetHero();
        if (landing != null)
            landing.setFilled(false);
        int newX = 0;
        int newY = 0;
        Random rand = new Random();
        // Drawing starts from (0,0), so room (0,0) is taken with no draw at all when the hero is
        // elsewhere and that room is not filled.
        while(((newX == x) && (newY == y)) || (mainRoom[newX][newY].getFilled())) {
            newX = rand.nextInt(4);
            newY = rand.nextInt(4);
        }
        // Marking the landing room filled keeps setA0 and setA1 below from putting an arrow on the
        // hero.
        mainRoom[newX][newY].setHero(true);
        mainRoom[newX][newY].setFilled(true);
        landing = mainRoom[newX][newY];
        if(player.hasA0())
            setA0();
        if (player.hasA1())
            setA1();
    }

    public void setACount() {
        player.setACount();
    }
    public void incrementArrows() {
        player.incrementArrows();
    }

    public boolean wumpIsAlive() {
        return wumpAlive;
    }

    public int gameArrows() {
        return remainingArrows;
    }
    public void increaseScore() {
        score += 1;
    }
    public String getScore() {
        return String.valueOf(score);
    }
    /**
     * Clears every visited flag across the full width-by-height grid; setHero then marks (0,0) as
     * visited.
     */
    private void visited() {
        for(int i = 0; i < width; i++) {
            for (int y = 0; y < height; y++) {
                mainRoom[i][y].setVisited(false);
            }
        }
    }
    private void setHero() {
        mainRoom[0][0].setHero(true);
        mainRoom[0][0].setVisited(true);
        mainRoom[0][0].setFilled(true);
    }

    /**
     * Rejects only (0,0). In the constructor and in reset, this runs straight after setHero, when
     * that is the only filled room. For example, a draw of (0,0) repeats, while (2,3) is accepted.
     */
    public void setExit() {
        int finx = 0;
        int finy = 0;
        Random rand = new Random();
        while((finx == 0 && finy == 0)) {
            finx = rand.nextInt(4);
            finy = rand.nextInt(4);
        }
        mainRoom[finx][finy].setExit(true);
        mainRoom[finx][finy].setFilled(true);
    }

    /**
     * Returns {row, column} of the exit, or {0,0} if no room has the exit flag.
     */
    public int[] getExit() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getExit()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        return arr;
    }

    /**
     * Rejects (0,0) and the exit room instead of checking the filled flag; at this point in setup,
     * those are the only filled rooms.
     */
    private void setWumpus() {
        int wumpx = 0;
        int wumpy = 0;
        Random rand = new Random();
        while((wumpx == 0  && wumpy == 0) || (mainRoom[wumpx][wumpy].getExit())) {
            wumpx = rand.nextInt(4);
            wumpy = rand.nextInt(4);
        }
        mainRoom[wumpx][wumpy].setWumpus(true);
        mainRoom[wumpx][wumpy].setFilled(true);
    }

    private void setHole() {
        int holex = 0;
        int holey = 0;
        Random rand = new Random();
        // The rule shared with setBat, setA0, setA1 and setBow is: not (0,0) and not filled. The
        // loop keeps drawing until it hits a free room, so it ends only while one remains.
        while((holex == 0  && holey == 0) || (mainRoom[holex][holey].getFilled())) {
            holex = rand.nextInt(4);
            holey = rand.nextInt(4);
        }
        mainRoom[holex][holey].setHole(true);
        mainRoom[holex][holey].setFilled(true);
    }

    private void setBat() {
        int batx = 0;
        int baty = 0;
        Random rand = new Random();
        while((batx == 0  && baty == 0) || (mainRoom[batx][baty].getFilled())) {
            batx = rand.nextInt(4);
            baty = rand.nextInt(4);
        }
        mainRoom[batx][baty].setBat(true);
        mainRoom[batx][baty].setFilled(true);
    }

    /**
     * Also called from doBatStuff when the player holds arrow 0, which adds one more arrow-0 room
     * to the grid.
     */
    private void setA0() {
        int a0x = 0;
        int a0y = 0;
        Random rand = new Random();
        while((a0x == 0  && a0y == 0) || (mainRoom[a0x][a0y].getFilled())) {
            a0x = rand.nextInt(4);
            a0y = rand.nextInt(4);
        }
        mainRoom[a0x][a0y].setArrow0(true);
        mainRoom[a0x][a0y].setFilled(true);
    }

    private void setA1() {
        int a1x = 0;
        int a1y = 0;
        Random rand = new Random();
        while((a1x == 0  && a1y == 0) || (mainRoom[a1x][a1y].getFilled())) {
            a1x = rand.nextInt(4);
            a1y = rand.nextInt(4);
        }
        mainRoom[a1x][a1y].setArrow1(true);
        mainRoom[a1x][a1y].setFilled(true);
    }

    /**
     * Not called by the constructor or by reset, so a caller places the bow separately.
     */
    public void setBow() {
        int bowx = 0;
        int bowy = 0;
        Random rand = new Random();
        while((bowx == 0  && bowy == 0) || (mainRoom[bowx][bowy].getFilled())) {
            bowx = rand.nextInt(4);
            bowy = rand.nextInt(4);
        }
        mainRoom[bowx][bowy].setBow(true);
        mainRoom[bowx][bowy].setFilled(true);

    }

    /**
     * The last room with the hero flag gives {row, column}; the result is {0,0} if no room has the
     * flag.
     */
    public int[] findPlayer() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        return arr;
    }

    /**
     * Formats as "(row,column)". For example, an exit at row 2, column 3 gives "(2,3)", and with
     * no exit room the result is "(0,0)".
     */
    public String getCoordsFin() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getExit()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        String coords = "(" + arr[0] + "," + arr[1] + ")";
        return coords;
    }


    /**
     * Uses the same scan and format for the pit; the wumpus, bat, arrow and bow versions below
     * work the same way.
     */
    public String getCoordsPit() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHole()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        String coords = "(" + arr[0] + "," + arr[1] + ")";
        return coords;
    }

    public String getCoordsWump() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getWumpus()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        String coords = "(" + arr[0] + "," + arr[1] + ")";
        return coords;
    }

    public String getCoordsBat() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getBat()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        String coords = "(" + arr[0] + "," + arr[1] + ")";
        return coords;
    }

    public String getCoordsA0() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getA0()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        String coords = "(" + arr[0] + "," + arr[1] + ")";
        return coords;
    }

    public String getCoordsA1() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getA1()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        String coords = "(" + arr[0] + "," + arr[1] + ")";
        return coords;
    }

    public String getCoordsBow() {
        int[] arr = new int[2];
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getBow()) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        String coords = "(" + arr[0] + "," + arr[1] + ")";
        return coords;
    }

    public String getArrows() {
        return String.valueOf(player.getArrows());
    }

    /**
     * Packs the hero, visited and exit flags in the order Circle.setStat unpacks them.
     */
    public boolean[] state(int x, int y) {
        boolean[] arr = new boolean[3];
        arr[0] = mainRoom[x][y].getHero();
        arr[1] = mainRoom[x][y].getVisited();
        arr[2] = mainRoom[x][y].getExit();
        return arr;
    }

    public void pickUpBow() {
        player.pickupBow();
    }

    public String getBow() {
        return player.getBow();
    }

    public void clearBandA() {
        player.clearArrows();
        player.clearBow();
    }

    /**
     * Moving up into row i - 1 lands in a row the scan has already passed, so that move happens at
     * once. Wrapping from row 0 to row 3 lands ahead of the scan, so it waits until the loops end;
     * otherwise the hero would be found again and moved twice. For example, (0,2) goes to (3,2).
     */
    public void moveUp() {
        boolean deferred = false;
        int deferY = 0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    mainRoom[i][j].unsetHero();
                    if(i == 0) {
                        deferred = true;
                        deferY = j;
                    }
                    else {
                        mainRoom[i - 1][j].setHero(true);
                        mainRoom[i - 1][j].setVisited(true);
                    }
                }
            }
        }
        if(deferred) {
            mainRoom[3][deferY].setHero(true);
            mainRoom[3][deferY].setVisited(true);
        }
    }

    public void moveD() {
        // Mirror of moveUp. Stepping down to i + 1 lands in a row not yet scanned, so that move is
        // deferred. Wrapping from row 3 to row 0 lands behind the scan and is done at once.
        boolean deferred = false;
        int deferY = 0;
        int deferX = 0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    mainRoom[i][j].unsetHero();
                    if(i == 3) {
                        mainRoom[0][j].setHero(true);
                        mainRoom[0][j].setVisited(true);
                    }
                    else {
                        deferred = true;
                        deferY = j;
                        deferX = i + 1;
                    }
                }
            }
        }
        if(deferred) {
            mainRoom[deferX][deferY].setHero(true);
            mainRoom[deferX][deferY].setVisited(true);
        }    }

    /**
     * A left step goes to a column the scan has already passed in the same row, so it happens at
     * once. Wrapping from column 0 to column 3 is deferred so the scan does not meet the hero
     * again later in that row. For example, (1,0) goes to (1,3).
     */
    public void moveL() {
        boolean deferred = false;
        int deferX = 0;
        int deferY = 0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    mainRoom[i][j].unsetHero();
                    if(j == 0) {
                        deferred = true;
                        deferX = i;
                        deferY = 3;
                    }
                    else {
                        mainRoom[i][j - 1].setHero(true);
                        mainRoom[i][j - 1].setVisited(true);
                    }
                }
            }
        }
        if(deferred) {
            mainRoom[deferX][deferY].setHero(true);
            mainRoom[deferX][deferY].setVisited(true);
        }
    }

    /**
     * A right step to column j + 1 is still ahead of the scan, so it is deferred. Wrapping from
     * column 3 to column 0 lands behind the scan and happens at once. For example, (2,3) goes to
     * (2,0).
     */
    public void moveR() {
        boolean deferred = false;
        int deferY = 0;
        int deferX = 0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    mainRoom[i][j].unsetHero();
                    if(j == 3) {
                        mainRoom[i][0].setHero(true);
                        mainRoom[i][0].setVisited(true);
                    }
                    else {
                        deferred = true;
                        deferY = j + 1;
                        deferX = i;
                    }
                }
            }
        }
        if(deferred) {
            mainRoom[deferX][deferY].setHero(true);
            mainRoom[deferX][deferY].setVisited(true);
        }
    }

    /**
     * Meant for when handleSpace has returned 3. It gives the player arrow 0 if the hero's room
     * holds it, and arrow 1 otherwise.
     */
    public void handleArrowPickup() {
        int x = 0, y = 0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    x = i;
                    y = j;
                }
            }
        }
        if(mainRoom[x][y].getA0())
            player.setA0();
        else
            player.setA1();

        // Runs for either arrow, so the Player's count rises by one per pickup.
        incrementArrows();
    }

    /*
     * Possible return values:
     * 0 - Nothing
     * 1 - Bottomless Pit
     * 2 - Super Adventure Bat
     * 3 - Arrow
     * 4 - Bow
     * 5 - Exit
     * 6 - Wumpus
     */
    public int handleSpace() {
        int x=0,y=0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    x = i;
                    y = j;
                }
            }
        }
        // The checks run in priority order, so a room with several flags reports the first match:
        // the wumpus before the pit, and the exit last.
        if(mainRoom[x][y].getWumpus())
            return 6;
        if(mainRoom[x][y].getHole())
            return 1;
        if(mainRoom[x][y].getBat())
            return 2;
        if(mainRoom[x][y].getA0() || mainRoom[x][y].getA1())
            return 3;
        if(mainRoom[x][y].getBow())
            return 4;
        if(mainRoom[x][y].getExit())
            return 5;
        else
            return 0;
    }

    /**
     * Fires only if the player has an arrow. It checks the two rooms above the hero, wrapping past
     * row 0, and kills a wumpus found in either. For example, from row 1 it checks rows 0 and 3,
     * and from row 0 it checks rows 2 and 3.
     */
    public boolean shootU() {
        boolean hit = false;
        if(player.getArrows() > 0) {
            int[] loc = findPlayer();
            if (loc[0] > 1) {
                if (mainRoom[loc[0] - 1][loc[1]].getWumpus()) {
                    mainRoom[loc[0] - 1][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0] - 2][loc[1]].getWumpus()) {
                    mainRoom[loc[0] - 2][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else if (loc[0] == 1){
                if (mainRoom[0][loc[1]].getWumpus()) {
                    mainRoom[0][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[3][loc[1]].getWumpus()) {
                    mainRoom[3][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else {
                if (mainRoom[2][loc[1]].getWumpus()) {
                    mainRoom[2][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[3][loc[1]].getWumpus()) {
                    mainRoom[3][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            }
            // Arrow 0 is spent before arrow 1. remainingArrows then drops by one for every shot
            // taken, whichever arrow the player held.
            if (player.hasA0()) {
                player.unsetA0();
                player.decArrows();
            } else if (player.hasA1()) {
                player.unsetA1();
                player.decArrows();
            }
            remainingArrows--;
        }
        return hit;
    }

    /**
     * Works like shootU, but along the row: from column 1 the arrow checks columns 0 and 3, and
     * from column 0 it checks columns 2 and 3.
     */
    public boolean shootL() {
        boolean hit = false;
        if(player.getArrows() > 0) {
            int[] loc = findPlayer();
            if (loc[1] > 1) {
                if (mainRoom[loc[0]][loc[1] - 1].getWumpus()) {
                    mainRoom[loc[0]][loc[1] - 1].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0]][loc[1] - 2].getWumpus()) {
                    mainRoom[loc[0]][loc[1] - 2].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else if (loc[1] == 1){
                if (mainRoom[loc[0]][0].getWumpus()) {
                    mainRoom[loc[0]][0].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0]][3].getWumpus()) {
                    mainRoom[loc[0]][3].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else {
                if (mainRoom[loc[0]][2].getWumpus()) {
                    mainRoom[loc[0]][2].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0]][3].getWumpus()) {
                    mainRoom[loc[0]][3].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            }
            if (player.hasA0()) {
                player.unsetA0();
                player.decArrows();
            } else if (player.hasA1()) {
                player.unsetA1();
                player.decArrows();
            }
            remainingArrows--;
        }
        return hit;
    }

    /**
     * Rightward mirror: below column 2 it checks columns j + 1 and j + 2; from column 2, columns 3
     * and 0; from column 3, columns 0 and 1.
     */
    public boolean shootR() {
        boolean hit = false;
        if(player.getArrows() > 0) {
            int[] loc = findPlayer();
            if (loc[1] < 2) {
                if (mainRoom[loc[0]][loc[1] + 1].getWumpus()) {
                    mainRoom[loc[0]][loc[1] + 1].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0]][loc[1] + 2].getWumpus()) {
                    mainRoom[loc[0]][loc[1] + 2].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else if (loc[1] == 2) {
                if (mainRoom[loc[0]][3].getWumpus()) {
                    mainRoom[loc[0]][3].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0]][0].getWumpus()) {
                    mainRoom[loc[0]][0].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else {
                if (mainRoom[loc[0]][0].getWumpus()) {
                    mainRoom[loc[0]][0].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0]][1].getWumpus()) {
                    mainRoom[loc[0]][1].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            }
            if (player.hasA0()) {
                player.unsetA0();
                player.decArrows();
            } else if (player.hasA1()) {
                player.unsetA1();
                player.decArrows();
            }
            remainingArrows--;
        }
        return hit;
    }

    /**
     * Downward mirror of shootR over rows; for example, from row 3 the arrow checks rows 0 and 1.
     */
    public boolean shootD() {
        boolean hit = false;
        if(player.getArrows() > 0) {
            int[] loc = findPlayer();
            if (loc[0] < 2) {
                if (mainRoom[loc[0] + 1][loc[1]].getWumpus()) {
                    mainRoom[loc[0] + 1][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[loc[0] + 2][loc[1]].getWumpus()) {
                    mainRoom[loc[0] + 2][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else if (loc[0] == 2) {
                if (mainRoom[3][loc[1]].getWumpus()) {
                    mainRoom[3][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[0][loc[1]].getWumpus()) {
                    mainRoom[0][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            } else {
                if (mainRoom[0][loc[1]].getWumpus()) {
                    mainRoom[0][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
                if (mainRoom[1][loc[1]].getWumpus()) {
                    mainRoom[1][loc[1]].killWumpus();
                    wumpAlive = false;
                    hit = true;
                }
            }
            if (player.hasA0()) {
                player.unsetA0();
                player.decArrows();
            } else if (player.hasA1()) {
                player.unsetA1();
                player.decArrows();
            }
            remainingArrows--;
        }
        return hit;
    }

    /**
     * Clears arrow 0 from the hero's room if it is there, and otherwise arrow 1, so a room holding
     * both loses only arrow 0 per call.
     */
    public void unsetArrow() {
        int playerx = 0;
        int playery = 0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    playerx = i;
                    playery = j;
                }
            }
        }
        if(mainRoom[playerx][playery].getA0()) {
            mainRoom[playerx][playery].unsetA0();
        }
        else if(mainRoom[playerx][playery].getA1()) {
            mainRoom[playerx][playery].unsetA1();
        }
    }

    /**
     * Clears the bow flag of the hero's room, which is found by the same last-match scan.
     */
    public void unsetBow() {
        int playerx = 0;
        int playery = 0;
        for(int i = 0; i < 4; i++) {
            for(int j = 0; j < 4; j++) {
                if(mainRoom[i][j].getHero()) {
                    playerx = i;
                    playery = j;
                }
            }
        }
        mainRoom[playerx][playery].unsetBow();
    }

}

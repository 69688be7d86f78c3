package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

/**
 * Base for the game states. Each keeps the shared model and the machine so it can read the game
 * and trigger transitions.
 */
public abstract class State {

    //protected member data
    protected Game model;
    protected StateMachine machine;


    /**
     * Every state is built once by StateMachine and reused for the whole game.
     */
    public State(Game model, StateMachine machine) {
        this.model = model;
        this.machine = machine;
    }


    /**
     * Activity performed on transition to the state - action before maintenance
     */
    public abstract void entryActivity();

    /**
     * Activity performed on transition from the state
     */
    public abstract void exitActivity();

    /**
     * Task that is run at every UI update
     */
    public abstract void maintenanceTask(int info);
}

/*
 * Terminal lose state: every hook is empty, so maintenance calls leave the machine in Lose until a
 * reset sets NoBow.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

/**
 * Losing state
 * No transitions out
 */
public class StateLose extends State {
    public StateLose(Game model, StateMachine machine) {
        super (model, machine);
    }

    @Override
    public void exitActivity() {

    }

    @Override
    public void entryActivity() {

    }

    @Override
    public void maintenanceTask(int info) {

    }
}

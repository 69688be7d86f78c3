/*
 * Terminal win state: its hooks do nothing, so only an explicit setState, as on reset, leaves it.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

/**
 * State for winning
 */
public class StateWin extends State {
    public StateWin(Game model, StateMachine machine) {
        super(model, machine);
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

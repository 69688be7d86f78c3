/*
 * Handles moves while the player has the cannon but no ball, acting on the square code from
 * handleSpace. The code is a single value and the branches test different codes, so at most one
 * branch runs. The info argument is ignored.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

public class StateNoArrow extends State {
    public StateNoArrow(Game model, StateMachine machine) {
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
        int gridItem = model.handleSpace();

        if (gridItem == 1) {
            machine.setMsg(2);
            machine.setState(StateMachine.StateEnum.Lose);
        }

        if (gridItem == 6 && model.wumpIsAlive()) {
            machine.setMsg(1);
            machine.setState(StateMachine.StateEnum.Lose);
        }

        if (gridItem == 5 && !model.wumpIsAlive())
            machine.setState(StateMachine.StateEnum.Win);

        //check arrow pick-up
        if (gridItem == 3) {
            // After pickup the machine moves to Arrow, whose entryActivity calls unsetArrow again.
            model.handleArrowPickup();
            model.unsetArrow();
            machine.setState(StateMachine.StateEnum.Arrow);
        }

        // Moving to NoBow runs its entryActivity, which calls clearBandA and setBow on the model.
        if (gridItem == 2) {
            model.doBatStuff();
            machine.setState(StateMachine.StateEnum.NoBow);
        }
    }
}

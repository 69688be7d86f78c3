/*
 * Start state, in which the player lacks the cannon. Entering it calls clearBandA and setBow on
 * the model. Each move then checks the square code, and only the cannon square (4) advances to
 * NoArrow.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

/**
 * State where no bow is picked up
 */
public class StateNoBow extends State{
    /**
     * Constructor - set internal data
     *
     * @param model   Game data model
     * @param machine the state machine
     */
    public StateNoBow(Game model, StateMachine machine) {
        super(model, machine);
    }

    @Override
    public void exitActivity() {

    }

    @Override
    public void entryActivity() {
        model.clearBandA();
        model.setBow();
    }

    @Override
    public void maintenanceTask(int info) {
        int gridItem = model.handleSpace();

        // Pickup and removal from the square happen before the transition, so NoArrow begins with
        // the cannon held.
        if (gridItem == 4) {
            model.pickUpBow();
            model.unsetBow();
            machine.setState(StateMachine.StateEnum.NoArrow);
        }
        if (gridItem == 1) {
            machine.setMsg(2);
            machine.setState(StateMachine.StateEnum.Lose);
        }
        if (gridItem == 6 && model.wumpIsAlive()) {
            machine.setMsg(1);
            machine.setState(StateMachine.StateEnum.Lose);
        }

        if (gridItem == 5 && ! model.wumpIsAlive())
            machine.setState(StateMachine.StateEnum.Win);

        // A hurricane calls doBatStuff but leaves the machine in NoBow.
        if (gridItem == 2) {
            model.doBatStuff();
        }
    }
}

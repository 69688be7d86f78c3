package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

/**
 * State to handle shooting arrows state
 */
public class StateArrow extends State {
    public StateArrow(Game model, StateMachine machine) {
        super(model, machine);
    }

    @Override
    public void exitActivity() {
    }

    @Override
    public void entryActivity() {
        // Runs on every entry into Arrow, including after a cannon-ball pickup from NoArrow.
        model.unsetArrow();
    }

    @Override
    public void maintenanceTask(int mType) {
        int gridItem = model.handleSpace();

        // 0 means the player moved; any other value means a shot was fired.
        if (mType == 0) {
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

            // A hurricane drops back to NoBow, whose entry clears the bow and arrows in the model.
            if (gridItem == 2) {
                model.doBatStuff();
                machine.setState(StateMachine.StateEnum.NoBow);
            }


            // Picking up a ball here stays in Arrow.
            if (gridItem == 3) { //arrow pickup
                model.handleArrowPickup();
                model.unsetArrow();
            }
        } else {

            // Lose here needs gameArrows() == 0, while the NoArrow check below needs gameArrows()
            // > 0, so at most one of the two applies.
            if (model.wumpIsAlive() && model.gameArrows() == 0) { // running out of arrows, and wumpus alive - lose
                machine.setMsg(3);
                machine.setState(StateMachine.StateEnum.Lose);
            }

            // Once the Kraken is dead and neither ball is flagged, shooting is no longer needed.
            if (!model.wumpIsAlive() && !model.isA0() && !model.isA1()) { //wumpus dead and no arrow on floor, go to noarrow
                machine.setState(StateMachine.StateEnum.NoArrow);
            }

            // The player has no balls left, but some remain to pick up, so the game goes on
            // without shooting.
            if (model.getArrows().equals("0") && model.gameArrows() > 0 ) {
                machine.setState(StateMachine.StateEnum.NoArrow);
            }
            //set win condition for arrow - killed wumpus and standing on exit room
            if (!model.wumpIsAlive() && gridItem == 5)
                machine.setState(StateMachine.StateEnum.Win);
        }

    }
}

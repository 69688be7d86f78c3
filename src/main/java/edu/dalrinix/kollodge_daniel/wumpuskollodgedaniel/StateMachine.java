/*
 * Drives the game's states. It creates one State object per enum value up front, all sharing the
 * model. setState runs the old state's exit and the new one's entry, and doMaintenanceTask
 * forwards to the current state. msg carries the lose reason from a state to the dialog.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

public class StateMachine {
    /**
     * Enum for different states
     */
    public enum StateEnum {
        NoBow,
        Arrow,
        NoArrow,
        Win,
        Lose
    }

    private StateEnum state = StateEnum.NoBow; //setting default to no bow
    /**
     * Indexed by StateEnum ordinal, so every enum value needs an entry in the constructor.
     */
    private State[] stateArray = null; //holds states for state transition
    private int msg;


    StateMachine(Game model) {
        //create the array and populate
        stateArray = new State[StateEnum.values().length];
        stateArray[StateEnum.NoBow.ordinal()] = new StateNoBow(model,this );
        stateArray[StateEnum.Arrow.ordinal()] = new StateArrow(model, this);
        stateArray[StateEnum.NoArrow.ordinal()] = new StateNoArrow(model, this);
        stateArray[StateEnum.Win.ordinal()] = new StateWin(model, this);
        stateArray[StateEnum.Lose.ordinal()] = new StateLose(model, this);
        //set msg value
        msg = 0;
    }

    /**
     * Runs even when the new state equals the current one, so setting NoBow while already in NoBow
     * reruns its entryActivity.
     */
    public void setState(StateEnum state) {
        stateArray[ this.state.ordinal() ].exitActivity();

        this.state = state;
        stateArray[ this.state.ordinal() ].entryActivity(); //set entry activite
    }

    public void setMsg(int num) {
        msg = num;
    }

    /**
     * Codes 1 to 3 are set by states before moving to Lose; 0, the constructor value, gives the
     * default text.
     */
    public String getMsg() {
        String str;
        if (msg == 1)
            str = "Sunk by the Kraken!!\nTo the locker with you\n";
        else if (msg == 2)
            str = "Pulled under by a whirlpool!\nYe've lost yer booty\n";
        else if (msg == 3)
            str = "Out of cannonballs";
        else
            str = "Should be good";

        return str;
    }


    public void doMaintenanceTask(int info) {
        stateArray[ state.ordinal() ].maintenanceTask(info);
    }

    StateEnum GetState() { return state; }
}

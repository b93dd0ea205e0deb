/*
 * Used with the Timer passed in, which it stops after its one run.
 */
package camera.time.frame.lapse;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Clears zoomDialogOpen on the timer's thread.
 */
class ResetFlagTask extends TimerTask {

    final MainActivity activity;
    private final Timer timer;

    ResetFlagTask(MainActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        //reset zoom flag
        activity.zoomDialogOpen = false;
        // Cancelling from inside run lets this run finish; purge then drops cancelled tasks from
        // the queue.
        timer.cancel();
        timer.purge();
    }
}

/*
 * Runnable that shows the video time reached so far in recTimer, then advances that time by one
 * frame and the progress bar by one step.
 */
package camera.time.frame.lapse;

class TimerUpdater implements Runnable {

    final MainActivity activity;

    TimerUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The video's time so far: 75340 ms gives 1 min, 15 s, 34 hundredths, shown as " 01:15.34 ".
        int hundredths = activity.videoTimeMs % 1000 / 10;
        int seconds = activity.videoTimeMs / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        if (minutes == 0) {
            activity.recTimer.setText(String.format(" %02d.%02d ", seconds, hundredths));
        } else {
            activity.recTimer.setText(String.format(" %02d:%02d.%02d ", minutes, seconds, hundredths));
        }
        // The display shows the time before this step; each run adds one frame delay.
        activity.videoTimeMs = activity.videoTimeMs + activity.frameDelayMs;
        // With no limit (0) the bar is left alone.
        if (activity.maxDuration > 0)
            activity.progressBar.incrementProgressBy(1);
    }
}

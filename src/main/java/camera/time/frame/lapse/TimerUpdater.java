package camera.time.frame.lapse;

class TimerUpdater implements Runnable {

    final MainActivity activity;

    TimerUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // frameCount is read as milliseconds. 75340 gives 1 min, 15 s, 34 hundredths, shown as "
        // 01:15.34 ".
        int milliseconds = activity.frameCount % 1000;
        milliseconds = milliseconds / 10;
        int seconds = activity.frameCount / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        if (minutes == 0) {
            activity.recTimer.setText(String.format(" %02d.%02d ", seconds, milliseconds));
        } else {
            activity.recTimer.setText(String.format(" %02d:%02d.%02d ", minutes, seconds, milliseconds));
        }
        // Advances by frameDelayMs per call, so the text shows the value from before this step.
        activity.frameCount = activity.frameCount + activity.frameDelayMs;
        // With no duration limit, the progress bar is left untouched.
        if (activity.maxDuration > 0)
            activity.progressBar.incrementProgressBy(1);
    }
}

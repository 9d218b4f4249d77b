/*
 * Runs one of three torch jobs, chosen by mode, on whatever thread executes it, and any mode other
 * than 5 and 6 runs the preview. Both loops check their stop flags only at the top of each on/off
 * cycle, so a stop takes effect within two periods.
 */
package util;

import app.clap.support.SeekBarListener;
import flash.TorchConfig;
import quality.clapwith.phone.finder.apps.labs.ClapActivity;
import quality.clapwith.phone.finder.apps.labs.SettingActivity;

/**
 * Mode 5 is the alarm's flash loop, mode 6 ends the settings screen's speed preview, and mode 7 is
 * that preview's flash loop, which stops by itself after 3 s. Both loops end with the torch off.
 */
public final class DelayedAction implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * An interrupt only cuts the current sleep short; the loops keep going until their flags say
     * stop.
     */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 5:
                ClapActivity clapActivity = (ClapActivity) this.target;
                // The period is read once, so a speed change during the alarm does not alter this
                // loop.
                long period = clapActivity.torchConfig.period();
                while (!ClapActivity.flashStopped) {
                    clapActivity.setTorch(true);
                    pause(period);
                    clapActivity.setTorch(false);
                    pause(period);
                }
                return;
            case 6:
                SettingActivity settingActivity = ((SeekBarListener) this.target).activity;
                settingActivity.flashPreviewStopped = true;
                settingActivity.flashPreviewRunning = false;
                settingActivity.setFlashPreview(false);
                return;
            default:
                SettingActivity previewActivity = (SettingActivity) this.target;
                long previewPeriod = new TorchConfig(previewActivity.flashSpeedBar.getProgress()).period();
                // At progress 0 the period is 500 ms, so the 3 s window allows three full on/off
                // cycles before the time check ends the loop.
                long end = System.currentTimeMillis() + 3000;
                while (!previewActivity.flashPreviewStopped && System.currentTimeMillis() < end) {
                    previewActivity.setFlashPreview(true);
                    pause(previewPeriod);
                    previewActivity.setFlashPreview(false);
                    pause(previewPeriod);
                }
                return;
        }
    }
}

/*
 * Runs a microphone loop on a separate worker thread. Each pass reads a 2048-byte frame from an
 * AudioRecord, skips quiet or low-energy frames, asks ClapClassifier about the rest, and records
 * the results in a fixed-length sliding window. When the number of claps in the window reaches
 * clapThreshold, it fires clapCallback if detection is enabled for the context, then refills the
 * window with misses. All fields must be set before start().
 */
package app.clap.support;

import android.content.Context;
import android.media.AudioRecord;

import java.util.LinkedList;

import clap.ClapCallback;
import common.AudioBuffer;
import detection.ClapClassifier;
import util.AppUtils;

public final class ClapDetectorThread extends Thread {

    public ClapClassifier clapClassifier;
    public AudioBuffer audioBuffer;
    public LinkedList<Boolean> recentResults;

    public int clapCount;
    public volatile Thread workerThread;

    public Context context;
    public ClapCallback clapCallback;

    public int windowSize;
    public float amplitudeThreshold;
    public int clapThreshold;

    @Override
    public final void start() {
        // Runs this object as a Runnable on a new Thread rather than starting this Thread itself;
        // run() accepts only that new thread as the worker.
        workerThread = new Thread(this);
        workerThread.start();
    }

    // Clears the clap counter and fills the sliding window with misses
    public final void resetState() {
        clapCount = 0;
        recentResults.clear();
        for (int i = 0; i < windowSize; i++) {
            recentResults.add(false);
        }
    }

    @Override
    public final void run() {
        try {
            resetState();

            Thread currentThread = Thread.currentThread();
            while (true) {

                // Assigning workerThread any other value, such as null, ends the loop on its next
                // pass.
                if (workerThread != currentThread) return;

                byte[] samples = (byte[]) audioBuffer.data;
                ((AudioRecord) audioBuffer.source).read(samples, 0, 2048);
                int amplitudeSum = 0;
                for (int i = 0; i < 2048; i += 2) {
                    // Rebuilds little-endian 16-bit samples from byte pairs, so 1024 samples are
                    // summed. The test below divides by 2048 and then by 2, a quarter of the mean
                    // magnitude: 1024 samples of magnitude 100 sum to 102400, which gives 25,
                    // under 30, so the frame counts as silence.
                    amplitudeSum += Math.abs((short) ((samples[i] & 0xFF) | (samples[i + 1] << 8)));
                }
                // Quiet frames are treated as silence
                byte[] frame = (amplitudeSum / 2048) / 2 < 30.0f ? null : samples;

                Boolean isClap = false;
                if (frame != null) {
                    long sumOfSquares = 0;
                    for (byte b : frame) {
                        sumOfSquares += b * b;
                    }
                    if (((float) Math.sqrt(sumOfSquares / frame.length)) < this.amplitudeThreshold) {
                        // Each pass removes one entry and adds one, so the window stays at
                        // windowSize, and clapCount drops whenever a clap leaves it.
                        if (recentResults.removeFirst()) {
                            clapCount--;
                        }
                        recentResults.add(false);
                    } else {
                        isClap = clapClassifier.isClap(frame);
                        if (recentResults.removeFirst()) {
                            clapCount--;
                        }
                        recentResults.add(isClap);
                        if (isClap) {
                            clapCount++;
                        }
                        if (clapCount >= clapThreshold) {
                            if (this.clapCallback != null && AppUtils.isDetectionEnabled(context)) {
                                this.clapCallback.onClapDetected();
                            }
                            resetState();
                        }
                    }
                } else {
                    // Silent frames also slide the window and add a miss, so older claps age out
                    // during silence.
                    if (recentResults.getFirst()) {
                        clapCount--;
                    }
                    recentResults.removeFirst();
                    recentResults.add(isClap);
                }
            }
        } catch (Exception e) {

        }
    }
}

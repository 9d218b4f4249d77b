/*
 * Wraps each PCM block for musicg: it writes a 44-byte WAV header from waveHeader, parses it back
 * into a WaveHeader, and hands the block to a DetectionApi whose init copies this object's bounds.
 * A new DetectionApi is built on every call, so changed bounds apply from the next block on.
 * waveHeader must be set before the first call.
 */
package detection;

import com.musicg.api.DetectionApi;
import com.musicg.wave.WaveHeader;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import wave.WavHeader;

/**
 * Tells whether one block of the recorder's PCM is a clap. musicg's DetectionApi does the
 * spectral tests, within these bounds.
 */
public final class ClapClassifier {
    public WavHeader waveHeader;
    public double minFrequency;
    public double maxFrequency;
    public double minIntensity;
    public double maxIntensity;
    public double maxStandardDeviation;
    public int highPass;
    public int lowPass;
    public int minZeroCross;
    public int maxZeroCross;
    public int robustCount;

    public final boolean isClap(byte[] audioBytes) {
        // musicg reads its header from the 44 bytes that start a PCM WAV file.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Layout in order: RIFF tag, chunk size, WAVE and fmt tags, fmt length 16, format 1 (PCM),
        // channels, sample rate, byte rate, block align, bits per sample, data tag, data size,
        // which adds up to 4+4+8+4+2+2+4+4+2+2+4+4 = 44 bytes. For 16-bit mono, block align is
        // 1*16/8 = 2.
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) waveHeader.chunkSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) waveHeader.channels).putInt((int) waveHeader.sampleRate)
                .putInt((int) waveHeader.byteRate)
                .putShort((short) (waveHeader.channels * waveHeader.bitsPerSample / 8))
                .putShort((short) waveHeader.bitsPerSample).put("data".getBytes(StandardCharsets.US_ASCII))
                .putInt((int) waveHeader.dataSize);
        // The override fills DetectionApi's protected bounds from this classifier's fields instead
        // of musicg's own values.
        DetectionApi detectionApi = new DetectionApi(new WaveHeader(new ByteArrayInputStream(header.array()))) {
            @Override
            protected void init() {
                minFrequency = ClapClassifier.this.minFrequency;
                maxFrequency = ClapClassifier.this.maxFrequency;
                minIntensity = ClapClassifier.this.minIntensity;
                maxIntensity = ClapClassifier.this.maxIntensity;
                maxStandardDeviation = ClapClassifier.this.maxStandardDeviation;
                highPass = ClapClassifier.this.highPass;
                lowPass = ClapClassifier.this.lowPass;
                minNumZeroCross = ClapClassifier.this.minZeroCross;
                maxNumZeroCross = ClapClassifier.this.maxZeroCross;
                numRobust = ClapClassifier.this.robustCount;
            }
        };
        return detectionApi.isSpecificSound(audioBytes);
    }
}

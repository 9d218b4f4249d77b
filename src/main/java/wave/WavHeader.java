/*
 * Plain mutable fields; ClapClassifier narrows the long ones to int or short when writing its
 * header.
 */
package wave;

/**
 * The recorder's format, as a WAV file's header gives it.
 */
public final class WavHeader {
    public long chunkSize;
    public long sampleRate;
    public long byteRate;
    public long dataSize;
    public int channels;
    public int bitsPerSample;
}

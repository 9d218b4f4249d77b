/*
 * A mutable pair of untyped slots; callers cast data and source back to what they stored.
 */
package common;

/**
 * Holds one object and where it comes from: the detector's read buffer and its AudioRecord, or a
 * native ad's icon Drawable. The constructor's arguments choose nothing here.
 */
public final class AudioBuffer {
    public Object data;
    public Object source;

    public AudioBuffer(int i, boolean z) {
    }
}

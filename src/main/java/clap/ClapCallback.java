/*
 * A single no-argument method, so an implementer learns only that a clap happened.
 */
package clap;

/**
 * Hears the detector's claps.
 */
public interface ClapCallback {
    void onClapDetected();
}

/*
 * Implements the one-method callback a() and picks its behaviour from a mode value set at
 * construction; as written, every mode reaches the default branch and returns without doing
 * anything.
 */
package app.clap.support;

public final class ActionCallback implements Z0.b_2 {
    public final int mode;

    private void onActionStart() {
    }

    private void onActionStop() {
    }

    private void onActionReset() {
    }

    public ActionCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            default:
                return;
        }
    }
}

/*
 * Maps one speed level to a flash half-period.
 */
package flash;

/**
 * The torch's flashing speed: level is the stored "seekbar" speed, and a higher level flashes
 * faster.
 */
public final class TorchConfig {
    public int level;

    public TorchConfig(int level) {
        this.level = level;
    }

    /**
     * How long the torch stays on, and then off, in one flash: 500 ms at level 0.
     */
    public final long period() {
        // Integer division: level 1 gives 250, 4 gives 100, 9 gives 50; level must not be -1.
        return 500 / (level + 1);
    }
}

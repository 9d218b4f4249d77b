// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package Z0;

/** A callback without arguments. */
public interface b_2 {
    void a();
}

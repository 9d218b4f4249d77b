// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package U0;

/** A load error. */
public final class i_2 {
}

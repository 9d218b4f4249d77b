// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package H1;

/** An ad format. */
public final class e {
}

// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package f1;

/** The ad formats; b is the banner. */
public final class d_2 {
    public static final H1.e b = new H1.e();
}

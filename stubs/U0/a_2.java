// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package U0;

/** An ad listener that hears nothing. */
public class a_2 {
}

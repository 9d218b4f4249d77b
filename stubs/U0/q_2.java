// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package U0;

/** A full-screen ad's callback: e() shown, a() closed, c() its impression. */
public abstract class q_2 {
    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}

/*
 * Subclasses U0.a_2 without overriding anything, so it keeps the base class's behaviour.
 */
package app.clap.support;

public final class EmptyAdListener extends U0.a_2 {

}

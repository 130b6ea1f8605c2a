// Stand-in for a showcase overlay library's dismiss type (small replacement).
package j.a.a.a.h;

/**
 * anywhere: a touch anywhere on the overlay dismisses it.
 */
public enum a {
    anywhere
}

// Stand-in for a showcase overlay library's dismiss type (small replacement).
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * anywhere: a touch anywhere on the overlay dismisses it.
 */
public enum DismissType {
    anywhere
}

// Stand-in for a showcase overlay library's gravity (small replacement): where the title sits.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * center puts the title in the middle of the screen's width.
 */
public enum Gravity {
    center
}

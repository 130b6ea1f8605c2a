// Stand-in for a showcase overlay library's gravity (small replacement): where the title sits.
package j.a.a.a.h;

/**
 * center puts the title in the middle of the screen's width.
 */
public enum b_2 {
    center
}

/*
 * Image resource IDs: ic_back is an inlined constant, while ic_level and ic_level_point are set in
 * the static block.
 */
package app.resources;

/** Image resource IDs. */
public final class Drawables {
    public static final int ic_back = 2131558437;
    public static final int ic_level;
    public static final int ic_level_point;

    static {
        ic_level        = 2131558497;
        ic_level_point  = 2131558498;
    }
}

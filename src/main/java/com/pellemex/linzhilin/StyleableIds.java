/*
 * Groups fixed int attribute identifiers into public static arrays, one per named set, and two of
 * those sets are empty. The final modifier fixes only each array reference, so the elements stay
 * writable by any caller and act as shared mutable state.
 */
package com.pellemex.linzhilin;

public final class StyleableIds {

    public static final int[] emptyAttrs = new int[] {};
    public static final int[] pullAttrs = new int[] {
            2130772008, 2130772009
    };
    /**
     * Holds seven entries, so indexes into this set run from 0 to 6. Its first entry, 16842964,
     * and 2130772017 also appear in listAttrs.
     */
    public static final int[] layoutAttrs = new int[] {
            16842964, 2130772016, 2130772017, 2130772018, 2130772019, 2130772025, 2130772026
    };
    public static final int[] containerAttrs = new int[] {
            2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995,
            2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002,
            2130772003, 2130772004, 2130772005, 2130772006, 2130772007
    };
    public static final int[] emptyStyleAttrs = new int[] {};
    public static final int[] listAttrs = new int[] {
            16842964, 2130772017, 2130772038, 2130772039, 2130772040
    };
    public static final int[] buttonAttrs = new int[] {
            2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015
    };
    public static final int[] iconAttrs = new int[] {
            2130771986, 2130771987, 2130771988
    };
}

// Stand-in for the RecyclerView ItemDecoration library (com.zyyoona7.itemdecoration), which no registry serves.
// The app's copy is obfuscated: RecyclerViewDivider.b() = linear(), a() = grid(); on the builders a() = asSpace(),
// c(int) = color(int), d(int) = dividerSize(int), n() = hideLastDivider(), b() = build().
package com.zyyoona7.itemdecoration;

import com.zyyoona7.itemdecoration.provider.GridItemDecoration;
import com.zyyoona7.itemdecoration.provider.LinearItemDecoration;

public final class RecyclerViewDivider {

    private RecyclerViewDivider() {
    }

    /** Builder of a divider between the items of a LinearLayoutManager list. */
    public static LinearItemDecoration.Builder linear() {
        return new LinearItemDecoration.Builder();
    }

    /** Builder of dividers between the rows and columns of a GridLayoutManager list. */
    public static GridItemDecoration.Builder grid() {
        return new GridItemDecoration.Builder();
    }

    /** Obfuscated name of {@link #linear()}. */
    public static LinearItemDecoration.Builder b() {
        return linear();
    }

    /** Obfuscated name of {@link #grid()}. */
    public static GridItemDecoration.Builder a() {
        return grid();
    }
}

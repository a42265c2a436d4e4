/*
 * Adapts a span function that takes a GodFolder into the index-based span callback a lazy grid
 * expects, by looking up each index in the given folder list.
 */
package com.example.omkara

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class GridItemSpanLambda(
    private val span: (LazyGridItemSpanScope, GodFolder) -> GridItemSpan,
    private val items: List<GodFolder>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, items[index])
}

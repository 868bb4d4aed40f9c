/*
 * Fills a lazy list with a banner followed by one clickable row per fragment item. The banner is
 * wired to onOpen, and each row calls onSelect with its label.
 */
package com.brisarel.app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

class LazyListBuilder(
    private val fragment: MainFragment,
    private val onOpen: Function0<Unit>,
    private val onSelect: Function1<String, Unit>,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            fragment.Banner(onOpen)
        }

        val options = fragment.items
        // Keys are item labels, so labels must be distinct; a null contentType puts every row in
        // one reuse group.
        lazyListScope.items(
            count = options.size,
            key = { options[it].label },
            contentType = { null },
        ) { index ->
            val option = options[index]
            fragment.ItemRow(
                modifier = Modifier.clickable { onSelect(option.label) },
                title = option.label,
                icon = painterResource(option.iconRes),
            )
        }
    }
}

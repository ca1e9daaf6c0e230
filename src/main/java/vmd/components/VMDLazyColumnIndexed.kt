package vmd.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.compose.ComposeStateHelper
import app.ui.model.ListViewModel

/**
 * A lazy column of a list view model's items, each composed with its index.
 */
@Composable
fun <T> VMDLazyColumnIndexed(
    modifier: Modifier,
    viewModel: ListViewModel,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    itemContent: @Composable (index: Int, item: T) -> Unit,
) {
    val list by ComposeStateHelper.observe(viewModel)
    @Suppress("UNCHECKED_CAST")
    val items = list.items as List<T>
    LazyColumn(modifier = modifier, verticalArrangement = verticalArrangement) {
        itemsIndexed(items) { index, item -> itemContent(index, item) }
    }
}

package vmd.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.ComposeStateHelper
import app.compose.ImagePainter
import app.ui.model.ImageItemModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import image.ImageDescriptor

/**
 * The image of a view model: a local icon, or a URL loaded with Coil over its placeholder icon.
 * onState hears the load's progress.
 */
@Composable
fun RemoteImage(
    viewModel: ImageItemModel,
    modifier: Modifier = Modifier,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
) {
    val image by ComposeStateHelper.observe(viewModel)
    when (val descriptor = image.image) {
        is ImageDescriptor.Local -> AsyncImage(
            model = ImagePainter.drawableOf(descriptor.image),
            contentDescription = image.contentDescription,
            modifier = modifier,
            onState = onState,
            contentScale = ContentScale.FillWidth,
        )
        is ImageDescriptor.Placeholder -> AsyncImage(
            model = descriptor.url,
            contentDescription = image.contentDescription,
            modifier = modifier,
            placeholder = ImagePainter.load(descriptor.placeholder),
            onLoading = { onState?.invoke(it) },
            onSuccess = { onState?.invoke(it) },
            onError = { onState?.invoke(it) },
            contentScale = ContentScale.FillWidth,
        )
        null -> Unit
    }
}

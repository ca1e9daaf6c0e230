package app.ui.title

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ImagePainter
import icon.IconModel

/**
 * A title drawn as an image, such as the daily quiz logo.
 */
@Composable
fun TitleView(title: IconModel, modifier: Modifier = Modifier) {
    Image(painter = ImagePainter.load(title), contentDescription = null, modifier = modifier)
}

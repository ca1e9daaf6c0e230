/*
 * Builds the quick-login Compose screen. The screen is a cropped background image dimmed by a
 * translucent overlay, a sign-in heading naming the client, an optional info card, and a bottom
 * block with attribution, version text and a sign-in button. QuickLoginScreen keeps no state of
 * its own apart from the scroll position. All data comes in as parameters, and the two taps leave
 * through the onClick and onLearnMoreClick callbacks. The card body comes from
 * bodyWithSpannableText, which tags one styled span with the "Learn More" annotation; the card's
 * ClickableText looks up that same tag at the tapped offset, so both tag strings must stay
 * identical.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme

/**
 * Design-time preview only. It wraps the screen in AuthenticationTheme so MaterialTheme colours
 * and typography resolve, and it passes no-op callbacks.
 */
@Preview
@Composable
private fun PreviewQuickLoginScreen() {
    AuthenticationTheme {
        QuickLoginScreen(
            clientName = "Demo Team",
            showBodyMessage = true,
            landingPageNameAndVersion = "Name and version",
            onClick = {},
            onLearnMoreClick = {}
        )
    }
}

/**
 * Renders the whole screen from its arguments alone. clientName is inserted into the subtitle, the
 * card body and the button label. showBodyMessage toggles the info card, and an empty
 * landingPageNameAndVersion hides that text line. onLearnMoreClick receives the annotation value
 * of the tapped link span, and onClick fires from the button.
 */
@Composable
internal fun QuickLoginScreen(
    clientName: String,
    showBodyMessage: Boolean = true,
    landingPageNameAndVersion: String,
    onLearnMoreClick: (String) -> Unit,
    onClick: () -> Unit
) {
    // primaryVariant is the base colour under every layer, and it shows through the translucent
    // image and overlay above it.
    Surface(color = MaterialTheme.colors.primaryVariant) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Box children stack in declaration order, so this image is drawn first.
            // matchParentSize sizes it to the Box without changing how the Box measures itself.
            // Crop fills that area while keeping the aspect ratio, and alpha 0.25 lets the surface
            // colour show through.
            Image(
                painterResource(R.drawable.quick_login_background),
                contentDescription = "Background image",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.25f
            )
            // In ARGB, 0x80000000 is black at about half alpha. Laid over the image, it darkens
            // the background so the white text stays readable.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
            )
            // Vertical scrolling keeps everything reachable on short screens or with large font
            // scales.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(48.dp))
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.sign_in),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5.copy(
                            color = White,
                            fontWeight = FontWeight.SemiBold
                        ),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.sign_in_team_modern_accounts, clientName),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = White, fontSize = 17.sp),
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))

                // When showBodyMessage is false the whole card is skipped, and the bottom group
                // follows the heading block directly.
                if (showBodyMessage) {
                    // The comparison is exact equality against opaque black (COLOR_BASE) and
                    // FALLBACK_PRIMARY_COLOR. A primary that differs in any channel, even
                    // slightly, is used as its own border colour.
                    val primaryColor = MaterialTheme.colors.primary
                    // Dark primary colors would not stand out as a border, so a grey one is used instead
                    val bodyBorderColor = if (
                        primaryColor == Color(COLOR_BASE)
                        || primaryColor == Color(FALLBACK_PRIMARY_COLOR)
                    ) {
                        Color(COLOR_BORDER_FALLBACK)
                    } else {
                        MaterialTheme.colors.primary
                    }
                    // lerp at 0.85 gives a colour 85% of the way from primary to Color(0), which
                    // has zero alpha. The card therefore keeps only a faint, mostly transparent
                    // tint of primary over the dark background.
                    Card(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = lerp(
                            MaterialTheme.colors.primary,
                            Color(0),
                            0.85f
                        ),
                        border = BorderStroke(
                            1.dp,
                            bodyBorderColor
                        )
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.padding(16.dp)
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Image(painterResource(R.drawable.ic_info), "Info icon")
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = stringResource(R.string.important_account_update),
                                    style = MaterialTheme.typography.h3.copy(
                                        fontWeight = FontWeight.SemiBold,
                                        color = White,
                                        fontSize = 16.sp
                                    )
                                )
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // The string is held in a local so that the onClick lambda queries the
                            // same instance that the text renders.
                            val annotatedString = bodyWithSpannableText(clientName)
                            // The onClick offset is the index of the tapped character.
                            // getStringAnnotations with start and end both equal to that offset
                            // returns only the "Learn More" annotations covering that index. A tap
                            // outside the underlined span gives an empty list, firstOrNull returns
                            // null, and no callback runs.
                            ClickableText(
                                text = annotatedString,
                                style = MaterialTheme.typography.body2.copy(
                                    color = White,
                                    fontSize = 14.sp
                                ),
                                onClick = { offset ->
                                    annotatedString.getStringAnnotations(
                                        "Learn More",
                                        offset,
                                        offset
                                    ).firstOrNull()?.let {
                                        // it.item is the annotation value pushed in
                                        // bodyWithSpannableText, which is the text of
                                        // R.string.quick_login_body_url.
                                        onLearnMoreClick(it.item)
                                    }
                                }
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // The bottom group holds the attribution row, the version lines and then the
                // sign-in button, all centred horizontally.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.powered_by_ticketmaster),
                            color = White,
                            fontSize = 16.sp
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // tint(White) recolours the logo drawable to match the white label next to
                        // it, whatever colours the drawable itself has.
                        Image(
                            painterResource(R.drawable.ic_tm_logo),
                            contentDescription = "TM icon",
                            colorFilter = ColorFilter.tint(White)
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // The version is a fixed literal formatted into R.string.version_x, not a
                    // value read at runtime. Alpha 0.65 dims it relative to the labels above.
                    Text(
                        text = stringResource(
                            R.string.version_x,
                            "3.7.0"
                        ),
                        color = White,
                        fontSize = 14.sp,
                        modifier = Modifier.alpha(0.65f)
                    )
                    // An empty string removes this line entirely instead of leaving a blank text
                    // slot in the column.
                    if(landingPageNameAndVersion.isNotEmpty()) {
                        Text(
                            text = landingPageNameAndVersion,
                            color = White,
                            fontSize = 14.sp,
                            modifier = Modifier.alpha(0.65f)
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // Padding is applied before fillMaxWidth, so the button spans the available
                    // width minus 24dp on each side.
                    Button(
                        onClick = { onClick() },
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .defaultMinSize(minWidth = 56.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.sign_in_to_x, clientName),
                            modifier = Modifier.padding(vertical = 8.dp),
                            fontSize = 15.sp,
                            color = White
                        )
                    }
                }
                // Keeps a fixed 36dp gap below the button at the end of the scrolling column.
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}

@Composable
fun bodyWithSpannableText(clientName: String): AnnotatedString {
    return buildAnnotatedString {
            append(
                stringResource(R.string.quick_login_body_text_1, clientName)
            )
            // pushStringAnnotation opens a range that covers everything appended until the
            // matching pop. Here that range is exactly part 2. The tag must equal the one
            // QuickLoginScreen queries on tap.
            pushStringAnnotation(tag = "Learn More", annotation = stringResource(R.string.quick_login_body_url))
            // Bold and underline mark the tappable span visually. The styling is separate from the
            // annotation and does not affect hit testing.
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(stringResource(R.string.quick_login_body_text_2))
            }
            // pop closes the annotation range. Without it, parts 3 to 6 would also carry the tag
            // and become tappable, sending the same value to onLearnMoreClick.
            pop()
            // Parts 3 and 5, which both contain the client name, are bold, while parts 4 and 6
            // stay in the plain body style.
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(
                    stringResource(R.string.quick_login_body_text_3, clientName)
                )
            }
            append(stringResource(R.string.quick_login_body_text_4))
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(
                    stringResource(R.string.quick_login_body_text_5, clientName)
                )
            }
            append(stringResource(R.string.quick_login_body_text_6))
        }
}

/**
 * These values are compared exactly against MaterialTheme primary. When either of the first two
 * matches, the grey COLOR_BORDER_FALLBACK replaces primary as the card's border colour.
 */
private const val COLOR_BASE = 0xFF000000
private const val FALLBACK_PRIMARY_COLOR = 0xFF1F262D
private const val COLOR_BORDER_FALLBACK = 0xFF404040

/*
 * Converts RichText into a SpannableString with one StyleSpan per text span: bold spans take the
 * bold font's style and every other span takes the regular font's.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import app.resources.AppResources;
import app.richtext.RichText;
import app.richtext.TextSpan;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpannableKt {
    public static final SpannableString toSpannableString(RichText richText, Context context) {
        Intrinsics.checkNotNullParameter(richText, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Typeface regularFont = ResourcesCompat.getFont(context, AppResources.ResourceIdGroupFour.regularFont);
        Typeface boldFont = ResourcesCompat.getFont(context, AppResources.ResourceIdGroupFour.boldFont);
        if (regularFont == null || boldFont == null) {
            // If either font resource fails to load, the text comes back with no spans at all.
            return new SpannableString(richText.getText());
        }
        SpannableString spannableString = new SpannableString(richText.getText());
        List<TextSpan> ranges = richText.getSpans();
        Intrinsics.checkNotNullExpressionValue(ranges, "getSpans(...)");
        for (TextSpan range : ranges) {
            switch (range.style.fontStyle) {
                case BOLD:
                    // StyleSpan receives only the Typeface's style bits, such as bold, not the
                    // font itself, so the span changes the weight or slant of whatever typeface
                    // the view already uses.
                    spannableString.setSpan(new StyleSpan(boldFont.getStyle()), range.getStart(), range.getEnd(), 34);
                    break;
                default:
                    // Start and end must lie within the text, or setSpan throws.
                    spannableString.setSpan(new StyleSpan(regularFont.getStyle()), range.getStart(), range.getEnd(), 34);
                    break;
            }
        }
        return spannableString;
    }
}

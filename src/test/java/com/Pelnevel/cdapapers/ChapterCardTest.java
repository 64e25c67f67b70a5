/*
 * Checks the backgrounds that MaterialButton builds for the two buttons of chapter_card. Each is a
 * ripple whose first layer is an inset drawable with the layout's vertical inset, and its pressed
 * colour comes from the layout. The online button's stroke keeps its own colour under the fill
 * tint.
 */
package com.Pelnevel.cdapapers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterCardTest {

    @Test
    public void buttonBackgroundsCarryTheLayoutsInsetRippleAndStroke() {
        Context context = RuntimeEnvironment.getApplication();
        View card = LayoutInflater.from(context).inflate(R.layout.chapter_card, null);
        // The 6 dp inset converted to pixels and rounded: 6 at density 1.0 and 9 at density 1.5.
        int inset = Math.round(6 * context.getResources().getDisplayMetrics().density);

        assertBackground(card.findViewById(R.id.button_text), inset, ContextCompat.getColor(context, R.color.red500));
        assertBackground(card.findViewById(R.id.button_text_online), inset, ContextCompat.getColor(context, R.color.colorPrimary));

        // The online button's stroke stays in its own colour under the white fill tint.
        View online = card.findViewById(R.id.button_text_online);
        // Giving the button a 100×48 size lets draw() paint it. Pixel (1, 24) sits on the left
        // edge at mid-height, where the stroke lies rather than the fill.
        online.layout(0, 0, 100, 48);
        Bitmap bitmap = Bitmap.createBitmap(100, 48, Bitmap.Config.ARGB_8888);
        online.draw(new Canvas(bitmap));
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), bitmap.getPixel(1, 24));
    }

    private static void assertBackground(MaterialButton button, int inset, int rippleColour) {
        // Throws ClassCastException if the background is not a ripple.
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        Rect padding = new Rect();
        ((InsetDrawable) ripple.getDrawable(0)).getPadding(padding);
        assertEquals(inset, padding.top);
        assertEquals(inset, padding.bottom);
        // Reads the ripple's colour list from the drawable's internal state through reflection.
        ColorStateList colour = ReflectionHelpers.getField(ReflectionHelpers.getField(ripple, "mState"), "mColor");
        // Masking with 0xFFFFFF compares only RGB. For example, 0x1F123456 and 0xFF123456 both
        // become 0x123456, so a lowered alpha still passes.
        assertEquals(rippleColour & 0xFFFFFF, colour.getColorForState(new int[] {android.R.attr.state_pressed}, 0) & 0xFFFFFF);
    }
}

/*
 * Draws a TextProgressBar into a 400x100 bitmap and counts pixels of the text colour in column
 * bands, checking that the label is painted near the centre in the set colour and in white by
 * default.
 */
package com.Ixbenex.Malayalam.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextProgressBarTest {

    @Test
    public void drawsItsLabelAtTheCentreInItsColour() {
        TextProgressBar red = new TextProgressBar(RuntimeEnvironment.getApplication());
        red.setText("7/10");
        red.setTextColor(Color.RED);
        Bitmap drawn = draw(red);
        // The short label "7/10" must fall within x 150–250 and leave both outer bands (0–120 and
        // 280–400) free of red.
        assertTrue(count(drawn, Color.RED, 150, 250) > 20);
        assertEquals(0, count(drawn, Color.RED, 0, 120) + count(drawn, Color.RED, 280, 400));

        assertTrue(count(draw(new TextProgressBar(RuntimeEnvironment.getApplication())), Color.WHITE, 150, 250) > 20);
    }

    private static Bitmap draw(TextProgressBar bar) {
        // EXACTLY specs fix the size at 400x100, and layout gives matching bounds, so the centre
        // is at x 200.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 100);
        Bitmap bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color, int fromX, int toX) {
        int found = 0;
        for (int x = fromX; x < toX; x++) {
            for (int y = 0; y < 100; y++) {
                // Only exact ARGB matches count, so antialiased edge pixels are missed; this is
                // why the checks ask for more than 20 rather than a precise number.
                if (bitmap.getPixel(x, y) == color) {
                    found++;
                }
            }
        }
        return found;
    }
}

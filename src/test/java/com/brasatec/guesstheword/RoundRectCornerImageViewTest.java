/*
 * Draws the hint picture into a bitmap in native graphics mode at two sizes and checks that its
 * corners stay empty while its middle and edge midpoints are drawn.
 */
package com.brasatec.guesstheword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundRectCornerImageViewTest {

    @Test
    public void pictureIsDrawnClippedToRoundedCorners() {
        RoundRectCornerImageView picture = Screens.launch(Main1_2Activity.class).hint1;
        picture.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        picture.layout(0, 0, 300, 300);
        Bitmap drawn = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(drawn));

        // Pixel value 0 is fully transparent, so 0 in the corners shows the clip removed them,
        // while 150,2 on the top edge is still drawn.
        assertEquals(0, drawn.getPixel(2, 2));
        assertEquals(0, drawn.getPixel(297, 297));
        assertNotEquals(0, drawn.getPixel(150, 150));
        assertNotEquals(0, drawn.getPixel(150, 2));

        // Laying it out again at 100 by 100 checks that the clip follows the new size instead of
        // the first 300 layout.
        picture.layout(0, 0, 100, 100);
        drawn.eraseColor(0);
        picture.draw(new Canvas(drawn));
        assertEquals(0, drawn.getPixel(97, 97));
        assertNotEquals(0, drawn.getPixel(50, 50));
    }
}

/*
 * A TextView whose three constructors each call applyFont after super, so views built in code and
 * views inflated from XML all get the typeface loaded from a bundled font file in the app's
 * assets.
 */
package camera.time.frame.lapse;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewRegular extends TextView {

    public TextViewRegular(Context context) {
        super(context);
        this.applyFont(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyFont(context);
    }

    public TextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyFont(context);
    }
    private void applyFont(Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "tradegothic-bold.ttf"));
    }
}

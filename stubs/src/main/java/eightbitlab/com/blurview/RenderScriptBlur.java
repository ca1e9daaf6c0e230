// Stand-in for the BlurView library (eightbitlab.com.blurview), which no registry here serves: the
// RenderScript blur algorithm a BlurView is set up with; the stand-in BlurView draws no blur.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}

/*
 * A SurfaceView that registers itself as its own holder callback and, once its surface exists,
 * points the camera given at construction at that surface and starts the preview. Any exception
 * from those two calls is swallowed, which leaves no preview and no report. The destroyed and
 * changed callbacks do no work, so this view never stops the preview or releases the camera.
 */
package camera.time.frame.lapse;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class PreviewSurfaceCallback extends SurfaceView implements SurfaceHolder.Callback {
    // SurfaceHolder
    private SurfaceHolder holder;
    // Camera instance
    private Camera camera;

    public PreviewSurfaceCallback(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        // Install a SurfaceHolder.Callback so we get notified when the surface is created
        // and destroyed.
        this.holder = this.getHolder();
        this.holder.addCallback(this);
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            return;
        } catch (RuntimeException re) {
            return;
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) { }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {

      // Check if surface is not present.
      if (this.holder.getSurface() == null){
        return;
      }
    }
}

/*
 * Runnable that sets an ImageView's x position to one fixed value; UiTask posts one per step to
 * move its hint image.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageMoveTask implements Runnable {
    public final ImageView view;
    public final float x;

    public ImageMoveTask(ImageView view, float target) {
        this.view = view;
        this.x = target;
    }

    @Override
    public final void run() {
        this.view.setX(this.x);
    }
}

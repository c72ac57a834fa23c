/*
 * Loads an image string into an ImageView through Glide, using the view's own context.
 */
package app.media;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class ImageLoader {

    public static void loadImage(ImageView imageView,String image){
        Glide.with(imageView.getContext())
                .load(image)
                .into(imageView);
    }

}

/*
 * Holds and binds the views of a chapter image row. The constructor finds the image and text views
 * and keeps them in a binding. bindView fills the label from the media name and draws the media's
 * SVG file from the app assets. Loading errors never reach the caller: they are logged and the
 * image is hidden. unbindView only checks its argument, so a recycled row keeps its last drawable
 * until the next bind replaces it.
 */
package app.chapter.item;

import app.ui.binding.ImageTextBinding;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.caverock.androidsvg.SVG;
import com.mikepenz.fastadapter.IItem;

public final class ChapterImageViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
    public final ImageTextBinding binding;

    public ChapterImageViewHolder(View view) {
        super(view);
        // id always names the view currently being looked up, so the exception below reports the
        // first view found missing.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        if (imageView != null) {
            id = R.id.textView;
            TextView textView = (TextView) view.findViewById(R.id.textView);
            if (textView != null) {
                ImageTextBinding bind = new ImageTextBinding((ConstraintLayout) view, imageView, textView);
                Intrinsics.checkNotNullExpressionValue(bind, "LayoutItemChapterImageBinding.bind(itemView)");
                this.binding = bind;
                // A software layer, used because the image is drawn from a
                // PictureDrawable.
                bind.imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                return;
            }
        }
        // Reached when either view is absent from the inflated layout; getResourceName turns the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void unbindView(IItem item) {
        Intrinsics.checkNotNullParameter((ChapterImageItem) item, "item");
    }

    @Override
    public void bindView(IItem item, List payloads) {
        ChapterImageItem chapterImageItem = (ChapterImageItem) item;
        Intrinsics.checkNotNullParameter(chapterImageItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        String name = chapterImageItem.chapterMedia.name;
        TextView textView = this.binding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.textView");
        // A null or empty name hides the label as GONE; any other name shows it as VISIBLE.
        textView.setVisibility(!(name == null || name.length() == 0) ? View.VISIBLE : View.GONE);
        TextView labelView = this.binding.textView;
        Intrinsics.checkNotNullExpressionValue(labelView, "binding.textView");
        labelView.setText(name);
        // Renders the media's SVG asset; the image is hidden if that fails.
        try {
            ImageView imageView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            // Visibility is reset first because a recycled holder may still be GONE from an
            // earlier failed load.
            imageView.setVisibility(View.VISIBLE);
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            AssetManager assets = context.getAssets();
            // Files resolve under the media folder of the assets, so a file value of x.svg opens
            // media/x.svg.
            String path = "media/" + chapterImageItem.chapterMedia.file;
            InputStream stream = assets.open(path);
            SVG svg;
            try {
                svg = SVG.getFromInputStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            // The SVG is rendered once into a Picture, and the drawable replays that picture on
            // every draw.
            PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
            this.binding.imageView.setImageDrawable(pictureDrawable);
        } catch (Exception e) {
            // Any failure, such as a missing asset or a file that cannot be parsed, lands here:
            // the error is logged, and the image view is hidden and cleared.
            timber.log.Timber.e(e);
            ImageView failedView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(failedView, "binding.imageView");
            failedView.setVisibility(View.GONE);
            this.binding.imageView.setImageDrawable(null);
        }
    }
}

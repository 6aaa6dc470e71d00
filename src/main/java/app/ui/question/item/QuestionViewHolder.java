/*
 * Shows one question card in a list. The constructor resolves the question layout's child views
 * once and prepares four lazily built icons. bindView then fills in the title, the group tags, the
 * star and flag state, the body text and an optional picture from a QuestionItem. The picture
 * comes from the first media key and is read from the app's files directory when present, or else
 * from bundled assets; it is hidden when neither loads. unbindView clears the picture so a
 * recycled holder does not keep the previous bitmap.
 */
package app.ui.question.item;

import app.domain.MediaKey;
import app.ui.binding.ContentBinding;
import app.ui.binding.LayoutItemQuestionBinding;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

import java.io.File;
import java.util.List;

import unnamed.IndexedViewProvider;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.IconicsDrawable;

public final class QuestionViewHolder extends FastAdapter.ViewHolder {
    /**
     * Binding for the whole card; the view fields below are shortcuts into it, including into the
     * nested content binding.
     */
    public final LayoutItemQuestionBinding binding;
    public final ImageView contentImageView;
    public final TextView contentTextView;
    /**
     * Each of these four lazy icons is created on first use and then reused for every later bind
     * of this holder.
     */
    public final kotlin.Lazy flagFilledIcon;
    public final kotlin.Lazy flagOutlineIcon;
    public final IconicsImageView flagImageView;
    public final kotlin.Lazy starFilledIcon;
    public final kotlin.Lazy starOutlineIcon;
    public final IconicsImageView starImageView;
    public final IconicsImageView submitReportImageView;

    /**
     * Views are checked in a fixed order, and the first one missing throws a NullPointerException
     * naming its id, so a layout that does not match fails when the holder is created. The content
     * view is bound through ContentBinding before the outer lookups continue, and the root view
     * must be a MaterialCardView because of the cast.
     */
    public QuestionViewHolder(View view) {
        super(view);
        View contentView = view.findViewById(R.id.contentView);
        if (contentView != null) {
            ContentBinding contentBinding = ContentBinding.bind(contentView);
            Barrier questionHeaderBarrier = (Barrier) view.findViewById(R.id.questionHeaderBarrier);
            if (questionHeaderBarrier != null) {
                LinearLayout questionHeaderLinearLayout = (LinearLayout) view.findViewById(R.id.questionHeaderLinearLayout);
                if (questionHeaderLinearLayout != null) {
                    MaterialCardView materialCardView = (MaterialCardView) view;
                    ConstraintLayout questionRootConstraintLayout = (ConstraintLayout) view.findViewById(R.id.questionRootConstraintLayout);
                    if (questionRootConstraintLayout != null) {
                        TextView questionSubtitleTextView = (TextView) view.findViewById(R.id.questionSubtitleTextView);
                        if (questionSubtitleTextView != null) {
                            TextView questionTitleTextView = (TextView) view.findViewById(R.id.questionTitleTextView);
                            if (questionTitleTextView != null) {
                                IconicsImageView testFlagImageView = (IconicsImageView) view.findViewById(R.id.testFlagImageView);
                                if (testFlagImageView != null) {
                                    IconicsImageView testStarImageView = (IconicsImageView) view.findViewById(R.id.testStarImageView);
                                    if (testStarImageView != null) {
                                        IconicsImageView testSubmitReportImageView = (IconicsImageView) view.findViewById(R.id.testSubmitReportImageView);
                                        if (testSubmitReportImageView != null) {
                                            LayoutItemQuestionBinding questionBinding = new LayoutItemQuestionBinding(materialCardView, contentBinding, questionHeaderBarrier, questionHeaderLinearLayout, materialCardView, questionRootConstraintLayout, questionSubtitleTextView, questionTitleTextView,
                                                    testFlagImageView, testStarImageView, testSubmitReportImageView);
                                            Intrinsics.checkNotNullExpressionValue(questionBinding, "LayoutItemQuestionBinding.bind(itemView)");
                                            this.binding = questionBinding;
                                            // Creating the lazies builds nothing yet; no drawable
                                            // exists until bindView first reads one.
                                            this.starFilledIcon = kotlin.LazyKt.lazy(new IndexedViewProvider(13, view));
                                            this.starOutlineIcon = kotlin.LazyKt.lazy(new IndexedViewProvider(12, view));
                                            this.flagFilledIcon = kotlin.LazyKt.lazy(new IndexedViewProvider(10, view));
                                            this.flagOutlineIcon = kotlin.LazyKt.lazy(new IndexedViewProvider(11, view));
                                            IconicsImageView submitReportView = this.binding.testSubmitReportImageView;
                                            Intrinsics.checkNotNullExpressionValue(submitReportView, "binding.testSubmitReportImageView");
                                            this.submitReportImageView = submitReportView;
                                            IconicsImageView starView = this.binding.testStarImageView;
                                            Intrinsics.checkNotNullExpressionValue(starView, "binding.testStarImageView");
                                            this.starImageView = starView;
                                            IconicsImageView flagView = this.binding.testFlagImageView;
                                            Intrinsics.checkNotNullExpressionValue(flagView, "binding.testFlagImageView");
                                            this.flagImageView = flagView;
                                            TextView contentText = this.binding.contentView.contentTextView;
                                            Intrinsics.checkNotNullExpressionValue(contentText, "binding.contentView.contentTextView");
                                            this.contentTextView = contentText;
                                            ImageView contentImage = this.binding.contentView.contentImageView;
                                            Intrinsics.checkNotNullExpressionValue(contentImage, "binding.contentView.contentImageView");
                                            this.contentImageView = contentImage;
                                            return;
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.testSubmitReportImageView)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.testStarImageView)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.testFlagImageView)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.questionTitleTextView)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.questionSubtitleTextView)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.questionRootConstraintLayout)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.questionHeaderLinearLayout)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.questionHeaderBarrier)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.contentView)));
    }

    @Override
    public void bindView(IItem item, List payloads) {
        // The cast assumes only a QuestionItem reaches this holder.
        QuestionItem questionItem = (QuestionItem) item;
        Intrinsics.checkNotNullParameter(questionItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        // The item view's context supplies the strings here and the files directory used for media
        // below.
        TextView titleTextView = this.binding.questionTitleTextView;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "binding.questionTitleTextView");
        // The index is zero-based while the title counts from one: index 0 in a set of 20
        // questions passes 1 and 20 to title_nth_question_card.
        titleTextView.setText(context.getString(R.string.title_nth_question_card, Integer.valueOf(questionItem.index + 1), Integer.valueOf(questionItem.count)));
        String groupNames = null;
        List<String> relatedGroupNames = questionItem.question.relatedGroupNames;
        // Null tags leave groupNames null, which hides the subtitle below.
        if (relatedGroupNames != null) {
            // The tags are joined with ", " and no prefix, postfix or limit (-1), so the "..."
            // truncation marker is never used; tags A and B give "A, B", and an empty list gives
            // an empty string, which hides the subtitle.
            groupNames = CollectionsKt.joinToString(relatedGroupNames, ", ", "", "", -1, "...", null);
        }
        TextView subtitleTextView = this.binding.questionSubtitleTextView;
        Intrinsics.checkNotNullExpressionValue(subtitleTextView, "binding.questionSubtitleTextView");
        // The subtitle is visible only when groupNames is non-null and non-empty; the XOR inverts the
        // emptiness test.
        subtitleTextView.setVisibility(((groupNames == null || groupNames.length() == 0 ? 1 : 0) ^ 1) != 0 ? View.VISIBLE : View.GONE);
        TextView subtitleView = this.binding.questionSubtitleTextView;
        Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.questionSubtitleTextView");
        // The text is set even when null, so a hidden subtitle never keeps a previous question's
        // tags.
        subtitleView.setText(groupNames);
        IconicsImageView starView = this.starImageView;
        // The star follows the question's own starred state, while the flag below follows the
        // item's isFlagged, so the two come from different objects.
        starView.setIcon(questionItem.question.isStarred ? (IconicsDrawable) this.starFilledIcon.getValue() : (IconicsDrawable) this.starOutlineIcon.getValue());
        IconicsImageView flagView = this.flagImageView;
        flagView.setIcon(questionItem.isFlagged ? (IconicsDrawable) this.flagFilledIcon.getValue() : (IconicsDrawable) this.flagOutlineIcon.getValue());
        // The body text is written on every bind, so no separate reset is needed.
        this.contentTextView.setText(questionItem.question.body);
        List<MediaKey> mediaKeys = questionItem.question.media;
        // A single key from the payloads drives the image, even when the question has several.
        if (!mediaKeys.isEmpty()) {
            // Only the first entry of question.media is shown; this holder ignores any further
            // keys.
            MediaKey mediaKey = CollectionsKt.first(mediaKeys);
            this.contentImageView.setVisibility(View.VISIBLE);
            ImageView imageView = this.contentImageView;
            // The media key's id becomes the transition name, so a shared-element transition from
            // this image can be matched by that id; id 42 gives "42".
            imageView.setTransitionName(String.valueOf(mediaKey.id));
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The downloaded copy lives at filesDir/media/<key> and takes precedence over the
            // bundled asset with the same key.
            File file = new File(context.getFilesDir(), new StringBuilder("/media/").append(mediaKey.key).toString());
            if (file.exists()) {
                ImageView imageView2 = this.contentImageView;
                Uri fromFile = Uri.fromFile(file);
                Intrinsics.checkNotNullExpressionValue(fromFile, "Uri.fromFile(this)");
                imageView2.setImageURI(fromFile);
            } else {
                // fall back to the media bundled in the assets
                try (java.io.InputStream stream = context.getAssets().open("media/" + mediaKey.key)) {
                    ImageView imageView3 = this.contentImageView;
                    imageView3.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Exception ignored) {
                    this.contentImageView.setVisibility(View.GONE);
                    this.contentImageView.setImageDrawable(null);
                }
            }
        } else {
            // With no media, the image is hidden and cleared so a recycled card does not show
            // another question's picture.
            this.contentImageView.setVisibility(View.GONE);
            this.contentImageView.setImageDrawable(null);
        }
    }

    @Override
    public void unbindView(IItem item) {
        Intrinsics.checkNotNullParameter((QuestionItem) item, "item");
        // Dropping the drawable releases this holder's reference to the bitmap while the view
        // waits to be reused.
        this.contentImageView.setImageDrawable(null);
    }
}

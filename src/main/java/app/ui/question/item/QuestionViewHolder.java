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

/**
 * Binds a QuestionItem into a card: numbered title, tag subtitle, star and flag icons, question
 * text and an optional image.
 */
public final class QuestionViewHolder extends FastAdapter.ViewHolder {
    public final LayoutItemQuestionBinding binding;
    public final ImageView contentImageView;
    public final TextView contentTextView;
    public final kotlin.Lazy flagFilledIcon$delegate;
    public final kotlin.Lazy flagOutlineIcon$delegate;
    public final IconicsImageView flagImageView;
    public final kotlin.Lazy starFilledIcon$delegate;
    public final kotlin.Lazy starOutlineIcon$delegate;
    public final IconicsImageView starImageView;
    public final IconicsImageView submitReportImageView;

    public QuestionViewHolder(View view) {
        super(view);
        // Required children are checked in order, and the first missing one throws
        // NullPointerException naming its resource. contentView is bound through ContentBinding,
        // and the root must be a MaterialCardView for the cast below.
        View findViewById = view.findViewById(R.id.contentView);
        if (findViewById != null) {
            ContentBinding contentBinding = ContentBinding.bind(findViewById);
            Barrier barrier = (Barrier) view.findViewById(R.id.questionHeaderBarrier);
            if (barrier != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.questionHeaderLinearLayout);
                if (linearLayout != null) {
                    MaterialCardView materialCardView = (MaterialCardView) view;
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.questionRootConstraintLayout);
                    if (constraintLayout != null) {
                        TextView textView = (TextView) view.findViewById(R.id.questionSubtitleTextView);
                        if (textView != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.questionTitleTextView);
                            if (textView2 != null) {
                                IconicsImageView iconicsImageView = (IconicsImageView) view.findViewById(R.id.testFlagImageView);
                                if (iconicsImageView != null) {
                                    IconicsImageView iconicsImageView2 = (IconicsImageView) view.findViewById(R.id.testStarImageView);
                                    if (iconicsImageView2 != null) {
                                        IconicsImageView iconicsImageView3 = (IconicsImageView) view.findViewById(R.id.testSubmitReportImageView);
                                        if (iconicsImageView3 != null) {
                                            LayoutItemQuestionBinding questionBinding = new LayoutItemQuestionBinding(materialCardView, contentBinding, barrier, linearLayout, materialCardView, constraintLayout, textView, textView2,
                                                    iconicsImageView, iconicsImageView2, iconicsImageView3);
                                            Intrinsics.checkNotNullExpressionValue(questionBinding, "LayoutItemQuestionBinding.bind(itemView)");
                                            this.binding = questionBinding;
                                            // The four icon holders are made once per view holder;
                                            // each bind only reads their values.
                                            this.starFilledIcon$delegate = kotlin.LazyKt.lazy(new IndexedViewProvider(13, view));
                                            this.starOutlineIcon$delegate = kotlin.LazyKt.lazy(new IndexedViewProvider(12, view));
                                            this.flagFilledIcon$delegate = kotlin.LazyKt.lazy(new IndexedViewProvider(10, view));
                                            this.flagOutlineIcon$delegate = kotlin.LazyKt.lazy(new IndexedViewProvider(11, view));
                                            IconicsImageView iconicsImageView4 = this.binding.testSubmitReportImageView;
                                            Intrinsics.checkNotNullExpressionValue(iconicsImageView4, "binding.testSubmitReportImageView");
                                            this.submitReportImageView = iconicsImageView4;
                                            IconicsImageView iconicsImageView5 = this.binding.testStarImageView;
                                            Intrinsics.checkNotNullExpressionValue(iconicsImageView5, "binding.testStarImageView");
                                            this.starImageView = iconicsImageView5;
                                            IconicsImageView iconicsImageView6 = this.binding.testFlagImageView;
                                            Intrinsics.checkNotNullExpressionValue(iconicsImageView6, "binding.testFlagImageView");
                                            this.flagImageView = iconicsImageView6;
                                            TextView textView3 = this.binding.contentView.text;
                                            Intrinsics.checkNotNullExpressionValue(textView3, "binding.contentView.contentTextView");
                                            this.contentTextView = textView3;
                                            ImageView imageView = this.binding.contentView.image;
                                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.contentView.contentImageView");
                                            this.contentImageView = imageView;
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
    public void bindView(IItem nVar, List list) {
        // The cast throws ClassCastException for any item that is not a QuestionItem.
        QuestionItem questionItem = (QuestionItem) nVar;
        Intrinsics.checkNotNullParameter(questionItem, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        TextView textView = this.binding.questionTitleTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.questionTitleTextView");
        // index is zero-based and shown one-based. Index 4 with count 20 passes 5 and 20 to
        // title_nth_question_card.
        textView.setText(context.getString(R.string.title_nth_question_card, Integer.valueOf(questionItem.index + 1), Integer.valueOf(questionItem.count)));
        String str = null;
        List<String> list2 = questionItem.question.relatedGroupNames;
        // Null tags leave str null, which hides the subtitle below.
        if (list2 != null) {
            str = CollectionsKt.joinToString(list2, ", ", "", "", -1, "...", null);
        }
        TextView textView2 = this.binding.questionSubtitleTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.questionSubtitleTextView");
        // The subtitle is visible only when str is non-null and non-empty; the XOR inverts the
        // emptiness test.
        textView2.setVisibility(((str == null || str.length() == 0 ? 1 : 0) ^ 1) != 0 ? View.VISIBLE : View.GONE);
        TextView textView3 = this.binding.questionSubtitleTextView;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.questionSubtitleTextView");
        textView3.setText(str);
        IconicsImageView iconicsImageView = this.starImageView;
        // Star state comes from the question, while flag state comes from the item itself.
        iconicsImageView.setIcon(questionItem.question.isStarred ? (IconicsDrawable) this.starFilledIcon$delegate.getValue() : (IconicsDrawable) this.starOutlineIcon$delegate.getValue());
        IconicsImageView iconicsImageView2 = this.flagImageView;
        iconicsImageView2.setIcon(questionItem.isFlagged ? (IconicsDrawable) this.flagFilledIcon$delegate.getValue() : (IconicsDrawable) this.flagOutlineIcon$delegate.getValue());
        this.contentTextView.setText(questionItem.question.body);
        List<MediaKey> mediaKeys = questionItem.question.media;
        // A single key from the list drives the image, even when the question has several.
        if (!mediaKeys.isEmpty()) {
            MediaKey mediaKey = CollectionsKt.first(mediaKeys);
            this.contentImageView.setVisibility(View.VISIBLE);
            ImageView imageView = this.contentImageView;
            // The transition name is the mediaId, so every card showing the same media gets the
            // same name.
            imageView.setTransitionName(String.valueOf(mediaKey.id));
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A file in the app's files directory takes precedence over the bundled asset. Key k
            // is tried first as filesDir/media/k and then as asset media/k.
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
                    // An asset that cannot be opened hides the image and drops any earlier
                    // drawable.
                    this.contentImageView.setVisibility(View.GONE);
                    this.contentImageView.setImageDrawable(null);
                }
            }
        } else {
            // With no media the image is hidden and cleared, so a recycled card does not show the
            // previous question's picture.
            this.contentImageView.setVisibility(View.GONE);
            this.contentImageView.setImageDrawable(null);
        }
    }

    @Override
    public void unbindView(IItem nVar) {
        Intrinsics.checkNotNullParameter((QuestionItem) nVar, "item");
        // Drops the image on unbind so a recycled holder does not keep the old bitmap.
        this.contentImageView.setImageDrawable(null);
    }
}

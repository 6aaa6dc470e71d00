/*
 * Holds the views of one question card for the view holder that draws it: the title and subtitle
 * texts, the flag, star and report icons, and a nested ContentBinding for the question body. The
 * constructor takes every view of the layout but keeps only these six references.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * View binding of layout_item_question; QuestionViewHolder looks the views up and passes them in.
 */
public final class LayoutItemQuestionBinding {
  /**
   * A nested binding, so the views of the question body are reached through it and not through
   * fields of this class.
   */
  public final ContentBinding contentView;

  public final TextView questionSubtitleTextView;

  public final TextView questionTitleTextView;

  public final IconicsImageView testFlagImageView;

  public final IconicsImageView testStarImageView;

  public final IconicsImageView testSubmitReportImageView;

  /**
   * The root card, barrier, header, inner card and root layout are accepted but not stored.
   */
  public LayoutItemQuestionBinding(MaterialCardView rootView, ContentBinding contentView,
      Barrier questionHeaderBarrier, LinearLayout questionHeaderLinearLayout,
      MaterialCardView questionMaterialCardView, ConstraintLayout questionRootConstraintLayout,
      TextView questionSubtitleTextView, TextView questionTitleTextView,
      IconicsImageView testFlagImageView, IconicsImageView testStarImageView,
      IconicsImageView testSubmitReportImageView) {
    this.contentView = contentView;
    this.questionSubtitleTextView = questionSubtitleTextView;
    this.questionTitleTextView = questionTitleTextView;
    this.testFlagImageView = testFlagImageView;
    this.testStarImageView = testStarImageView;
    this.testSubmitReportImageView = testSubmitReportImageView;
  }
}

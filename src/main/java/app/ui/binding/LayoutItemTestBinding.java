/*
 * Holds the views of one test card for the view holder that draws it, including the root card
 * itself, so the holder reaches the root and every inner view through one object. The constructor
 * copies each of the fifteen references into the field of the same name and keeps no other state.
 * Nothing is looked up or checked here, so each field is exactly what the caller found.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * View binding of layout_item_test; TestViewHolder looks the views up and passes them in (the card
 * is the root).
 */
public final class LayoutItemTestBinding {
  /**
   * Unlike the dimension, question and test mode bindings, this one keeps the root card passed to
   * the constructor.
   */
  public final MaterialCardView rootView;

  public final IconicsImageView deleteTestImageView;

  public final TextView knowledgeProgressTextView;

  public final TextView questionStatsTextView;

  /**
   * The card's inner layout, a separate view from rootView, which is the card itself.
   */
  public final ConstraintLayout rootConstraintLayout;

  public final CircularProgressBar statsCircularProgressBar;

  public final ConstraintLayout statsConstraintLayout;

  public final IconicsImageView testBookmarkImageView;

  public final TextView testDescriptionTextView;

  public final TextView testEngagementTextView;

  public final ImageView testImageView;

  public final LinearProgressIndicator testItemProgressIndicator;

  public final MaterialCardView testMaterialCardView;

  public final TextView testTitleTextView;

  public final MaterialButton versionButton;

  /**
   * A null argument is stored as null without complaint and only surfaces when the holder
   * dereferences that field.
   */
  public LayoutItemTestBinding(MaterialCardView rootView, IconicsImageView deleteTestImageView,
      TextView knowledgeProgressTextView, TextView questionStatsTextView,
      ConstraintLayout rootConstraintLayout, CircularProgressBar statsCircularProgressBar,
      ConstraintLayout statsConstraintLayout, IconicsImageView testBookmarkImageView,
      TextView testDescriptionTextView, TextView testEngagementTextView, ImageView testImageView,
      LinearProgressIndicator testItemProgressIndicator, MaterialCardView testMaterialCardView,
      TextView testTitleTextView, MaterialButton versionButton) {
    this.rootView = rootView;
    this.deleteTestImageView = deleteTestImageView;
    this.knowledgeProgressTextView = knowledgeProgressTextView;
    this.questionStatsTextView = questionStatsTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.statsCircularProgressBar = statsCircularProgressBar;
    this.statsConstraintLayout = statsConstraintLayout;
    this.testBookmarkImageView = testBookmarkImageView;
    this.testDescriptionTextView = testDescriptionTextView;
    this.testEngagementTextView = testEngagementTextView;
    this.testImageView = testImageView;
    this.testItemProgressIndicator = testItemProgressIndicator;
    this.testMaterialCardView = testMaterialCardView;
    this.testTitleTextView = testTitleTextView;
    this.versionButton = versionButton;
  }
}

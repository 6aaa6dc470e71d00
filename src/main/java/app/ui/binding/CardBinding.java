package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * contentView is a nested ContentBinding, so its image and text are reached through it rather than
 * held here.
 */
public final class CardBinding {
  public final MaterialCardView answerCardView;

  public final TextView hintContentTextView;

  public final TextView answerNumberTextView;

  public final ContentBinding contentView;

  public CardBinding(MaterialCardView rootView, MaterialCardView answerCardView,
      ConstraintLayout container, TextView answerNumberTextView, ContentBinding contentView,
      TextView hintContentTextView) {
    this.answerCardView = answerCardView;
    this.hintContentTextView = hintContentTextView;
    this.contentView = contentView;
    this.answerNumberTextView = answerNumberTextView;
  }
}

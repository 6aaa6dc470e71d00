package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * content is a nested ContentBinding, so its image and text are reached through it rather than
 * held here.
 */
public final class CardBinding {
  public final MaterialCardView card;

  public final TextView title;

  public final TextView subtitle;

  public final ContentBinding content;

  public CardBinding(MaterialCardView rootView, MaterialCardView card,
      ConstraintLayout container, TextView subtitle, ContentBinding content,
      TextView title) {
    this.card = card;
    this.title = title;
    this.content = content;
    this.subtitle = subtitle;
  }
}

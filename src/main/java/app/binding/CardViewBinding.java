package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import top.calmetra.talnotia.widget.SingleLineTextView;

/**
 * CardView's content (layout card_view): the card image and its text. icon and title are the
 * names the home page uses for the same two views; the root is also the container.
 */
public final class CardViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView card;

  @NonNull
  public final SingleLineTextView cardText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SingleLineTextView title;

  public final int kind;

  public CardViewBinding(@NonNull RelativeLayout root, @NonNull ImageView card,
      @NonNull SingleLineTextView cardText, @NonNull RelativeLayout container, int kind) {
    this.root = root;
    this.card = card;
    this.cardText = cardText;
    this.container = container;
    this.icon = card;
    this.title = cardText;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

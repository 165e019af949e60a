/*
 * Inflates the cyc_download_item layout and binds its nine child views under a LinearLayout root:
 * two ImageViews, an RCFrameLayout container, a HeightImageView, a ProgressBar and four
 * single-line texts. inflate looks each one up in constructor order and throws
 * NullPointerException with the first id not found. When it returns, every field holds a non-null
 * view.
 */
package app.binding;

import top.calmetra.talnotia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import G0.f_2;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.RCFrameLayout;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final SingleLineTextView date;

  @NonNull
  public final RCFrameLayout container;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final HeightImageView poster;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SingleLineTextView rating;

  @NonNull
  public final SingleLineTextView summary;

  @NonNull
  public final SingleLineTextView title;

  public VideoItemBinding(@NonNull LinearLayout root, @NonNull ImageView cover,
      @NonNull SingleLineTextView date, @NonNull RCFrameLayout container,
      @NonNull ImageView badge, @NonNull HeightImageView poster, @NonNull ProgressBar loading,
      @NonNull SingleLineTextView rating, @NonNull SingleLineTextView summary,
      @NonNull SingleLineTextView title) {
    this.root = root;
    this.cover = cover;
    this.date = date;
    this.container = container;
    this.badge = badge;
    this.poster = poster;
    this.loading = loading;
    this.rating = rating;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated unattached, with parent, which may be null, used only for layout params. Nothing
    // here adds the row to parent.
    View rootView = inflater.inflate(R.layout.cyc_download_item, parent, false);
    int id;
    // Each lookup first stores its id, so a break leaves id naming the absent view. If badge comes
    // back null, the message carries badge's resource name, and coverView and the later ids are
    // never looked up.
    missingId: {
      id = R.id.cover;
      ImageView cover = (ImageView) f_2.W(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      SingleLineTextView date = (SingleLineTextView) f_2.W(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.container;
      RCFrameLayout container = (RCFrameLayout) f_2.W(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) f_2.W(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // From here on, field names differ from the ids: poster reads coverView, loading reads
      // progressBar, rating reads progressText, summary reads sizeText and title reads titleText2.
      // cover, date, container and badge match their ids.
      id = R.id.coverView;
      HeightImageView poster = (HeightImageView) f_2.W(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar loading = (ProgressBar) f_2.W(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast holds only while progressText stays a SingleLineTextView, or a subclass of it, in
      // the layout. Otherwise inflate fails with ClassCastException rather than the missing-view
      // message.
      id = R.id.progressText;
      SingleLineTextView rating = (SingleLineTextView) f_2.W(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.sizeText;
      SingleLineTextView summary = (SingleLineTextView) f_2.W(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.titleText2;
      SingleLineTextView title = (SingleLineTextView) f_2.W(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, and the arguments follow the constructor's
      // parameter order.
      return new VideoItemBinding((LinearLayout) rootView, cover, date, container, badge, poster,
          loading, rating, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

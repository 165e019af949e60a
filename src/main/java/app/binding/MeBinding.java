/*
 * Inflates or wraps the Me page layout and holds its header image, function items, text rows,
 * avatar, containers and list as final fields. bind looks up every child beneath the root in a
 * fixed order and stops at the first missing one. Only when all are found does it call the
 * constructor, which also fills the five alias fields from the same parameters. inflate always
 * inflates detached and then attaches by hand, so a binding exists only once every view has been
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.FunctionItem;
import top.calmetra.talnotia.widget.RCImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.WidthImageView;

/** Me page (fragment_me). name, subtitle, banner, listContainer and recycler are the names the header and list binders use for the same views. */
public final class MeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WidthImageView headerImage;

  @NonNull
  public final FunctionItem articleItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FunctionItem conversionItem;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final SingleLineTextView titleText;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SingleLineTextView linkText;

  @NonNull
  public final SingleLineTextView subtitleText;

  @NonNull
  public final FunctionItem extraItem;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FunctionItem webDesktopItem;

  @NonNull
  public final FrameLayout profileContainer;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final SingleLineTextView userInfoText;

  @NonNull
  public final SingleLineTextView userNameText;

  @NonNull
  public final SingleLineTextView name;

  @NonNull
  public final SingleLineTextView subtitle;

  @NonNull
  public final WidthImageView banner;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Takes only the root and the seventeen looked-up views; the alias fields get no parameters of
   * their own.
   */
  public MeBinding(@NonNull ConstraintLayout rootView, @NonNull WidthImageView headerImage, @NonNull FunctionItem articleItem, @NonNull NestedScrollView scrollView, @NonNull FunctionItem conversionItem, @NonNull LinearLayout cardLayout, @NonNull SingleLineTextView titleText, @NonNull LinearLayout linkLayout, @NonNull RecyclerView recyclerView, @NonNull SingleLineTextView linkText, @NonNull SingleLineTextView subtitleText, @NonNull FunctionItem extraItem, @NonNull ImageView actionIcon, @NonNull FunctionItem webDesktopItem, @NonNull FrameLayout profileContainer, @NonNull RCImageView avatar, @NonNull SingleLineTextView userInfoText, @NonNull SingleLineTextView userNameText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.articleItem = articleItem;
    this.scrollView = scrollView;
    this.conversionItem = conversionItem;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.linkLayout = linkLayout;
    this.recyclerView = recyclerView;
    this.linkText = linkText;
    this.subtitleText = subtitleText;
    this.extraItem = extraItem;
    this.actionIcon = actionIcon;
    this.webDesktopItem = webDesktopItem;
    this.profileContainer = profileContainer;
    this.avatar = avatar;
    this.userInfoText = userInfoText;
    this.userNameText = userNameText;
    // The aliases share the same instances: name is userNameText, subtitle is userInfoText, banner
    // is headerImage, listContainer is cardLayout and recycler is recyclerView. A change made
    // through either name therefore shows on the one view.
    this.name = userNameText;
    this.subtitle = userInfoText;
    this.banner = headerImage;
    this.listContainer = cardLayout;
    this.recycler = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    // Lookups run in this order, so when several views are absent the message reports
    // headerImage's ID before articleItem's, and so on down to userNameText.
    missingId: {
      id = R.id.headerImage;
      WidthImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.articleItem;
      FunctionItem articleItem = ViewBindings.findChildViewById(rootView, id);
      if (articleItem == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.conversionItem;
      FunctionItem conversionItem = ViewBindings.findChildViewById(rootView, id);
      if (conversionItem == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      SingleLineTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      // The recycler is found under R.id.recyclerView4, not an ID matching the field name, so
      // renaming it in the layout needs this line changed too.
      id = R.id.recyclerView4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.linkText;
      SingleLineTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SingleLineTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.extraItem;
      FunctionItem extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.webDesktopItem;
      FunctionItem webDesktopItem = ViewBindings.findChildViewById(rootView, id);
      if (webDesktopItem == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      FrameLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.userInfoText;
      SingleLineTextView userInfoText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoText == null) {
        break missingId;
      }

      // userNameText and userInfoText also back the name and subtitle aliases, so missing either
      // of them fails the whole bind rather than leaving an alias null.
      id = R.id.userNameText;
      SingleLineTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new MeBinding((ConstraintLayout) rootView, headerImage, articleItem, scrollView, conversionItem, cardLayout, titleText, linkLayout, recyclerView, linkText, subtitleText, extraItem, actionIcon, webDesktopItem, profileContainer, avatar, userInfoText, userNameText);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

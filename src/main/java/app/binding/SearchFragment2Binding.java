/*
 * Wraps fragment_search_2: the inflate overloads build the tree, and bind gathers nine views
 * beneath the root, among them two titles, two lists, a scroll view and the search top bar, into
 * final fields. bind checks them one at a time and throws on the first absent view, so no binding
 * is ever built with a field left unfilled. bind can also be used alone on a view inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SearchTopBar;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.WidthImageView;

/** Layout fragment_search_2 (SearchFragment2.kt). */
public final class SearchFragment2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WidthImageView banner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SingleLineTextView hotTitle;

  @NonNull
  public final SingleLineTextView tagTitle;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final SearchTopBar topBar;

  /**
   * Arguments match only by position: hotTitle and tagTitle share SingleLineTextView, and tagList
   * and hotList share RecyclerView. The hot title comes before the tag title, but the tag list
   * comes before the hot list, so a swapped argument compiles and silently binds the wrong view.
   */
  public SearchFragment2Binding(@NonNull LinearLayout rootView, @NonNull WidthImageView banner, @NonNull NestedScrollView scrollView, @NonNull ImageView backIcon, @NonNull LinearLayout contentLayout, @NonNull SingleLineTextView hotTitle, @NonNull SingleLineTextView tagTitle, @NonNull RecyclerView tagList, @NonNull RecyclerView hotList, @NonNull SearchTopBar topBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.scrollView = scrollView;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.hotTitle = hotTitle;
    this.tagTitle = tagTitle;
    this.tagList = tagList;
    this.hotList = hotList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets the parent's layout
    // params. addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragment2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      WidthImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // contentLayout is a LinearLayout found by its own id beneath the root. It is separate from
      // rootView, which is the root itself cast to LinearLayout.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hot_title;
      SingleLineTextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.tag_title;
      SingleLineTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // Lookups follow the constructor's order. If tag_list and hot_list were both absent, the
      // break at tag_list leaves id there, and hot_list is never checked.
      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.hot_list;
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      SearchTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new SearchFragment2Binding((LinearLayout) rootView, banner, scrollView, backIcon, contentLayout, hotTitle, tagTitle, tagList, hotList, topBar);
    }
    // getResourceName turns the failed id into its full package:id/entry name. For example, with
    // only search_top_bar absent, all eight earlier lookups pass and the message ends with
    // id/search_top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

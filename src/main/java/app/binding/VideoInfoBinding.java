/*
 * Binds the video-details screen: a CoordinatorLayout root with an app bar, header and content
 * lists, like and collection counters, function buttons and a floating button. inflate builds
 * fragment_video_info, and bind finds 21 child views by id in constructor order before casting the
 * root. The constructor stores those 22 views, then points six more fields at views it already
 * stored. recyclerView, titleText, primaryOption, secondaryOption, actionItem and seriesText
 * therefore never hold views of their own. Each pair is one object, so a change made through
 * either name shows through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.FunctionItem;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.VideoTitleView;
import top.calmetra.talnotia.widget.WidthImageView;

/** Video details (fragment_video_info). recyclerView, titleText, primaryOption, secondaryOption, actionItem and seriesText are other names the collectors use for the same views. */
public final class VideoInfoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WidthImageView imageView;

  @NonNull
  public final FunctionItem collectionsButton;

  @NonNull
  public final FunctionItem historyButton;

  @NonNull
  public final FunctionItem playNextButton;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Bound from id mHeader; seriesText refers to this same view.
   */
  @NonNull
  public final SingleLineTextView headerText;

  /**
   * This field is found under id mToolbar, and the view with that id must be an AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FunctionItem relatedVideosButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout likeLayout;

  /**
   * header_recycler_view and content_recycler_view are two separate lists; recyclerView aliases
   * only the content one.
   */
  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SingleLineTextView qualityText;

  @NonNull
  public final VideoTitleView titleView;

  @NonNull
  public final TextView collectionsCountText;

  @NonNull
  public final ImageView collectionsImage;

  @NonNull
  public final LinearLayout collectionsLayout;

  /**
   * likeCountText and likeImage come from mLikeCount and mLikeImage, while layout_like is bound
   * separately as likeLayout.
   */
  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final SingleLineTextView linkAlbumText;

  /**
   * Set from contentRecyclerView in the constructor, not looked up on its own.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as titleView.
   */
  @NonNull
  public final VideoTitleView titleText;

  /**
   * Same object as collectionsButton.
   */
  @NonNull
  public final FunctionItem primaryOption;

  /**
   * Same object as playNextButton.
   */
  @NonNull
  public final FunctionItem secondaryOption;

  /** The favourite button (FlowDispatcher 6 styles it): historyButton. */
  @NonNull
  public final FunctionItem actionItem;

  /** The playing episode's name (UiStateCollector): headerText. */
  @NonNull
  public final SingleLineTextView seriesText;

  /**
   * Takes only the 22 looked-up views and derives the alias fields itself. A new alias needs only
   * an assignment below, but a new view needs a parameter, a field and a lookup in bind.
   */
  public VideoInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull WidthImageView imageView, @NonNull FunctionItem collectionsButton, @NonNull FunctionItem historyButton, @NonNull FunctionItem playNextButton, @NonNull FloatingActionButton fab, @NonNull LinearLayout headerLayout, @NonNull SingleLineTextView headerText, @NonNull AppBarLayout appBarLayout, @NonNull FunctionItem relatedVideosButton, @NonNull FrameLayout contentLayout, @NonNull LinearLayout likeLayout, @NonNull RecyclerView headerRecyclerView, @NonNull RecyclerView contentRecyclerView, @NonNull SingleLineTextView qualityText, @NonNull VideoTitleView titleView, @NonNull TextView collectionsCountText, @NonNull ImageView collectionsImage, @NonNull LinearLayout collectionsLayout, @NonNull TextView likeCountText, @NonNull ImageView likeImage, @NonNull SingleLineTextView linkAlbumText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.collectionsButton = collectionsButton;
    this.historyButton = historyButton;
    this.playNextButton = playNextButton;
    this.fab = fab;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.appBarLayout = appBarLayout;
    this.relatedVideosButton = relatedVideosButton;
    this.contentLayout = contentLayout;
    this.likeLayout = likeLayout;
    this.headerRecyclerView = headerRecyclerView;
    this.contentRecyclerView = contentRecyclerView;
    this.qualityText = qualityText;
    this.titleView = titleView;
    this.collectionsCountText = collectionsCountText;
    this.collectionsImage = collectionsImage;
    this.collectionsLayout = collectionsLayout;
    this.likeCountText = likeCountText;
    this.likeImage = likeImage;
    this.linkAlbumText = linkAlbumText;
    // Aliases are assigned after the primary fields and each copies a reference, never a new view.
    // Because every field is final, both fields of a pair stay identical for the binding's life.
    this.recyclerView = contentRecyclerView;
    this.titleText = titleView;
    this.primaryOption = collectionsButton;
    this.secondaryOption = playNextButton;
    this.actionItem = historyButton;
    this.seriesText = headerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only for layout params. The root is attached with addView
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the message names the first view that is missing.
    int id;
    missingId: {
      // Each result must be of the declared class. A view of another class under the same id fails
      // the assignment with a ClassCastException, not the missing-view error.
      id = R.id.image_view;
      WidthImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btn_collections;
      FunctionItem collectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionsButton == null) {
        break missingId;
      }

      id = R.id.btn_history;
      FunctionItem historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.btn_play_next;
      FunctionItem playNextButton = ViewBindings.findChildViewById(rootView, id);
      if (playNextButton == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.mHeader;
      SingleLineTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_related_videos;
      FunctionItem relatedVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideosButton == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.header_recycler_view;
      RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.mQuality;
      SingleLineTextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // titleView is the VideoTitleView under mTitleView; titleText is later set to this same
      // object rather than looked up separately.
      id = R.id.mTitleView;
      VideoTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.mCollectionsCount;
      TextView collectionsCountText = ViewBindings.findChildViewById(rootView, id);
      if (collectionsCountText == null) {
        break missingId;
      }

      id = R.id.mCollectionsImage;
      ImageView collectionsImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionsImage == null) {
        break missingId;
      }

      id = R.id.layout_collections;
      LinearLayout collectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionsLayout == null) {
        break missingId;
      }

      id = R.id.mLikeCount;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.mLikeImage;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.mLinkAlbum;
      SingleLineTextView linkAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (linkAlbumText == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed, and the root itself must be a CoordinatorLayout
      // for the cast to pass.
      return new VideoInfoBinding((CoordinatorLayout) rootView, imageView, collectionsButton, historyButton, playNextButton, fab, headerLayout, headerText, appBarLayout, relatedVideosButton, contentLayout, likeLayout, headerRecyclerView, contentRecyclerView, qualityText, titleView, collectionsCountText, collectionsImage, collectionsLayout, likeCountText, likeImage, linkAlbumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking mLinkAlbum passes the other 20 lookups and then throws with
    // the resource name of mLinkAlbum in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

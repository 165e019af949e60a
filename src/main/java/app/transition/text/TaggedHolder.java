/*
 * A single holder class whose integer type tag decides what the two untyped slots first and second
 * hold, and which of its many interface methods make sense for it. One group forwards media load
 * and period events. Each of those resolves the window index and period id through the
 * PeriodHolder in first and, if that works, queues a task on the events executor of the
 * SessionHolder in second. Other groups decode WebVTT text into cues and styles, build caption
 * tracks, hand out ids, run shared-element animations, merge window insets across pager children
 * and construct empty EnumSets. Most methods cast the slots without checking the tag, so calling
 * one on a holder built for another purpose fails with ClassCastException or NullPointerException.
 */
package app.transition.text;

import app.errors.ErrorsKt;

import app.source.InstallListener;
import app.source.LoadEventInfo;
import app.source.MediaPeriodId;
import app.source.RetryTask;

import app.retry.RetryScheduler;

import app.extractor.CounterHolder;
import app.extractor.ExtractorOutput;
import app.extractor.SubtitleUtil;
import app.extractor.TrackOutput;

import app.insets.InsetsCallback;
import app.insets.ViewCompat2;
import app.insets.WindowInsetsCompat;

import app.util.Format;
import app.util.FormatBuilder;
import app.util.ParserException;

import app.media.MediaServiceHub;

import app.media2.Loader;
import app.media2.MediaExtras;
import app.media2.MediaPlaylist;

import app.logging.FlowUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.webkit.WebMessagePort;
import android.widget.TextView;

import androidx.collection.f_2;
import androidx.recyclerview.widget.Q0_2;
import androidx.recyclerview.widget.W;
import androidx.recyclerview.widget.X_2;
import androidx.recyclerview.widget.c1_2;

import com.google.gson.JsonIOException;

import app.subtitle.ProfileFragment;
import app.subtitle.SubtitleConsumer;

import app.fade.FadeTransition;
import app.fade.Transition;

import app.load.LoadProgress;

import app.adapter.LoadProgressAdapter;

import app.host.NamedViewPair;
import app.host.TransitionHost;
import app.host.TransitionReadyCallback;

import app.mapper.SharedElementMapper;

import app.check.ViewModelScopes;

import app.style.StyleHolder;

import app.graphics.Insets;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.webvtt.CueListSubtitle;
import app.webvtt.WebvttCueInfo;
import app.webvtt.WebvttCueParser;
import app.webvtt.WebvttCueStyle;
import app.webvtt.WebvttParserHelper;
import app.webvtt.WebvttTokenizer;

import app.track.TimestampState;

import app.common.ColorParser;
import app.common.EventHolder;
import app.common.ExecutorHandle;
import app.common.IndexedTask;
import app.common.LogUtil;
import app.common.ParsableByteArray;
import app.common.SubtitleOptions;
import app.common.VttConstants;

import app.strings.StringUtil;

import text.split.TextSplit;

import app.session.BoundErrorTask;
import app.session.BoundIndexTask;
import app.session.BoundLoadTask;
import app.session.BoundTaskWithRequest;
import app.session.ConstantsHolder;
import app.session.DownloadCache;
import app.session.LoadHandle;
import app.session.PeriodHolder;
import app.session.SessionHolder;

import app.post.PostTask;

import app.future.ScheduledFuture;

import app.decoder.SubtitleDecoder;

import app.shared.SharedElementInfo;
import app.shared.SharedElementListener;

/**
 * The tag is fixed at construction. Constructors without a tag argument set their own: 1 for a
 * TextView, 3 for color stops, 4 for inset bounds, 8 for a handler, 13 for caption formats, 14 for
 * id counters, 16 for a pager and 17 for a message port.
 */
public final class TaggedHolder implements InstallListener, SubtitleDecoder, Loader, ProfileFragment, Q0_2, c1_2, InsetsCallback, TransitionHost, RetryScheduler {
   /**
    * Read by onCancel and toString to choose behavior; every other method relies on the caller
    * having built the matching kind of holder.
    */
   public final int type;
   /**
    * Primary payload; its runtime class varies with the tag, e.g. a PeriodHolder for event
    * forwarding, a ParsableByteArray for decode or a Rect for insets.
    */
   public Object first;
   /**
    * Secondary payload, usually the collaborator paired with first; getUnmodifiableMap also uses
    * it as a lazily filled cache.
    */
   public Object second;

   public TaggedHolder(int type) {
      this.type = type;
      // Tags 11, 12 and 26 get preallocated working objects, with 26 getting two empty Rects; any
      // other tag gets an empty HashMap in first and leaves second null.
      if (type != 11) {
         if (type != 12) {
            if (type != 26) {
               this.first = new HashMap();
            } else {
               this.first = new Rect();
               this.second = new Rect();
            }
         } else {
            // decode needs exactly this pairing: the input buffer in first, and in second the
            // tokenizer whose own buffer and StringBuilder are reused for every STYLE block.
            this.first = new ParsableByteArray();
            this.second = new WebvttTokenizer();
         }
      } else {
         // The DataOutputStream writes straight into the ByteArrayOutputStream in first, which
         // starts at 512 bytes, so data written through second is read back from first.
         this.first = new ByteArrayOutputStream(512);
         this.second = new DataOutputStream((ByteArrayOutputStream)this.first);
      }
   }

   @Override
   public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
      // A null pair means the period does not belong to this holder's window, and the event is
      // dropped without queuing anything.
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         // The task gets the resolved pair and the error with the tag 2; it runs on the executor
         // rather than inline.
         androidx.emoji2.text.m_2 task = new androidx.emoji2.text.m_2(2, this, pair, error);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         // BoundLoadTask is shared with onUpstreamDiscarded; the trailing 0 here versus 1 there
         // tells the two events apart.
         BoundLoadTask task = new BoundLoadTask(this, pair, eventInfo, 0);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final void onBufferingChanged(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         // The buffering state travels unchanged alongside the resolved pair.
         IndexedTask task = new IndexedTask(this, pair, state, 1);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, RetryTask request, LoadEventInfo eventInfo) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         // One task class serves three load outcomes, told apart by its last argument: 0 in
         // onLoadStopped, 1 here and 2 in onLoadCanceled.
         BoundTaskWithRequest task = new BoundTaskWithRequest(this, pair, request, eventInfo, 1);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final LoadProgress getLoadState() {
      // Wraps the state from the Loader in first together with the list in second, using the same
      // tag 10 as loadFrom.
      return new LoadProgressAdapter(10, ((Loader)this.first).getLoadState(), (List)this.second);
   }

   @Override
   public final void onLoadStopped(int windowIndex, MediaPeriodId mediaPeriodId, RetryTask request, LoadEventInfo eventInfo) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         BoundTaskWithRequest task = new BoundTaskWithRequest(this, pair, request, eventInfo, 0);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final void onPeriodRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         // BoundIndexTask covers four period events by its last argument: 0 ended, 1 removed, 2
         // added and 3 released.
         BoundIndexTask task = new BoundIndexTask(this, pair, 1);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final void onLoadFailed(int windowIndex, MediaPeriodId mediaPeriodId, RetryTask request, LoadEventInfo eventInfo, IOException error, boolean wasCanceled) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         // Both the IOException and the wasCanceled flag travel with the task; 0 is the only
         // variant of BoundErrorTask used here.
         BoundErrorTask task = new BoundErrorTask(this, pair, request, eventInfo, error, wasCanceled, 0);
         ((EventHolder)events).execute(task);
      }
   }

   /**
    * Requires the holder built from a format list, where second is a TrackOutput array of the same
    * length. Each slot is filled with the track created for the format at the same index,
    * overwriting whatever was there.
    */
   public final void addCaptionTracks(ExtractorOutput output, TimestampState idGenerator) {
      for(int index = 0; index < ((TrackOutput[])this.second).length; ++index) {
         // The generator is stepped with advance and reset once per format, before its trackId is
         // read for that format's track.
         idGenerator.advance();
         idGenerator.reset();
         // Track type 3 is requested for every caption format.
         TrackOutput track = output.track(idGenerator.trackId, 3);
         Format format = (Format)((List)this.first).get(index);
         String mimeType = format.sampleMimeType;
         // Only the CEA-608 and CEA-708 MIME types pass. Any other type, including a null
         // sampleMimeType, fails checkArgument with the type in the message.
         ViewModelScopes.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption MIME type provided: " + mimeType);
         String id = format.id;
         if (id == null) {
            // With no id in the format, the generator's language field is read after another reset
            // and used as the id instead.
            idGenerator.reset();
            id = idGenerator.language;
         }

         // Only id, MIME type, selection flags, language, accessibility channel and codecs reach
         // the new Format; no other field of the source format is copied.
         FormatBuilder builder = new FormatBuilder();
         builder.id = id;
         builder.sampleMimeType = mimeType;
         builder.selectionFlags = format.selectionFlags;
         builder.language = format.language;
         builder.accessibilityChannel = format.accessibilityChannel;
         builder.codecs = format.codecs;
         track.format(new Format(builder));
         ((TrackOutput[])this.second)[index] = track;
      }

   }

   @Override
   public final long nextIdFor(long localId) {
      // A null result from first means no id has been recorded for localId yet.
      Long id = (Long)((androidx.collection.j_2)this.first).c(localId);
      if (id == null) {
         // The post-increment hands out the current counter value and then advances it. With the
         // counter at 5, a new localId gets 5, the counter becomes 6, and 5 is passed back into
         // first together with localId.
         id = ((CounterHolder)this.second).counter++;
         ((androidx.collection.j_2)this.first).g(localId, id);
      }

      return id;
   }

   @Override
   public final void onPeriodAdded(int windowIndex, MediaPeriodId mediaPeriodId) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         BoundIndexTask task = new BoundIndexTask(this, pair, 2);
         ((EventHolder)events).execute(task);
      }
   }

   public final void postOnHandler(LoadHandle handle) {
      // Entering and leaving the handle's monitor makes this call wait for any thread that
      // currently holds that lock before posting.
      synchronized(handle){}

      Handler handler = (Handler)this.first;
      // Without a Handler in first nothing is posted.
      if (handler != null) {
         handler.post(new PostTask(this, handle, 0));
      }
   }

   /**
    * Requires first to map shared-element names to SharedElementMapper objects; second may hold a
    * Transition used to fade the remaining views. Names are resolved in toRoot and then in
    * fromRoot. When a lookup fails, missingViewMode 1 runs onMissingView and returns before
    * anything is animated, and mode 2 throws IllegalArgumentException naming the view.
    */
   public final void runSharedElementTransition(View fromRoot, View toRoot, Runnable onEnd, TransitionReadyCallback callback, int missingViewMode, Runnable onMissingView) {
      Set names = ((Map)this.first).keySet();
      f_2 targets = new f_2(0);
      // Iteration follows the key set of first, so the order of the targets depends on that map.
      for (String name : (Set<String>)names) {
         View target = FlowUtils.findNamedView(toRoot, name, true);
         if (target == null) {
            if (missingViewMode == 0) {
               throw null;
            }

            int mode = missingViewMode - 1;
            if (mode == 0) {
               onMissingView.run();
               return;
            }

            if (mode == 1) {
               throw new IllegalArgumentException(ErrorsKt.concat("cant find ", name, " View"));
            }
         }

         targets.put(name, target);
      }

      // The name-to-view entries become pairs so each target can be matched by index with its
      // mapper and its source.
      ArrayList pairs = FlowUtils.pairsFromMap(targets);
      ArrayList sharedElements = new ArrayList();
      ArrayList sharedTargets = new ArrayList();
      for (int index = 0; index < pairs.size(); index++) {
         String name = (String)((NamedViewPair)pairs.get(index)).name;
         SharedElementMapper mapper = (SharedElementMapper)((Map)this.first).get(name);
         // Sources are searched only after every target was found, so a missing target stops the
         // method before any source lookup.
         View source = FlowUtils.findNamedView(fromRoot, name, true);
         View target = (View)((NamedViewPair)pairs.get(index)).view;
         if (source == null) {
            if (missingViewMode == 0) {
               throw null;
            }

            int mode = missingViewMode - 1;
            if (mode == 0) {
               onMissingView.run();
               return;
            }

            if (mode == 1) {
               throw new IllegalArgumentException(ErrorsKt.concat("cant find ", name, " View"));
            }
         }

         // Each entry ties a source in fromRoot to its target in toRoot and to the mapper that
         // animates between them.
         sharedElements.add(new SharedElementInfo(source, target, mapper));
         sharedTargets.add(target);
      }

      ArrayList animators = new ArrayList();
      for (SharedElementInfo info : (ArrayList<SharedElementInfo>)sharedElements) {
         SharedElementMapper mapper = info.mapper;
         View source = info.fromView;
         View target = info.toView;
         // Values are captured before the target is attached to toRoot and before its animator is
         // built. The source is made invisible (View.INVISIBLE, 4), which keeps its layout space,
         // only after its animator exists.
         mapper.captureValues(source, target, target);
         FlowUtils.addTargetToGroup(target, (ViewGroup)toRoot);
         animators.add(info.mapper.createAnimator(true));
         source.setVisibility(4);
      }

      ArrayList transitionViews = new ArrayList();
      FlowUtils.collectTransitionViews(toRoot, toRoot, transitionViews);
      // Shared targets are removed so the fade transition only touches views that are not already
      // animated as shared elements.
      List others = (List)FlowUtils.toTargetPair(transitionViews).views;
      others.removeAll(sharedTargets);
      if ((Transition)this.second != null) {
         ArrayList fadeAnimators = new ArrayList();
         for (View view : (List<View>)others) {
            // The template Transition in second is cloned per view, so each clone gets its own
            // target and the fixed 300 ms duration without changing the template.
            Transition transition = ((Transition)this.second).clone();
            transition.duration = 300L;
            transition.addTarget(view, (ViewGroup)toRoot);
            fadeAnimators.add(transition.createAnimator(true));
         }

         // shift all fade animators so the earliest one starts immediately
         long minDelay = Long.MAX_VALUE;
         // An empty list leaves minDelay at Long.MAX_VALUE, but then the adjusting loop has
         // nothing to change. With delays of 100 and 250 ms, the two animators end up at 0 and 150
         // ms.
         for (Animator animator : (ArrayList<Animator>)fadeAnimators) {
            minDelay = Math.min(minDelay, animator.getStartDelay());
         }

         for (Animator animator : (ArrayList<Animator>)fadeAnimators) {
            animator.setStartDelay(animator.getStartDelay() - minDelay);
         }

         animators.addAll(fadeAnimators);
      }

      // toRoot itself is faded only when it has a background drawable.
      if (toRoot.getBackground() != null) {
         Transition background = new FadeTransition();
         background.addTarget(toRoot, (ViewGroup)toRoot);
         animators.add(background.createAnimator(true));
      }

      // playTogether starts every animator at once, and setDuration(300) overrides each child's
      // own duration, so the start offsets set on the fade animators are the only stagger left.
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animators);
      animatorSet.setDuration(300L);
      // Completion is handled by the listener, which receives toRoot, the shared-element list and
      // onEnd.
      animatorSet.addListener(new SharedElementListener(toRoot, sharedElements, onEnd, 0));
      animatorSet.start();
      // The posted holder has tag 23, with this holder in second and the set in first. Its
      // onCancel falls to the default branch and ends the set.
      callback.post(new TaggedHolder(this, animatorSet, 23));
   }

   /**
    * Needs a PeriodHolder in first. A null mediaPeriodId passes through as null in the pair. A
    * non-null one must share a windowSequenceNumber with one of the holder's ids, or null is
    * returned and the caller drops the event.
    */
   public final Pair toWindowPeriodPair(int windowIndex, MediaPeriodId mediaPeriodId) {
      MediaPeriodId resolved = null;
      if (mediaPeriodId != null) {
         PeriodHolder holder = (PeriodHolder)this.first;
         for (int index = 0; index < holder.mediaPeriodIds.size(); index++) {
            if (((MediaPeriodId)holder.mediaPeriodIds.get(index)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
               Object windowUid = holder.windowUid;
               int defaultIndex = ConstantsHolder.DEFAULT_INDEX;
               // The resolved id is derived from the incoming one, with its uid replaced by a Pair
               // of the holder's window uid and the original uid.
               resolved = mediaPeriodId.withUid(Pair.create(windowUid, mediaPeriodId.uid));
               break;
            }
         }

         if (resolved == null) {
            return null;
         }
      }

      // The window index is shifted by the holder's offset; with an offset of 3, window 0 is
      // reported as 3.
      return Pair.create(windowIndex + ((PeriodHolder)this.first).windowIndexOffset, resolved);
   }

   /**
    * Requires the tag-12 holder and reads a WebVTT document from data between offset and
    * offset+length. After the header, blocks separated by blank lines are classified by their
    * first line. STYLE blocks add rules that later cue headers receive, NOTE blocks are skipped
    * and everything else is parsed as a cue. At end of input the collected cues go to the consumer
    * as one CueListSubtitle.
    */
   @Override
   public final void decode(byte[] data, int offset, int length, SubtitleConsumer consumer, SubtitleOptions options) {
      ((ParsableByteArray)this.first).reset(offset + length, data);
      ((ParsableByteArray)this.first).setPosition(offset);
      // Passed to every parseCueHeader call; it can only grow before the first cue, because a
      // style block after a cue throws.
      ArrayList styles = new ArrayList();

      try {
         // A ParserException from a malformed header is rethrown unchecked as
         // IllegalArgumentException, so decode declares no checked exception.
         WebvttParserHelper.parseHeader((ParsableByteArray)this.first);
      } catch (ParserException e) {
         throw new IllegalArgumentException(e);
      }

      // skip the rest of the header block
      while (!TextUtils.isEmpty(((ParsableByteArray)this.first).readLine(TextSplit.CHARSET))) {
      }

      ArrayList cues = new ArrayList();

      // Each pass peeks at one block's first line, rewinds and hands the block to the matching
      // branch; only end of input leaves the loop.
      while(true) {
         ParsableByteArray input = (ParsableByteArray)this.first;
         int lineStart = 0;
         // 0: end of input, 1: comment, 2: style block, 3: cue
         int blockType = -1;
         while (blockType == -1) {
            // lineStart marks where the block begins, for the rewind below.
            lineStart = input.position;
            String line = input.readLine(TextSplit.CHARSET);
            if (line == null) {
               blockType = 0;
            } else if ("STYLE".equals(line)) {
               blockType = 2;
            } else if (line.startsWith("NOTE")) {
               blockType = 1;
            } else {
               blockType = 3;
            }
         }

         // Without this rewind a cue would lose its first line, which may be either its id or its
         // timing line.
         input.setPosition(lineStart);
         if (blockType == 0) {
            // Reached only when readLine returns null, so cues are emitted once, after the whole
            // input is read.
            SubtitleUtil.emitCues(new CueListSubtitle(cues), consumer, options);
            return;
         }

         if (blockType == 1) {
            // skip the comment block
            while (!TextUtils.isEmpty(input.readLine(TextSplit.CHARSET))) {
            }
            continue;
         }

         if (blockType == 2) {
            // Styles must come before cues; once even one cue is parsed, a STYLE block throws
            // IllegalArgumentException.
            if (!cues.isEmpty()) {
               throw new IllegalArgumentException("A style block was found after the first cue.");
            }

            // Consumes the STYLE line itself so the block content starts at blockStart.
            input.readLine(TextSplit.CHARSET);
            WebvttTokenizer tokenizer = (WebvttTokenizer)this.second;
            StringBuilder tokenBuilder = tokenizer.tokenBuilder;
            // The shared token builder is cleared before each block.
            tokenBuilder.setLength(0);
            int blockStart = input.position;
            // Scanning to the next blank line fixes blockEnd. The tokenizer's buffer is then
            // pointed at the same bytes, limited to this block, so CSS parsing cannot run into
            // later blocks.
            while (!TextUtils.isEmpty(input.readLine(TextSplit.CHARSET))) {
            }

            byte[] blockData = input.data;
            int blockEnd = input.position;
            ParsableByteArray block = tokenizer.parsable;
            block.reset(blockEnd, blockData);
            block.setPosition(blockStart);
            ArrayList blockStyles = new ArrayList();

            // Each pass reads one "::cue" rule. The loop ends at the first rule whose selector is
            // missing or not followed by "{", and any text after that in the block is ignored.
            while(true) {
               WebvttTokenizer.skipWhitespace(block);
               String selector;
               // Fewer than five bytes left, or text other than "::cue", yields no selector and
               // ends the rule loop.
               if (block.bytesLeft() >= 5 && "::cue".equals(block.readString(5, TextSplit.CHARSET))) {
                  int selectorStart = block.position;
                  String token = WebvttTokenizer.readNextToken(block, tokenBuilder);
                  if (token != null) {
                     // A bare "::cue {" gives the empty selector; the position is restored so the
                     // "{" is read again by the check below.
                     if ("{".equals(token)) {
                        block.setPosition(selectorStart);
                        selector = "";
                     } else {
                        if ("(".equals(token)) {
                           int position = block.position;
                           int limit = block.limit;
                           boolean closed = false;
                           // scan to just past the closing parenthesis
                           while (position < limit && !closed) {
                              closed = (char)block.data[position++] == ')';
                           }

                           // The scan stops one past the ')', so stepping back one leaves the text
                           // before the parenthesis. For "::cue(c.loud)" the selector is "c.loud",
                           // and the next token must then be ")".
                           position--;
                           selector = block.readString(position - block.position, TextSplit.CHARSET).trim();
                        } else {
                           // Any token other than "{" or "(" after "::cue" rejects the rule.
                           selector = null;
                        }

                        if (!")".equals(WebvttTokenizer.readNextToken(block, tokenBuilder))) {
                           selector = null;
                        }
                     }
                  } else {
                     selector = null;
                  }
               } else {
                  selector = null;
               }

               // A rule is kept only with a selector and an opening brace; otherwise the rest of
               // the block is abandoned.
               if (selector == null || !"{".equals(WebvttTokenizer.readNextToken(block, tokenBuilder))) {
                  break;
               }

               // Every field starts unset: empty strings, no classes, a null font family, false
               // flags and -1 for the int properties. Only properties named in the rule take
               // effect.
               WebvttCueStyle style = new WebvttCueStyle();
               style.id = "";
               style.tag = "";
               style.classes = Collections.emptySet();
               style.voice = "";
               style.fontFamily = null;
               style.hasFontColor = false;
               style.hasBackgroundColor = false;
               style.alignment = -1;
               style.textDecoration = -1;
               style.fontWeight = -1;
               style.fontStyle = -1;
               style.fontSizeUnit = -1;
               style.rubyPosition = -1;
               style.textCombineUpright = false;
               if (!"".equals(selector)) {
                  // Text from the '[' onward is matched against cueSettingsPattern, and on a match
                  // group 1 becomes the voice. The bracket part is then cut off whether or not it
                  // matched.
                  int bracket = selector.indexOf(91);
                  if (bracket != -1) {
                     Matcher matcher = WebvttTokenizer.cueSettingsPattern.matcher(selector.substring(bracket));
                     if (matcher.matches()) {
                        style.voice = matcher.group(1);
                     }

                     selector = selector.substring(0, bracket);
                  }

                  int sdkLevel = VttConstants.sdkLevel;
                  // Splitting on dots with limit -1 keeps trailing empties: "c.yellow.big" gives
                  // tag "c" with classes yellow and big, while "c." gives the class "".
                  String[] parts = selector.split("\\.", -1);
                  String tagAndId = parts[0];
                  // The part before the first dot is split at '#': "span#intro" gives tag "span"
                  // and id "intro", and "#intro" gives an empty tag.
                  int hash = tagAndId.indexOf(35);
                  if (hash != -1) {
                     style.tag = tagAndId.substring(0, hash);
                     style.id = tagAndId.substring(hash + 1);
                  } else {
                     style.tag = tagAndId;
                  }

                  if (parts.length > 1) {
                     int end = parts.length;
                     ViewModelScopes.checkState(end <= parts.length);
                     String[] classes = Arrays.copyOfRange(parts, 1, end);
                     style.classes = new HashSet<>(Arrays.asList(classes));
                  }
               }

               boolean blockDone = false;
               String token = null;
               // Declarations are read until "}" or end of input. Each pass rewinds over the
               // peeked token so the property name is read from its start.
               while (!blockDone) {
                  int propertyStart = block.position;
                  token = WebvttTokenizer.readNextToken(block, tokenBuilder);
                  blockDone = token == null || "}".equals(token);
                  if (!blockDone) {
                     block.setPosition(propertyStart);
                     WebvttTokenizer.skipWhitespace(block);
                     String property = WebvttTokenizer.readPropertyName(block, tokenBuilder);
                     // A declaration needs a non-empty name followed by ":"; otherwise nothing is
                     // recorded and the loop moves on to the next token.
                     if (!"".equals(property) && ":".equals(WebvttTokenizer.readNextToken(block, tokenBuilder))) {
                        WebvttTokenizer.skipWhitespace(block);
                        StringBuilder valueBuilder = new StringBuilder();
                        boolean valueDone = false;
                        String value = null;
                        // Value tokens are joined without separators until ";" or "}", which is
                        // rewound so it is read next as the terminator.
                        while (!valueDone) {
                           int valueStart = block.position;
                           String part = WebvttTokenizer.readNextToken(block, tokenBuilder);
                           // Running out of input mid-value leaves value null, and the declaration
                           // is dropped.
                           if (part == null) {
                              break;
                           }

                           if (!"}".equals(part) && !";".equals(part)) {
                              valueBuilder.append(part);
                           } else {
                              block.setPosition(valueStart);
                              valueDone = true;
                           }
                        }

                        if (valueDone) {
                           value = valueBuilder.toString();
                        }

                        // Empty values are ignored as well, and so is a value not followed by ";"
                        // or "}".
                        if (value != null && !"".equals(value)) {
                           int endStart = block.position;
                           String terminator = WebvttTokenizer.readNextToken(block, tokenBuilder);
                           if (";".equals(terminator) || "}".equals(terminator)) {
                              // a closing brace is left for the enclosing loop
                              if ("}".equals(terminator)) {
                                 block.setPosition(endStart);
                              }

                              if ("color".equals(property)) {
                                 // hasFontColor records that fontColor now holds a parsed value;
                                 // background-color uses the same pattern.
                                 style.fontColor = ColorParser.parseCssColor(value, true);
                                 style.hasFontColor = true;
                              } else if ("background-color".equals(property)) {
                                 style.backgroundColor = ColorParser.parseCssColor(value, true);
                                 style.hasBackgroundColor = true;
                              } else if ("ruby-position".equals(property)) {
                                 // Values other than over and under leave rubyPosition at -1.
                                 if ("over".equals(value)) {
                                    style.rubyPosition = 1;
                                 } else if ("under".equals(value)) {
                                    style.rubyPosition = 2;
                                 }
                              } else if ("text-combine-upright".equals(property)) {
                                 // True for "all" and for any value starting with "digits";
                                 // anything else sets it false.
                                 style.textCombineUpright = "all".equals(value) || value.startsWith("digits");
                              } else if ("text-decoration".equals(property)) {
                                 // Only the exact values underline, bold and italic are recognized
                                 // for these three properties; any other value leaves the field at
                                 // -1.
                                 if ("underline".equals(value)) {
                                    style.textDecoration = 1;
                                 }
                              } else if ("font-family".equals(property)) {
                                 style.fontFamily = StringUtil.normalize(value);
                              } else if ("font-weight".equals(property)) {
                                 if ("bold".equals(value)) {
                                    style.fontWeight = 1;
                                 }
                              } else if ("font-style".equals(property)) {
                                 if ("italic".equals(value)) {
                                    style.fontStyle = 1;
                                 }
                              } else if ("font-size".equals(property)) {
                                 String size = StringUtil.normalize(value);
                                 // The normalized value must match fontSizePattern as a whole.
                                 // Group 2 picks the unit, so em sets fontSizeUnit 2, and group 1
                                 // is parsed as the size.
                                 Matcher matcher = WebvttTokenizer.fontSizePattern.matcher(size);
                                 if (!matcher.matches()) {
                                    LogUtil.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                 } else {
                                    String unit = matcher.group(2);
                                    switch (unit) {
                                       case "%":
                                          style.fontSizeUnit = 3;
                                          break;
                                       case "em":
                                          style.fontSizeUnit = 2;
                                          break;
                                       case "px":
                                          style.fontSizeUnit = 1;
                                          break;
                                       default:
                                          // Any unit other than %, em or px throws
                                          // IllegalStateException instead of being skipped.
                                          throw new IllegalStateException();
                                    }

                                    style.fontSize = Float.parseFloat(matcher.group(1));
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // A rule cut off by end of input without "}" is discarded.
               if ("}".equals(token)) {
                  blockStyles.add(style);
               }
            }

            // Styles from this block join the list handed to every later cue.
            styles.addAll(blockStyles);
            continue;
         }

         if (blockType == 3) {
            Pattern headerPattern = WebvttCueParser.cueHeaderPattern;
            Charset charset = TextSplit.CHARSET;
            // A cue block starts either with its timing line or with an id line followed by the
            // timing line; a first line matching cueHeaderPattern means the cue has no id.
            String firstLine = input.readLine(charset);
            WebvttCueInfo cue;
            if (firstLine == null) {
               cue = null;
            } else {
               Matcher matcher = headerPattern.matcher(firstLine);
               if (matcher.matches()) {
                  cue = WebvttCueParser.parseCueHeader(null, matcher, input, styles);
               } else {
                  // Otherwise the trimmed first line becomes the cue id and the second line must
                  // match. If it does not, both lines are consumed and no cue is added.
                  String secondLine = input.readLine(charset);
                  if (secondLine != null) {
                     Matcher secondMatcher = headerPattern.matcher(secondLine);
                     if (secondMatcher.matches()) {
                        cue = WebvttCueParser.parseCueHeader(firstLine.trim(), secondMatcher, input, styles);
                     } else {
                        cue = null;
                     }
                  } else {
                     cue = null;
                  }
               }
            }

            // A null from any path adds nothing, and the loop moves on to the next block.
            if (cue != null) {
               cues.add(cue);
            }
         }
      }
   }

   @Override
   public final int resolveIndex(int index) {
      // Identity mapping: the index is returned as given.
      return index;
   }

   @Override
   public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo eventInfo) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         BoundLoadTask task = new BoundLoadTask(this, pair, eventInfo, 1);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final void onPeriodEnded(int windowIndex, MediaPeriodId mediaPeriodId) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         BoundIndexTask task = new BoundIndexTask(this, pair, 0);
         ((EventHolder)events).execute(task);
      }
   }

   @Override
   public final int registerWatcher(int viewType) {
      // The SparseArray reached through second keeps one list per viewType, created on first
      // request.
      List watchers = (List)((SparseArray)((X_2)this.second).b).get(viewType);
      if (watchers == null) {
         watchers = new ArrayList();
         ((SparseArray)((X_2)this.second).b).put(viewType, watchers);
      }

      // The object in first is added at most once per list, so repeated calls for the same
      // viewType do not duplicate it; the viewType is returned unchanged.
      if (!watchers.contains((W)this.first)) {
         watchers.add((W)this.first);
      }

      return viewType;
   }

   @Override
   public final Object construct() {
      // first must be a parameterized type whose single argument is a concrete class. A raw type,
      // or a wildcard or type-variable argument, throws JsonIOException.
      Type type = (Type)this.first;
      if (!(type instanceof ParameterizedType)) {
         throw new JsonIOException("Invalid EnumSet type: " + ((Type)this.first).toString());
      }

      Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
      if (!(elementType instanceof Class)) {
         throw new JsonIOException("Invalid EnumSet type: " + ((Type)this.first).toString());
      }

      // noneOf returns an empty set bound to that element class.
      return EnumSet.noneOf((Class)elementType);
   }

   public final InputFilter[] applyInputFilters(InputFilter[] filters) {
      // Delegates to the hub in the ScheduledFuture that the TextView constructor placed in
      // second; readStyleAttributes and setEnabledFlag go through the same hub.
      return ((MediaServiceHub)((ScheduledFuture)this.second).hub).getInputFilters(filters);
   }

   public final synchronized Map getUnmodifiableMap() {
      // Built once, under the lock, from a copy of first. Later changes to first are not seen,
      // because the cached map is returned on every call after that.
      if ((Map)this.second == null) {
         this.second = Collections.unmodifiableMap(new HashMap((Map)this.first));
      }

      return (Map)this.second;
   }

   /**
    * Consumed insets are returned untouched. Otherwise every child receives the same full insets,
    * not what a sibling left. The per-side minimum of the children's results then replaces
    * them. Children returning top 24 and 0 give top 0.
    */
   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WindowInsetsCompat applied = ViewCompat2.applyWindowInsets(view, insets);
      if (applied.impl.isConsumed()) {
         return applied;
      } else {
         // The Rect in first is reused across calls and seeded with the applied insets, so no
         // side's minimum can exceed the parent's value.
         Rect bounds = (Rect)this.first;
         bounds.left = applied.left();
         bounds.top = applied.top();
         bounds.right = applied.right();
         bounds.bottom = applied.bottom();
         int childCount = ((androidx.viewpager.widget.ViewPager)this.second).getChildCount();

         for(int index = 0; index < childCount; ++index) {
            WindowInsetsCompat childInsets = ViewCompat2.applyInsetsToChild(((androidx.viewpager.widget.ViewPager)this.second).getChildAt(index), applied);
            bounds.left = Math.min(childInsets.left(), bounds.left);
            bounds.top = Math.min(childInsets.top(), bounds.top);
            bounds.right = Math.min(childInsets.right(), bounds.right);
            bounds.bottom = Math.min(childInsets.bottom(), bounds.bottom);
         }

         // Insetting by the applied value minus the minimum leaves exactly the minimum on each
         // side: a left of 10 with a minimum of 4 is inset by 6.
         return applied.inset(applied.left() - bounds.left, applied.top() - bounds.top, applied.right() - bounds.right, applied.bottom() - bounds.bottom);
      }
   }

   @Override
   public final void onCancel() {
      // Tag 21 holds a Runnable to run. Tag 22 and every other tag hold an Animator to end, which
      // is how the set posted by runSharedElementTransition is stopped.
      switch(this.type) {
      case 21:
         ((Runnable)this.first).run();
         break;
      case 22:
         ((Animator)this.first).end();
         break;
      default:
         ((Animator)this.first).end();
      }

   }

   public final void readStyleAttributes(AttributeSet attrs, int defStyleAttr) {
      // Attributes are resolved against the context of the TextView in first; the array is
      // recycled in finally even if reading throws.
      TypedArray array = ((TextView)this.first).getContext().obtainStyledAttributes(attrs, StyleHolder.attrs, defStyleAttr, 0);

      boolean enabled;
      try {
         // Index 14 of StyleHolder.attrs; a style that does not set it counts as true.
         enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
      } finally {
         array.recycle();
      }

      ((MediaServiceHub)((ScheduledFuture)this.second).hub).setVisible(enabled);
   }

   @Override
   public final void onPeriodReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         BoundIndexTask task = new BoundIndexTask(this, pair, 3);
         ((EventHolder)events).execute(task);
      }
   }

   public final void setEnabledFlag(boolean enabled) {
      ((MediaServiceHub)((ScheduledFuture)this.second).hub).setAutoPlay(enabled);
   }

   @Override
   public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, RetryTask request, LoadEventInfo eventInfo) {
      Pair pair = this.toWindowPeriodPair(windowIndex, mediaPeriodId);
      if (pair != null) {
         ExecutorHandle events = ((SessionHolder)this.second).events;
         BoundTaskWithRequest task = new BoundTaskWithRequest(this, pair, request, eventInfo, 2);
         ((EventHolder)events).execute(task);
      }
   }

   /**
    * Tag 4 holders, built from WindowInsetsAnimation.Bounds, print both insets. Tag 18 prints as
    * first=second, and any other tag uses Object's form.
    */
   @Override
   public final String toString() {
      switch(this.type) {
      case 4:
         return "Bounds{lower=" + (Insets)this.first + " upper=" + (Insets)this.second + "}";
      case 18:
         return this.first + "=" + this.second;
      default:
         return super.toString();
      }
   }

   @Override
   public final LoadProgress loadFrom(MediaPlaylist playlist, MediaExtras extras) {
      // Same wrapping as getLoadState, around the progress returned by the Loader in first.
      return new LoadProgressAdapter(10, ((Loader)this.first).loadFrom(playlist, extras), (List)this.second);
   }

   public TaggedHolder(int startColor, int endColor) {
      this.type = 3;
      // Two color stops at positions 0 and 1.
      this.first = new int[]{startColor, endColor};
      this.second = new float[]{0.0F, 1.0F};
   }

   public TaggedHolder(int startColor, int centerColor, int endColor) {
      this.type = 3;
      this.first = new int[]{startColor, centerColor, endColor};
      // The middle color sits at 0.5.
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   /**
    * Only the tag is set; both slots stay null.
    */
   public TaggedHolder(int type, Object ignored) {
      this.type = type;
   }

   /**
    * The argument order differs from the other three-argument constructor: (type, first, second)
    * here, and (second, first, type) there, as used for the tag-23 holder.
    */
   public TaggedHolder(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   public TaggedHolder(CounterHolder counter) {
      // Pairs a counter with an empty collection for nextIdFor; ids come from the counter field of
      // counter.
      this.type = 14;
      this.second = counter;
      this.first = new androidx.collection.j_2();
   }

   public TaggedHolder(Handler handler, DownloadCache cache) {
      // The handler may be null, in which case postOnHandler does nothing.
      this.type = 8;
      this.first = handler;
      this.second = cache;
   }

   public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
      this.type = 4;
      // Both bounds are converted to the app's Insets so toString can print lower and upper.
      this.first = Insets.fromPlatform(bounds.getLowerBound());
      this.second = Insets.fromPlatform(bounds.getUpperBound());
   }

   public TaggedHolder(WebMessagePort port) {
      // Only first is set; second stays null.
      this.type = 17;
      this.first = port;
   }

   public TaggedHolder(TextView textView) {
      this.type = 1;
      this.first = textView;
      // The ScheduledFuture built from the same TextView supplies the hub used by
      // applyInputFilters, readStyleAttributes and setEnabledFlag.
      this.second = new ScheduledFuture(textView);
   }

   public TaggedHolder(androidx.viewpager.widget.ViewPager pager) {
      this.type = 16;
      this.second = pager;
      // Scratch Rect for onApplyWindowInsets.
      this.first = new Rect();
   }

   public TaggedHolder(Object second, Object first, int type) {
      this.type = type;
      this.second = second;
      this.first = first;
   }

   public TaggedHolder(ArrayList colors, ArrayList positions) {
      this.type = 3;
      // positions must have at least as many entries as colors, and neither may hold null; any
      // extra positions are ignored.
      int size = colors.size();
      this.first = new int[size];
      this.second = new float[size];
      for (int index = 0; index < size; index++) {
         ((int[])this.first)[index] = (Integer)colors.get(index);
         ((float[])this.second)[index] = (Float)positions.get(index);
      }
   }

   public TaggedHolder(List formats) {
      this.type = 13;
      this.first = formats;
      // The array is sized to the format list and filled by addCaptionTracks.
      this.second = new TrackOutput[formats.size()];
   }
}

package app.scene.compat;

import app.adapter.ContainerHolder;
import app.insets.ViewportHint;

import app.download3.MultiHolder;
import app.download3.SharedHolder;
import app.download4.AdGlobals;
import app.dialog.ButtonClickListener;
import app.dialog.CancelListener;
import app.dialog.config.DialogConfig;
import app.task.TaskRunnable;
import app.download.model.DownloadTask2;
import app.download.request.DownloadRequest;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.scene.o_2;

import collections.CollectionsSizes;

import common.ErrorsKt;

import downloadmodel.DownloadModel;

import downloadui.DownloadUiFactory;

import flags.DefaultFlags;
import flags.PrimaryFlags;

import hiddenapi.HiddenApiPolicy;

import holders.MultiHolderSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Protocol;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import okio.Buffer;

import org.json.JSONObject;

import reflect.ObjectFactory;

import retry.RetryBudget;

import text.TextTrim;

/**
 * One class serves several roles. kind selects behaviour in several methods and is also the
 * counter used by tryAcquire.
 */
public class ViewUtils implements MultiHolderSource, ObjectFactory, HiddenApiPolicy, o_2, RetryBudget, DownloadUiFactory {
    public int kind;
    /**
     * Each reflective lookup is cached in a static, with a flag set even when the lookup fails, so
     * a failed lookup is never retried. The cache is shared across all instances.
     */
    public static Method setFrameMethod;
    public static boolean setFrameFetched;
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;
    public static Method setLeftTopRightBottomMethod;
    public static boolean leftTopRightBottomFetched;
    public static Method transformMatrixToGlobalMethod;
    public static boolean transformMatrixFetched;
    public static Method getBoundsMethod;
    public static boolean getBoundsFetched;

    public ViewUtils() {
        // Default kind 28, so construct returns an ArrayDeque and isFlagEnabled reads
        // DefaultFlags.
        this(28);
    }

    public ViewUtils(int kind) {
        this.kind = kind;
    }

    public ViewUtils(int kind, int extra) {
        // Kinds 1..29 except 21 are kept; anything else falls back to 0.
        this.kind = (kind >= 1 && kind <= 29 && kind != 21) ? kind : 0;
    }

    public ViewUtils(int first, int second, int third) {
        // Leaves kind at its default of 0.
    }

    /**
     * Requests are stored as JSON keyed by id, replacing the whole saved list. Null entries are
     * skipped, and a later duplicate id overwrites an earlier one. If serialising throws partway,
     * the entries added so far are still saved. A null list writes nothing.
     */
    public static void saveUninstalledApps(CopyOnWriteArrayList requests) {
        if (requests == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            Iterator iterator = requests.iterator();
            while (iterator.hasNext()) {
                DownloadRequest next = (DownloadRequest) iterator.next();
                if (next != null) {
                    json.put(String.valueOf(next.id), next.toJson());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdGlobals.getContext().getSharedPreferences("sp_ad_install_back_dialog", 0).edit().putString("key_uninstalled_list", json.toString()).apply();
    }

    /**
     * Binary search over newline-separated, sorted entries in bytes. The labels from labelIndex
     * onward, joined by '.', are compared with an entry; the matching entry is returned, or null.
     */
    public static final String lookupDomainSuffix(byte[] bytes, byte[][] labels, int labelIndex) {
        byte[] databaseBytes = PublicSuffixDatabase.e;
        int low = 0;
        int high = bytes.length;
        while (low < high) {
            int mid;
            // Backs up from the midpoint to the previous '\n' (10) to find the start of an entry.
            // When mid reaches -1, the entry is the first one.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {
            }
            int start = mid + 1;
            int length = 1;
            int end;
            // Scans to the terminating '\n'. Every entry, the last included, must end with one or
            // this runs past the array.
            while (true) {
                end = start + length;
                if (bytes[end] == 10) {
                    break;
                }
                length++;
            }
            int suffixLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByteIndex = 0;
            int suffixByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                // Between labels a '.' (46) is compared, as if the labels were joined.
                // labelByteIndex is set to -1 so that, after the increment, the next label starts
                // at 0.
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = labels[currentLabel][labelByteIndex] & 0xff;
                }
                // Bytes are compared unsigned so the order matches the sorted entries.
                compareResult = labelByte - (bytes[start + suffixByteIndex] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                suffixByteIndex++;
                labelByteIndex++;
                if (suffixByteIndex == suffixLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                labelByteIndex = -1;
                expectDot = true;
            }
            // compareResult > 0 means the labels sort after the entry, so search above; < 0 means
            // search below. On an equal prefix, the remaining lengths decide. More label bytes
            // left means the entry is a prefix ("co" against "co.uk"), so search above. Fewer
            // means search below. Equal means a match.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                int suffixBytesLeft = suffixLength - suffixByteIndex;
                int labelBytesLeft = labels[currentLabel].length - labelByteIndex;
                for (int index = currentLabel + 1; index < labels.length; index++) {
                    labelBytesLeft += labels[index].length;
                }
                if (labelBytesLeft >= suffixBytesLeft) {
                    if (labelBytesLeft <= suffixBytesLeft) {
                        return new String(bytes, start, suffixLength, StandardCharsets.UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    /**
     * HTTP_1_0 is dropped; the rest keep their order as Protocol.toString names, for example "h2"
     * and "http/1.1".
     */
    public static ArrayList toProtocolNames(List protocols) {
        Iterable iterable = (Iterable) protocols;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            Object next;
            if (it.hasNext()) {
                next = it.next();
                if (((Protocol) next) != Protocol.HTTP_1_0) {
                    arrayList.add(next);
                }
            } else {
                iterable = (Iterable) arrayList;
                arrayList = new ArrayList(CollectionsSizes.sizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    next = it2.next();
                    arrayList.add(((Protocol) next).toString());
                }
                return arrayList;
            }
        }
    }

    /**
     * Keys must parse as longs above 0. Null values, bad keys and bad JSON are skipped, each only
     * printing its error.
     */
    public static ConcurrentHashMap loadDownloadEvents() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        Map all = AdGlobals.getContext().getSharedPreferences("sp_ad_download_event", 0).getAll();
        if (all == null) {
            return concurrentHashMap;
        }
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                long longValue = Long.valueOf((String) entry.getKey()).longValue();
                DownloadTask2 task = DownloadTask2.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                if (longValue > 0) {
                    concurrentHashMap.put(Long.valueOf(longValue), task);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return concurrentHashMap;
    }

    /**
     * Each name is written with a one-byte length before it: ["h2"] becomes 0x02 'h' '2'.
     */
    public static byte[] encodeProtocols(List protocols) {
        Buffer buffer = new Buffer();
        Iterator it = ViewUtils.toProtocolNames(protocols).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        return buffer.readByteArray();
    }

    /**
     * The layout size is MATCH_PARENT in both directions. Saving is off, so the view does not save
     * or restore its own state.
     */
    public static ContainerHolder createPlaceholderView(ViewGroup viewGroup) {
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        frameLayout.setId(ViewportHint.generateViewId());
        frameLayout.setSaveEnabled(false);
        return new ContainerHolder(frameLayout);
    }

    /**
     * True when the strings are equal, or when current is one outer pair of parentheses around
     * text that equals other once trimmed. "( a )" matches "a". "(a)(b)" fails because the depth
     * reaches 0 before the end. "((a))" against "a" fails because only one layer is removed. An
     * empty current never matches a different string.
     */
    public static boolean matchesSpec(String current, String other) {
        if (Objects.equals(current, other)) {
            return true;
        }
        if (current.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < current.length(); i++) {
            char charAt = current.charAt(i);
            if (i == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                depth++;
            } else if (charAt == ')' && --depth == 0 && i != current.length() - 1) {
                return false;
            }
        }
        if (depth == 0) {
            String inner = current.substring(1, current.length() - 1);
            return Objects.equals(TextTrim.trim(inner).toString(), other);
        }
        return false;
    }

    /**
     * When flag bit 0x8 is set, one byte is taken off before the padding. Length 10, flags 8 and
     * padding 4 give 5. Padding larger than what remains throws.
     */
    public static int calcDataLength(int length, int flags, int padding) throws IOException {
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return length - padding;
        }
        throw new IOException(ErrorsKt.concat("PROTOCOL_ERROR padding ", padding, " > remaining length ", length));
    }

    @Override
    public void showToast(int type, Context context, DownloadModel model, String message, Drawable icon, int duration) {
        // The duration argument is not used; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show();
    }

    @Override
    public boolean tryAcquire(com.bytedance.scene.h_2 target) {
        // kind counts the acquisitions left. Starting from 2 this gives true, true, then false,
        // and a count at or below 0 is left unchanged.
        int remaining = this.kind;
        boolean acquired;
        if (remaining <= 0) {
            acquired = false;
        } else {
            this.kind = remaining - 1;
            acquired = true;
        }
        return acquired;
    }

    public void submit(DownloadTask2 downloadTask2) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(downloadTask2);
        submitAll(arrayList);
    }

    public synchronized void submitAll(Collection collection) {
        // A null or empty collection submits nothing.
        if (!(collection == null || collection.isEmpty())) {
            SharedHolder.executor.executeOnCpu(new TaskRunnable(13, this, collection), true);
        }
    }

    @Override
    public MultiHolder getMultiHolder() {
        return null;
    }

    @Override
    public com.bytedance.scene.p_2 a() {
        return new com.bytedance.scene.p_2(null, "Scene #" + com.bytedance.scene.p_2.f.getAndIncrement());
    }

    @Override
    public Dialog createDialog(final DialogConfig config) {
        AlertDialog.Builder negativeButton = new AlertDialog.Builder(config.context).setTitle(config.title).setMessage(config.message)
                .setPositiveButton(config.positiveText, new ButtonClickListener(config, 1))
                .setNegativeButton(config.negativeText, new ButtonClickListener(config, 0));
        // The dialog is shown first; cancel behaviour and icon are applied to the shown dialog.
        AlertDialog show = negativeButton.show();
        show.setCanceledOnTouchOutside(config.cancelOnTouchOutside);
        show.setOnCancelListener(new CancelListener(config));
        Drawable drawable = config.icon;
        if (drawable != null) {
            show.setIcon(drawable);
        }
        return show;
    }

    public boolean isFlagEnabled() {
        // Only kind 5 reads PrimaryFlags.
        switch (this.kind) {
            case 5:
                return PrimaryFlags.enabled;
            default:
                return DefaultFlags.enabled;
        }
    }

    /**
     * Kind 7 calls View.setFrame; any other kind calls View.setLeftTopRightBottom, both through
     * reflection. If the lookup failed the call does nothing. IllegalAccessException is ignored,
     * and an exception thrown inside the method is rethrown unchecked with its original cause.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        switch (this.kind) {
            case 7: {
                if (!setFrameFetched) {
                    try {
                        Class cls = Integer.TYPE;
                        setFrameMethod = View.class.getDeclaredMethod("setFrame", new Class[]{cls, cls, cls, cls});
                        setFrameMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
                    }
                    setFrameFetched = true;
                }
                Method method = setFrameMethod;
                if (method != null) {
                    try {
                        method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
                    } catch (IllegalAccessException unused) {
                    } catch (InvocationTargetException e2) {
                        throw new RuntimeException(e2.getCause());
                    }
                }
                return;
            }
            default: {
                if (!leftTopRightBottomFetched) {
                    try {
                        Class cls = Integer.TYPE;
                        setLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom", new Class[]{cls, cls, cls, cls});
                        setLeftTopRightBottomMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("LeftTopRightBottom", "Failed to retrieve setLeftTopRightBottom method", e);
                    }
                    leftTopRightBottomFetched = true;
                }
                Method method = setLeftTopRightBottomMethod;
                if (method != null) {
                    try {
                        method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
                    } catch (IllegalAccessException unused) {
                    } catch (InvocationTargetException e2) {
                        throw new RuntimeException(e2.getCause());
                    }
                }
                return;
            }
        }
    }

    public void setTransitionVisibility(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // Only bits 0xc are replaced. They hold VISIBLE, INVISIBLE or GONE (0, 4, 8), so
                // visibility should be one of those.
                viewFlagsField.setInt(view, visibility | (flags & ~0xc));
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        switch (this.kind) {
            case 7: {
                // Kind 7 builds the matrix by hand. The parent chain is applied first, then the
                // parent's scroll is undone, then the view is offset by its left and top, and its
                // own transform comes last. Because every step pre-multiplies, the result maps
                // view-local points to global ones.
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    transformMatrixToGlobal(parentView, matrix);
                    matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
                }
                matrix.preTranslate(view.getLeft(), view.getTop());
                Matrix viewMatrix = view.getMatrix();
                if (!viewMatrix.isIdentity()) {
                    matrix.preConcat(viewMatrix);
                }
                return;
            }
            default: {
                if (!transformMatrixFetched) {
                    try {
                        transformMatrixToGlobalMethod = View.class.getDeclaredMethod("transformMatrixToGlobal", new Class[]{Matrix.class});
                        transformMatrixToGlobalMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("TransformMatrixUtils", "Failed to retrieve transformMatrixToGlobal method", e);
                    }
                    transformMatrixFetched = true;
                }
                Method method = transformMatrixToGlobalMethod;
                if (method != null) {
                    try {
                        method.invoke(view, new Object[]{matrix});
                    } catch (IllegalAccessException unused) {
                    } catch (InvocationTargetException e2) {
                        throw new RuntimeException(e2.getCause());
                    }
                }
                return;
            }
        }
    }

    @Override
    public void invokeHiddenApiRestrictions() {
    }

    @Override
    public Object construct() {
        // Kind 0 gives a TreeMap; every other kind gives an ArrayDeque.
        switch (this.kind) {
            case 0:
                return new TreeMap();
            default:
                return new ArrayDeque();
        }
    }
}

/*
 * Each public method reads the one Object field, delegate, and casts it to whatever that method
 * needs. The constructors decide what it holds: an insets builder chosen by SDK level, a
 * collection, list options, a paging output, or any caller-supplied object such as a
 * download-service binder, app bar layout or WebView provider factory. A method must only be
 * called on an instance whose delegate has the matching type; otherwise the cast throws
 * ClassCastException. The font methods pick the closest weight and slant, copy font data to a
 * temporary file and load a Typeface. Static state holds the shared instance and cached reflective
 * GhostView lookups.
 */
package app.download4;

import fontcompat.ProfileFragment;
import fontcompat.TypefaceRegistry;

import widget.ScrollViewCallback;

import insets.InsetsBuilder29;
import insets.InsetsBuilder30;
import insets.InsetsBuilderImpl;
import insets.InsetsBuilderLegacy;
import app.insets.InsetsCallback;
import app.insets.ViewCompat;
import app.insets.ViewCompat2;
import insets.WindowInsetsWrapper;

import provider.ResolveInfoWrapper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import callback.StyleCallback;

import collection.SnapshotList;

import com.google.android.material.appbar.AppBarLayout;

import events.EventListener;

import family.FamilyEvent;
import family.FamilyListener;

import files.ViewModelScopes;

import fontprovider.FontFileInfo;

import fonts.FontFamilyEntry;
import fonts.FontFileEntry;

import functions.UnitAction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

import navigation.NavigationPanel;

import objects.ObjectUtils;

import options.ListOptions;

import app.ui2.MenuCallback;
import app.ui2.MenuModel;

import app.task.DownloadTask2;

import app.paging2.PagingSettings;
import app.paging2.SourceFactoryWrapper;
import app.paging2.VideoListUrlBuilder;

import app.download.task.DownloadInfo;
import app.holder.ResultHolder;
import app.media.MediaServiceHub;

import converter.ResponseConverter;

import okhttp3.ResponseBody;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import player.EventRunnable;
import player.UpdateRepository;

import service.DownloadServiceBinder;
import service.DownloadTaskHandler;

public class CompatDelegate implements ResolveInfoWrapper, ScrollViewCallback, InsetsCallback, MenuCallback, DownloadTaskHandler, ResponseConverter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile CompatDelegate instance;

    /**
     * Shared by every method; its runtime type is fixed by the constructor used and never changes
     * afterwards.
     */
    public Object delegate;

    /**
     * Maps a selector code to a fresh delegate: 5 insets builder, 2 ArrayDeque, 9 SparseArray, 4
     * ConcurrentHashMap, 13 SnapshotList, 20 ListOptions; any other code leaves it null.
     */
    public CompatDelegate(int i) {
        switch (i) {
            case 5: {
                int sdkInt = Build.VERSION.SDK_INT;
                // SDK 30 and above gets InsetsBuilder30, SDK 29 gets InsetsBuilder29, anything
                // older gets InsetsBuilderLegacy.
                this.delegate = sdkInt >= 30 ? new InsetsBuilder30() : sdkInt >= 29 ? new InsetsBuilder29() : new InsetsBuilderLegacy();
                return;
            }
            case 2: {
                this.delegate = new ArrayDeque();
                return;
            }
            case 9: {
                this.delegate = new SparseArray();
                return;
            }
            case 4: {
                this.delegate = new ConcurrentHashMap();
                return;
            }
            case 13: {
                this.delegate = new SnapshotList();
                return;
            }
            case 20: {
                // All four ListOptions flags are switched on before the object becomes the
                // delegate.
                ListOptions options = new ListOptions();
                options.primaryEnabled = true;
                options.secondaryEnabled = true;
                options.tertiaryEnabled = true;
                options.extraEnabled = true;
                this.delegate = options;
                return;
            }
            default: {
                this.delegate = null;
            }
        }

    }

    /**
     * Forwards to the binder; a RemoteException is printed and reported as false, so false means
     * either a refusal or a failed remote call.
     */
    @Override
    public final boolean addTask(DownloadInfo task) {
        try {
            return ((DownloadServiceBinder) this.delegate).addTask(task);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
        // Its result is unused; the call throws NullPointerException right away when the delegate
        // is null.
        appBarLayout.getClass();
        WeakHashMap viewMap = ViewCompat2.viewMap;
        // Insets are stored only when the app bar fits system windows; otherwise null is stored.
        WindowInsetsWrapper newInsets = ViewCompat.getFitsSystemWindows(appBarLayout) ? insets : null;
        // Work happens only when the stored value changes. willNotDraw becomes false only when u
        // is non-null and g() is above zero, then a new layout pass is requested.
        if(!ObjectUtils.areEqual(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets;
            boolean willNotDraw = !(appBarLayout.u != null && appBarLayout.g() > 0);
            appBarLayout.setWillNotDraw(willNotDraw);
            appBarLayout.requestLayout();
        }

        // The incoming insets are returned unchanged in both branches, whatever was stored.
        return insets;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {

        // Always returns false whatever the menu and item are.
        NavigationPanel panel = (NavigationPanel) this.delegate;
        int mode = NavigationPanel.mode;
        panel.getClass();

        NavigationPanel samePanel = (NavigationPanel) this.delegate;
        samePanel.getClass();
        return false;
    }

    @Override
    public final void onScrollChanged(NestedScrollView view) {

    }

    public final void dispatchEvent(Object event) {
        // Requires a SnapshotList delegate (selector 13). Every element must be a FamilyListener
        // and the event a FamilyEvent, or the casts throw.
        SnapshotList list = (SnapshotList) this.delegate;
        list.begin();
        Object[] items = list.elements;
        list.snapshot = items;
        list.depth += 1;
        // Size is read once, before the loop, so the number of listeners visited is fixed at its
        // value before the first update runs.
        int size = ((SnapshotList) this.delegate).size;
        int i;
        for(i = 0; i < size; ++i) {
            Object item = items[i];
            EventListener listener = ((EventListener) item);
            FamilyListener familyListener = (FamilyListener) listener;
            FamilyEvent familyEvent = (FamilyEvent) event;
            // Each listener hands the same event to its owner's familyManager.
            familyListener.owner.familyManager.update(familyEvent);
        }

        ((SnapshotList) this.delegate).end();
    }

    /**
     * Reflective handles with load flags; a flag records that a lookup was tried, even if it
     * failed.
     */
    public static Class ghostViewClass = null;
    public static Method addGhostMethod = null;
    public static boolean addGhostMethodLoaded = false;
    public static Method removeGhostMethod = null;
    public static boolean removeGhostMethodLoaded = false;
    public static boolean ghostViewClassLoaded = false;


    /**
     * Not synchronized. Once the flag is set, later calls return at once.
     */
    public static void loadGhostViewClass() {
        if (CompatDelegate.ghostViewClassLoaded) {
            return;
        }

        try {
            CompatDelegate.ghostViewClass = Class.forName("android.view.GhostView");
        }
        catch(ClassNotFoundException e) {
            // A missing class is only logged. The flag is still set below, so ghostViewClass stays
            // null and the lookup is never retried.
            Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
        }

        CompatDelegate.ghostViewClassLoaded = true;
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Requires a WebViewProviderFactoryBoundaryInterface delegate, as do getStatics and
        // getWebkitToCompatConverter.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        return factory.getSupportedFeatures();
    }

    /* merged media3 audio-renderer member that nothing calls; its event holder stays out of the build (README)
    public final void onAudioSinkError(Exception e) {
        Logger.logError("MediaCodecAudioRenderer", "Audio sink error", e);
        TaggedHolder eventDispatcher = ((UpdateRepository) this.delegate).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.first;
        if (handler != null) {
            handler.post(new EventRunnable(eventDispatcher, e, 1));
        }
    }
    */

    @Override
    public final Object convert(Object value) throws IOException {
        // Decoding is left to another ResponseConverter held as delegate. A null result becomes
        // Optional.empty(), and an IOException propagates.
        ResponseBody responseBody = (ResponseBody) value;
        return Optional.ofNullable(((ResponseConverter) this.delegate).convert(responseBody));
    }

    /**
     * Same pattern as addTask: a RemoteException yields false.
     */
    @Override
    public final boolean checkTask(DownloadInfo task) {
        try {
            return ((DownloadServiceBinder) this.delegate).checkTask(task);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The cast requires the delegate to be an InsetsBuilderImpl.
     */
    public final WindowInsetsWrapper build() {
        return ((InsetsBuilderImpl) this.delegate).build();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // The raw object from the factory is adapted to the support-library interface by
        // BoundaryInterfaceReflectionUtil.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    // Picks the entry whose weight and slant come closest to the requested style.
    public static Object findBestMatch(Object[] arr, int style, ProfileFragment fontStyle) {
        // Bit 0 of style selects bold (target weight 700, else 400); bit 1 requests italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;

        int bestScore = Integer.MAX_VALUE;
        int length = arr.length;
        int i;
        for(i = 0; i < length; ++i) {
            Object candidate = arr[i];
            // Weight distance is doubled, so any weight gap of 1 or more outweighs a slant
            // mismatch worth 1. For a target of 700 italic, a 700 upright entry scores 1 and a 600
            // italic entry scores 200, so the upright one wins.
            int score = Math.abs(fontStyle.getWeight(candidate) - targetWeight) * 2 + (fontStyle.isItalic(candidate) == italic ? 0 : 1);
            // The comparison is strict, so on a tie the earliest entry wins. An empty array
            // returns null.
            if(best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }

        return best;
    }

    public Typeface createFromFontInfo(Context context, FontFamilyEntry familyEntry, Resources resources, int style) {
        // Passed to findBestMatch as the ProfileFragment that reads weight and slant from each
        // FontFileEntry.
        StyleCallback styleCallback = new StyleCallback(3, this);

        FontFileEntry bestEntry = (FontFileEntry) CompatDelegate.findBestMatch(familyEntry.entries, style, styleCallback);

        // Null only when findBestMatch found nothing, that is when the family has no entries.
        if(bestEntry == null) {
            return null;
        }

        int resourceId = bestEntry.resourceId;
        String filePath = bestEntry.fileName;
        // Loading goes through TypefaceRegistry.impl rather than this instance's
        // createFromResources.
        Typeface typeface = TypefaceRegistry.impl.createFromResources(context, resources, resourceId, filePath, style);

        if(typeface != null) {
            // Only non-null typefaces are cached; the key combines resources, id, path, 0 and
            // style.
            String cacheKey = TypefaceRegistry.createResourceUid(resources, resourceId, filePath, 0, style);
            TypefaceRegistry.cache.put(cacheKey, typeface);
        }

        long typefaceNativePtr = 0L;
        if(typeface != null) {
            try {
                // Reads the private native_instance field by reflection. On failure it logs, and
                // the pointer stays 0, so the family is not recorded.
                Field nativeInstance = Typeface.class.getDeclaredField("native_instance");
                nativeInstance.setAccessible(true);
                typefaceNativePtr = ((Number) nativeInstance.get(typeface)).longValue();
            } catch(NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                typefaceNativePtr = 0L;
            }
        }

        // Requires a ConcurrentHashMap delegate (selector 4). The pointer is boxed to a Long key
        // that maps to its family.
        if(typefaceNativePtr != 0L) {
            ((ConcurrentHashMap) this.delegate).put(typefaceNativePtr, familyEntry);
        }

        // The typeface is returned even when its family could not be recorded.
        return typeface;
    }

    public Typeface createFromUri(Context context, FontFileInfo[] fonts, int style) {
        int minLength = 1;
        // An empty array returns null before findBestFont, which would otherwise return null and
        // fail on bestFont.uri.
        if(fonts.length < minLength) {
            return null;
        }

        FontFileInfo bestFont = this.findBestFont(style, fonts);
        InputStream stream = null;

        try {
            // An IOException from opening or reading gives null, and the finally block closes the
            // stream on every path.
            stream = context.getContentResolver().openInputStream(bestFont.uri);
            return this.createFromInputStream(context, stream);
        }
        catch(IOException e) {
            return null;
        }
        finally {
            ViewModelScopes.closeQuietly(stream);
        }
    }

    public Typeface createFromInputStream(Context context, InputStream stream) {
        // Font data is copied to a temporary file because Typeface.createFromFile takes a path.
        File file = ViewModelScopes.createTempFile(context);
        if(file == null) {
            return null;
        }

        boolean success;
        try {
            // Null results when the temp file cannot be made, the copy fails or createFromFile
            // throws a RuntimeException.
            success = ViewModelScopes.copyToFile(stream, file);
            if(!success) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch(RuntimeException runtimeException) {
            return null;
        } finally {
            // The temp file is deleted on every exit, including after a typeface is loaded from
            // it.
            file.delete();
        }
    }

    public Typeface createFromResources(Context context, Resources resources, int resId, String path, int style) {
        File file = ViewModelScopes.createTempFile(context);
        if(file == null) {
            return null;
        }

        boolean success;
        try {
            // Same temp-file sequence as createFromInputStream, but the bytes come from the
            // resource id; path and style are not used here.
            success = ViewModelScopes.copyResourceToFile(file, resources, resId);
            if(!success) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch(RuntimeException runtimeException) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontFileInfo findBestFont(int style, FontFileInfo[] fonts) {
        // ResultHolder(4, this) acts as the ProfileFragment reading weight and slant from each
        // FontFileInfo.
        return ((FontFileInfo) CompatDelegate.findBestMatch(fonts, style, new ResultHolder(4, this)));
    }

    public final DownloadTask2 createFontRequest(ProviderInfo providerInfo, PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        // Requires a MediaServiceHub delegate. NameNotFoundException propagates to the caller.
        Signature[] signatures = ((MediaServiceHub) this.delegate).getPackageSignatures(packageManager, packageName);
        ArrayList<byte[]> certsList = new ArrayList<>();
        // Each signature becomes one byte array. All of them go into one inner list, so the
        // request carries a single certificate set.
        for (Signature s : signatures) {
            certsList.add(s.toByteArray());
        }
        return new DownloadTask2(
                authority,
                packageName,
                "emojicompat-emoji-font",
                Collections.singletonList(certsList)
        );
    }

    /**
     * The instance is created with selector 0, which hits the default case, so the shared
     * instance's delegate is null.
     */
    public static CompatDelegate getInstance() {
        if (instance == null) {  // 只有第一次调用时实例化
            synchronized (CompatDelegate.class) {
                if (instance == null) {
                    instance = new CompatDelegate(0);
                }
            }
        }
        return instance;
    }

    public CompatDelegate() {
        this.delegate = null;
    }

    /**
     * Lets the caller supply any delegate, such as the binder, app bar layout or provider factory
     * that the casts above expect.
     */
    public CompatDelegate(Object obj) {
        this.delegate = obj;
    }

    /**
     * Same SDK thresholds as selector 5, but the builder starts from the given root insets.
     */
    public CompatDelegate(WindowInsetsWrapper rootWindowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.delegate = new InsetsBuilder30(rootWindowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.delegate = new InsetsBuilder29(rootWindowInsets);
        } else {
            this.delegate = new InsetsBuilderLegacy(rootWindowInsets);
        }
    }

    public CompatDelegate(PagingSettings pagingSourceFactory, UnitAction dispatcher) {
        // The delegate is the output of a VideoListUrlBuilder built from the wrapped dispatcher
        // and the paging settings.
        this.delegate = new VideoListUrlBuilder(new SourceFactoryWrapper(dispatcher, null), null, pagingSourceFactory).output;
    }

    /**
     * Same pattern as addTask: a RemoteException yields false.
     */
    @Override
    public final boolean removeTask(DownloadInfo task) {
        try {
            return ((DownloadServiceBinder) this.delegate).removeTask(task);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {

    }
}
